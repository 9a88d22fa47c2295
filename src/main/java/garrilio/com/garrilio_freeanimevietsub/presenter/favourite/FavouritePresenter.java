package garrilio.com.garrilio_freeanimevietsub.presenter.favourite;

/**
 * Loads the current user's favourites and delivers them to the view.
 */
public interface FavouritePresenter {
    void loadDataFromServer();

    /** Stops the live updates of the last load. */
    void removeListener();
}
