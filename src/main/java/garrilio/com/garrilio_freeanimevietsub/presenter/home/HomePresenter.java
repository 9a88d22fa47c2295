/*
 * Contract for asking a home screen's data to be fetched and shown.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.home;

public interface HomePresenter {
    void loadDataFromServer();
}
