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
    public static void successShort(Context context, String message) {
        try {
            Toasty.success(context, (message != null ? message : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard successToast.  success toast colored with a green background.
     **/
    public static void successLong(Context context, String message) {
        try {
            Toasty.success(context, (message != null ? message : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard warningToast to warn the user about something. warning toast colored with an orange background.
     **/
    public static void warningShort(Context context, String message) {
        try {
            Toasty.warning(context, (message != null ? message : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard warningToast to warn the user about something. warning toast colored with an orange background.
     **/
    public static void warningLong(Context context, String message) {
        try {
            Toasty.warning(context, (message != null ? message : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard infoToast just for show some information. Info toast colored with a blue background.
     **/
    public static void inforShort(Context context, String message) {
        try {
            Toasty.info(context, (message != null ? message : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard infoToast just for show some information. Info toast colored with a blue background.
     **/
    public static void inforLong(Context context, String message) {
        try {
            Toasty.info(context, (message != null ? message : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard errorToast colored with a red background.
     **/
    public static void errorShort(Context context, String message) {
        try {
            Toasty.error(context, (message != null ? message : ""), Toast.LENGTH_SHORT, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    /***
     * Make a standard errorToast colored with a red background.
     **/
    public static void errorLong(Context context, String message) {
        try {
            Toasty.error(context, (message != null ? message : ""), Toast.LENGTH_LONG, true).show();
        } catch (Exception e) {
            handleExceptionToast(context, message);
        }
    }

    private static void handleExceptionToast(Context context, String message) {
        try {
            Toast.makeText(context, (message != null ? message : ""), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MULTI_LINE
     * with duration: LENGTH_LONG
     */
    public static void snackBarNormalLong(Context context, String message) {
        Snackbar snackbar = Snackbar.with(context) // context
                .swipeToDismiss(true)
                .type(SnackbarType.MULTI_LINE)
                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                .text((message != null ? message : "")); // text to display


        // show it
        SnackbarManager.show(snackbar);
    }

    /**
     * MULTI_LINE
     * with duration: LENGTH_INDEFINITE
     */
    public static void snackBarNormalIndefinite(Context context, String message) {
        Snackbar snackbar = Snackbar.with(context) // context
                .swipeToDismiss(true)
                .type(SnackbarType.MULTI_LINE)
                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                .text((message != null ? message : "")); // text to display


        // show it
        SnackbarManager.show(snackbar);
    }

    /**
     * MULTI_LINE
     * with duration: LENGTH_SHORT
     */
    public static void snackBarNormalShort(Context context, String message) {
        Snackbar snackbar = Snackbar.with(context) // context
                .swipeToDismiss(true)
                .type(SnackbarType.MULTI_LINE)
                .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                .text((message != null ? message : "")); // text to display


        // show it
        SnackbarManager.show(snackbar);
    }

}
