/*
 * Shows a list of top-ranked titles as cards in a RecyclerView. The adapter keeps the caller's
 * list and a context used for image loading. onBindViewHolder fills each card from one ListData
 * item: Picasso loads the thumbnail, and a placeholder image is used when the address is invalid
 * or the download fails. A tap on a card is passed as its adapter position to the
 * ItemClickListener given through setOnItemClickListener, which can be set or replaced at any time
 * after construction.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.top;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.ListData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnimetvnTopAdapter extends RecyclerView.Adapter<AnimetvnTopAdapter.MyViewHolder> {
    private List<ListData> dataList;
    private ItemClickListener itemClickListener;
    private Context mContext;

    /**
     * Inner (non-static) class so its click handler can read the adapter's current
     * itemClickListener at tap time rather than when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview)        RelativeLayout cardview;
        @BindView(R.id.img_thumb)       ImageView img_thumb;
        @BindView(R.id.tv_ep)           TextView tv_ep;
        @BindView(R.id.tv_name)         TextView tv_name;
        @BindView(R.id.tv_viewed)       TextView tv_viewed;
        @BindView(R.id.tv_description)  TextView tv_description;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item
                        // is being removed, and the listener receives that value unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public AnimetvnTopAdapter(Context mContext, List<ListData> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing, so onBindViewHolder is never reached with
        // it.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ListData data = dataList.get(position);
        // isValidUrl is false for a null or empty address, so such items go straight to the
        // placeholder without a network request.
        if (URLUtil.isValidUrl(data.getThumbUrl())){
            // fit() waits until the ImageView has been measured and then scales the picture to its
            // bounds; centerCrop fills those bounds and trims the overflow.
            Picasso.with(mContext).load(data.getThumbUrl()).fit().centerCrop().into(holder.img_thumb, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // On a failed download, the placeholder drawable goes into the same ImageView
                    // with the same fit and crop.
                    Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);
                }
            });
        }else{
            Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);
        }
        // A missing episode, name or view count shows as ???, and present values are trimmed of
        // surrounding whitespace.
        holder.tv_ep.setText(data.getEpisode() != null ? data.getEpisode().trim() : "???");
        holder.tv_name.setText(data.getName() != null ? data.getName().trim() : "???");
        holder.tv_viewed.setText(data.getViewed() != null ? data.getViewed().trim() : "???");
        // Unlike the fields above, the description is shown as given, without trimming.
        holder.tv_description.setText(data.getDescription() != null ? data.getDescription(): "???");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_cardview_top, null);
        return new MyViewHolder(itemView);
    }

    /**
     * Replaces any earlier listener. Passing null turns click forwarding off, since the holder
     * checks for null on each tap.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
