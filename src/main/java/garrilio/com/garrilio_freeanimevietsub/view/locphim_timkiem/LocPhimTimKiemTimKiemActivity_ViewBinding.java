/*
 * Binds the search-and-filter activity's views into its fields and hooks the filter layout and
 * back button clicks to its onClickFilter and onClickBack methods. The one-argument constructor
 * searches the window's decor view and hands it to the two-argument constructor, which does the
 * work. Every lookup is required, so a missing or wrongly typed view fails during construction.
 * unbind clears the fields and the two click listeners; a second call throws.
 */
package garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class LocPhimTimKiemTimKiemActivity_ViewBinding implements Unbinder {
  private LocPhimTimKiemTimKiemActivity target;

  /**
   * Keeps the filter layout so unbind can detach the listener set on it.
   */
  private View view2131296512;

  /**
   * Keeps the back button, which has no field on the activity, so unbind can still remove its
   * listener.
   */
  private View view2131296325;

  @UiThread
  public LocPhimTimKiemTimKiemActivity_ViewBinding(LocPhimTimKiemTimKiemActivity target) {
    // Searches the whole window, so the activity must have set its content view before this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocPhimTimKiemTimKiemActivity_ViewBinding(final LocPhimTimKiemTimKiemActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_page = Utils.findRequiredViewAsType(source, R.id.recyclerview_page, "field 'recyclerview_page'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img_intro_search = Utils.findRequiredViewAsType(source, R.id.img_intro_search, "field 'img_intro_search'", ImageView.class);
    target.layout_page = Utils.findRequiredViewAsType(source, R.id.layout_page, "field 'layout_page'", RelativeLayout.class);
    // A single lookup serves both the field and the click handler, which is why the failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layout_filter' and method 'onClickFilter'");
    target.layout_filter = Utils.castView(view, R.id.layout_filter, "field 'layout_filter'", RelativeLayout.class);
    view2131296512 = view;
    // A debouncing listener ignores rapid repeat taps, so onClickFilter is not fired twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    // The back button is needed only for its click, so the view is kept here and not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocPhimTimKiemTimKiemActivity target = this.target;
    // Reading and nulling target first makes any later call hit this check instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerview_page = null;
    target.progressbar = null;
    target.tv_toolbar = null;
    target.searchView = null;
    target.toolbar = null;
    target.img_intro_search = null;
    target.layout_page = null;
    target.layout_filter = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // handlers.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
