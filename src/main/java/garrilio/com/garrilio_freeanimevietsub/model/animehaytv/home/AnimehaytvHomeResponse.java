/*
 * Fixes the envelope's data type to the shared home Data class, so Gson can fill it.
 */
package garrilio.com.garrilio_freeanimevietsub.model.animehaytv.home;

import garrilio.com.garrilio_freeanimevietsub.model.BaseResponse;
import garrilio.com.garrilio_freeanimevietsub.model.home.Data;

public class AnimehaytvHomeResponse extends BaseResponse<Data>{
}
