/*
 * Attaches the card container and the checkable text view of a checkbox-row holder by id, and
 * releases both in unbind.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.locphim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimetvnLocPhimCheckBoxAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnimetvnLocPhimCheckBoxAdapter.MyViewHolder target;

  @UiThread
  public AnimetvnLocPhimCheckBoxAdapter$MyViewHolder_ViewBinding(AnimetvnLocPhimCheckBoxAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", LinearLayout.class);
    // Throws at bind time if the id is missing or the view is not a CheckedTextView.
    target.checked_text_view = Utils.findRequiredViewAsType(source, R.id.checked_text_view, "field 'checked_text_view'", CheckedTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    AnimetvnLocPhimCheckBoxAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardview = null;
    target.checked_text_view = null;

    this.target = null;
  }
}
