/*
 * Looks up the card container and radio button of a single-choice row holder by id, stores them on
 * the holder, and nulls them in unbind.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.locphim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimetvnLocPhimRadioBoxAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnimetvnLocPhimRadioBoxAdapter.MyViewHolder target;

  @UiThread
  public AnimetvnLocPhimRadioBoxAdapter$MyViewHolder_ViewBinding(AnimetvnLocPhimRadioBoxAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", LinearLayout.class);
    // The view with this id must be a RadioButton, or binding throws.
    target.radiobutton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radiobutton'", RadioButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    AnimetvnLocPhimRadioBoxAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardview = null;
    target.radiobutton = null;

    this.target = null;
  }
}
