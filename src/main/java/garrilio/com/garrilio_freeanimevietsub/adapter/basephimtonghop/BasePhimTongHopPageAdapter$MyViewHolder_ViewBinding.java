/*
 * Connects the card and label views of one BasePhimTongHopPageAdapter.MyViewHolder to the views
 * under the source view, and sets both back to null in unbind, which may be called only once.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasePhimTongHopPageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BasePhimTongHopPageAdapter.MyViewHolder target;

  @UiThread
  public BasePhimTongHopPageAdapter$MyViewHolder_ViewBinding(
      BasePhimTongHopPageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view is not
    // the CardView or TextView expected.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhimTongHopPageAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.tv_ep = null;
  }
}
