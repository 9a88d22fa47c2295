/*
 * Drives the film detail, favourites and watch screens end to end against the servers WithServers
 * starts. animetvn is set as the active site before each test, and the shipped JZMediaSystem
 * decoder is restored after each. Static helpers open a detail screen from the bundle the lists
 * build, follow the intent an activity just started, read Realtime Database paths once, and lay
 * out RecyclerViews so view holders exist before clicks. The watch tests swap in Decoder, whose
 * position field they set directly, and the progress test reads back what the app saved under
 * episode_watched.
 */
package garrilio.com.garrilio_freeanimevietsub.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pixplicity.easyprefs.library.Prefs;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.Wait;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm.EpisodeAdapter;
import garrilio.com.garrilio_freeanimevietsub.constants.Constants;
import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.VideoPlayerModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.GetLinkKametvResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.GetLinkTrunguitResponse;
import garrilio.com.garrilio_freeanimevietsub.utils.Base64Utils;
import garrilio.com.garrilio_freeanimevietsub.utils.BasePhimUrlPath;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToVideoPlayModel;
import garrilio.com.garrilio_freeanimevietsub.view.basetonghop.BasePhimTongHopActivity;
import garrilio.com.garrilio_freeanimevietsub.view.favourite.FavouriteActivity;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforActivity;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.MyJzvdStd;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.WatchFilmActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Detail, favourites, watching and watch progress, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class FilmJobsTest extends WithServers {

    /**
     * Encoded with Base64Utils, these URLs name the favourite and watch-progress keys and the
     * /files/ folders that the video sources point to.
     */
    static final String F101 = "http://animetvn.tv/thong-tin-phim/f101-hoc-vien-phep-thuat.html";
    static final String F101_EP1 = "http://animetvn.tv/xem-phim/f101-hoc-vien-phep-thuat/tap-1.html";

    @After
    public void theShippedDecoder() {
        // The media interface is set on the Jzvd class, so a Decoder set by one test would
        // otherwise stay for every test after it.
        Jzvd.setMediaInterface(new JZMediaSystem());
    }

    @Before
    public void animetvn() {
        // trunguitWithoutALinkFallsBackToKametv overwrites this with animehaytv inside the test.
        Prefs.putString("active_website", "animetvn");
    }

    /** The next screen the activity started, created as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so consecutive calls see consecutive starts;
        // the new screen is built from that very intent, so its extras arrive, and setup runs it
        // up to resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The detail screen of a film as the lists open it. */
    static InforActivity detail(String url, String name) {
        InforActivity infor = open(url, name);
        // The detail counts as loaded once the name text is non-empty.
        Wait.until("the film", () -> text(infor, R.id.tv_name).length() > 0);
        return infor;
    }

    static InforActivity open(String url, String name) {
        FavouriteDataItem item = new FavouriteDataItem();
        item.setInforUrl(url);
        item.setName(name);
        Bundle bundle = new Bundle();
        bundle.putParcelable("favouritedataitem", item);
        bundle.putString("url", url);
        bundle.putString("title", name);
        // Returns right after setup without waiting, so a caller can check what the screen does
        // synchronously, as the malformed-address case does.
        return Robolectric.buildActivity(InforActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static DataSnapshot read(String path) {
        // One-element array because the anonymous listener can only write through an effectively
        // final reference; a cancelled read leaves it null, so a refused read ends in Wait's
        // timeout.
        DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        Wait.until(path, () -> snapshot[0] != null);
        return snapshot[0];
    }

    static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        // Without a measure and a layout the list has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aListCardOpensTheDetailOfTheCataloguesFilmAndItsRelatedFilm() throws Exception {
        Users.signInWithToken("detail@garrilio.test");
        // The intent carries the title, the path and the two Constants lists under the
        // BasePhimUrlPath keys, the extras the list screen reads.
        BasePhimTongHopActivity list = Robolectric.buildActivity(BasePhimTongHopActivity.class, new Intent()
                .putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMETVN_THELOAI.getValue())
                .putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_THELOAI_ANIMETVN.getValue())
                .putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiAnimetvn)
                .putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiAnimetvn)).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerview);
        // The adapter arrives with the answer and must hold rows before the first card can be
        // clicked.
        Wait.until("the list", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        click(grid, 0);

        InforActivity infor = next(list, InforActivity.class);
        Wait.until("the film", () -> text(infor, R.id.tv_name).length() > 0);
        assertEquals("Học Viện Phép Thuật", text(infor, R.id.tv_name));
        assertEquals("Magic Academy", text(infor, R.id.tv_other_name));
        assertEquals("Một cậu bé không có phép thuật vào học viện phép thuật.", text(infor, R.id.tv_content));
        assertTrue(text(infor, R.id.tv_details), text(infor, R.id.tv_details).contains("TV Series")
                && text(infor, R.id.tv_details).contains("3/12") && text(infor, R.id.tv_details).contains("Kimi"));

        // the related film (the current one is not listed) opens its own detail
        LinearLayout related = infor.findViewById(R.id.ln_related);
        assertEquals(1, related.getChildCount());
        // The click must itself start InforActivity; next then checks the class and builds it.
        related.getChildAt(0).performClick();
        InforActivity movie = next(infor, InforActivity.class);
        Wait.until("the related film", () -> text(movie, R.id.tv_name).length() > 0);
        assertEquals("Học Viện Phép Thuật Movie", text(movie, R.id.tv_name));

        // a malformed address is reported, and the spinner stops
        InforActivity broken = open("not a url", "Học Viện Phép Thuật");
        // open does not wait, so the toast is already there when setup returns.
        assertEquals("Đường dẫn không hợp lệ ! Hãy thử lại !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, broken.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void theDetailScreenAddsThenRemovesTheFavourite() throws Exception {
        String uid = Users.signInWithToken("favourite@garrilio.test");
        // The favourite lives at favourites, then the uid, then the Base64 key of the film URL.
        String path = "favourites/" + uid + "/" + Base64Utils.encode(F101);
        InforActivity infor = detail(F101, "Học Viện Phép Thuật");
        TextView toggle = infor.findViewById(R.id.tv_favourite);

        toggle.performClick();
        // read runs again on every poll because each single-value read is a snapshot of one
        // moment.
        Wait.until("added", () -> read(path).exists());
        FavouriteDataItem saved = read(path).getValue(FavouriteDataItem.class);
        assertEquals(uid, saved.getUid());
        assertEquals("ANIMETVN.TV", saved.getSource());
        assertEquals("http://animetvn.tv/images/f101.jpg", saved.getThumbUrl());
        assertEquals(infor.getString(R.string.infor_favourite_remove), toggle.getText().toString());

        // reopened, the screen knows it is a favourite, and the toggle removes it
        InforActivity again = detail(F101, "Học Viện Phép Thuật");
        TextView toggleAgain = again.findViewById(R.id.tv_favourite);
        // Whether the film is a favourite is learned asynchronously when the screen opens, so the
        // label is awaited before clicking.
        Wait.until("the toggle state", () -> toggleAgain.getText().toString().equals(again.getString(R.string.infor_favourite_remove)));
        toggleAgain.performClick();
        Wait.until("removed", () -> !read(path).exists());
        assertEquals(again.getString(R.string.infor_favourite_add), toggleAgain.getText().toString());
    }

    @Test
    public void theFavouritesListFollowsTheDatabaseAndOpensTheDetail() throws Exception {
        String uid = Users.signInWithToken("list@garrilio.test");
        ActivityController<FavouriteActivity> screen = Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity favourites = screen.get();
        RecyclerView grid = favourites.findViewById(R.id.recyclerview);
        Wait.until("the empty list", () -> grid.getAdapter() != null);
        // A user with no favourites gets an adapter with zero items, not a missing adapter.
        assertEquals(0, grid.getAdapter().getItemCount());

        detail(F101, "Học Viện Phép Thuật").findViewById(R.id.tv_favourite).performClick();
        // The favourites screen listens to the database, so an add made on a separate detail
        // screen reaches its list without reopening it.
        Wait.until("the list to update", () -> grid.getAdapter().getItemCount() == 1);

        click(grid, 0);
        InforActivity infor = next(favourites, InforActivity.class);
        Wait.until("the film", () -> text(infor, R.id.tv_name).length() > 0);
        assertEquals("Học Viện Phép Thuật", text(infor, R.id.tv_name));

        // once the screen is closed, later changes no longer reach it
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        screen.pause().stop().destroy();
        FavouriteDataItem other = new FavouriteDataItem();
        other.setName("Cô Gái Ngân Hà");
        FirebaseDatabase.getInstance().getReference("favourites/" + uid + "/other").setValue(other);
        shadowOf(getMainLooper()).idle();
        // Writing another favourite for the same user and draining the looper would replace the
        // adapter if the listener were still attached; the same adapter shows it was detached
        // during pause, stop or destroy.
        assertSame(shown, grid.getAdapter());
    }

    /** Stands in for the video decoder Robolectric lacks: it plays at a fixed position. */
    static class Decoder extends JZMediaInterface {
        /**
         * The position in ms that getCurrentPosition reports; seekTo writes it, and tests set it
         * to simulate playback time.
         */
        long position;

        @Override public void start() { }
        @Override public void prepare() { }
        @Override public void pause() { }
        @Override public boolean isPlaying() { return true; }
        @Override public void seekTo(long time) { position = time; }
        @Override public void release() { }
        @Override public long getCurrentPosition() { return position; }
        /**
         * A fixed duration of 1440000 ms, which is 24 minutes.
         */
        @Override public long getDuration() { return 1440000; }
        @Override public void setSurface(android.view.Surface surface) { }
        @Override public void setVolume(float left, float right) { }
        @Override public void setSpeed(float speed) { }
    }

    static ActivityController<WatchFilmActivity> watch(InforActivity infor) {
        infor.findViewById(R.id.tv_watch).performClick();
        ActivityController<WatchFilmActivity> watch = started(infor, WatchFilmActivity.class);
        MyJzvdStd player = watch.get().findViewById(R.id.video_player);
        // The data source is set asynchronously once the episode's links come back, so the helper
        // returns only after it exists.
        Wait.until("the player's sources", () -> player.jzDataSource != null);
        return watch;
    }

    /** The app starts the player; the decoder then reports the video ready. */
    static void play(WatchFilmActivity watch) {
        MyJzvdStd player = watch.findViewById(R.id.video_player);
        // The app moves the player to PREPARING itself; onPrepared then plays the decoder's
        // callback, which Decoder's empty prepare never makes.
        Wait.until("the player to start", () -> player.currentState == Jzvd.CURRENT_STATE_PREPARING);
        player.onPrepared();
    }

    static List<String> sources(WatchFilmActivity watch) {
        JZDataSource source = ((MyJzvdStd) watch.findViewById(R.id.video_player)).jzDataSource;
        List<String> list = new ArrayList<>();
        for (Object key : source.urlsMap.keySet()) {
            // Strips the local server's scheme, host and port prefix so the expected strings hold
            // whatever port the server uses; the order follows urlsMap's iteration.
            list.add(key + "=" + source.urlsMap.get(key).toString().replaceFirst("^http://127\\.0\\.0\\.1:\\d+", ""));
        }
        return list;
    }

    static int background(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View card = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardview);
        // The resource the card background was created from is how the episode adapter marks
        // watched, playing and new episodes.
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    static void clickAndIdle(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the looper lets work posted by the click, such as a seek, run before the
        // assert.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void watchPlaysThePlayingEpisodeWithTheCataloguesSourcesThenTheNext() throws Exception {
        Users.signInWithToken("watch@garrilio.test");
        Decoder decoder = new Decoder();
        Jzvd.setMediaInterface(decoder);
        WatchFilmActivity watch = watch(detail(F101, "Học Viện Phép Thuật")).get();

        String ep1 = "/files/" + Base64Utils.encode(F101_EP1);
        // Episode 1 sources are /files/, the episode URL's Base64 key, then one file per quality,
        // 360p listed before 720p.
        assertEquals(Arrays.asList("360p=" + ep1 + "/360p.mp4", "720p=" + ep1 + "/720p.mp4"), sources(watch));
        play(watch);
        decoder.position = 60000;
        clickAndIdle(watch, R.id.lnForward);
        // From 60000 ms, forward seeks to 70000 and rewind back to 60000, a 10-second step each
        // way.
        assertEquals(70000, decoder.position);
        clickAndIdle(watch, R.id.lnRewind);
        assertEquals(60000, decoder.position);

        clickAndIdle(watch, R.id.lnNextChap);
        String ep2 = "/files/" + Base64Utils.encode(F101_EP1.replace("tap-1", "tap-2"));
        // Next chapter loads episode 2's sources asynchronously, so they are awaited.
        Wait.until("episode 2's sources", () -> sources(watch).contains("360p=" + ep2 + "/360p.mp4"));
        // episode 1 is now watched, 2 plays, 3 is new
        RecyclerView episodes = watch.findViewById(R.id.recyclerviewepisode);
        assertEquals(R.drawable.bg_chapter_watched, background(episodes, 0));
        assertEquals(R.drawable.bg_chapter_clicked, background(episodes, 1));
        assertEquals(R.drawable.bg_chapter_normal, background(episodes, 2));

        // a card recycled for the playing episode before the watched lookup of its last one answers
        EpisodeAdapter adapter = (EpisodeAdapter) episodes.getAdapter();
        EpisodeAdapter.MyViewHolder card = (EpisodeAdapter.MyViewHolder) episodes.findViewHolderForAdapterPosition(0);
        adapter.bindViewHolder(card, 0);
        // The card is bound to episode 1, which is watched, and then at once to episode 2, which
        // is playing; after the looper runs any answer still pending for the first bind, the card
        // must show the playing background.
        adapter.bindViewHolder(card, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.bg_chapter_clicked, shadowOf(card.itemView.findViewById(R.id.cardview).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theQualityButtonSwitchesThePlayerToThePickedSource() throws Exception {
        Users.signInWithToken("quality@garrilio.test");
        Jzvd.setMediaInterface(new Decoder());
        WatchFilmActivity watch = watch(detail(F101, "Học Viện Phép Thuật")).get();
        MyJzvdStd player = watch.findViewById(R.id.video_player);
        play(watch);
        // The first source, 360p, is the one played at start.
        assertTrue(JZMediaManager.getCurrentUrl().toString().endsWith("/360p.mp4"));

        clickAndIdle(watch, R.id.lnQuality);
        LinearLayout qualities = (LinearLayout) player.clarityPopWindow.getContentView();
        assertEquals("720p", ((TextView) qualities.getChildAt(1)).getText().toString());
        // Child 1 of the quality popup is the second source, 720p, and clicking it changes
        // JZMediaManager's current URL.
        qualities.getChildAt(1).performClick();
        assertTrue(JZMediaManager.getCurrentUrl().toString(), JZMediaManager.getCurrentUrl().toString().endsWith("/720p.mp4"));
    }

    @Test
    public void progressIsSavedOnLeavingAndOfferedBackOnReturn() throws Exception {
        String uid = Users.signInWithToken("progress@garrilio.test");
        Decoder decoder = new Decoder();
        Jzvd.setMediaInterface(decoder);
        InforActivity infor = detail(F101, "Học Viện Phép Thuật");
        ActivityController<WatchFilmActivity> watch = watch(infor);
        play(watch.get());
        // 125000 ms is 2 minutes 5 seconds, the value checked in the database and in the dialog
        // text.
        decoder.position = 125000;

        // leaving the screen pauses the player, which saves the position
        watch.get().onBackPressed();
        // The rest of the lifecycle is driven by hand, since Robolectric does not finish the
        // activity on its own.
        watch.pause().stop().destroy();
        String path = "episode_watched/" + uid + "/" + Base64Utils.encode(F101_EP1);
        // The saved record is a map whose timeVideoPlayerWatched must equal the position; the read
        // repeats until it matches because the write may land later.
        Wait.until("the saved progress", () -> read(path).exists()
                && ((Number) ((java.util.Map<?, ?>) read(path).getValue()).get("timeVideoPlayerWatched")).longValue() == 125000);

        // Watching again from the same detail screen finds the saved progress.
        WatchFilmActivity back = watch(infor).get();
        Wait.until("the continue dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Episode "1" and 125000 ms formatted with two-digit minutes 02 and seconds 05.
        assertEquals(back.getString(R.string.dialog_continue_watchfilm, "1", "02 phút, 05 giây"),
                ((TextView) dialog.findViewById(R.id.tv_thongbao)).getText().toString());
        dialog.findViewById(R.id.tvUpdate).performClick();
        // Accepting sets seekToInAdvance to the saved position, where playback then starts.
        assertEquals(125000, ((MyJzvdStd) back.findViewById(R.id.video_player)).seekToInAdvance);
    }

    @Test
    public void trunguitWithoutALinkFallsBackToKametv() throws Exception {
        // an animehay.tv film, on the player the app ships with
        Prefs.putString("active_website", "animehaytv");
        Users.signInWithToken("kametv@garrilio.test");
        WatchFilmActivity watch = watch(detail("http://animehay.tv/phim/chu-meo-phieu-luu-f203.html", "Chú Mèo Phiêu Lưu")).get();
        String ep = "/files/" + Base64Utils.encode("http://animehay.tv/xem-phim/chu-meo-phieu-luu-full-e2031.html");
        // The sources are 480p and 720p under the encoded animehay episode URL, fetched through
        // kametv because trunguit returned no link.
        assertEquals(Arrays.asList("480p=" + ep + "/480p.mp4", "720p=" + ep + "/720p.mp4"), sources(watch));
        MyJzvdStd player = watch.findViewById(R.id.video_player);
        // No Decoder is set in this test, so only the move to PREPARING is checked.
        Wait.until("the player to start", () -> player.currentState == Jzvd.CURRENT_STATE_PREPARING);
    }

    @Test
    public void sourcesWhoseFileIsNotAUrlAreDropped() {
        Gson gson = new Gson();
        // Gson's fromJson reads leniently, so the unquoted names and single-quoted strings here
        // parse.
        List<VideoPlayerModel> kametv = ConvertToVideoPlayModel.convert(gson.fromJson("{code:1,data:{sources:["
                + "{file:'not a url',label:'360p'},{file:'http://v.test/720p.mp4',label:'720p'}]}}", GetLinkKametvResponse.class));
        List<VideoPlayerModel> trunguit = ConvertToVideoPlayModel.convert(gson.fromJson("{code:1,data:{data:[{sources:["
                + "{label:'360p'},{file:'http://v.test/480p.mp4',label:'480p'}]}]}}", GetLinkTrunguitResponse.class));
        assertEquals(1, kametv.size());
        assertEquals("http://v.test/720p.mp4", kametv.get(0).getVideoUrl());
        assertEquals(1, trunguit.size());
        assertEquals("480p", trunguit.get(0).getLabel());
    }
}
