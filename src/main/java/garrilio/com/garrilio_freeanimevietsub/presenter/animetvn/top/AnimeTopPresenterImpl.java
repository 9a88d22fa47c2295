/*
 * Fetches one page of a ranking list from the remote service and reports the outcome to the view.
 * loadDataFromServer checks connectivity, shows the progress bar and enqueues an asynchronous
 * Retrofit call carrying the type, the page and the token read once at construction. The callback
 * then maps the HTTP status, the body and its code field to a single view outcome and hides the
 * progress bar.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.top;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.AnimetvnTopResponse;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.top.AnimetvnTopView;

import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimeTopPresenterImpl implements AnimetvnTopPresenter{

    private AnimetvnTopView animetvnTopView;
    private GarriLioService garriLioService;
    private String token;

    public AnimeTopPresenterImpl(AnimetvnTopView animetvnTopView) {
        this.animetvnTopView = animetvnTopView;
        garriLioService = ApiUtils.getDataRetrofitService();
        // Read once here, so a token stored after this presenter is built is not used; when none
        // is stored, the literal default is sent instead.
        token = Prefs.getString("token","defaultToken");
    }

    @Override
    public void loadDataFromServer(String type,String page) {
        if(animetvnTopView.isConnected()){
            animetvnTopView.showProgressbar();

            garriLioService.getBangXepHangAnimetvn(type,page,token).enqueue(new Callback<AnimetvnTopResponse>() {
                @Override
                public void onResponse(Call<AnimetvnTopResponse> call, Response<AnimetvnTopResponse> response) {
                    // A body code of 0 is a server-side failure shown with its message and 1 is
                    // success; any other code reaches neither call, and only the progress bar is
                    // hidden.
                    if(response.isSuccessful()){
                        if(response != null && response.body() != null){
                            if(response.body().getCode() == 0 ){
                                animetvnTopView.onFailLoadData(response.body().getMessage());
                            }
                            else if(response.body().getCode() == 1){
                                animetvnTopView.onSuccessLoadData(response.body());
                            }
                        }
                        else
                            animetvnTopView.onFailLoadDataWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !",true);
                    }
                    else
                        animetvnTopView.onFailLoadDataWithSnackbar("Xin lỗi ! Yêu cầu thất bại. Hãy thử lại",true);

                    animetvnTopView.hideProgressbar();
                }

                @Override
                public void onFailure(Call<AnimetvnTopResponse> call, Throwable t) {
                    // A network or parsing failure reaches the view twice, as a load failure and
                    // as a snackbar, both carrying the exception message.
                    animetvnTopView.hideProgressbar();
                    animetvnTopView.onFailLoadData(t.getMessage());
                    animetvnTopView.onFailLoadDataWithSnackbar(t.getMessage(),true);
                }
            });

        }
        else
            animetvnTopView.onFailLoadDataWithSnackbar("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!",false);
    }
}
