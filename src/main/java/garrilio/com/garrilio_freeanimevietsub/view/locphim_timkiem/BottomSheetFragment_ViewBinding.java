package garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the fragment's four RecyclerView fields in the inflated view and assigns them, then
 * clears them on unbind. The constructor runs on the UI thread and throws if any id is missing or
 * has another view type; unbind may be called once, a second call throws.
 */
public class BottomSheetFragment_ViewBinding implements Unbinder {
  private BottomSheetFragment target;

  @UiThread
  public BottomSheetFragment_ViewBinding(BottomSheetFragment target, View source) {
    this.target = target;

    target.recyclerview_quy = Utils.findRequiredViewAsType(source, R.id.recyclerview_quy, "field 'recyclerview_quy'", RecyclerView.class);
    target.recyclerview_nam = Utils.findRequiredViewAsType(source, R.id.recyclerview_nam, "field 'recyclerview_nam'", RecyclerView.class);
    target.recyclerview_kieu = Utils.findRequiredViewAsType(source, R.id.recyclerview_kieu, "field 'recyclerview_kieu'", RecyclerView.class);
    target.recyclerview_theloai = Utils.findRequiredViewAsType(source, R.id.recyclerview_theloai, "field 'recyclerview_theloai'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFragment target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbinding.
    target.recyclerview_quy = null;
    target.recyclerview_nam = null;
    target.recyclerview_kieu = null;
    target.recyclerview_theloai = null;
  }
}
