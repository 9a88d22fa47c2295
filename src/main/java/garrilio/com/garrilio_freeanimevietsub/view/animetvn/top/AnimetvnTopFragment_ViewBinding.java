/*
 * Connects an AnimetvnTopFragment to its inflated layout. The constructor finds each required view
 * by id, assigns it to the matching fragment field, and puts debounced click listeners on the two
 * layouts that call the fragment's click methods. unbind undoes all of this and may run only once.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class AnimetvnTopFragment_ViewBinding implements Unbinder {
  private AnimetvnTopFragment target;

  /**
   * Keeps the clicked layout so unbind can remove its listener later.
   */
  private View view2131296506;
  private View view2131296505;

  @UiThread
  public AnimetvnTopFragment_ViewBinding(final AnimetvnTopFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_page = Utils.findRequiredViewAsType(source, R.id.recyclerview_page, "field 'recyclerview_page'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_bxhtoanbo, "field 'layout_bxhtoanbo' and method 'onClickBxhToanBo'");
    target.layout_bxhtoanbo = Utils.castView(view, R.id.layout_bxhtoanbo, "field 'layout_bxhtoanbo'", LinearLayout.class);
    view2131296506 = view;
    // Debouncing stops a quick repeat tap from triggering a second reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBxhToanBo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bxhtheomua, "field 'layout_bxhtheomua' and method 'onClickBxhTheoMua'");
    target.layout_bxhtheomua = Utils.castView(view, R.id.layout_bxhtheomua, "field 'layout_bxhtheomua'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBxhTheoMua();
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimetvnTopFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerview_page = null;
    target.layout_bxhtoanbo = null;
    target.layout_bxhtheomua = null;
    target.progressbar = null;

    // Removing the listeners drops the references from the views back to the fragment.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
