/*
 * Connects AnimetvnLichChieuPhimActivity's annotated fields and click method to views under a root
 * view. The constructor looks up each required view by id, assigns the matching field, and wires
 * the back button to onClickBack through a debouncing listener. unbind clears those fields and the
 * listener. It works only once per binding.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class AnimetvnLichChieuPhimActivity_ViewBinding implements Unbinder {
  private AnimetvnLichChieuPhimActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131296325;

  @UiThread
  public AnimetvnLichChieuPhimActivity_ViewBinding(AnimetvnLichChieuPhimActivity target) {
    // Uses the window's decor view as the root, so ids are searched through the whole content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimetvnLichChieuPhimActivity_ViewBinding(final AnimetvnLichChieuPhimActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tvNotify, "field 'tvNotify'", TextView.class);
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
    AnimetvnLichChieuPhimActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progressbar = null;
    target.tvNotify = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
