/*
 * Operations a film info screen needs: loading a film's details, and adding it to or removing it
 * from the user's favourites.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.infor;

import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;

public interface InforPresenter {
    void loadDataFromServer(String url);

    void addToFavouriteServer(FavouriteDataItem favouriteDataItem);

    void removeFromFavouriteServer(String inforUrl);
}
