/*
 * Fixes the envelope's data type to this package's Data class for Gson.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.top;

import garrilio.com.garrilio_freeanimevietsub.model.BaseResponse;

public class AnimetvnTopResponse extends BaseResponse<Data>{
}
