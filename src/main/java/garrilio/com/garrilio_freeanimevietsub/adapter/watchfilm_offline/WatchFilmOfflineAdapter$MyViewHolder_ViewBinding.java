/*
 * Binds a view holder's player field to the row view with id videoplayer, typed as MyJzvdStd, and
 * clears it on unbind. The constructor does the lookup once; unbind may run only once per binding.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm_offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.MyJzvdStd;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WatchFilmOfflineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WatchFilmOfflineAdapter.MyViewHolder target;

  @UiThread
  public WatchFilmOfflineAdapter$MyViewHolder_ViewBinding(WatchFilmOfflineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or if that view is not a MyJzvdStd, so
    // a broken layout fails when the holder is built.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", MyJzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchFilmOfflineAdapter.MyViewHolder target = this.target;
    // A null target marks the binding as already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}
