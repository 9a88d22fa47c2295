/*
 * Reads the default display's metrics once, in the constructor, and serves most getters from that
 * snapshot. getScale is the exception, since it queries the display width again on each call.
 */
package garrilio.com.garrilio_freeanimevietsub.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    Context ctx;
    DisplayMetrics metrics;

    public ScreenUtils(Context context) {
        ctx = context;
        Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
    }

    public int getDensity() {
        return metrics.densityDpi;
    }

    public int getHeight() {
        return metrics.heightPixels;
    }

    /**
     * Integer division truncates toward zero, giving whole inches. For example, 1920 px at 480 dpi
     * gives 4, and 2000 px gives 4 as well.
     */
    public int getRealHeight() {
        return metrics.heightPixels / metrics.densityDpi;
    }

    public int getRealWidth() {
        return metrics.widthPixels / metrics.densityDpi;
    }

    /**
     * Returns the width as a percentage of baseWidth, truncated. For example, 1080 / 360 gives 3.0
     * and so 300. A baseWidth of 0 gives infinity, which the int cast turns into
     * Integer.MAX_VALUE.
     */
    public int getScale(int baseWidth) {
        int width = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        double scale = (double) width / baseWidth;
        return (int) (scale * 100.0d);
    }

    public int getWidth() {
        return metrics.widthPixels;
    }
}
