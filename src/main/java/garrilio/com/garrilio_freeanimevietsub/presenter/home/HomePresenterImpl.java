/*
 * Fetches the home screen's data from one of two backend endpoints and pushes the result into a
 * HomeView. loadDataFromServer checks connectivity and shows the progress bar. It then reads the
 * active_website preference to pick the animetvn or the animehaytv request. Both requests are
 * asynchronous Retrofit calls whose callbacks report success or failure to the view and hide the
 * progress bar. The view and the service are shared by both paths, and the token is fixed when the
 * presenter is constructed.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.home;

import garrilio.com.garrilio_freeanimevietsub.model.animehaytv.home.AnimehaytvHomeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.home.AnimetvnHomeResponse;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.view.home.HomeView;

import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenterImpl implements HomePresenter {
    private HomeView homeView;
    private GarriLioService garriLioService;
    /**
     * Read once in the constructor, so a token saved to preferences afterwards is not used until a
     * new presenter is built.
     */
    private String token;

    public HomePresenterImpl(HomeView homeView) {
        this.homeView = homeView;
        garriLioService = ApiUtils.getDataRetrofitService();
        token = Prefs.getString("token", "defaultToken");
    }

    @Override
    public void loadDataFromServer() {
        // Offline, no request is made and the progress bar is never shown, so nothing needs
        // hiding; false is passed only in this branch, while every request failure below passes
        // true.
        if (homeView.isConnected()) {
            homeView.showProgressbar();
            // The preference is read on each call, so switching sites takes effect on the next
            // load; a missing value counts as animehaytv.
            if (Prefs.getString("active_website", "animehaytv").equals("animetvn")) {
                //get dataHome from animetvn
                getDataHomeAnimetvn();
            } else if (Prefs.getString("active_website", "animehaytv").equals("animehaytv")) {
                getDataHomeAnimehaytv();
            }
        } else {
            homeView.onFailLoadDataWithSnackbar("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!"
                    , false);
        }

    }

    /**
     * get data home in animehaytv site
     */
    private void getDataHomeAnimehaytv() {
        // enqueue returns at once, and the callbacks below run later with the result.
        garriLioService.getHomeAnimehaytv(token).enqueue(new Callback<AnimehaytvHomeResponse>() {
            @Override
            public void onResponse(Call<AnimehaytvHomeResponse> call, Response<AnimehaytvHomeResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        // The body's code decides the outcome: 0 shows the server's message as a
                        // failure, 1 hands the data to the view, and any other code reaches
                        // neither, so only the progress bar is hidden.
                        if (response.body().getCode() == 0) {
                            homeView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            homeView.onSuccessLoadData(response.body().getData());
                        }
                    } else {
                        homeView.onFailLoadDataWithSnackbar("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", true);
                    }
                } else {
                    // Reached for an HTTP status outside 200 to 299; Retrofit still calls
                    // onResponse for those.
                    homeView.onFailLoadDataWithSnackbar("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", true);
                }
                // Runs after every branch above, so each response outcome ends the loading state.
                homeView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<AnimehaytvHomeResponse> call, Throwable t) {
                // Network errors and responses that could not be converted end here, and the
                // throwable's message is shown as is.
                homeView.hideProgressbar();
                homeView.onFailLoadDataWithSnackbar(t.getMessage()
                        , true);
            }
        });
    }

    /**
     * get data home in animetvn site
     */
    private void getDataHomeAnimetvn() {
        // Same handling as getDataHomeAnimehaytv, against the animetvn endpoint and its response
        // type.
        garriLioService.getHomeAnimetvn(token).enqueue(new Callback<AnimetvnHomeResponse>() {
            @Override
            public void onResponse(Call<AnimetvnHomeResponse> call, Response<AnimetvnHomeResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            homeView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            homeView.onSuccessLoadData(response.body().getData());
                        }
                    } else {
                        homeView.onFailLoadDataWithSnackbar("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", true);
                    }
                } else {
                    homeView.onFailLoadDataWithSnackbar("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", true);
                }
                homeView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<AnimetvnHomeResponse> call, Throwable t) {
                homeView.hideProgressbar();
                homeView.onFailLoadDataWithSnackbar(t.getMessage()
                        , true);
            }
        });
    }
}
