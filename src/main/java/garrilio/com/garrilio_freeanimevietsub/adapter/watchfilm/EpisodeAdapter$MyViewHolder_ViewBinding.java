/*
 * Connects an episode card's container and title view to an EpisodeAdapter.MyViewHolder, and nulls
 * them again on unbind. A missing or mistyped view id throws while the holder is being built.
 * Calling unbind twice throws, because the first call clears the target.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EpisodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EpisodeAdapter.MyViewHolder target;

  @UiThread
  public EpisodeAdapter$MyViewHolder_ViewBinding(EpisodeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RelativeLayout.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeAdapter.MyViewHolder target = this.target;
    // The target is cleared after the first unbind, so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.tv_ep = null;
  }
}
