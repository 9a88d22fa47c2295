package garrilio.com.garrilio_freeanimevietsub.presenter.basephimtonghop;

/**
 * Fetches one page of the listing at the given URL path, filtered by path.
 */
public interface BasePhimTongHopPresenter {
    void loadDataFromServer(String urlPath, String path, String page);
}
