package garrilio.com.garrilio_freeanimevietsub.toast;

import android.content.Context;
import android.widget.Toast;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

import es.dmoral.toasty.Toasty;

public class CustomToast {

    /***
     * Make a standard successToast.  success toast colored with a green background.
     **/
    public static void successShort(Context context, String s) {
        try {
            Toasty.success(context, (s != null ? s : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard successToast.  success toast colored with a green background.
     **/
    public static void successLong(Context context, String s) {
        try {
            Toasty.success(context, (s != null ? s : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard warningToast to warn the user about something. warning toast colored with an orange background.
     **/
    public static void warningShort(Context context, String s) {
        try {
            Toasty.warning(context, (s != null ? s : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard warningToast to warn the user about something. warning toast colored with an orange background.
     **/
    public static void warningLong(Context context, String s) {
        try {
            Toasty.warning(context, (s != null ? s : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard infoToast just for show some information. Info toast colored with a blue background.
     **/
    public static void inforShort(Context context, String s) {
        try {
            Toasty.info(context, (s != null ? s : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard infoToast just for show some information. Info toast colored with a blue background.
     **/
    public static void inforLong(Context context, String s) {
        try {
            Toasty.info(context, (s != null ? s : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard errorToast colored with a red background.
     **/
    public static void errorShort(Context context, String s) {
        try {
            Toasty.error(context, (s != null ? s : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    /***
     * Make a standard errorToast colored with a red background.
     **/
    public static void errorLong(Context context, String s) {
        try {
            Toasty.error(context, (s != null ? s : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, s);
        }
    }

    private static void handleExceptionToast(Context context, String s) {
        try {
            Toast.makeText(context, (s != null ? s : ""), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MULTI_LINE
     * with duration: LENGTH_LONG
     */
    public static void snackBarNormalLong(Context context, String s) {
        Snackbar snackbar = Snackbar.with(context) // context
                .swipeToDismiss(true)
                .type(SnackbarType.MULTI_LINE)
                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                .text((s != null ? s : "")); // text to display


        // show it
        SnackbarManager.show(snackbar);
    }

    /**
     * MULTI_LINE
     * with duration: LENGTH_INDEFINITE
     */
    public static void snackBarNormalIndefinite(Context context, String s) {
        Snackbar snackbar = Snackbar.with(context) // context
                .swipeToDismiss(true)
                .type(SnackbarType.MULTI_LINE)
                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                .text((s != null ? s : "")); // text to display


        // show it
        SnackbarManager.show(snackbar);
    }

    /**
     * MULTI_LINE
     * with duration: LENGTH_SHORT
     */
    public static void snackBarNormalShort(Context context, String s) {
        Snackbar snackbar = Snackbar.with(context) // context
                .swipeToDismiss(true)
                .type(SnackbarType.MULTI_LINE)
                .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                .text((s != null ? s : "")); // text to display


        // show it
        SnackbarManager.show(snackbar);
    }

}
