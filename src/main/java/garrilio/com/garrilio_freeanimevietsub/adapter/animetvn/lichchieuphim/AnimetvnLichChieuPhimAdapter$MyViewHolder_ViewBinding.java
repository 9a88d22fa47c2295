/*
 * Connects a card holder to its five child views and later lets them go. The constructor looks up
 * each view by id under the given root and stores it in the matching holder field. unbind clears
 * those fields and the target reference, so unbind must come after construction and at most once.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.lichchieuphim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimetvnLichChieuPhimAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnimetvnLichChieuPhimAdapter.MyViewHolder target;

  @UiThread
  public AnimetvnLichChieuPhimAdapter$MyViewHolder_ViewBinding(AnimetvnLichChieuPhimAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view is not of the named class,
    // and the quoted field name appears in that error.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    AnimetvnLichChieuPhimAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardview = null;
    target.img_thumb = null;
    target.tv_ep = null;
    target.tv_name = null;
    target.tv_timer = null;

    this.target = null;
  }
}
