/*
 * Connects the card and label views of one AnimetvnTopPageAdapter.MyViewHolder to the views found
 * under the source view, and sets both fields back to null in unbind.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimetvnTopPageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnimetvnTopPageAdapter.MyViewHolder target;

  @UiThread
  public AnimetvnTopPageAdapter$MyViewHolder_ViewBinding(AnimetvnTopPageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent or the view is not
    // the CardView or TextView expected.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimetvnTopPageAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.tv_ep = null;
  }
}
