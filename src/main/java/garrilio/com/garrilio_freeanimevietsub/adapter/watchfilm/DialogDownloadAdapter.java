/*
 * Lists the download choices of a video as rows, each with a label and a radio button, and reports
 * which row was tapped. The caller supplies the list and may later register an ItemClickListener.
 * Each holder's click handler reads that listener at tap time, so it can be set before or after
 * rows exist. The adapter never changes a choice's checked state itself. The caller must update
 * the VideoPlayerModel items and notify the adapter so that rebinding redraws the radio buttons.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.VideoPlayerModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class DialogDownloadAdapter extends RecyclerView.Adapter<DialogDownloadAdapter.MyViewHolder> {
    private Context mContext;
    private List<VideoPlayerModel> dataList;
    private ItemClickListener itemClickListener;

    public DialogDownloadAdapter(Context mContext, List<VideoPlayerModel> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return dataList != null ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public DialogDownloadAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_layout_cardview_choose_download, null);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull DialogDownloadAdapter.MyViewHolder holder, int position) {
        VideoPlayerModel item = dataList.get(position);
        // Null labels show as "HD". Other labels are trimmed, so " 720p " displays as "720p".
        holder.tv_label.setText(item.getLabel() != null ? item.getLabel().trim() : "HD");
        // The radio button only mirrors the model. Tapping the row does not toggle it here.
        holder.radio_button.setChecked(item.isCheckDownload());
    }

    /**
     * Passing null turns taps into no-ops, because the click handler checks for a listener before
     * calling it.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label)
        TextView tv_label;
        @BindView(R.id.radio_button)
        RadioButton radio_button;
        @BindView(R.id.cardview)
        RelativeLayout cardview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not just the radio button, is the tap target.
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is looked up when the tap happens, so it reflects the row's
                        // current place in the adapter rather than the position it was first bound
                        // at.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
