/*
 * Checks that Base64Utils.encode turns a URL into a key that is the same on every call and differs
 * between URLs. The key must also hold none of / . # $ [ ] or line breaks, which the Firebase
 * Realtime Database forbids in keys.
 */
package garrilio.com.garrilio_freeanimevietsub.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class Base64UtilsTest {

    @Test
    public void urlsGiveDistinctStableKeysThatTheDatabaseAccepts() {
        String url = "http://animetvn.tv/thong-tin-phim/f1.naruto-shippuden.html?a=1#top";
        String key = Base64Utils.encode(url);

        assertEquals(key, Base64Utils.encode(url));
        assertNotEquals(key, Base64Utils.encode(url.replace("f1", "f2")));
        // a long URL would get line breaks from Base64's default flags
        String longKey = Base64Utils.encode(url + url + url + "/~?>>>");
        for (String k : new String[]{key, longKey}) {
            // The pattern matches any string that holds at least one such character, and the
            // message prints the offending key.
            assertFalse(k, k.matches(".*[/.#$\\[\\]\\n\\r].*"));
        }
    }
}
