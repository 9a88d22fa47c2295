/*
 * Binds the response envelope to the shared home Data class so Gson can parse it.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animetvn.home;

import garrilio.com.garrilio_freeanimevietsub.model.BaseResponse;
import garrilio.com.garrilio_freeanimevietsub.model.home.Data;

public class AnimetvnHomeResponse extends BaseResponse<Data>{
}
