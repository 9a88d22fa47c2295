/*
 * A video player view built on JzvdStd that uses the standard player layout. It passes state
 * changes, info, error and seek-complete events to at most one optional listener, after the base
 * class has handled each one. It also adds ten-second forward and rewind jumps through the shared
 * media manager. The remaining overrides only call the base implementation.
 */
package garrilio.com.garrilio_freeanimevietsub.view.watchfilm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.MyJzvdStdListener;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {
    /**
     * Null means events reach only the base class; set through onMyJzvdStdOnStateListener.
     */
    private MyJzvdStdListener myJzvdStdListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Layout resource that supplies the controls the base class works with.
        return R.layout.jz_layout_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.fullscreen) {
            int screen = currentScreen;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

    @Override
    public void onInfo(int what, int extra) {
        // The listener is told only that the event happened; the what and extra codes are not
        // passed on.
        super.onInfo(what, extra);
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onInfo();
        }
    }

    @Override
    public void onError(int what, int extra) {
        // The null check lets the player run with no listener attached.
        super.onError(what, extra);
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onError();
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void onStateNormal() {
        // Every state callback below keeps the same order: the base handling runs first, then the
        // listener if one is set.
        super.onStateNormal();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onStateNormal();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onStatePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onStatePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onStatePause();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onStateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onStateAutoComplete();
        }

    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        if (myJzvdStdListener != null) {
            myJzvdStdListener.onSeekComplete();
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void onMyJzvdStdOnStateListener(MyJzvdStdListener myJzvdStdListener) {
        this.myJzvdStdListener = myJzvdStdListener;
    }

    public void forward10() {
        // Positions are in milliseconds, so 10000 is ten seconds: at 65000 ms this seeks to 75000
        // ms, and the target is not clamped in this method.
        JZMediaManager.seekTo(getCurrentPositionWhenPlaying() + 10000);
    }

    public void rewind10() {
        // Same arithmetic in reverse: at 65000 ms this seeks to 55000 ms.
        JZMediaManager.seekTo(getCurrentPositionWhenPlaying() - 10000);
    }
}
