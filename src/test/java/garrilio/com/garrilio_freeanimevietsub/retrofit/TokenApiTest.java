/*
 * Runs the app's token flow against the servers WithServers starts. One test gets a token over
 * socket.io through Users.signInWithToken and calls a season list endpoint with it. The other
 * opens the schedule screen for a user with no saved token and reads the message that the screen
 * toasts from the API's refusal.
 */
package garrilio.com.garrilio_freeanimevietsub.retrofit;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.Wait;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.constants.Constants;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim.AnimetvnLichChieuPhimActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The app's socket.io client and Retrofit service against the server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TokenApiTest extends WithServers {

    @Test
    public void aTokenFromTheTokenServerOpensTheApi() throws Exception {
        Users.signInWithToken("api@garrilio.test");
        // signInWithToken saves the token under the preference key "token"; the null default makes
        // a missing token fail the next assert.
        String token = Prefs.getString("token", null);
        assertNotNull(token);

        // the first season path, percent-encoded in Constants, reaches the server once decoded
        BasePhimResponse body = ApiUtils.getDataRetrofitService()
                .getBasephimAnimetvn("animemua", Constants.listPathAnimeMuaAnimetvn[0], "1", token)
                .execute().body();
        // Code 1 marks an accepted call; the first entry of the page list is expected to be the
        // active one.
        assertEquals(1, body.getCode());
        assertFalse(body.getData().getListData().isEmpty());
        assertEquals("active", body.getData().getListPage().get(0).getActiveType());
    }

    @Test
    public void withoutATokenTheScreenShowsTheApisMessage() {
        // Only signIn, so no token preference is saved for this user.
        Users.signIn("token@garrilio.test");
        // no token yet: the app sends "defaultToken"
        Robolectric.buildActivity(AnimetvnLichChieuPhimActivity.class).setup();
        // The screen's request is answered on another thread, so Wait drains the main looper until
        // a toast exists.
        Wait.until("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Token không hợp lệ. Hãy khởi động lại ứng dụng !", ShadowToast.getTextOfLatestToast());
    }
}
