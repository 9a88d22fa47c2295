/*
 * Checks how DownloadVideoHelper formats time left and download speed, with negative inputs giving
 * empty strings. It also checks how the MIME type of a content URI is looked up, using a minimal
 * provider registered under a test authority.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.download;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** What the downloads screen shows as time left and speed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVideoHelperTest {

    @Test
    public void etaAndSpeedStrings() {
        Context context = RuntimeEnvironment.getApplication();
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s; 120999 ms drops its fraction to 120 s and shows
        // "2 phút 0 giây" with a zero second count; 59000 ms shows only seconds.
        assertEquals("Còn 1 giờ 2 phút 5 giây", DownloadVideoHelper.getETAString(context, 3725000));
        assertEquals("Còn 2 phút 0 giây", DownloadVideoHelper.getETAString(context, 120999));
        assertEquals("Còn 59 giây", DownloadVideoHelper.getETAString(context, 59000));
        assertEquals("", DownloadVideoHelper.getETAString(context, -1));

        // Decimal units: 1500000 B/s gives 1.5 MB/s, 1250 gives 1.25 kB/s, and anything below 1000
        // stays in B/s.
        assertEquals("1.5 MB/s", DownloadVideoHelper.getDownloadSpeedString(context, 1500000));
        assertEquals("1.25 kB/s", DownloadVideoHelper.getDownloadSpeedString(context, 1250));
        assertEquals("999 B/s", DownloadVideoHelper.getDownloadSpeedString(context, 999));
        assertEquals("", DownloadVideoHelper.getDownloadSpeedString(context, -1));
    }

    /** A provider of videos, as a file picker's answer would come from. */
    public static class Videos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only getType matters to the test; the other operations return empty results.
         */
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theMimeTypeIsTheProvidersOrAnyType() {
        // Registers Videos under this authority, so content URIs that name it resolve to the
        // provider.
        Robolectric.setupContentProvider(Videos.class, "garrilio.test.videos");
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("video/mp4", DownloadVideoHelper.getMimeType(context, Uri.parse("content://garrilio.test.videos/1")));
        assertEquals("*/*", DownloadVideoHelper.getMimeType(context, Uri.parse("content://garrilio.test.nobody/1")));
    }
}
