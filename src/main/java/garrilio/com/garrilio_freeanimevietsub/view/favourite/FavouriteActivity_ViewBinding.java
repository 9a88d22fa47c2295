/*
 * Connects FavouriteActivity's annotated view fields and its back-button click to the views in its
 * layout, and undoes that in unbind. Each lookup fails fast with a message naming the field when
 * its id is missing, so the layout must contain all four ids.
 */
package garrilio.com.garrilio_freeanimevietsub.view.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class FavouriteActivity_ViewBinding implements Unbinder {
  private FavouriteActivity target;

  private View btnBackView;

  @UiThread
  public FavouriteActivity_ViewBinding(FavouriteActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteActivity_ViewBinding(final FavouriteActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClickBack'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    // Kept so unbind can detach the click listener from this same view.
    btnBackView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so one gesture does not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar = null;
    target.btn_back = null;
    target.recyclerview = null;
    target.progressbar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
