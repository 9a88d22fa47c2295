/*
 * Drives the download flow under Robolectric. The first test picks a quality in the player's
 * download dialog, grants the storage permission and checks the model stored in prefs, then leaves
 * through the same dialog to the downloads screen. The other two tests put a model into prefs
 * directly through queue and check what the downloads screen does with it. Each step shares the
 * prefs-backed download list read by DownloadVideoHelper and the files at the paths that helper
 * derives from saved names. queue fetches the episode's sources through the same Retrofit service
 * the app calls, so each model carries a link handed out by the API.
 */
package garrilio.com.garrilio_freeanimevietsub.view.download;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;
import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.Wait;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.model.download.DownloadVideoModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.VideoPlayerModel;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToVideoPlayModel;
import garrilio.com.garrilio_freeanimevietsub.utils.download.DownloadVideoHelper;
import garrilio.com.garrilio_freeanimevietsub.utils.pref.PrefConfigValueUtils;
import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenActivity;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.WatchFilmActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Queueing a download from the player, and the downloads screen, against the server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends WithServers {

    /**
     * The player is opened on this film page, yet the queued model must carry EP1 as its episode
     * URL, as the first test asserts.
     */
    private static final String FILM = "http://animetvn.tv/thong-tin-phim/f101-hoc-vien-phep-thuat.html";
    private static final String EP1 = "http://animetvn.tv/xem-phim/f101-hoc-vien-phep-thuat/tap-1.html";

    /**
     * Runs before every test, so each one starts with a user from Users.signInWithToken under this
     * class's own address.
     */
    @Before
    public void servers() throws Exception {
        Users.signInWithToken("downloads@garrilio.test");
    }

    /**
     * Drains the main looper first so pending adapter updates and layout run. Without this,
     * findViewHolderForAdapterPosition can return null for a row that is bound but not yet laid
     * out. The result is still null when the position has no row.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns null instead of throwing while the row is absent. Because of this, Wait.until can
     * poll on it, as the status waits below do.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = row(list, position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theChosenQualityIsQueuedFromThePlayer() {
        // The player reads its film URL and title from a Bundle under the "bundle" extra. The
        // title set here is what the queued model's movie name must equal below.
        Bundle bundle = new Bundle();
        bundle.putString("url", FILM);
        bundle.putString("title", "Học Viện Phép Thuật");
        ActivityController<WatchFilmActivity> screen = Robolectric.buildActivity(WatchFilmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchFilmActivity.class).putExtra("bundle", bundle)).setup();
        WatchFilmActivity watch = screen.get();
        // Waits for the loading layout to hide, which happens once the episode's sources are in.
        // Only then does the download dialog have qualities to list.
        Wait.until("the episode's sources", () -> watch.findViewById(R.id.lnLoadingPlayer).getVisibility() != View.VISIBLE);

        watch.findViewById(R.id.lnDownload).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView qualities = dialog.findViewById(R.id.recyclerview_choose_download_video);
        // Position 1 in the dialog's list must be the 720p source, and every assert on the queued
        // model depends on picking this row.
        assertEquals("720p", text(qualities, 1, R.id.label));
        row(qualities, 1).itemView.performClick();
        // Confirming the chosen row is what leads to the storage-permission request checked next.
        dialog.findViewById(R.id.tvUpdate).performClick();

        // the system asks the user, who grants it
        ShadowActivity.PermissionsRequest asked = shadowOf(watch).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The grant comes first, then the activity gets the result it would get from the system.
        // The grant code is read back through checkSelfPermission so the two agree.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        watch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{watch.checkSelfPermission(asked.requestedPermissions[0])});

        // Exactly one model is expected after the grant: the chosen 720p source for episode 1.
        List<DownloadVideoModel> queued = DownloadVideoHelper.getDownloadVideoFromPrefs();
        assertEquals(1, queued.size());
        DownloadVideoModel model = queued.get(0);
        assertEquals("Học Viện Phép Thuật", model.getMovieName());
        assertEquals("1", model.getEpName());
        assertEquals(EP1, model.getEpUrl());
        assertEquals("720p", model.getQualityVideo());
        assertTrue(model.getLinkDownload(), model.getLinkDownload().endsWith("/720p.mp4"));
        // The saved name continues past the quality with a suffix, so only its prefix is checked.
        // queue below builds names the same way, ending in System.nanoTime().
        assertTrue(model.getSavedFileName(), model.getSavedFileName().startsWith("Học Viện Phép Thuật - Tập 1 ( 720p ) "));

        // the dialog's list pauses the player and opens the downloads screen; the player first gets
        // the surface the system gives it, and with it a media player (that stays preparing) to pause
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, -1));
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        Wait.until("the media player", () -> ((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer != null);
        // Reopening the dialog, its tvList entry goes to the downloads screen instead of starting
        // a new download.
        watch.findViewById(R.id.lnDownload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvList).performClick();
        assertEquals(DownloadVideoActivity.class.getName(), shadowOf(watch).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife's clicks are enabled again by a post: let it run before the screen goes
        shadowOf(getMainLooper()).idle();
        // Takes the player screen through pause, stop and destroy in that order, as the system
        // would when leaving it.
        screen.pause().stop().destroy();
    }

    /** Queues episode 1 in the quality as the player's dialog would, with the link the API hands out. */
    private static DownloadVideoModel queue(int source) throws Exception {
        // A synchronous execute() sends the token kept in prefs. Index 0 of the converted list is
        // the 360p source, as the row name in the next test shows.
        List<VideoPlayerModel> sources = ConvertToVideoPlayModel.convert(ApiUtils.getDataRetrofitService()
                .getLinkTrunguit(EP1, Prefs.getString("token", null)).execute().body());
        DownloadVideoModel model = new DownloadVideoModel();
        model.setMovieName("Học Viện Phép Thuật");
        model.setEpName("1");
        model.setEpUrl(EP1);
        model.setQualityVideo(sources.get(source).getLabel());
        model.setLinkDownload(sources.get(source).getVideoUrl());
        // Uses the same naming as the player's dialog: title, episode and quality, then
        // System.nanoTime(), so separate runs do not land on one file name.
        model.setSavedFileName("Học Viện Phép Thuật - Tập 1 ( " + model.getQualityVideo() + " ) " + System.nanoTime());
        // Putting the model into prefs is the only queueing done, and the downloads screen picks
        // it up when it is created.
        DownloadVideoHelper.putDownloadVideoIntoPrefs(model);
        return model;
    }

    @Test
    public void aQueuedEpisodeIsDownloadedPlayedOfflineAndRemoved() throws Exception {
        DownloadVideoModel model = queue(0);
        // The file path depends only on the saved name, so the same File can be checked after the
        // download and again after removal.
        File file = new File(DownloadVideoHelper.getFilePath(model.getSavedFileName()));

        Activity screen = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        RecyclerView downloads = screen.findViewById(R.id.recyclerview_download);
        // "Đã tải xong" is the finished status. text returns null until the row binds, and the
        // equals call on the literal tolerates that.
        Wait.until("the download to finish", () -> "Đã tải xong".equals(text(downloads, 0, R.id.tv_status)));
        // The row shows the saved file name without its nanoTime suffix.
        assertEquals("Học Viện Phép Thuật - Tập 1 ( 360p )", text(downloads, 0, R.id.tv_name));
        // The downloaded file must be whole: 8 * 360 = 2880 bytes.
        assertEquals(8 * 360, file.length());

        // offline, the splash screen's snackbar leads to the same screen, which plays the file
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // sb__action is the snackbar library's action button. Clicking it starts the activity
        // whose intent is read next.
        splash.getWindow().getDecorView().findViewById(com.nispok.snackbar.R.id.sb__action).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The downloads screen is rebuilt from the splash screen's own intent, so whatever that
        // intent carries is part of what this checks.
        screen = Robolectric.buildActivity(DownloadVideoActivity.class, next).setup().get();
        RecyclerView offline = screen.findViewById(R.id.recyclerview_offline);
        RecyclerView.ViewHolder player = row(offline, 0);
        // Each offline row is the player view itself, and its data source must be the downloaded
        // file's path.
        assertEquals(file.getPath(), ((JzvdStd) player.itemView).jzDataSource.getCurrentUrl());

        RecyclerView rows = screen.findViewById(R.id.recyclerview_download);
        assertEquals("Đã tải xong", text(rows, 0, R.id.tv_status));
        // Removing the row must delete the file, clear the prefs entry and empty the offline list
        // too; the three asserts after the wait check each of these.
        row(rows, 0).itemView.findViewById(R.id.btn_remove).performClick();
        Wait.until("the row to go", () -> rows.getAdapter().getItemCount() == 0);
        assertFalse(file.exists());
        assertTrue(DownloadVideoHelper.getDownloadVideoFromPrefs().isEmpty());
        assertEquals(0, offline.getAdapter().getItemCount());
    }

    @Test
    public void wifiOnlyWaitsOffWifi() throws Exception {
        // Sets the download setting to wifi only, so the screen must hold the download on the
        // default network.
        Prefs.putString(PrefConfigValueUtils.KEY_SAVE_DOWNLOAD, PrefConfigValueUtils.ONLY_WIFI_DOWNLOAD);
        // Uses source 1, a second quality, so this file name differs from the one in the test
        // above.
        DownloadVideoModel model = queue(1);
        // Robolectric's network is a mobile one
        Activity screen = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        RecyclerView downloads = screen.findViewById(R.id.recyclerview_download);
        // Waits only for the row to bind, not for a status change. The status must then already be
        // the waiting-for-network text.
        Wait.until("the row", () -> text(downloads, 0, R.id.tv_status) != null);
        assertEquals("Đang chờ mạng phù hợp", text(downloads, 0, R.id.tv_status));
        // No file exists while the download waits.
        assertFalse(new File(DownloadVideoHelper.getFilePath(model.getSavedFileName())).exists());
    }
}
