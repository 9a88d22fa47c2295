/*
 * Shows a grid or list of titles as cards in a RecyclerView, filling each card from one
 * ListDataItem. The thumbnail is loaded with Picasso into the card's ImageView. A placeholder
 * drawable is used if the address is not a valid URL or the download fails. A tap on a card is
 * passed as its adapter position to the ItemClickListener set through setOnItemClickListener,
 * which is read at tap time and may be null.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop;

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
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListDataItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BasePhimTongHopAdapter extends RecyclerView.Adapter<BasePhimTongHopAdapter.MyViewHolder> {
    private List<ListDataItem> dataList;
    private ItemClickListener itemClickListener;
    private Context mContext;

    public BasePhimTongHopAdapter(Context mContext, List<ListDataItem> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no binding is attempted.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ListDataItem data = dataList.get(position);
        // isValidUrl returns false for null or empty strings, so those items show the placeholder
        // without starting a request.
        if (URLUtil.isValidUrl(data.getThumbUrl())){
            // fit() defers the load until the ImageView has a size and then scales to it;
            // centerCrop fills the bounds and trims the excess.
            Picasso.with(mContext).load(data.getThumbUrl()).fit().centerCrop().into(holder.img_thumb, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // After a failed download, the placeholder drawable is loaded into the same
                    // view with the same sizing.
                    Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);
                }
            });
        }else{
            Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);
        }
        // A missing episode or name shows as ???, and present values are trimmed before display.
        holder.tv_ep.setText(data.getEpisode() != null ? data.getEpisode().trim() : "???");
        holder.tv_name.setText(data.getName() != null ? data.getName().trim() : "???");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_cardview_phim_home, null);
        return new MyViewHolder(itemView);
    }

    /**
     * Replaces any earlier listener. Null makes taps do nothing, because the holder checks before
     * forwarding.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview)        CardView cardview;
        @BindView(R.id.img_thumb)       ImageView img_thumb;
        @BindView(R.id.tv_ep)           TextView tv_ep;
        @BindView(R.id.tv_name)         TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while the
                        // item is being removed, and the listener receives it unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
