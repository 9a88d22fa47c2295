/*
 * Single-method contract, implemented by AnimetvnLichChieuPhimPresenterImpl.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.lichchieuphim;

public interface AnimetvnLichChieuPhimPresenter {
    void loadDataFromServer();
}
