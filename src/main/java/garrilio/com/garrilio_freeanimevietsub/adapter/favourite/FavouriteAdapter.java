/*
 * Shows a list of favourite entries in a RecyclerView as cards with a thumbnail, episode, name and
 * source. onCreateViewHolder inflates a card and builds a MyViewHolder, whose constructor binds
 * its views and sends card taps to the listener set through setOnItemClickListener.
 * onBindViewHolder then fills those views from the entry at the bound position. The list passed to
 * the constructor is kept by reference, not copied.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.favourite;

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
import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder> {

    /**
     * Read when a tap happens rather than when a row is built, so a listener set after rows exist
     * still gets clicks. While it is null, taps do nothing.
     */
    private ItemClickListener itemClickListener;
    private Context mContext;

    /**
     * May be null. getItemCount then reports zero, so no row is ever bound against it.
     */
    private List<FavouriteDataItem> dataList;

    public FavouriteAdapter(Context context, List<FavouriteDataItem> data) {
        this.dataList = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final FavouriteAdapter.MyViewHolder holder, final int position) {

        // The thumbnail loads from its URL only when URLUtil.isValidUrl accepts it. Otherwise, or
        // when Picasso reports an error, the bundled error image is shown, fitted and
        // center-cropped like a real thumbnail. A null episode or name becomes "???" and other
        // values are trimmed. The source text is null-checked the same way but left untrimmed.
        final FavouriteDataItem item = dataList.get(position);
        //Load ảnh
        if (URLUtil.isValidUrl(item.getThumbUrl()))
            Picasso.with(mContext).load(item.getThumbUrl()).fit().centerCrop().into(holder.img_thumb, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Swaps a failed remote load for the bundled error image in the same
                    // ImageView.
                    Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);
                }
            });
        else
            Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);

        //EP
        holder.tv_ep.setText(item.getEpisode() != null ? item.getEpisode().trim() : "???");

        //name
        holder.tv_name.setText(item.getName() != null ? item.getName().trim() : "???");

        //Nguồn
        holder.tv_source.setText(item.getSource() != null ? item.getSource() : "???");

    }

    @Override
    public FavouriteAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout's own root width and height are not applied, and the
        // RecyclerView's layout manager supplies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_cardview_favourite, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;

    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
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

        @BindView(R.id.tv_source)
        TextView tv_source;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before the click listener is attached, because cardview stays null until
            // ButterKnife assigns it here.
            ButterKnife.bind(this, itemView);

            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index, which is
                    // RecyclerView.NO_POSITION (-1) while the row is not yet laid out. Whatever
                    // value it returns is passed on as is.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
