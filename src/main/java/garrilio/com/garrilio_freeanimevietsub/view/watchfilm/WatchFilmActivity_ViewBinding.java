/*
 * Connects the watch-film screen's views and click handlers to its activity. Eight activity fields
 * are looked up by id, and six clickable views each get a debounced listener that calls one
 * activity method. The clickable views are kept here only so unbind can remove their listeners.
 * Unbinding nulls the activity fields and detaches every listener, and it can run once; a second
 * call throws.
 */
package garrilio.com.garrilio_freeanimevietsub.view.watchfilm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class WatchFilmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private WatchFilmActivity target;

  /**
   * This field and the five after it exist only so unbind can detach each view's listener.
   */
  private View btnBackView;

  private View lnForwardView;

  private View lnRewindView;

  private View lnNextChapView;

  private View lnQualityView;

  private View lnDownloadView;

  @UiThread
  public WatchFilmActivity_ViewBinding(WatchFilmActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchFilmActivity_ViewBinding(final WatchFilmActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is saved to its own field before the next
    // lookup.
    View view;
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.recyclerviewPlaylist = Utils.findRequiredViewAsType(source, R.id.recyclerviewplaylist, "field 'recyclerviewPlaylist'", RecyclerView.class);
    target.recyclerviewEpisode = Utils.findRequiredViewAsType(source, R.id.recyclerviewepisode, "field 'recyclerviewEpisode'", RecyclerView.class);
    target.lnLoadingPlayer = Utils.findRequiredViewAsType(source, R.id.lnLoadingPlayer, "field 'lnLoadingPlayer'", LinearLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.progressbar_loading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbar_loading'", CircleProgressBar.class);
    // The layout must hold a MyJzvdStd under this id; a view of any other type fails the type
    // check here.
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mJzvdStd'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The forward, rewind, next-episode, quality and download buttons below follow the same
    // pattern, each calling its own activity method.
    view = Utils.findRequiredView(source, R.id.lnForward, "method 'onClickForward10'");
    lnForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForward10();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnRewind, "method 'onClickRewind10'");
    lnRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRewind10();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnNextChap, "method 'onClickNextChap'");
    lnNextChapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextChap();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnQuality, "method 'onClickChangeQuality'");
    lnQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeQuality();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDownload, "method 'onClickDownloadVideo'");
    lnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownloadVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchFilmActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding references to views that are being released.
    target.tv_toolbar = null;
    target.progressbar = null;
    target.recyclerviewPlaylist = null;
    target.recyclerviewEpisode = null;
    target.lnLoadingPlayer = null;
    target.tv_loading = null;
    target.progressbar_loading = null;
    target.mJzvdStd = null;

    // Each listener is removed before its view reference is dropped, because the listeners capture
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lnForwardView.setOnClickListener(null);
    lnForwardView = null;
    lnRewindView.setOnClickListener(null);
    lnRewindView = null;
    lnNextChapView.setOnClickListener(null);
    lnNextChapView = null;
    lnQualityView.setOnClickListener(null);
    lnQualityView = null;
    lnDownloadView.setOnClickListener(null);
    lnDownloadView = null;
  }
}
