/*
 * Binds each Item of a shared list to a RecyclerView row: the episode label, Fetch's progress,
 * and, for a running download, ETA and speed text from DownloadVideoHelper. The download's status
 * picks both the status text and the action button's label, and a completed download hides the
 * button. Clicks read the row's current adapter position and pass it to the ActionListener, so the
 * list owner maps positions back to downloads. The list is held by reference: its owner changes it
 * and then notifies this adapter.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.download;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import java.util.List;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ActionListener;
import garrilio.com.garrilio_freeanimevietsub.model.download.DownloadVideoModel;
import garrilio.com.garrilio_freeanimevietsub.utils.download.DownloadVideoHelper;

/**
 * The rows of the downloads screen: name and quality, progress, ETA and speed, an action button
 * (pause, resume or retry by status) and remove, handed to the ActionListener by position.
 */
public class DownloadVideoAdapter extends RecyclerView.Adapter<DownloadVideoAdapter.MyViewHolder> {

    /** A download as last reported by Fetch, with the saved episode it belongs to. */
    public static class Item {
        /**
         * Replaced on each Fetch event; its status drives both the binding and the action button's
         * click.
         */
        public Download download;
        public DownloadVideoModel model;
        /**
         * Read only when the status falls to the default branch, where it turns the queued label
         * into the waiting-for-network label.
         */
        public boolean waitingOnNetwork;

        public Item(Download download, DownloadVideoModel model) {
            this.download = download;
            this.model = model;
        }
    }

    private Context context;
    private List<Item> listItems;
    private ActionListener actionListener;

    public DownloadVideoAdapter(Context context, List<Item> listItems, ActionListener actionListener) {
        this.context = context;
        this.listItems = listItems;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_layout_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Item item = listItems.get(position);
        Download download = item.download;
        holder.tv_name.setText(item.model.getMovieName() + " - Tập " + item.model.getEpName() + " ( " + item.model.getQualityVideo() + " )");
        // A negative progress value from Fetch is shown as 0, so the bar never gets a value below
        // its minimum.
        holder.progress.setProgress(Math.max(download.getProgress(), 0));
        // ETA and speed show only while downloading; every other status sets them to empty text,
        // so a recycled row keeps no stale numbers.
        boolean running = download.getStatus() == Status.DOWNLOADING;
        holder.tv_eta.setText(running ? DownloadVideoHelper.getETAString(context, download.getEtaInMilliSeconds()) : "");
        holder.tv_speed.setText(running ? DownloadVideoHelper.getDownloadSpeedString(context, download.getDownloadedBytesPerSecond()) : "");

        int status, action;
        switch (download.getStatus()) {
            case DOWNLOADING:
                status = R.string.download_status_downloading;
                action = R.string.download_action_pause;
                break;
            case PAUSED:
                status = R.string.download_status_paused;
                action = R.string.download_action_resume;
                break;
            case COMPLETED:
                status = R.string.download_status_completed;
                // 0 stands for no action below: the button is hidden and its text is left
                // unchanged.
                action = 0;
                break;
            case FAILED:
                status = R.string.download_status_failed;
                action = R.string.download_action_retry;
                break;
            // Any status not named above, a queued one for example, offers pause, as a running
            // download does.
            default:
                status = item.waitingOnNetwork ? R.string.download_status_waiting_network : R.string.download_status_queued;
                action = R.string.download_action_pause;
        }
        holder.tv_status.setText(status);
        // Visibility is set on every bind, so a recycled completed row shows its button again once
        // it holds another status.
        holder.btn_action.setVisibility(action == 0 ? View.GONE : View.VISIBLE);
        if (action != 0) {
            holder.btn_action.setText(action);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_status, tv_eta, tv_speed, btn_action, btn_remove;
        ProgressBar progress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_eta = itemView.findViewById(R.id.tv_eta);
            tv_speed = itemView.findViewById(R.id.tv_speed);
            btn_action = itemView.findViewById(R.id.btn_action);
            btn_remove = itemView.findViewById(R.id.btn_remove);
            progress = itemView.findViewById(R.id.progress_download);
            btn_action.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is no longer bound to an adapter position; the click
                // is ignored rather than indexing the list with it.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Mirrors the labels chosen in onBindViewHolder: paused resumes, failed retries
                // and every other status pauses.
                switch (listItems.get(position).download.getStatus()) {
                    case PAUSED:
                        actionListener.onResumeDownload(position);
                        break;
                    case FAILED:
                        actionListener.onRetryDownload(position);
                        break;
                    default:
                        actionListener.onPauseDownload(position);
                }
            });
            // Remove is offered in every status, completed included.
            btn_remove.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    actionListener.onRemoveDownload(getAdapterPosition());
                }
            });
        }
    }
}
