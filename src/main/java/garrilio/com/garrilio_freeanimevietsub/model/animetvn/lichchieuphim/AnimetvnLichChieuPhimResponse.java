/*
 * Fixes the envelope's data type to this package's Data class for Gson.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim;

import garrilio.com.garrilio_freeanimevietsub.model.BaseResponse;

public class AnimetvnLichChieuPhimResponse extends BaseResponse<Data>{
}
