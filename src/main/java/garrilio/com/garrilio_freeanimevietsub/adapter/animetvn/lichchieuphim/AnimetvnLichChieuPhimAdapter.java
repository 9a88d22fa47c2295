/*
 * Feeds a RecyclerView with cards built from ListDataItem entries. onCreateViewHolder inflates the
 * card layout, and MyViewHolder binds its views through ButterKnife and turns card taps into
 * position callbacks. onBindViewHolder fills in the thumbnail and the episode, name and timer
 * text. Thumbnails load through Picasso and fall back to a bundled error drawable when the URL
 * fails URLUtil's check or the download fails. The list is kept by reference, and a null list
 * shows zero items.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.lichchieuphim;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnimetvnLichChieuPhimAdapter extends RecyclerView.Adapter<AnimetvnLichChieuPhimAdapter.MyViewHolder> {

    private List<ListDataItem> dataList;
    private Context mContext;
    /**
     * Optional; while it is null, card taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public AnimetvnLichChieuPhimAdapter(Context context, List<ListDataItem> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing instead of failing in size().
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ListDataItem listDataItem = dataList.get(position);

        // A URL that fails this check skips the network load and goes straight to the error image.
        if (URLUtil.isValidUrl(listDataItem.getThumbUrl())) {
            Picasso.with(mContext)
                    .load(listDataItem.getThumbUrl())
                    .fit()
                    .centerCrop()
                    .into(holder.img_thumb, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // A failed download puts the error drawable into the same ImageView
                            // with the same fit and crop, so the card size stays the same either
                            // way.
                            Picasso.with(mContext)
                                    .load(R.drawable.error_loading_image)
                                    .fit()
                                    .centerCrop()
                                    .into(holder.img_thumb);
                        }
                    });
        } else {
            Picasso.with(mContext)
                    .load(R.drawable.error_loading_image)
                    .fit()
                    .centerCrop()
                    .into(holder.img_thumb);
        }

        // Each text is trimmed, and a null value shows as three question marks.
        holder.tv_ep.setText(listDataItem.getEpisode() != null ? listDataItem.getEpisode().trim() : "???");
        holder.tv_name.setText(listDataItem.getName() != null ? listDataItem.getName().trim() : "???");
        holder.tv_timer.setText(listDataItem.getTimer() != null ? listDataItem.getTimer().trim() : "???");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_cardview_lichchieuphim, null);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview)
        CardView cardview;

        @BindView(R.id.img_thumb)
        ImageView img_thumb;

        @BindView(R.id.tv_ep)
        TextView tv_ep;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_timer)
        TextView tv_timer;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the listener is attached, because cardview is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition reads the holder's current position at tap time, so a
                        // rebound holder reports its new row and not the one it was created for.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
