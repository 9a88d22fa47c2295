/*
 * Connects the views of one download-option row to a DialogDownloadAdapter.MyViewHolder and later
 * releases them. The constructor finds each view by id inside the row and stores it on the holder.
 * unbind drops the holder's view references and can run once for each binding.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.watchfilm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogDownloadAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DialogDownloadAdapter.MyViewHolder target;

  @UiThread
  public DialogDownloadAdapter$MyViewHolder_ViewBinding(DialogDownloadAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, and the
    // message names the field. A broken layout therefore fails when the holder is built, not later
    // when the row is bound.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RelativeLayout.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.label, "field 'tv_label'", TextView.class);
    target.radio_button = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radio_button'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDownloadAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what marks this binding as spent for the check
    // above.
    this.target = null;

    target.cardview = null;
    target.tv_label = null;
    target.radio_button = null;
  }
}
