/*
 * Loads one page of a combined listing from whichever source site is stored as active and hands
 * the result to the view. loadDataFromServer checks connectivity, shows the progress bar, reads
 * the active_website preference and routes to one of two private methods. Each of these enqueues
 * an asynchronous Retrofit call with the token read at construction and maps the response to a
 * view outcome. The two methods handle responses and failures the same way and differ only in
 * which service method they call.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.basephimtonghop;

import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.view.basetonghop.BasePhimTongHopView;

import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasePhimTongHopPresenterImpl implements BasePhimTongHopPresenter {

    private BasePhimTongHopView animetvnBaseTongHopView;
    private GarriLioService garriLioService;
    private String token;

    public BasePhimTongHopPresenterImpl(BasePhimTongHopView animetvnBaseTongHopView) {
        this.animetvnBaseTongHopView = animetvnBaseTongHopView;
        garriLioService = ApiUtils.getDataRetrofitService();
        // The token is fixed for the life of this presenter, so later changes to the stored value
        // are not picked up.
        token = Prefs.getString("token", "defaultToken");
    }

    @Override
    public void loadDataFromServer(String urlPath, String path, String page) {
        if (animetvnBaseTongHopView.isConnected()) {
            animetvnBaseTongHopView.showProgressbar();

            // The preference is read on every load, so switching site takes effect on the next
            // call; with nothing stored, animehaytv is used, and a value matching neither name
            // starts no request.
            String activeWebsite = Prefs.getString("active_website", "animehaytv");
           if (activeWebsite.equals("animetvn"))
                getDataAnimetvn(urlPath, path, page);
            else if (activeWebsite.equals("animehaytv"))
                getDataAnimehaytv(urlPath, path, page);
        } else
            animetvnBaseTongHopView.onFailLoadDataWithSnackbar("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!", false);
    }

    /**
     * The type parameter receives the caller's path argument unchanged.
     */
    private void getDataAnimehaytv(String urlPath, String type, String page) {
        garriLioService.getBasephimAnimehaytv(urlPath, type, page, token).enqueue(new Callback<BasePhimResponse>() {
            @Override
            public void onResponse(Call<BasePhimResponse> call, Response<BasePhimResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        // Code 0 reports the server's message as a load failure and code 1 passes
                        // the whole body on; other codes trigger no view callback before the
                        // progress bar is hidden.
                        if (response.body().getCode() == 0) {
                            animetvnBaseTongHopView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            animetvnBaseTongHopView.onSuccessLoadData(response.body());
                        }
                    } else
                        animetvnBaseTongHopView.onFailLoadDataWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !", true);
                } else
                    animetvnBaseTongHopView.onFailLoadDataWithSnackbar("Xin lỗi ! Yêu cầu thất bại. Hãy thử lại", true);
                animetvnBaseTongHopView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<BasePhimResponse> call, Throwable t) {
                // A transport failure shows the exception's own message in the snackbar, with true
                // as the second argument as for the other server-side errors, while the offline
                // case passes false.
                animetvnBaseTongHopView.hideProgressbar();
                animetvnBaseTongHopView.onFailLoadDataWithSnackbar(t.getMessage(), true);
            }
        });
    }

    private void getDataAnimetvn(String urlPath, String path, String page) {
        garriLioService.getBasephimAnimetvn(urlPath, path, page, token).enqueue(new Callback<BasePhimResponse>() {
            @Override
            public void onResponse(Call<BasePhimResponse> call, Response<BasePhimResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            animetvnBaseTongHopView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            animetvnBaseTongHopView.onSuccessLoadData(response.body());
                        }
                    } else
                        animetvnBaseTongHopView.onFailLoadDataWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !", true);
                } else
                    animetvnBaseTongHopView.onFailLoadDataWithSnackbar("Xin lỗi ! Yêu cầu thất bại. Hãy thử lại", true);
                animetvnBaseTongHopView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<BasePhimResponse> call, Throwable t) {
                animetvnBaseTongHopView.hideProgressbar();
                animetvnBaseTongHopView.onFailLoadDataWithSnackbar(t.getMessage(), true);
            }
        });
    }
}
