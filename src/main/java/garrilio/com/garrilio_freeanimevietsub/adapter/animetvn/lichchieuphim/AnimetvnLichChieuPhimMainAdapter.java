/*
 * Lists sections, each a titled row that holds its own horizontal RecyclerView of cards run by
 * AnimetvnLichChieuPhimAdapter. Each bind builds a fresh inner adapter from the section's list. A
 * tap on an inner card reaches the outer listener as a pair: the section position, then the card
 * position. For example, a tap on the third card of the first section reports (0, 2), which a
 * caller can read back as dataList.get(0).getListData().get(2).
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.lichchieuphim;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemMainClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataMainItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AnimetvnLichChieuPhimMainAdapter extends RecyclerView.Adapter<AnimetvnLichChieuPhimMainAdapter.MyViewHolder> {
    List<ListDataMainItem> dataList;
    /**
     * Read when a card is tapped, not when the row is bound, so setting it after binding still
     * takes effect.
     */
    ItemMainClickListener itemMainClickListener;
    Context mContext;

    public AnimetvnLichChieuPhimMainAdapter(Context context, List<ListDataMainItem> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        List<ListDataItem> listDataItem = dataList.get(position).getListData();

        // Titles are upper-cased in the default locale, and a null title shows as three question
        // marks.
        holder.tv_title.setText(dataList.get(position).getTitle() != null ?
                dataList.get(position).getTitle().toUpperCase() : "???");

        // A new inner adapter is created on every bind, including when a recycled holder is
        // rebound for another section.
        AnimetvnLichChieuPhimAdapter animetvnLichChieuPhimAdapter = new AnimetvnLichChieuPhimAdapter(mContext, listDataItem);
        holder.recyclerview.setHasFixedSize(true);
        // A one-span horizontal grid lays the cards out as a single scrolling row.
        holder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        holder.recyclerview.setItemAnimator(new DefaultItemAnimator());
        animetvnLichChieuPhimAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int itempos) {
                if (itemMainClickListener != null) {
                    // Sends the section position captured at bind time together with the card
                    // position from the inner adapter.
                    itemMainClickListener.onItemClick(position, itempos);
                }
            }
        });
        holder.recyclerview.setAdapter(animetvnLichChieuPhimAdapter);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_recyclerview_phim_home, null);
        return new MyViewHolder(view);
    }

    public void setOnItemMainClickListener(ItemMainClickListener mainClickListener) {
        this.itemMainClickListener = mainClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        @BindView(R.id.cardview)
        LinearLayout cardview;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
