/*
 * Shows home-screen sections as rows, each with an uppercase title and a nested horizontal or grid
 * list of entries. Binding a row builds a new HomeAdapter over that section's items. It also picks
 * a layout manager from the saved "active_website" preference and screen orientation. A tap in the
 * nested list reaches the listener set through setOnItemMainClickListener as a (section, item)
 * pair of indexes.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.home;

import android.content.Context;
import android.content.res.Configuration;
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
import garrilio.com.garrilio_freeanimevietsub.model.home.DataItem;
import garrilio.com.garrilio_freeanimevietsub.model.home.DatasItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class HomeMainAdapter extends RecyclerView.Adapter<HomeMainAdapter.MyViewHolder> {

    Context mContext;
    /**
     * May be null. getItemCount then returns zero and no section is bound.
     */
    List<DatasItem> dataList;
    ItemMainClickListener itemMainClickListener;

    public HomeMainAdapter(Context context, List<DatasItem> data) {
        this.dataList = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Each bind builds a new inner adapter and layout manager for this section, so a recycled
        // row never keeps the previous section's items or layout. A null title is shown as "???".
        final List<DataItem> dataItems = dataList.get(position).getData();

        //Tiêu đề
        holder.tv_title.setText(dataList.get(position).getTitle() != null ? dataList.get(position).getTitle().toUpperCase() : "???");

        //DATA
        HomeAdapter homeAdapter = new HomeAdapter(mContext, dataItems);

        //RECYCLERVIEW
        RecyclerView.LayoutManager layoutManager;

        // The layout follows the saved site choice, which is "animehaytv" when nothing is stored.
        // For example, "animetvn" gives a single horizontal row. "animehaytv" gives a vertical
        // grid with 3 columns in portrait or 5 in landscape, and 3 for any other orientation. Any
        // other value falls back to a single horizontal row.
        String active_website = Prefs.getString("active_website", "animehaytv");
        switch (active_website) {
            case "animetvn":
                layoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
                break;
            case "animehaytv":
                // Orientation is read from the context's current configuration each time a row is
                // bound.
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutManager = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
                } else {
                    layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                }
                break;
            default:
                layoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
                break;
        }

        // Tells the inner list that its own size does not depend on its contents, so changes to
        // its items do not remeasure it.
        holder.recyclerview.setHasFixedSize(true);
        holder.recyclerview.setLayoutManager(layoutManager);
        holder.recyclerview.setItemAnimator(new DefaultItemAnimator());

        //Click ảnh
        homeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // position is the section index captured when this row was bound, and itemPosition
                // is the card tapped within it. For example, the first card of the third section
                // reports (2, 0).
                if (itemMainClickListener != null)
                    itemMainClickListener.onItemClick(position, itemPosition);
            }
        });

        //Gắn DATA - RECYCLERVIEW
        holder.recyclerview.setAdapter(homeAdapter);

    }

    @Override
    public HomeMainAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row layout's root size attributes are not applied, and the outer
        // layout manager's default params are used.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_recyclerview_phim_home, null);
        MyViewHolder myViewHolder = new MyViewHolder(v);

        return myViewHolder;
    }

    public void setOnItemMainClickListener(ItemMainClickListener itemMainClickListener) {
        this.itemMainClickListener = itemMainClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardview)
        LinearLayout cardview;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        public MyViewHolder(View itemView) {

            super(itemView);
            // Assigns tv_title, recyclerview and cardview, which onBindViewHolder uses on every
            // bind.
            ButterKnife.bind(this, itemView);

        }
    }


}
