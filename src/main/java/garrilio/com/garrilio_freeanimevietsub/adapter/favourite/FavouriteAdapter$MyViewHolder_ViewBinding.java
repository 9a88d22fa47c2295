/*
 * Connects each view field of a FavouriteAdapter.MyViewHolder to the matching child of its row
 * view, and later clears them. The constructor looks up five ids inside source and stores the
 * views on the holder. unbind releases those references and can run only once per binding.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavouriteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavouriteAdapter.MyViewHolder target;

  @UiThread
  public FavouriteAdapter$MyViewHolder_ViewBinding(FavouriteAdapter.MyViewHolder target,
          View source) {
    this.target = target;

    // Each lookup searches only inside source and must find a view of the stated type, so the row
    // layout has to contain all five ids.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteAdapter.MyViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind single-use: a second call sees null and
    // throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.img_thumb = null;
    target.tv_ep = null;
    target.tv_name = null;
    target.tv_source = null;
  }
}
