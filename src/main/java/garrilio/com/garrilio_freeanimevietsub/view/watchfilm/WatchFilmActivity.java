/*
 * Plays one episode at a time from a film's playlists and records how far the signed-in user has
 * watched. onCreate binds the views and, when the device is online and a user is logged in, reads
 * url, title, image and an EpWatchedModel from the intent bundle, then asks the presenter for the
 * playlists. onSuccessLoadData finds the episode flagged as playing, and getUrlNameNextEpisode
 * stores its URL, name and index before asking the presenter for video links from the Trunguit
 * source, falling back to Kametv when that yields nothing. The links pass through an interstitial
 * ad into the Jzvd player, whose state callbacks save progress under the user's uid and the Base64
 * form of the episode URL. A download dialog marks one quality, which is queued after the storage
 * permission is granted.
 */
package garrilio.com.garrilio_freeanimevietsub.view.watchfilm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm.DialogDownloadAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm.EpisodeAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm.PlaylistAdapter;
import garrilio.com.garrilio_freeanimevietsub.database.App;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.AdCloseListener;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.MyJzvdStdListener;
import garrilio.com.garrilio_freeanimevietsub.model.download.DownloadVideoModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.EpWatchedModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.ListDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.ListEpisodeItem;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.PlaylistEpisodeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.VideoPlayerModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.GetLinkKametvResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.GetLinkTrunguitResponse;
import garrilio.com.garrilio_freeanimevietsub.presenter.watchfilm.WatchfilmPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.watchfilm.WatchfilmPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.Base64Utils;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToVideoPlayModel;
import garrilio.com.garrilio_freeanimevietsub.utils.ads.InterstitialUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.download.DownloadVideoHelper;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.download.DownloadVideoActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUserActionStd;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view: the presenter reports playlists, video links, failures and the
 * stored watch time back through the WatchfilmView overrides below.
 */
public class WatchFilmActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, WatchfilmView {
    private static final String TAG = WatchFilmActivity.class.getSimpleName();
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult,
     * so both must use this same value.
     */
    private static final int STORAGE_PERMISSION_CODE = 200;

    /* Save types for episode watched */
    private static final int SAVE_EPISODE_NONE = -1;
    /**
     * saveEpWatched has a case only for ONCREATE and ONPAUSE, so SAVE_EPISODE_NONE (-1) makes it
     * write nothing. ONCREATE records position 0 with the duration, and ONPAUSE records the
     * current playback position.
     */
    private static final int SAVE_EPISODE_ONCREATE = 0;
    private static final int SAVE_EPISODE_ONPAUSE = 1;

    private FirebaseAuth auth;
    /**
     * Root node for watched records, set in init only when online. Records are keyed as uid, then
     * the Base64 of the episode URL.
     */
    private DatabaseReference refEpWatched;
    private WatchfilmPresenter watchfilmPresenter;
    private PlaylistAdapter playlistAdapter;
    private EpisodeAdapter episodeAdapter;
    /**
     * Both lists are replaced by references taken from the server response, so
     * listDataItemsEpisode is the selected playlist's own episode list and not a copy.
     */
    private List<ListDataItem> listDataItemsPlaylist = new ArrayList<>();
    private List<ListEpisodeItem> listDataItemsEpisode = new ArrayList<>();

    /* Data get from intent */
    private String url = "", title = "", image = "", episodeName = "", episodeUrl = "";
    /**
     * Index into listNextEpisode of the episode now loading or playing, -1 before any choice. The
     * next button and auto-complete both ask for index + 1, so from -1 they would ask for position
     * 0.
     */
    private int indexPlayingEpisode = -1;
    /**
     * Passed unchanged to every addEpisodeWatched call made for this screen.
     */
    private EpWatchedModel epWatchedModelFromIntent;

    /* Video player */
    JZDataSource jzDataSource;
    /**
     * Both sensor fields are created in onResume and unregistered in onPause.
     */
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    SensorManager mSensorManager;
    @BindView(R.id.recyclerviewplaylist)
    RecyclerView recyclerviewPlaylist;
    @BindView(R.id.recyclerviewepisode)
    RecyclerView recyclerviewEpisode;
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.progressbar_loading)
    CircleProgressBar progressbar_loading;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.video_player)
    MyJzvdStd mJzvdStd;
    @BindView(R.id.lnLoadingPlayer)
    LinearLayout lnLoadingPlayer;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    /**
     * The list that episode positions refer to when loading an episode. It is set on an episode
     * click or when onSuccessLoadData finds the playing episode. Clicking another playlist alone
     * does not change it, so next and auto-advance keep following the playing playlist.
     */
    private List<ListEpisodeItem> listNextEpisode = new ArrayList<>();
    /**
     * Click throttle for the episode grid: false for 5 seconds after an accepted click.
     */
    private boolean acceptClickEpisode = true;
    /**
     * Video sources for the current episode. It is replaced when a link request succeeds and
     * cleared in place when another episode is chosen. The download dialog and
     * addVideoIntoQueueDownload read it.
     */
    private List<VideoPlayerModel> videoPlayerModelList = new ArrayList<>();

    @Override
    public boolean isConnected()
    {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public boolean isLogin()
    {
        return auth.getCurrentUser() != null;
    }

    @Override
    public String getUid()
    {
        // Assumes a logged-in user; init creates the presenter only after isLogin is true.
        return auth.getCurrentUser().getUid();
    }

    @OnClick(R.id.btn_back)
    void onClickBack()
    {
        onBackPressed();
    }

    @OnClick(R.id.lnDownload)
    void onClickDownloadVideo()
    {
        showDialogChooseVideoDownload(videoPlayerModelList, episodeName, title);
    }

    @OnClick(R.id.lnNextChap)
    void onClickNextChap()
    {
        // Saves the current episode with SAVE_EPISODE_ONCREATE before switching, so position 0 is
        // stored rather than the current position.
        getUrlNameNextEpisode(indexPlayingEpisode + 1, SAVE_EPISODE_ONCREATE);
    }

    @OnClick(R.id.lnRewind)
    void onClickRewind10()
    {
        mJzvdStd.rewind10();
    }

    @OnClick(R.id.lnForward)
    void onClickForward10()
    {
        mJzvdStd.forward10();
    }

    @OnClick(R.id.lnQuality)
    void onClickChangeQuality()
    {
        mJzvdStd.clarity.performClick();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        // Only the loss of connection is reported; reconnecting shows nothing and does not reload.
        if (!isConnected)
        {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Check auto-rotation
        setRequestedOrientation(Prefs.getBoolean("pref_auto_rotation", false) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_watch_film);
        ButterKnife.bind(this);
        // The interstitial is initialised here so that setupAdMob can show it once links arrive.
        InterstitialUtils.getSharedInstance().init(this);
        setupProgressbarLoading();
        // init runs after ButterKnife.bind because getDataIntent writes to tv_toolbar.
        init();
    }

    private void getDataIntent()
    {
        // Expects a Bundle stored under the extra "bundle", holding "url", "title", "image" and
        // the Parcelable "epwatched".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        url = bundle.getString("url");
        title = bundle.getString("title");
        image = bundle.getString("image");
        epWatchedModelFromIntent = bundle.getParcelable("epwatched");

        tv_toolbar.setText(title != null ? title : "");

        //Load data playlist - episode
        watchfilmPresenter.loadDataPlaylistEpisodeFromServer(url);
    }

    private String getProxyUrl(String video_url)
    {
        // Every source the player gets goes through this proxy. Downloads use the model's original
        // URL instead.
        return App.getProxy(this).getProxyUrl(video_url);
    }

    private void goToLoginRegister()
    {
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        startActivity(intent);
        // Finishes this activity so that back from the login screen does not return to an
        // unauthenticated player.
        finish();
    }

    private void init()
    {
        // When offline, auth, refEpWatched and the presenter all stay null and no data is
        // requested; only the error toast appears.
        if (isConnected())
        {
            auth = FirebaseAuth.getInstance();
            refEpWatched = FirebaseDatabase.getInstance().getReference().child(FirebaseRefUtils.EPISODE_WATCHED.getValue());
            if (isLogin())
            {
                // The presenter is created only for a logged-in user, so later calls to getUid
                // have a current user.
                watchfilmPresenter = new WatchfilmPresenterImpl(this, this);
                getDataIntent();
            }
            else
            {
                CustomToast.errorLong(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                goToLoginRegister();
            }
        }
        else
        {
            CustomToast.errorLong(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    private String readMilisecondsInMinute(long miliseconds)
    {
        // Minutes are not capped at 59. For example, 125000 ms gives toMinutes 2 and toSeconds 125
        // - 120 = 5, so the text reads "02 phút, 05 giây", while 3,720,000 ms gives "62 phút, 00
        // giây".
        return String.format("%02d phút, %02d giây",
                TimeUnit.MILLISECONDS.toMinutes(miliseconds),
                TimeUnit.MILLISECONDS.toSeconds(miliseconds) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(miliseconds)));
    }

    private void saveEpInStartPlayVideo()
    {
        // A one-time read of this user's record for the current episode. A record is created only
        // when none exists, so reaching preparing never overwrites progress already saved.
        refEpWatched.child(getUid()).child(Base64Utils.encode(episodeUrl)).addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot)
            {
                if (!dataSnapshot.exists())
                {
                    saveEpWatched(SAVE_EPISODE_ONCREATE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {

            }
        });
    }

    private void saveEpWatched(int saveType)
    {
        // Progress is read from the player, so nothing is saved without one.
        if (mJzvdStd != null)
        {
            switch (saveType)
            {
                case SAVE_EPISODE_ONCREATE:
                    // The start record is written only once the player reports a positive
                    // duration.
                    if (mJzvdStd.getDuration() > 0)
                    {
                        watchfilmPresenter.addEpisodeWatched(episodeUrl, episodeName, 0, mJzvdStd.getDuration(), Calendar.getInstance().getTime(), epWatchedModelFromIntent);
                    }
                    break;
                case SAVE_EPISODE_ONPAUSE:
                    // A pause is saved only when both position and duration are positive, so a
                    // pause before playback starts stores nothing.
                    if (mJzvdStd.getCurrentPositionWhenPlaying() > 0 && mJzvdStd.getDuration() > 0)
                    {
                        watchfilmPresenter.addEpisodeWatched(episodeUrl, episodeName, mJzvdStd.getCurrentPositionWhenPlaying(), mJzvdStd.getDuration(), Calendar.getInstance().getTime(), epWatchedModelFromIntent);
                    }

                    break;
            }
        }
    }

    private void setupAdMob(List<VideoPlayerModel> videoPlayerModelList)
    {
        // Both outcomes continue into setupVideoPlayer, so the video loads whether the ad was
        // shown and closed or skipped because of its time limit.
        InterstitialUtils.getSharedInstance().showInterstitialAd(new AdCloseListener()
        {
            @Override
            public void onAdClosed()
            {
                Log.d("ADSTEST", "onAdClosed");
                setupVideoPlayer(videoPlayerModelList);
            }

            @Override
            public void onAdLimitTime()
            {
                Log.d("ADSTEST", "onAdLimitTime");
                setupVideoPlayer(videoPlayerModelList);
            }
        });
    }

    private void setupProgressbarLoading()
    {
        progressbar_loading.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_red_dark);
    }

    private void setupRecyclerviewDownloadVideo(RecyclerView recyclerView, List<VideoPlayerModel> listItems)
    {
        recyclerView.setHasFixedSize(true);
        DialogDownloadAdapter adapter = new DialogDownloadAdapter(this, listItems);
        adapter.setOnItemClickListener(new ItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Single selection: clearing every flag before setting the clicked one leaves
                // exactly one source marked for addVideoIntoQueueDownload.
                for (VideoPlayerModel m : listItems)
                {
                    m.setCheckDownload(false);
                }

                listItems.get(position).setCheckDownload(true);
                adapter.notifyDataSetChanged();
            }
        });

        // One column, so the sources form a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void setupRecyclerviewEpisode() {
        recyclerviewEpisode.setHasFixedSize(true);

        // Below Lollipop, flings are forwarded as nested flings and not consumed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            recyclerviewEpisode.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    recyclerviewEpisode.dispatchNestedFling(velocityX, velocityY, false);
                    return false;
                }
            });
        }

        // The adapter receives the watched reference and uid along with the episode list currently
        // shown. It is rebuilt each time a playlist is chosen.
        episodeAdapter = new EpisodeAdapter(this, listDataItemsEpisode, refEpWatched, getUid());

        // Six episode columns in portrait and nine otherwise; onConfigurationChanged repeats this
        // choice on rotation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            recyclerviewEpisode.setLayoutManager(new GridLayoutManager(this, 6, LinearLayoutManager.VERTICAL, false));
        }
        else
        {
            recyclerviewEpisode.setLayoutManager(new GridLayoutManager(this, 9, LinearLayoutManager.VERTICAL, false));
        }

        episodeAdapter.setOnItemClickListener(position -> {
            // A throttled click only shows the warning. The second check below then skips it, so
            // nothing loads.
            if (!acceptClickEpisode)
            {
                CustomToast.warningLong(WatchFilmActivity.this, "Không chọn tập liên tục. Thời gian đợi 5 giây");
            }

            if (acceptClickEpisode)
            {
                // Positions from this grid refer to the playlist on screen, so the next-episode
                // list is pointed at it before loading. The current episode is saved with its real
                // position because ONPAUSE is used.
                listNextEpisode = listDataItemsEpisode;
                getUrlNameNextEpisode(position, SAVE_EPISODE_ONPAUSE);
                Log.d("TESTTEST", episodeUrl);
                acceptClickEpisode = false;

                // Re-enables clicks after 5000 ms. The Handler is created on the thread handling
                // the click, so the flag is reset on that same thread.
                new Handler().postDelayed(() -> {
                    acceptClickEpisode = true;
                }, 5000);
            }
        });

        recyclerviewEpisode.setItemAnimator(new DefaultItemAnimator());
        recyclerviewEpisode.setAdapter(episodeAdapter);
    }

    private void setupRecyclerviewPlaylist() {
        recyclerviewPlaylist.setHasFixedSize(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            recyclerviewPlaylist.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    recyclerviewPlaylist.dispatchNestedFling(velocityX, velocityY, false);
                    return false;
                }
            });
        }

        playlistAdapter = new PlaylistAdapter(this, listDataItemsPlaylist);

        // A single horizontal row of playlists.
        recyclerviewPlaylist.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));

        playlistAdapter.setOnItemClickListener(new ItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {

                // Marks only the tapped playlist and swaps the episode grid to its episodes.
                // Playback and listNextEpisode stay on the current episode until an episode is
                // tapped.
                for (ListDataItem m : listDataItemsPlaylist)
                {
                    m.setClicked(false);
                }

                listDataItemsPlaylist.get(position).setClicked(true);
                playlistAdapter.notifyDataSetChanged();
                listDataItemsEpisode = listDataItemsPlaylist.get(position).getListEpisode();
                setupRecyclerviewEpisode();
            }
        });

        recyclerviewPlaylist.setItemAnimator(new DefaultItemAnimator());
        recyclerviewPlaylist.setAdapter(playlistAdapter);
    }

    private void setupVideoPlayer(final List<VideoPlayerModel> videoPlayerModels) {
        // The loading panel replaces the player until the data source is set; both visibilities
        // are flipped back further down.
        tv_loading.setText("Đang tải . . .");
        lnLoadingPlayer.setVisibility(View.VISIBLE);
        mJzvdStd.setVisibility(View.GONE);

        // Set image background
        if (URLUtil.isValidUrl(image)) {
            // The film image becomes the player's thumbnail only when it is a valid URL, so an
            // empty or malformed value leaves the thumbnail unchanged.
            Picasso.with(this).load(image).fit().centerCrop().into(mJzvdStd.thumbImageView);
        }

        // Keys are source labels in list order and values are proxied URLs. A repeated label gets
        // "_" plus its list index, so two "720p" entries at indices 1 and 2 become "720p" and
        // "720p_2" instead of the second replacing the first.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (VideoPlayerModel model : videoPlayerModels)
        {
            map.put(map.containsKey(model.getLabel()) ? model.getLabel() + "_" + videoPlayerModels.indexOf(model) : model.getLabel(), getProxyUrl(model.getVideoUrl()));
        }

        // The player title is built from the string resource with the episode name and film title.
        jzDataSource = new JZDataSource(map, getString(R.string.video_player_title, episodeName, title));
        // Index 0 selects the first source in insertion order, which is the first model in the
        // list.
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("key", "value");
        mJzvdStd.setUp(jzDataSource, Jzvd.SCREEN_WINDOW_NORMAL);
        // Registered on MyJzvdStd as a static listener with an empty body, so user actions are
        // received but ignored.
        MyJzvdStd.setJzUserAction(new JZUserActionStd()
        {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects)
            {
            }
        });

        mJzvdStd.onMyJzvdStdOnStateListener(new MyJzvdStdListener()
        {
            @Override
            public void onSeekComplete()
            {

            }

            @Override
            public void onStateNormal()
            {
                Log.d(TAG, "onStateNormal");
            }

            @Override
            public void onStatePreparing()
            {
                Log.d(TAG, "onStatePreparing");
                // Preparing is treated as the start of viewing: a start record is written if none
                // exists, and the player is revealed.
                saveEpInStartPlayVideo();
                lnLoadingPlayer.setVisibility(View.GONE);
                mJzvdStd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStatePlaying()
            {
                Log.d(TAG, "onStatePlaying");
            }

            @Override
            public void onStatePause()
            {
                Log.d(TAG, "onStatePause");
                // Every pause stores the current position, which the presenter's time check can
                // later offer as a resume point.
                saveEpWatched(SAVE_EPISODE_ONPAUSE);
            }

            @Override
            public void onStateError()
            {
                Log.d(TAG, "onStateError");
                // Reveals the player so its own error display is visible instead of the loading
                // panel.
                lnLoadingPlayer.setVisibility(View.GONE);
                mJzvdStd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStateAutoComplete()
            {
                Log.d(TAG, "onStateAutoComplete");
                // Advances to the next entry of listNextEpisode, saving the finished episode at
                // position 0. After the last entry the index is out of range, so only the
                // not-found snackbar appears.
                getUrlNameNextEpisode(indexPlayingEpisode + 1, SAVE_EPISODE_ONCREATE);
            }

            @Override
            public void onInfo()
            {
                Log.d(TAG, "onInfo");
            }

            @Override
            public void onError()
            {
                Log.d(TAG, "onError");
            }
        });

        // The player is shown right after setup without waiting for preparing, and the presenter's
        // check of the stored time follows.
        lnLoadingPlayer.setVisibility(View.GONE);
        mJzvdStd.setVisibility(View.VISIBLE);

        //Check time watched
        watchfilmPresenter.checkTimeEpWatched(episodeUrl);
    }

    private void showDialogChooseVideoDownload(List<VideoPlayerModel> videoPlayerModels, final String episodeName, final String title)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent because the AlertDialog owns the view.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_video_download, null);
        builder.setView(dialogView);

        TextView tvUpdate = dialogView.findViewById(R.id.tvUpdate);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvList = dialogView.findViewById(R.id.tvList);
        TextView tv_thongbao = dialogView.findViewById(R.id.tv_thongbao);
        RecyclerView recyclerview_choose_download_video = dialogView.findViewById(R.id.recyclerview_choose_download_video);

        tv_thongbao.setText(getString(R.string.title_dialog_download_video, title, episodeName));

        // Fill data for recyclerview
        if (videoPlayerModelList != null && videoPlayerModelList.size() > 0) {
            // The list is filled from the field, not the parameter. With no sources the dialog
            // opens with an empty list and nothing can be queued.
            setupRecyclerviewDownloadVideo(recyclerview_choose_download_video, videoPlayerModelList);
        }

        final AlertDialog alertDialog = builder.create();

        tvUpdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
                // Queueing happens only after the permission step, either at once below
                // Marshmallow or in onRequestPermissionsResult.
                checkStoragePermissions();
            }
        });

        tvList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();

                // Pauses playback before the download list opens on top.
                Jzvd.goOnPlayOnPause();

                // Click to open DownloadVideoActivity
                Intent intent = new Intent(WatchFilmActivity.this, DownloadVideoActivity.class);
                startActivity(intent);

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    public void hideProgressbar()
    {
        if (progressbar != null)
        {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed()
    {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress())
        {
            return;
        }
        super.onBackPressed();
        // finish plus the slide animation keeps the exit transition consistent with the toolbar
        // back path.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Mirrors the column rule in setupRecyclerviewEpisode so the grid matches the new
        // orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            recyclerviewEpisode.setLayoutManager(new GridLayoutManager(this, 6, LinearLayoutManager.VERTICAL, false));
        }
        else
        {
            recyclerviewEpisode.setLayoutManager(new GridLayoutManager(this, 9, LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public void onFailLoadData(String message)
    {
        CustomToast.errorShort(this, message);
        // The message also replaces the loading text, so a failed load stays visible on the panel.
        tv_loading.setText(message != null ? message : "");
    }

    private void checkStoragePermissions()
    {
        // From Marshmallow on, storage access is requested at runtime; older versions queue
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
        else
        {
            addVideoIntoQueueDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result or another request code all show the not-enabled snackbar, and
        // nothing is queued.
        if (requestCode == STORAGE_PERMISSION_CODE && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
        {
            addVideoIntoQueueDownload();
        }
        else
        {
            CustomToast.snackBarNormalShort(this, getString(R.string.permission_not_enabled));
        }
    }

    private void addVideoIntoQueueDownload()
    {
        String linkVideoDownload = "";
        String quality = "";

        // If several models were marked, the last one in the list wins. If none was, the link
        // stays empty.
        if (videoPlayerModelList != null && videoPlayerModelList.size() > 0)
        {
            for (VideoPlayerModel model : videoPlayerModelList)
            {
                if (model.isCheckDownload())
                {
                    linkVideoDownload = model.getVideoUrl();
                    quality = model.getLabel();
                }
            }
        }

        // An empty or invalid link fails this check, so nothing is queued and no message appears.
        if (URLUtil.isValidUrl(linkVideoDownload))
        {
            String movieName = title;
            String episodeName = this.episodeName;
            // The timestamp makes file names unique. For example, film "A", episode "5", quality
            // "720p" and a time of 123456 give "A - Tập 5 ( 720p ) 123456".
            long currentTime = Calendar.getInstance().getTimeInMillis();

            /* Save file with name format: "<film> - Tập x ( 1080p ) <current time>" */
            String fileName = movieName + " - Tập " + episodeName + " ( " + quality + " ) " + currentTime;

            DownloadVideoModel downloadVideoModel = new DownloadVideoModel();
            downloadVideoModel.setEpName(this.episodeName);
            downloadVideoModel.setEpUrl(episodeUrl);
            downloadVideoModel.setMovieName(title);
            downloadVideoModel.setImageUrl(image);
            downloadVideoModel.setLinkDownload(linkVideoDownload);
            downloadVideoModel.setQualityVideo(quality);
            downloadVideoModel.setSavedFileName(fileName);
            downloadVideoModel.setCreatedAt(Calendar.getInstance().getTime());

            // The model is stored through DownloadVideoHelper, and the snackbar confirms it was
            // added to the queue.
            DownloadVideoHelper.putDownloadVideoIntoPrefs(downloadVideoModel);
            CustomToast.snackBarNormalShort(this, "Đã thêm video vào hàng chờ download !");
        }
    }

    @Override
    protected void onDestroy()
    {
        Log.d(TAG, "onPause");
        // Releases every player instance before the activity is torn down, and the static user
        // action listener, which refers to this activity.
        JzvdStd.releaseAllVideos();
        MyJzvdStd.setJzUserAction(null);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Log.d(TAG, "onPause");
        //Sensor
        mSensorManager.unregisterListener(mSensorEventListener);
        // Passing null clears the player's saved progress for every URL, so resuming relies on the
        // seekToInAdvance value set from the time dialog rather than the player's own record.
        Jzvd.clearSavedProgress(WatchFilmActivity.this, null);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.d(TAG, "onResume");
        //Sensor
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onShowDialogTimeWatched(final long time)
    {
        if (mJzvdStd != null)
        {
            // Pauses any playback while the resume question is open.
            Jzvd.goOnPlayOnPause();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_continue_watchfilm, null);
        builder.setView(dialogView);

        TextView tvUpdate = dialogView.findViewById(R.id.tvUpdate);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tv_thongbao = dialogView.findViewById(R.id.tv_thongbao);

        // The dialog text combines the episode name with the stored time formatted by
        // readMilisecondsInMinute.
        tv_thongbao.setText(getString(R.string.dialog_continue_watchfilm, episodeName, readMilisecondsInMinute(time)));

        final AlertDialog alertDialog = builder.create();

        tvUpdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
                Log.d(TAG, "time = " + time);
                if (mJzvdStd != null)
                {
                    // A stored time of 0 or less is clamped to 0, which starts from the beginning.
                    mJzvdStd.seekToInAdvance = time > 0 ? time : 0;
                }
                onStartPlayer();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
                if (mJzvdStd != null)
                {
                    // Declining also starts playback, but from 0.
                    mJzvdStd.seekToInAdvance = 0;
                }
                onStartPlayer();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    public void onStartPlayer()
    {
        if (mJzvdStd != null)
        {
            // Starts the data source set in setupVideoPlayer, honouring any seekToInAdvance set
            // just before.
            mJzvdStd.startVideo();
        }
    }

    @Override
    public void onSuccessGetLinkKametv(GetLinkKametvResponse response)
    {
        // Kametv is the fallback source. If it also yields nothing, the user sees a snackbar and
        // no further retry is made.
        videoPlayerModelList = ConvertToVideoPlayModel.convert(response);
        if (videoPlayerModelList != null && videoPlayerModelList.size() > 0)
        {
            setupAdMob(videoPlayerModelList);
        }
        else
        {
            CustomToast.snackBarNormalShort(this, "Không lấy được video film hoặc video tập này bị hỏng !");
        }
    }

    @Override
    public void onSuccessGetLinkTrunguit(GetLinkTrunguitResponse response)
    {
        // Trunguit is tried first. An empty result shows a retry message and requests Kametv for
        // the same episodeUrl.
        videoPlayerModelList = ConvertToVideoPlayModel.convert(response);
        if (videoPlayerModelList != null && videoPlayerModelList.size() > 0)
        {
            setupAdMob(videoPlayerModelList);
        }
        else
        {
            CustomToast.snackBarNormalShort(this, "Đang thử lại server khác. Vui lòng chờ !");
            watchfilmPresenter.getLinkKametv(episodeUrl);
        }
    }

    @Override
    public void onSuccessLoadData(PlaylistEpisodeResponse response)
    {
        // Assumes getData() is non-null; only the inner list is checked for null or empty.
        this.listDataItemsPlaylist = response.getData().getListData();

        if (listDataItemsPlaylist != null && listDataItemsPlaylist.size() > 0) {

            // Set data for listDataItemsEpisode, it shows for the first time
            listDataItemsEpisode = listDataItemsPlaylist.get(0).getListEpisode();

            // Setup playlist
            // Filter IsPlaying with each playlist
            outerloop:
            for (ListDataItem m : listDataItemsPlaylist)
            {
                // Finds the first episode flagged as playing in any playlist and marks that
                // playlist clicked. Both episode lists then point to it, and the episode is loaded
                // with SAVE_EPISODE_NONE because nothing has played yet to save. The labelled
                // break stops after the first match. With no match, the first playlist is shown
                // and nothing starts.
                if (m.getListEpisode() != null && m.getListEpisode().size() > 0)
                {
                    for (int i = 0; i < m.getListEpisode().size(); i++)
                    {
                        ListEpisodeItem model = m.getListEpisode().get(i);
                        if (model != null && model.isPlaying())
                        {
                            m.setClicked(true);
                            listDataItemsEpisode = m.getListEpisode();
                            listNextEpisode = m.getListEpisode();
                            getUrlNameNextEpisode(i, SAVE_EPISODE_NONE);
                            break outerloop;
                        }
                    }
                }
            }

            setupRecyclerviewEpisode();
        }
        // The playlist row is set up even when the response held no playlists.
        setupRecyclerviewPlaylist();
    }

    @Override
    public void showProgressbar()
    {
        if (progressbar != null)
        {
            // The colour scheme is reapplied each time the bar is shown.
            progressbar.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark, android.R.color.holo_red_dark);
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbarLoadVideo(final String message, final String url, boolean isRetry)
    {
        // With retry, the snackbar stays until acted on, and its action asks the Trunguit source
        // again for the given url. Without retry, a short snackbar is shown.
        if (isRetry)
        {
            SnackbarManager.show(Snackbar.with(this)
                    .type(SnackbarType.MULTI_LINE)
                    .text(message != null ? message : "")
                    .actionLabel("Thử lại")
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .dismissOnActionClicked(true)
                    .actionListener(new ActionClickListener()
                    {
                        @Override
                        public void onActionClicked(Snackbar snackbar)
                        {
                            watchfilmPresenter.getLinkTrunguit(url);
                        }
                    }));
        }
        else
        {
            CustomToast.snackBarNormalShort(this, message);
        }
    }

    @Override
    public void showSnackbarNormal(String message)
    {
        CustomToast.snackBarNormalShort(this, message);
    }

    @Override
    public void showSnackbarPlaylist(final String message, final String url, boolean isRetry)
    {
        // The retry action reloads the playlists from the given url.
        if (isRetry)
        {
            SnackbarManager.show(Snackbar.with(this)
                    .type(SnackbarType.MULTI_LINE)
                    .text(message != null ? message : "")
                    .actionLabel("Thử lại")
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .dismissOnActionClicked(true)
                    .actionListener(new ActionClickListener()
                    {
                        @Override
                        public void onActionClicked(Snackbar snackbar)
                        {
                            watchfilmPresenter.loadDataPlaylistEpisodeFromServer(url);
                        }
                    }));
        }
        else
        {
            CustomToast.snackBarNormalShort(this, message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Toolbar home finishes with the same slide animation as back, then falls through to the
        // default handling.
        if (menuItem.getItemId() == android.R.id.home)
        {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Switches playback to listNextEpisode[position]: it saves the current episode with saveType,
     * releases the player, records the new URL, name and index, requests links, and updates the
     * playing flags. An empty list or an out-of-range position only shows a snackbar. For example,
     * with 12 episodes, position 12 gives the not-found message.
     */
    private void getUrlNameNextEpisode(int position, int saveType) {
        String message = "";

        if (listNextEpisode != null && listNextEpisode.size() > 0) {
            if (position >= 0 && position < listNextEpisode.size()) {
                if (videoPlayerModelList != null && videoPlayerModelList.size() > 0) {
                    // Cleared in place, so any adapter still holding this list sees it empty until
                    // new links replace the field.
                    videoPlayerModelList.clear();
                }

                if (mJzvdStd != null)
                {
                    // The save must come before releaseAllVideos, because the position and
                    // duration are read from the player it resets.
                    saveEpWatched(saveType);
                    Jzvd.releaseAllVideos();
                }

                episodeUrl = listNextEpisode.get(position).getUrlEp();
                episodeName = listNextEpisode.get(position).getName();
                indexPlayingEpisode = position;
                // The Trunguit request starts the link chain, which ends in setupAdMob or the
                // Kametv fallback.
                watchfilmPresenter.getLinkTrunguit(episodeUrl);

                // Filter isPlaying list episode
                for (ListDataItem m : listDataItemsPlaylist) {
                    if (m.getListEpisode() != null && m.getListEpisode().size() > 0) {
                        for (ListEpisodeItem e : m.getListEpisode()) {
                            // Exactly the episodes whose URL matches the new one, ignoring case,
                            // are flagged playing across all playlists, and every other flag is
                            // cleared.
                            e.setPlaying((e != null) && e.getUrlEp().equalsIgnoreCase(episodeUrl));
                        }
                    }
                }
                if (episodeAdapter != null)
                {
                    episodeAdapter.notifyDataSetChanged();
                }

                // On success the method returns here, so the snackbar below runs only for the two
                // failure cases.
                return;
            } else {
                message = "Hệ thống không tìm thấy tập tiếp theo !";
            }
        } else {
            message = "Danh sách tập rỗng !";
        }

        CustomToast.snackBarNormalShort(WatchFilmActivity.this, message);
    }
}
