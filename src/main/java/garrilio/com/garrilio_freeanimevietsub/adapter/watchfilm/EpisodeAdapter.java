/*
 * Shows a film's episodes as cards and colours each card by state: the episode now playing, one
 * the user has watched, or neither. The playing state comes from the ListEpisodeItem itself. The
 * watched state is looked up in Firebase each time a card is bound. That lookup answers
 * asynchronously, so the card is tagged with its item, and the callback recolours only if the card
 * still shows that item and the item has not become the playing one. Taps are reported by adapter
 * position through an optional ItemClickListener.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.ListEpisodeItem;
import garrilio.com.garrilio_freeanimevietsub.utils.Base64Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.MyViewHolder> {
    private Context mContext;
    private List<ListEpisodeItem> dataList;
    private ItemClickListener itemClickListener;
    /**
     * Firebase node holding watched-episode records, read as refEpWatched/uid/encoded episode URL.
     */
    private DatabaseReference refEpWatched;
    /**
     * The user id, used as the first child key under refEpWatched, so watched marks are per user.
     */
    private String uid;

    public EpisodeAdapter(Context mContext, List<ListEpisodeItem> dataList, DatabaseReference refEpWatched, String uid) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.refEpWatched = refEpWatched;
        this.uid = uid;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_layout_cardview_episode, null);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        ListEpisodeItem item = dataList.get(position);
        // A null name shows as an empty label. Other names are trimmed.
        holder.tv_ep.setText(item.getName() != null ? item.getName().trim() : "");
        // The card remembers its episode, so a lookup that answers after the card was bound again
        // leaves it alone.
        holder.cardview.setTag(item);
        // A playing item is coloured at once and never queried, so the lookup cannot override it.
        if (item.isPlaying()) {
            holder.cardview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_chapter_clicked));

        } else {
            // Each bind issues a fresh one-shot read. Scrolling a card away and back queries
            // again, and until the answer arrives a recycled card keeps the background it last
            // had.
            refEpWatched.
                    child(uid)
                    .child(Base64Utils.encode(item.getUrlEp()))
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Re-checking isPlaying covers an item that became the playing one
                            // while the read was pending. Without it, a late answer would paint
                            // the watched or normal background over the playing one.
                            if (holder.cardview.getTag() != item || item.isPlaying())
                                return;
                            // Only the existence of a value at the key marks the episode watched.
                            // The stored content is never read.
                            if (dataSnapshot.exists())
                                holder.cardview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_chapter_watched));
                            else
                                holder.cardview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_chapter_normal));
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // A failed or denied read uses the same two guards, then falls back to
                            // the normal background.
                            if (holder.cardview.getTag() != item || item.isPlaying())
                                return;
                            holder.cardview.setBackground(mContext.getResources().getDrawable(R.drawable.bg_chapter_normal));
                        }
                    });
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ep)
        TextView tv_ep;
        @BindView(R.id.cardview)
        RelativeLayout cardview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card is the tap target, and the listener is read at tap time, so it may be set
            // after cards are built.
            cardview.setOnClickListener(new View.OnClickListener() {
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
