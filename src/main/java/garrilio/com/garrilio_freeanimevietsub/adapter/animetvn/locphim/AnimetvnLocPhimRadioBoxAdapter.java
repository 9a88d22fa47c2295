/*
 * Shows LocPhimTimKiemModel values as a single-choice list whose only state is
 * lastCheckedPosition. Each bind checks only the row whose position equals it. When a listener is
 * set, a tap makes that row the checked one, reports its position and redraws every row, which
 * clears the old choice.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.locphim;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.LocPhimTimKiemModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AnimetvnLocPhimRadioBoxAdapter extends RecyclerView.Adapter<AnimetvnLocPhimRadioBoxAdapter.MyViewHolder> {
    private List<LocPhimTimKiemModel> dataList;
    private ItemClickListener itemClickListener;
    /**
     * Starts at defaultPos, and a value outside 0..size-1, such as -1, leaves every row unchecked.
     */
    private int lastCheckedPosition;

    public AnimetvnLocPhimRadioBoxAdapter(List<LocPhimTimKiemModel> dataList, int defaultPos) {
        this.dataList = dataList;
        this.lastCheckedPosition = defaultPos;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LocPhimTimKiemModel locPhimTimKiemModel = dataList.get(position);

        holder.radiobutton.setText(locPhimTimKiemModel.getValue() != null ?
                locPhimTimKiemModel.getValue().trim() : "???");

        // For example, with lastCheckedPosition 2, row 2 is checked and rows 0, 1 and 3 are
        // cleared, even when a holder is recycled from a checked row.
        holder.radiobutton.setChecked(position == lastCheckedPosition);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_cardview_locphim_radiobox, null);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radiobutton)
        RadioButton radiobutton;

        @BindView(R.id.cardview)
        LinearLayout cardview;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            radiobutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, the tap leaves lastCheckedPosition unchanged and nothing
                    // is redrawn.
                    if (itemClickListener != null) {
                        lastCheckedPosition = getAdapterPosition();
                        itemClickListener.onItemClick(lastCheckedPosition);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
