/*
 * Creates the GarriLioService implementation through RetrofitClient, taking the base URL from a
 * system property or else BASE_URL.
 */
package garrilio.com.garrilio_freeanimevietsub.retrofit;

public class ApiUtils {

    public static final String BASE_URL = "http://203.0.113.10";

    public static GarriLioService getDataRetrofitService() {
        return RetrofitClient.getClient(System.getProperty("garrilio.api.url", BASE_URL)).create(GarriLioService.class);

    }
}
