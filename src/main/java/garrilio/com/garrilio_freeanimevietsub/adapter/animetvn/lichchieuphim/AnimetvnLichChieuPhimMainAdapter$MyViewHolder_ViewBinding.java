/*
 * Attaches the title, nested list and card container of a section holder by id. unbind clears them
 * again and the target with them. Bind once, and unbind at most once.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.lichchieuphim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimetvnLichChieuPhimMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnimetvnLichChieuPhimMainAdapter.MyViewHolder target;

  @UiThread
  public AnimetvnLichChieuPhimMainAdapter$MyViewHolder_ViewBinding(AnimetvnLichChieuPhimMainAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view with id cardview is fetched as a LinearLayout here, so the holder field must keep
    // that type.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    AnimetvnLichChieuPhimMainAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.recyclerview = null;
    target.cardview = null;

    this.target = null;
  }
}
