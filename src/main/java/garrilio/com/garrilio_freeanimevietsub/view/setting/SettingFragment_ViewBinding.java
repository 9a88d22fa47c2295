/*
 * Connects SettingFragment to its layout. The constructor looks up the three detail TextViews and
 * assigns them to the fragment's fields, then finds each of the seven clickable rows and attaches
 * a listener that calls the matching fragment handler. Each row view is kept in a field so that
 * unbind can later detach its listener. unbind clears the fragment's fields and the stored rows,
 * and can succeed only once per binding.
 */
package garrilio.com.garrilio_freeanimevietsub.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where setting it to null marks the binding as
   * cleared.
   */
  private SettingFragment target;

  /**
   * Each row field pairs with one handler wired in the constructor, and unbind reads it to remove
   * that listener.
   */
  private View view2131296514;

  private View view2131296539;

  private View view2131296509;

  private View view2131296540;

  private View view2131296535;

  private View view2131296511;

  private View view2131296547;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // A single local is reused for every row lookup before the row is stored in its own field.
    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_detail_hienthi = Utils.findRequiredViewAsType(source, R.id.tv_detail_view, "field 'tv_detail_hienthi'", TextView.class);
    target.tv_detail_rotation = Utils.findRequiredViewAsType(source, R.id.tv_detail_rotation, "field 'tv_detail_rotation'", TextView.class);
    target.tv_detail_download_video = Utils.findRequiredViewAsType(source, R.id.tv_detail_download_video, "field 'tv_detail_download_video'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hienthi, "method 'onClickHienThi'");
    view2131296514 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a single tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHienThi();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rotation, "method 'onClickRotation'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotation();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_download_video, "method 'onClickDownloadVideo'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownloadVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shareapp, "method 'onClickShareApp'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rateapp, "method 'onClickRateApp'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback_bug, "method 'onClickFeedbackBug'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedbackBug();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_versioncode, "method 'onClickVersionCode'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersionCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call to unbind throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_hienthi = null;
    target.tv_detail_rotation = null;
    target.tv_detail_download_video = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable through the row.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
