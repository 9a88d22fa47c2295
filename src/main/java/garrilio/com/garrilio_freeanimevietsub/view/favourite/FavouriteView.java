/*
 * Contract FavouriteActivity implements so the favourites loader can check connectivity and
 * sign-in, read the user id, toggle progress, and receive the list or an error.
 */
package garrilio.com.garrilio_freeanimevietsub.view.favourite;

import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;

import java.util.List;

public interface FavouriteView {

    boolean isConnected();

    boolean isLogin();

    void showProgressbar();

    void hideProgressbar();

    void onSuccessLoadDataServer(List<FavouriteDataItem> listItems);

    void onFail(String message);

    /**
     * isShowSnackbar chooses between a retry snackbar and a plain short message.
     */
    void onFailWithSnackbar(String message, boolean isShowSnackbar);

    String getUid();
}
