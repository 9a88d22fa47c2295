/*
 * Connects a HomeMainAdapter.MyViewHolder's title, nested list and container fields to the
 * matching children of its row view, and later clears them. unbind drops the references and throws
 * if called a second time.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeMainAdapter.MyViewHolder target;

  @UiThread
  public HomeMainAdapter$MyViewHolder_ViewBinding(HomeMainAdapter.MyViewHolder target,
          View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view with id cardview must be a LinearLayout here, matching the holder field's declared
    // type.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainAdapter.MyViewHolder target = this.target;
    // Nulling this.target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;
    target.cardview = null;
  }
}
