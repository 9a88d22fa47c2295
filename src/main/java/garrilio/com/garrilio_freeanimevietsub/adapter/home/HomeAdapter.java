/*
 * Shows one section's anime entries in a RecyclerView as cards with a thumbnail, episode and name.
 * HomeMainAdapter creates one of these for each section it binds. onCreateViewHolder inflates a
 * card, and MyViewHolder binds its views and forwards card taps to the listener set through
 * setOnItemClickListener. onBindViewHolder fills the views from the entry at the bound position.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.home;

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
import garrilio.com.garrilio_freeanimevietsub.model.home.DataItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private List<DataItem> dataList;
    /**
     * Checked on every tap, so it can be set or replaced after rows exist. While it is null, taps
     * are ignored.
     */
    private ItemClickListener itemClickListener;
    private Context mContext;

    public HomeAdapter(Context context, List<DataItem> data) {
        this.dataList = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // An invalid thumbnail URL, or a load that Picasso reports as failed, shows the bundled
        // error image instead. A null episode or name is shown as "???", and non-null values are
        // trimmed first.
        final DataItem dataItem = dataList.get(position);

        //Load ảnh
        if (URLUtil.isValidUrl(dataItem.getThumbUrl()))
            Picasso.with(mContext).load(dataItem.getThumbUrl()).fit().centerCrop().into(holder.img_thumb, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);
                }
            });
        else
            Picasso.with(mContext).load(R.drawable.error_loading_image).fit().centerCrop().into(holder.img_thumb);

        //EP
        holder.tv_ep.setText(dataItem.getEpisode() != null ? dataItem.getEpisode().trim() : "???");

        //name
        holder.tv_name.setText(dataItem.getName() != null ? dataItem.getName().trim() : "???");

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root size attributes are dropped and the
        // layout manager's default params take their place.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_cardview_phim_home, null);
        MyViewHolder myViewHolder = new MyViewHolder(v);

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

        public MyViewHolder(View itemView) {

            super(itemView);
            // Binding must come first, because the click listener is attached to cardview, which
            // ButterKnife sets here.
            ButterKnife.bind(this, itemView);

            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's current adapter position, which may be
                    // RecyclerView.NO_POSITION (-1) when the row has no settled position.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());

                }
            });

        }
    }
}
