package garrilio.com.garrilio_freeanimevietsub.utils.download;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** What the downloads screen shows as time left and speed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVideoHelperTest {

    @Test
    public void etaAndSpeedStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Còn 1 giờ 2 phút 5 giây", DownloadVideoHelper.getETAString(context, 3725000));
        assertEquals("Còn 2 phút 0 giây", DownloadVideoHelper.getETAString(context, 120999));
        assertEquals("Còn 59 giây", DownloadVideoHelper.getETAString(context, 59000));
        assertEquals("", DownloadVideoHelper.getETAString(context, -1));

        assertEquals("1.5 MB/s", DownloadVideoHelper.getDownloadSpeedString(context, 1500000));
        assertEquals("1.25 kB/s", DownloadVideoHelper.getDownloadSpeedString(context, 1250));
        assertEquals("999 B/s", DownloadVideoHelper.getDownloadSpeedString(context, 999));
        assertEquals("", DownloadVideoHelper.getDownloadSpeedString(context, -1));
    }
}
