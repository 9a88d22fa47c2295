/*
 * The binding is made once, when a playlist holder is constructed, and every row view is required.
 * A missing id or wrong view type throws there. unbind works once per binding, and a second call
 * throws.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's name, sub and lnPlaylist fields from the row view by id, and nulls them on
 * unbind.
 */
public class PlaylistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlaylistAdapter.MyViewHolder target;

  @UiThread
  public PlaylistAdapter$MyViewHolder_ViewBinding(PlaylistAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", TextView.class);
    target.lnPlaylist = Utils.findRequiredViewAsType(source, R.id.lnPlaylist, "field 'lnPlaylist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistAdapter.MyViewHolder target = this.target;
    // Detects a repeated unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sub = null;
    target.lnPlaylist = null;
  }
}
