/*
 * Connects BasePhimTongHopActivity's bound fields to views found under a source view and wires the
 * back button to onClickBack. The one-argument constructor uses the window's decor view as that
 * source. unbind clears the fields and the button listener, and any further call throws.
 */
package garrilio.com.garrilio_freeanimevietsub.view.basetonghop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class BasePhimTongHopActivity_ViewBinding implements Unbinder {
  private BasePhimTongHopActivity target;

  /**
   * The back button view is held so that unbind can remove its listener.
   */
  private View view2131296325;

  @UiThread
  public BasePhimTongHopActivity_ViewBinding(BasePhimTongHopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePhimTongHopActivity_ViewBinding(final BasePhimTongHopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or of the wrong
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_page = Utils.findRequiredViewAsType(source, R.id.recyclerview_page, "field 'recyclerview_page'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131296325 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClickBack only
    // once.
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
    BasePhimTongHopActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerview_page = null;
    target.spinner = null;
    target.progressbar = null;
    target.tv_toolbar = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
