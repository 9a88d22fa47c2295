/*
 * Sends an asynchronous Retrofit request for the schedule and turns the result into view
 * callbacks. loadDataFromServer shows progress only when connected, then enqueues the call. The
 * response is sorted by HTTP success, by body presence, and by the body's code (0 means failure
 * carrying the server's message, 1 means success). Every callback path ends by hiding the progress
 * bar.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.lichchieuphim;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.AnimetvnLichChieuPhimResponse;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim.AnimetvnLichChieuPhimView;

import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the schedule through GarriLioService with a token kept in Prefs.
 */
public class AnimetvnLichChieuPhimPresenterImpl implements AnimetvnLichChieuPhimPresenter {
    private AnimetvnLichChieuPhimView animetvnLichChieuPhimView;
    private GarriLioService garriLioService;
    private String token;

    public AnimetvnLichChieuPhimPresenterImpl(AnimetvnLichChieuPhimView animetvnLichChieuPhimView) {
        this.animetvnLichChieuPhimView = animetvnLichChieuPhimView;
        this.garriLioService = ApiUtils.getDataRetrofitService();
        // The token is read once, at construction, and "defaultToken" is used when none is stored.
        // A token saved later is not seen by an existing instance.
        this.token = Prefs.getString("token", "defaultToken");
    }

    @Override
    public void loadDataFromServer() {
        if (animetvnLichChieuPhimView.isConnected()) {
            animetvnLichChieuPhimView.showProgressbar();
            garriLioService.getLichChieuPhim(token).enqueue(new Callback<AnimetvnLichChieuPhimResponse>() {
                @Override
                public void onResponse(Call<AnimetvnLichChieuPhimResponse> call, Response<AnimetvnLichChieuPhimResponse> response) {
                    // Retrofit's isSuccessful is true only for HTTP 2xx. Other statuses fall
                    // through to the "request failed" snackbar.
                    if (response.isSuccessful()) {
                        // A 2xx response can still carry no body, and that case gets its own
                        // snackbar message.
                        if (response != null && response.body() != null) {
                            // A code other than 0 or 1 matches neither branch. The view then gets
                            // no callback except hiding the progress bar.
                            if (response.body().getCode() == 0) {
                                animetvnLichChieuPhimView.onFailLoadData(response.body().getMessage());
                            } else if (response.body().getCode() == 1) {
                                animetvnLichChieuPhimView.onSuccessLoadData(response.body());
                            }
                        } else {
                            animetvnLichChieuPhimView.onFailLoadDataWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !", true);
                        }
                    } else {
                        animetvnLichChieuPhimView.onFailLoadDataWithSnackbar("Xin lỗi ! Yêu cầu thất bại. Hãy thử lại", true);
                    }
                    animetvnLichChieuPhimView.hideProgressbar();
                }

                @Override
                public void onFailure(Call<AnimetvnLichChieuPhimResponse> call, Throwable t) {
                    // This path covers network errors and bodies that cannot be parsed. The
                    // throwable's message is shown as is, and it may be null.
                    animetvnLichChieuPhimView.hideProgressbar();
                    animetvnLichChieuPhimView.onFailLoadDataWithSnackbar(t.getMessage(), true);
                }
            });
        } else {
            // When offline, no request is sent and no progress bar is shown. The view gets false
            // here, where the request failures above pass true.
            animetvnLichChieuPhimView.onFailLoadDataWithSnackbar("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!", false);
        }
    }
}
