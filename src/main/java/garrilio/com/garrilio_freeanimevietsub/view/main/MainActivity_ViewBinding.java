/*
 * Binds MainActivity's gift button, tab bar, pager and toolbar label to its fields with
 * ButterKnife and routes taps on the gift, change-source and search views to its handlers. Views
 * with a click handler are also kept here so unbind() can detach their listeners after nulling the
 * activity's fields; a second unbind() throws because target is cleared first.
 */
package garrilio.com.garrilio_freeanimevietsub.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value marks the binding as already released.
     */
    private MainActivity target;

    private View view2131296328;

    private View view2131296454;

    private View view2131296348;

    /**
     * Searches the whole window decor view, so the content view must already be set, as onCreate
     * does before calling ButterKnife.bind.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // btn_gift is both a field and a click target, so it is found once, cast to ImageView for
        // the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btn_gift' and method 'onClickGift'");
        target.btn_gift = Utils.castView(view, R.id.btn_gift, "field 'btn_gift'", ImageView.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGift();
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
        // change_source and goToSearch have no activity fields; only their click listeners are
        // bound here and later cleared.
        view = Utils.findRequiredView(source, R.id.change_source, "method 'onClickChangeSource'");
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeSource();
            }
        });
        view = Utils.findRequiredView(source, R.id.goToSearch, "method 'onClickGoToSearch'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoToSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_gift = null;
        target.tablayout = null;
        target.viewpager = null;
        target.tv_toolbar = null;

        // Nulling each kept view's listener drops the captured reference to the activity held by
        // the anonymous listener.
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
