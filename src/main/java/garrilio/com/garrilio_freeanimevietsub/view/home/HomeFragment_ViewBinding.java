/*
 * Looks up ten views in the given source view and stores them in HomeFragment's fields, then wires
 * twelve click targets so each forwards to its own HomeFragment handler. Each clickable view is
 * also kept in a field of this class, since unbind needs it to remove the listener and the
 * fragment holds no reference to these views. The source must contain every id used here; a
 * missing one makes the constructor throw with a message naming the field or method. unbind clears
 * everything once and throws if called again.
 */
package garrilio.com.garrilio_freeanimevietsub.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.synnapps.carouselview.CarouselView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * One field per click target; after construction these are the only references this binding
   * keeps to those views.
   */
  private View goToAnimeMuaAnimetvnView;
  private View goToTheLoaiAnimetvnView;
  private View goToLoaiPhimAnimetvnView;
  private View goToLichChieuPhimAnimetvnView;
  private View goToNhomDichAnimetvnView;
  private View goToAnimeMoiCapNhatAnimehaytvView;
  private View goToTheLoaiAnimeAnimehaytvView;
  private View goToCnAnimationAnimehaytvView;
  private View goToHoatHinhAnimehaytvView;
  private View goToNamPhatHanhAnimehaytvView;
  private View goToPhimBoAnimehaytvView;
  private View goToPhimLeAnimehaytvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // This single local is reused for each click target, which is why each view is copied into its
    // own field before the next lookup.
    View view;
    // Plain field bindings come first; if any of these ten ids is missing from source, the
    // constructor aborts before any listener is attached.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.tv_intro_home = Utils.findRequiredViewAsType(source, R.id.tv_intro_home, "field 'tv_intro_home'", TextView.class);
    target.layoutGoTo = Utils.findRequiredViewAsType(source, R.id.layoutGoTo, "field 'layoutGoTo'", LinearLayout.class);
    target.layoutGoToAnimehaytv_1 = Utils.findRequiredViewAsType(source, R.id.layoutGoToAnimehaytv_1, "field 'layoutGoToAnimehaytv_1'", LinearLayout.class);
    target.layoutGoToAnimehaytv_2 = Utils.findRequiredViewAsType(source, R.id.layoutGoToAnimehaytv_2, "field 'layoutGoToAnimehaytv_2'", LinearLayout.class);
    target.layoutGoToAnimetvn_1 = Utils.findRequiredViewAsType(source, R.id.layoutGoToAnimetvn_1, "field 'layoutGoToAnimetvn_1'", LinearLayout.class);
    target.layoutGoToAnimetvn_2 = Utils.findRequiredViewAsType(source, R.id.layoutGoToAnimetvn_2, "field 'layoutGoToAnimetvn_2'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_fresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The first five click targets carry the Animetvn suffix in their ids and route to handlers
    // without it, e.g. goToAnimeMuaAnimetvn goes to onClickGoToAnimeMua.
    view = Utils.findRequiredView(source, R.id.goToAnimeMuaAnimetvn, "method 'onClickGoToAnimeMua'");
    goToAnimeMuaAnimetvnView = view;
    // The listener calls through the captured target parameter, not this.target, so it does not
    // depend on the field unbind nulls; unbind removes the listener instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToAnimeMua();
      }
    });
    // goToTheLoaiAnimetvn routes to onClickGoToTheLoai; renaming the id, the field here or the
    // handler means changing all three together.
    view = Utils.findRequiredView(source, R.id.goToTheLoaiAnimetvn, "method 'onClickGoToTheLoai'");
    goToTheLoaiAnimetvnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToTheLoai();
      }
    });
    // goToLoaiPhimAnimetvn routes to onClickGoToLoaiPhim through the same debounced pattern.
    view = Utils.findRequiredView(source, R.id.goToLoaiPhimAnimetvn, "method 'onClickGoToLoaiPhim'");
    goToLoaiPhimAnimetvnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToLoaiPhim();
      }
    });
    // goToLichChieuPhimAnimetvn routes to onClickGoToLichChieuPhim.
    view = Utils.findRequiredView(source, R.id.goToLichChieuPhimAnimetvn, "method 'onClickGoToLichChieuPhim'");
    goToLichChieuPhimAnimetvnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToLichChieuPhim();
      }
    });
    // goToNhomDichAnimetvn is the last of the five Animetvn targets and routes to
    // onClickGoToNhomDich.
    view = Utils.findRequiredView(source, R.id.goToNhomDichAnimetvn, "method 'onClickGoToNhomDich'");
    goToNhomDichAnimetvnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToNhomDich();
      }
    });
    // From here on, the seven Animehaytv targets keep that suffix in their handler names as well.
    view = Utils.findRequiredView(source, R.id.goToAnimeMoiCapNhatAnimehaytv, "method 'onClickGoToAnimeMoiCapNhatAnimehaytv'");
    goToAnimeMoiCapNhatAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToAnimeMoiCapNhatAnimehaytv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToTheLoaiAnimeAnimehaytv, "method 'onClickGoToTheLoaiAnimeAnimehaytv'");
    goToTheLoaiAnimeAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToTheLoaiAnimeAnimehaytv();
      }
    });
    // The id spells Cn while the handler spells CN; the mapping rests on this explicit pair, not
    // on matching names.
    view = Utils.findRequiredView(source, R.id.goToCnAnimationAnimehaytv, "method 'onClickGoToCNAnimationAnimehaytv'");
    goToCnAnimationAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToCNAnimationAnimehaytv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToHoatHinhAnimehaytv, "method 'onClickGoToHoatHinhAnimehaytv'");
    goToHoatHinhAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToHoatHinhAnimehaytv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToNamPhatHanhAnimehaytv, "method 'onClickGoToNamPhatHanhAnimehaytv'");
    goToNamPhatHanhAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToNamPhatHanhAnimehaytv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToPhimBoAnimehaytv, "method 'onClickGoToPhimBoAnimehaytv'");
    goToPhimBoAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToPhimBoAnimehaytv();
      }
    });
    // Last of the twelve click targets; unbind must detach the same twelve views.
    view = Utils.findRequiredView(source, R.id.goToPhimLeAnimehaytv, "method 'onClickGoToPhimLeAnimehaytv'");
    goToPhimLeAnimehaytvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToPhimLeAnimehaytv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // this.target is nulled right after this check, so a repeated call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first so the fragment keeps no view references after
    // unbinding.
    target.progressbar = null;
    target.recyclerView = null;
    target.carouselView = null;
    target.tv_intro_home = null;
    target.layoutGoTo = null;
    target.layoutGoToAnimehaytv_1 = null;
    target.layoutGoToAnimehaytv_2 = null;
    target.layoutGoToAnimetvn_1 = null;
    target.layoutGoToAnimetvn_2 = null;
    target.swipeRefreshLayout = null;

    // Each listener is removed before its reference is dropped, so none of these views still holds
    // a listener that calls back into the fragment.
    goToAnimeMuaAnimetvnView.setOnClickListener(null);
    goToAnimeMuaAnimetvnView = null;
    goToTheLoaiAnimetvnView.setOnClickListener(null);
    goToTheLoaiAnimetvnView = null;
    goToLoaiPhimAnimetvnView.setOnClickListener(null);
    goToLoaiPhimAnimetvnView = null;
    goToLichChieuPhimAnimetvnView.setOnClickListener(null);
    goToLichChieuPhimAnimetvnView = null;
    goToNhomDichAnimetvnView.setOnClickListener(null);
    goToNhomDichAnimetvnView = null;
    goToAnimeMoiCapNhatAnimehaytvView.setOnClickListener(null);
    goToAnimeMoiCapNhatAnimehaytvView = null;
    goToTheLoaiAnimeAnimehaytvView.setOnClickListener(null);
    goToTheLoaiAnimeAnimehaytvView = null;
    goToCnAnimationAnimehaytvView.setOnClickListener(null);
    goToCnAnimationAnimehaytvView = null;
    goToHoatHinhAnimehaytvView.setOnClickListener(null);
    goToHoatHinhAnimehaytvView = null;
    goToNamPhatHanhAnimehaytvView.setOnClickListener(null);
    goToNamPhatHanhAnimehaytvView = null;
    goToPhimBoAnimehaytvView.setOnClickListener(null);
    goToPhimBoAnimehaytvView = null;
    goToPhimLeAnimehaytvView.setOnClickListener(null);
    goToPhimLeAnimehaytvView = null;
  }
}
