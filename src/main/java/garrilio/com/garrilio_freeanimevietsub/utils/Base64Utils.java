package garrilio.com.garrilio_freeanimevietsub.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Turns a URL into a database key: URL-safe Base64 with no padding or line breaks, so the key
 * never holds '/', '.', '#', '$', '[' or ']' and the same URL always gives the same key.
 */
public class Base64Utils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
