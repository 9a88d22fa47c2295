/*
 * Contract for loading one page of a ranking list by type.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.top;

public interface AnimetvnTopPresenter {
    void loadDataFromServer(String type,String page);
}
