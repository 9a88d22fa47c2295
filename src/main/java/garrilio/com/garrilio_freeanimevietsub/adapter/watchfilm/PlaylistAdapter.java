/*
 * Lists the playlists of a film, each row showing its title, its episode count and a highlight if
 * it is the selected one. Selection lives in each ListDataItem's clicked flag. The adapter only
 * reads that flag when binding, so the caller must change the flags and notify the adapter for the
 * highlight to move. Taps on a row are passed to an optional ItemClickListener as the row's
 * adapter position, read when the tap happens.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.ListDataItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.MyViewHolder> {
    private Context mContext;
    private List<ListDataItem> dataList;
    private ItemClickListener itemClickListener;

    public PlaylistAdapter(Context mContext, List<ListDataItem> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return dataList != null ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_layout_item_playlist, null);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        ListDataItem item = dataList.get(position);
        // Null titles display as empty text. Others are trimmed.
        holder.name.setText(item.getTitle() != null ? item.getTitle().trim() : "");
        // The count is the episode list size. A list of 3 shows "3 videos", an empty list shows "0
        // videos", and a null list shows "0 video".
        holder.sub.setText(item.getListEpisode() != null ? item.getListEpisode().size() + " videos" : "0 video");
        // Both branches set a background, so a recycled row never keeps the previous playlist's
        // highlight.
        if (item.isClicked())
            holder.lnPlaylist.setBackground(mContext.getResources().getDrawable(R.drawable.bg_playlist_clicked));
        else
            holder.lnPlaylist.setBackground(mContext.getResources().getDrawable(R.drawable.bg_playlist_normal));

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sub)
        TextView sub;
        @BindView(R.id.lnPlaylist)
        LinearLayout lnPlaylist;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row layout receives the tap. If no listener is set the tap is ignored.
            lnPlaylist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
