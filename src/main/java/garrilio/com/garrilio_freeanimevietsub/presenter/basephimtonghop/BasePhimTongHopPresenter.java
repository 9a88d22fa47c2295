package garrilio.com.garrilio_freeanimevietsub.presenter.basephimtonghop;

/**
 * Fetches one page of the listing filtered by type and country.
 */
public interface BasePhimTongHopPresenter {
    void loadDataFromServer(String page, String type, String country);
}
