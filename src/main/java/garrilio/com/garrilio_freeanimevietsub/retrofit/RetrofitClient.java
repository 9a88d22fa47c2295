/*
 * Builds a new Retrofit instance for the given base URL on each call, converting bodies with Gson.
 */
package garrilio.com.garrilio_freeanimevietsub.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
