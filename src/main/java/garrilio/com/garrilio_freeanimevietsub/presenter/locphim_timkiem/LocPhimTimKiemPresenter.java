/*
 * Declares the search presenter's contract: a paged server query by keyword, season, year, type
 * and genre, and two helpers that turn genre choices into request values.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.locphim_timkiem;

import android.util.SparseBooleanArray;

import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.LocPhimTimKiemModel;

import java.util.List;

public interface LocPhimTimKiemPresenter {

    void loadDataFromServer(String tukhoa, String idQuy, String idNam, String idKieu, String theLoai, String page);

    String base64TheLoaiEnCode(String theLoaiApi);

    String getCheckBoxTheLoaiValue(SparseBooleanArray sparseBooleanArray, List<LocPhimTimKiemModel> theLoai);
}
