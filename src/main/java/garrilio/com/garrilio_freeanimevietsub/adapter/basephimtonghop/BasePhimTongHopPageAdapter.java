/*
 * Shows a row of page-number cells in a RecyclerView, one per ListPageItem. Binding sets the
 * cell's label and picks its background colour and pressable state from the item's active type. A
 * tap is passed as the adapter position to the ItemClickListener set through
 * setOnItemClickListener, which is checked for null on every tap.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListPageItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BasePhimTongHopPageAdapter extends RecyclerView.Adapter<BasePhimTongHopPageAdapter.MyViewHolder> {
    private List<ListPageItem> dataList;
    private ItemClickListener itemClickListener;
    private Context mContext;

    public BasePhimTongHopPageAdapter(Context mContext, List<ListPageItem> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListPageItem page = dataList.get(position);
        // A missing name leaves the label blank instead of showing a placeholder.
        holder.tv_ep.setText(page.getName() != null ? page.getName().trim() : "");
        // A null or unknown type matches nothing, so the cell keeps its previous colour. A
        // recycled cell may have been disabled for another page, so it is enabled first.
        holder.cardview.setEnabled(true);
        // Matching ignores case, so "ACTIVE" and "active" both get the text_empty colour here, and
        // "Deactive" gets dayBackgroundPage.
        if ("active".equalsIgnoreCase(page.getActiveType())){
            holder.cardview.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_empty));
        }else if ("deactive".equalsIgnoreCase(page.getActiveType())){
            holder.cardview.setCardBackgroundColor(mContext.getResources().getColor(R.color.dayBackgroundPage));
        }else if ("disabled".equalsIgnoreCase(page.getActiveType())){
            holder.cardview.setCardBackgroundColor(mContext.getResources().getColor(R.color.gray));
            // A disabled view does not run its OnClickListener on a tap, so this page cannot be
            // chosen even though the listener stays attached.
            holder.cardview.setEnabled(false);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_cardview_page, null);
        return new MyViewHolder(itemView);
    }

    /**
     * Replaces any earlier listener. Null switches click forwarding off.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview)        CardView cardview;
        @BindView(R.id.tv_ep)           TextView tv_ep;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        // The position may be RecyclerView.NO_POSITION (-1) while the item is
                        // being removed, and the listener gets it unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
