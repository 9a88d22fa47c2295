/*
 * Fixes the envelope's data type to this package's Data class for Gson.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit;

import garrilio.com.garrilio_freeanimevietsub.model.BaseResponse;

public class GetLinkTrunguitResponse extends BaseResponse<Data>{
}
