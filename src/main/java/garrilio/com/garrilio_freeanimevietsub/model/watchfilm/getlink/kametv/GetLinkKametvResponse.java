/*
 * Fixes the envelope's data type to this package's Data class for Gson.
 */
package garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv;

import garrilio.com.garrilio_freeanimevietsub.model.BaseResponse;

public class GetLinkKametvResponse extends BaseResponse<Data>{
}
