/*
 * Lists downloaded videos in a RecyclerView with one embedded player per row. onCreateViewHolder
 * inflates the row layout, and the holder's constructor binds its player field. onBindViewHolder
 * then reuses that player for the row's model, pointing it at the saved local file and loading the
 * thumbnail from the model's image URL. The list passed in is stored without a copy.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm_offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.model.download.DownloadVideoModel;
import garrilio.com.garrilio_freeanimevietsub.utils.download.DownloadVideoHelper;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.MyJzvdStd;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WatchFilmOfflineAdapter extends RecyclerView.Adapter<WatchFilmOfflineAdapter.MyViewHolder> {
    public static final String TAG = "WatchFilmOfflineAdapter";
    private List<DownloadVideoModel> listItems;
    private Context context;

    public WatchFilmOfflineAdapter(Context context, List<DownloadVideoModel> listItems) {
        this.context = context;
        this.listItems = listItems;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and never reads it.
        return listItems != null ? listItems.size() : 0;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The player's hash code shows which recycled player instance is bound to which position.
        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        DownloadVideoModel itemModel = listItems.get(position);
        // Each bind reconfigures the recycled player with this row's local file path and a title
        // of movie name, episode and quality, as a player in a list.
        holder.jzvdStd.setUp(
                DownloadVideoHelper.getFilePath(itemModel.getSavedFileName()),
                itemModel.getMovieName() + " - Tập " + itemModel.getEpName() + " ( " + itemModel.getQualityVideo() + " ) "
                , Jzvd.SCREEN_WINDOW_LIST);
        // Picasso loads the image asynchronously into the player's thumbnail view, replacing
        // whatever thumbnail the recycled player last showed.
        Picasso.with(holder.jzvdStd.getContext()).load(itemModel.getImageUrl()).into(holder.jzvdStd.thumbImageView);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.custom_layout_item_video_watchfilm_offline, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.videoplayer)
        MyJzvdStd jzvdStd;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The player field must be bound here, before the first onBindViewHolder, because that
            // method dereferences jzvdStd without a null check.
            ButterKnife.bind(this, itemView);

        }


    }

}
