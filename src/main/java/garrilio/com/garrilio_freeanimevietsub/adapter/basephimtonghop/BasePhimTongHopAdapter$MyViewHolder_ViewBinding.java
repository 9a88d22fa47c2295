/*
 * Connects the card, thumbnail, episode and name views of one BasePhimTongHopAdapter.MyViewHolder
 * to the views found under the source view. unbind sets all four fields back to null and may run
 * only once.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasePhimTongHopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BasePhimTongHopAdapter.MyViewHolder target;

  @UiThread
  public BasePhimTongHopAdapter$MyViewHolder_ViewBinding(BasePhimTongHopAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the layout or the view has
    // a different class, naming the field so the mismatch is easy to find.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhimTongHopAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.img_thumb = null;
    target.tv_ep = null;
    target.tv_name = null;
  }
}
