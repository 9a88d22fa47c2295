/*
 * Connects the six views of one top-list card to the matching fields of an
 * AnimetvnTopAdapter.MyViewHolder, and clears those fields again in unbind. The constructor finds
 * each view by id under the given source view. unbind may be called at most once after that.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimetvnTopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnimetvnTopAdapter.MyViewHolder target;

  @UiThread
  public AnimetvnTopAdapter$MyViewHolder_ViewBinding(AnimetvnTopAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the inflated layout or
    // the view is not of the given class. The message names the field, so a layout that no longer
    // matches fails while the holder is being built rather than on a later bind.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RelativeLayout.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_viewed = Utils.findRequiredViewAsType(source, R.id.tv_viewed, "field 'tv_viewed'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimetvnTopAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means any later unbind hits the check above.
    this.target = null;

    target.cardview = null;
    target.img_thumb = null;
    target.tv_ep = null;
    target.tv_name = null;
    target.tv_viewed = null;
    target.tv_description = null;
  }
}
