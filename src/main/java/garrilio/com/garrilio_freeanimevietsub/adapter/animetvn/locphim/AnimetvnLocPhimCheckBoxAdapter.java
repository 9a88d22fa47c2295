/*
 * Shows LocPhimTimKiemModel values as multi-select rows whose checked state lives in a
 * SparseBooleanArray keyed by position. The array is passed in and kept by reference, so the
 * caller sees each toggle directly. A tap flips that row's entry and updates the view. If a
 * listener is set, the tap also hands over the whole array and redraws the list. Positions missing
 * from the array count as unchecked.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.locphim;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickCheckboxListener;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.LocPhimTimKiemModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AnimetvnLocPhimCheckBoxAdapter extends RecyclerView.Adapter<AnimetvnLocPhimCheckBoxAdapter.MyViewHolder> {
    private List<LocPhimTimKiemModel> dataList;
    private ItemClickCheckboxListener itemClickListener;
    /**
     * Shared with the caller, and its entries are keyed by adapter position, so they follow
     * positions and not the items in dataList.
     */
    private SparseBooleanArray itemStateArray;

    public AnimetvnLocPhimCheckBoxAdapter(List<LocPhimTimKiemModel> dataList, SparseBooleanArray itemStateArray) {
        this.dataList = dataList;
        this.itemStateArray = itemStateArray;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LocPhimTimKiemModel locPhimTimKiemModel = dataList.get(position);

        holder.checked_text_view.setText(locPhimTimKiemModel.getValue() != null ?
                locPhimTimKiemModel.getValue().trim() : "???");

        // UnChecked State
        if (!itemStateArray.get(position, false)) {
            // Both states are set explicitly because a recycled holder would otherwise keep the
            // previous row's check mark.
            holder.checked_text_view.setChecked(false);
        }
        // Checked State
        else {
            holder.checked_text_view.setChecked(true);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_cardview_locphim_checkbox, null);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickCheckboxListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checked_text_view)
        CheckedTextView checked_text_view;

        @BindView(R.id.cardview)
        LinearLayout cardview;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checked_text_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tapping row 2 while the array has no key 2 reads false, so the
                    // row is checked and key 2 is stored as true; a second tap stores false.
                    int adapterPos = getAdapterPosition();
                    // UnChecked State
                    if (!itemStateArray.get(adapterPos, false)) {
                        checked_text_view.setChecked(true);
                        itemStateArray.put(adapterPos, true);
                    }
                    // Checked State
                    else {
                        checked_text_view.setChecked(false);
                        itemStateArray.put(adapterPos, false);
                    }
                    // With no listener, the array and this view still change, but the list is not
                    // redrawn.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemStateArray);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
