/*
 * Runs a filtered anime search against one of two sites, chosen by the "active_website"
 * preference, and reports the outcome to the view. loadDataFromServer checks connectivity and
 * shows the progress bar. It then routes to getTimKiemAnimetvn, which sends every filter, or to
 * getTimKiemAnimehaytv, which sends keyword and page only. Both enqueue a Retrofit call whose
 * callback treats body code 1 as success, code 0 as a server message, and an HTTP error or
 * transport failure as a snackbar, then hides the progress bar. The token is read from Prefs once
 * at construction and passed with every request.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.locphim_timkiem;

import android.util.Base64;
import android.util.SparseBooleanArray;

import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.LocPhimTimKiemModel;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem.LocPhimTimKiemView;

import com.pixplicity.easyprefs.library.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocPhimTimKiemPresenterImpl implements LocPhimTimKiemPresenter {

    /**
     * Retrofit service from ApiUtils; both site searches go through it.
     */
    private GarriLioService garriLioService;

    private LocPhimTimKiemView locPhimTimKiemView;

    /**
     * Read once in the constructor, defaulting to "defaultToken"; a token saved to Prefs
     * afterwards is not seen by this instance.
     */
    private String token;

    public LocPhimTimKiemPresenterImpl(LocPhimTimKiemView locPhimTimKiemView) {
        this.locPhimTimKiemView = locPhimTimKiemView;
        garriLioService = ApiUtils.getDataRetrofitService();
        token = Prefs.getString("token", "defaultToken");
    }

    /**
     * Sends only the keyword and page; season, year, type and genre filters are dropped on this
     * site.
     */
    private void getTimKiemAnimehaytv(String tukhoa, String page, String token) {
        garriLioService.getTimKiemAnimehaytv(tukhoa, page, token).enqueue(new Callback<BasePhimResponse>() {
            @Override
            public void onResponse(Call<BasePhimResponse> call, Response<BasePhimResponse> response) {
                if (response.isSuccessful()) {
                    if (response == null || response.body() == null) {
                        locPhimTimKiemView.onFailLoadDataWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !", true);
                    } else {
                        // A body code other than 0 or 1 triggers no data callback, so only the
                        // progress bar is hidden.
                        if (response.body().getCode() == 0) {
                            locPhimTimKiemView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            locPhimTimKiemView.onSuccessLoadData(response.body());
                        }
                    }
                } else {
                    locPhimTimKiemView.onFailLoadDataWithSnackbar("Xin lỗi ! Yêu cầu thất bại. Hãy thử lại", true);
                }
                // Runs after every branch above, so the progress bar shown in loadDataFromServer
                // is dismissed whatever the outcome.
                locPhimTimKiemView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<BasePhimResponse> call, Throwable t) {
                // No HTTP response arrived, so the throwable's message is shown; the flag is true
                // here as for HTTP errors, while the offline path passes false.
                locPhimTimKiemView.onFailLoadDataWithSnackbar(t.getMessage(), true);
                locPhimTimKiemView.hideProgressbar();
            }
        });
    }

    /**
     * Passes season, year, type, genre, page and token to the getLocPhim endpoint; the callback
     * maps results exactly as the animehaytv search does.
     */
    private void getTimKiemAnimetvn(String tukhoa, String idQuy, String idNam, String idKieu, String theLoai, String page, String token) {
        garriLioService.getLocPhim(tukhoa, idQuy, idNam, idKieu, theLoai, page, token).enqueue(new Callback<BasePhimResponse>() {
            @Override
            public void onResponse(Call<BasePhimResponse> call, Response<BasePhimResponse> response) {
                if (response.isSuccessful()) {
                    if (response == null || response.body() == null) {
                        locPhimTimKiemView.onFailLoadDataWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !", true);
                    } else {
                        if (response.body().getCode() == 0) {
                            locPhimTimKiemView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            locPhimTimKiemView.onSuccessLoadData(response.body());
                        }
                    }
                } else {
                    locPhimTimKiemView.onFailLoadDataWithSnackbar("Xin lỗi ! Yêu cầu thất bại. Hãy thử lại", true);
                }
                locPhimTimKiemView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<BasePhimResponse> call, Throwable t) {
                locPhimTimKiemView.onFailLoadDataWithSnackbar(t.getMessage(), true);
                locPhimTimKiemView.hideProgressbar();
            }
        });
    }

    @Override
    public String base64TheLoaiEnCode(String theLoaiApi) {
        String base64 = "";
        // Null or empty input returns null rather than an empty string.
        if (!(theLoaiApi == null || theLoaiApi.equalsIgnoreCase("") || theLoaiApi.length() == 0)) {
            try {
                byte[] data = theLoaiApi.getBytes("UTF-8");
                // Base64.DEFAULT wraps long output and ends it with a newline; for example the
                // input "1,2" (bytes 31 2C 32) encodes to "MSwy" followed by '\n'.
                base64 = Base64.encodeToString(data, Base64.DEFAULT);
                return base64;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public String getCheckBoxTheLoaiValue(SparseBooleanArray sparseBooleanArray, List<LocPhimTimKiemModel> theLoai) {
        // A null or empty list yields an empty string, not null, unlike base64TheLoaiEnCode.
        String query = "";
        if (theLoai != null && theLoai.size() > 0) {
            // Position i in the sparse array is matched to position i in theLoai, and checked
            // positions past the list's end are ignored. Example: boxes 0 and 2 checked with ids 5
            // and 9 give "&theloai%5B%5D=5&theloai%5B%5D=9", the URL-encoded form of repeated
            // theloai[] pairs.
            for (int i = 0; i < theLoai.size(); i++) {
                if (sparseBooleanArray.get(i, false)) {
                    query += "&theloai%5B%5D=" + theLoai.get(i).getId();
                }
            }
        }
        return query;
    }

    @Override
    public void loadDataFromServer(String tukhoa, String idQuy, String idNam, String idKieu, String theLoai, String page) {
        if (locPhimTimKiemView.isConnected()) {
            locPhimTimKiemView.showProgressbar();
            // The preference defaults to animehaytv and is compared case-insensitively; a stored
            // value matching neither name starts no request.
            if (Prefs.getString("active_website", "animehaytv").equalsIgnoreCase("animetvn")) {
                getTimKiemAnimetvn(tukhoa, idQuy, idNam, idKieu, theLoai, page, token);
            } else if (Prefs.getString("active_website", "animehaytv").equalsIgnoreCase("animehaytv")) {
                getTimKiemAnimehaytv(tukhoa, page, token);
            }
        } else {
            // Offline, no progress bar was shown, so none is hidden; the false flag differs from
            // the network-error calls.
            locPhimTimKiemView.onFailLoadDataWithSnackbar("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!", false);
        }
    }
}
