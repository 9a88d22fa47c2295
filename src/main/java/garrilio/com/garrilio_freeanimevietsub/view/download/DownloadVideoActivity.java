/*
 * Drives the downloads screen. One Fetch instance, set up with a namespace, a limit of three
 * concurrent downloads and a network type taken from the download preference, runs the requests
 * DownloadVideoHelper builds under one group id. Fetch events and the enqueue callback all lead
 * into update and drop, which keep two lists: downloads, one row for each tracked Fetch id, and
 * finished, the episode models whose download completed. This activity owns both lists and hands
 * them by reference to their adapters, which are notified after each change. Row buttons come back
 * through ActionListener by position and become Fetch calls; the events those calls raise then
 * redraw the rows.
 */
package garrilio.com.garrilio_freeanimevietsub.view.download;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.download.DownloadVideoAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm_offline.WatchFilmOfflineAdapter;
import garrilio.com.garrilio_freeanimevietsub.constants.Constants;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ActionListener;
import garrilio.com.garrilio_freeanimevietsub.model.download.DownloadVideoModel;
import garrilio.com.garrilio_freeanimevietsub.utils.download.DownloadVideoHelper;
import garrilio.com.garrilio_freeanimevietsub.utils.pref.PrefConfigValueUtils;

/**
 * The downloads screen, opened from the download dialog's list and from the splash screen's offline
 * entry: runs the downloads saved by DownloadVideoHelper through Fetch and lists them with their
 * progress; the finished ones play below through WatchFilmOfflineAdapter.
 */
public class DownloadVideoActivity extends AppCompatActivity implements ActionListener {

    /**
     * Derived from a constant's hash, so the id is the same on every run; update ignores downloads
     * from any other group.
     */
    private static final int GROUP_ID = Constants.GROUP_ID.hashCode();

    private Fetch fetch;
    /**
     * Shared with downloadAdapter, which indexes it by the positions that come back in
     * ActionListener calls.
     */
    private final List<DownloadVideoAdapter.Item> downloads = new ArrayList<>();
    /**
     * Shared with offlineAdapter; update adds each completed episode model to it only once.
     */
    private final List<DownloadVideoModel> finished = new ArrayList<>();
    private DownloadVideoAdapter downloadAdapter;
    private WatchFilmOfflineAdapter offlineAdapter;

    /**
     * Events always update the rows: they are newer than any list Fetch handed over before them. A
     * resumed download reports itself queued again.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            // Only onQueued reports whether Fetch is holding the download back for the network;
            // every other event passes false and clears the flag.
            update(download, waitingOnNetwork);
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            update(download, false);
        }

        @Override
        public void onCompleted(Download download) {
            update(download, false);
        }

        @Override
        public void onError(Download download) {
            update(download, false);
        }

        @Override
        public void onPaused(Download download) {
            update(download, false);
        }

        @Override
        public void onRemoved(Download download) {
            drop(download);
        }

        @Override
        public void onDeleted(Download download) {
            drop(download);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video);

        downloadAdapter = new DownloadVideoAdapter(this, downloads, this);
        RecyclerView recyclerviewDownload = findViewById(R.id.recyclerview_download);
        recyclerviewDownload.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewDownload.setAdapter(downloadAdapter);

        offlineAdapter = new WatchFilmOfflineAdapter(this, finished);
        RecyclerView recyclerviewOffline = findViewById(R.id.recyclerview_offline);
        recyclerviewOffline.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewOffline.setAdapter(offlineAdapter);

        // The download preference is read only when this configuration is built.
        fetch = Fetch.Impl.getInstance(new FetchConfiguration.Builder(this)
                .setNamespace(Constants.FETCH_NAMESPACE)
                .setDownloadConcurrentLimit(3)
                .setGlobalNetworkType(networkType())
                .build());
        // The listener is added before enqueueing so that events raised by the enqueue reach
        // update.
        fetch.addListener(fetchListener);
        // Downloads Fetch already knows (running or finished) are not started again; the list it
        // hands back only adds the rows no event has brought yet.
        fetch.enqueue(DownloadVideoHelper.getFetchRequestWithGroupId(GROUP_ID), list -> {
            // For example, a download finished in an earlier session comes back here with status
            // COMPLETED; if no event has created its row yet, update adds it to both lists.
            for (Download download : list) {
                if (find(download.getId()) == null) {
                    update(download, false);
                }
            }
        });
    }

    /**
     * Only the exact value ONLY_WIFI_DOWNLOAD limits downloads to Wi-Fi; any other stored value,
     * the default included, allows every network.
     */
    private static NetworkType networkType() {
        return PrefConfigValueUtils.ONLY_WIFI_DOWNLOAD.equals(Prefs.getString(PrefConfigValueUtils.KEY_SAVE_DOWNLOAD,
                PrefConfigValueUtils.KEY_SAVE_DOWNLOAD_DEFAULT)) ? NetworkType.WIFI_ONLY : NetworkType.ALL;
    }

    /**
     * Linear scan by Fetch id; returns null when the download has no row yet.
     */
    private DownloadVideoAdapter.Item find(int id) {
        for (DownloadVideoAdapter.Item item : downloads) {
            if (item.download.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** Shows the download's new state; a finished one joins the offline list. */
    private void update(Download download, boolean waitingOnNetwork) {
        DownloadVideoAdapter.Item item = find(download.getId());
        if (item == null) {
            // An unknown download gets a row only if it belongs to this screen's group and its URL
            // maps to a saved episode; otherwise the event is ignored.
            DownloadVideoModel model = DownloadVideoHelper.getDownloadVideoByDownloadLink(download.getUrl());
            if (download.getGroup() != GROUP_ID || model == null) {
                return;
            }
            item = new DownloadVideoAdapter.Item(download, model);
            downloads.add(item);
        }
        // Each event brings a new snapshot, so the item takes it whole, along with the network
        // flag.
        item.download = download;
        item.waitingOnNetwork = waitingOnNetwork;
        // The whole list is redrawn, which keeps positions consistent after an add; this runs once
        // for every progress event.
        downloadAdapter.notifyDataSetChanged();
        // The contains check keeps repeated completion reports, such as an onCompleted event
        // followed by the enqueue list, from adding the same model twice.
        if (download.getStatus() == Status.COMPLETED && !finished.contains(item.model)) {
            finished.add(item.model);
            offlineAdapter.notifyDataSetChanged();
        }
    }

    private void drop(Download download) {
        DownloadVideoAdapter.Item item = find(download.getId());
        if (item != null) {
            downloads.remove(item);
            downloadAdapter.notifyDataSetChanged();
            // A removed download also leaves the offline list, and that adapter is notified only
            // when the model was there.
            if (finished.remove(item.model)) {
                offlineAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPauseDownload(int position) {
        // Positions come from the adapter that reads this same list, so they index downloads
        // directly.
        fetch.pause(downloads.get(position).download.getId());
    }

    @Override
    public void onResumeDownload(int position) {
        fetch.resume(downloads.get(position).download.getId());
    }

    /** Deletes the file and the saved entry; the row goes when Fetch reports the deletion. */
    @Override
    public void onRemoveDownload(int position) {
        Download download = downloads.get(position).download;
        // Both calls use the row's last snapshot; the position is not used again afterwards, since
        // the row may be gone once Fetch reports the deletion.
        fetch.delete(download.getId());
        DownloadVideoHelper.removeDownloadVideoFromPrefs(download.getUrl());
    }

    @Override
    public void onRetryDownload(int position) {
        // The events Fetch raises for the retried download are what update the row, not this call.
        fetch.retry(downloads.get(position).download.getId());
    }

    @Override
    public void onBackPressed() {
        // A player in full screen goes back to its row first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Players are released before Fetch is closed and the activity is destroyed, so no video
        // keeps playing after the screen goes.
        Jzvd.releaseAllVideos();
        // Fetch is closed once, when the screen is destroyed; onCreate sets it up again for a new
        // screen.
        fetch.close();
        super.onDestroy();
    }
}
