/*
 * Keeps the list of queued video downloads as a JSON array in preferences and turns it into
 * download requests. Every change reads the whole list with getDownloadVideoFromPrefs, edits that
 * copy and writes it back under the same key. getFetchRequestWithGroupId builds one request per
 * saved entry, tagged with a group id. It also formats download progress as time-left and speed
 * strings from the app's string resources.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.download;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.model.download.DownloadVideoModel;
import garrilio.com.garrilio_freeanimevietsub.utils.pref.PrefConfigValueUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;
import com.tonyodev.fetch2.Request;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DownloadVideoHelper {

    @NonNull
    public static String getFilePath(String fileName){
        // Example: "ep1.mp4" gives the public Downloads folder followed by
        // /Garrilio/DownloadList/ep1.mp4.
        return getSaveDir() + "/" + "DownloadList" +  "/" + fileName;
    }

    @NonNull
    public static String getMimeType(@NonNull final Context context, @NonNull final Uri uri) {
        final ContentResolver contentResolver = context.getContentResolver();
        String type = contentResolver.getType(uri);
        // Falls back to the wildcard when the resolver gives no type.
        if (type == null) {
            type = "*/*";
        }
        return type;
    }

    @NonNull
    private static String getSaveDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Garrilio" ;
    }


    /**
     * Returns a new empty list when nothing is stored, otherwise the list Gson rebuilds from the
     * saved JSON; callers edit this copy and must write it back to keep their changes.
     */
    public static List<DownloadVideoModel> getDownloadVideoFromPrefs(){
        List<DownloadVideoModel> downloadVideoModels ;
        String listDownloadLink = Prefs.getString(PrefConfigValueUtils.SAVE_LINK_DOWNLOAD, null);
        if(listDownloadLink == null){
            downloadVideoModels = new ArrayList<>();
        }else{
            Type listType = new TypeToken<List<DownloadVideoModel>>(){}.getType();
            downloadVideoModels = new Gson().fromJson(listDownloadLink, listType);
        }
        return  downloadVideoModels;
    }

    public static int countDownloadVideoFromPrefs(){
        List<DownloadVideoModel> downloadVideoModels = getDownloadVideoFromPrefs();
        int count = 0;
        if(downloadVideoModels != null){
            count = downloadVideoModels.size();
        }
        return count;
    }

    /**
     * Appends without checking for an existing entry with the same link, so duplicates can be
     * stored.
     */
    public static void putDownloadVideoIntoPrefs(DownloadVideoModel downloadVideoModel){
        List<DownloadVideoModel> downloadVideoModels = getDownloadVideoFromPrefs();
        if(downloadVideoModels == null){
            downloadVideoModels = new ArrayList<>();
        }
        downloadVideoModels.add(downloadVideoModel);
        Prefs.putString(PrefConfigValueUtils.SAVE_LINK_DOWNLOAD, new Gson().toJson(downloadVideoModels));
    }

    public static void removeDownloadVideoFromPrefs(String linkDownload){
        List<DownloadVideoModel> downloadVideoModels = getDownloadVideoFromPrefs();
        // Scans from the end and stops at the first hit, so with duplicates only the most recently
        // added entry is removed.
        for(int i = downloadVideoModels.size() - 1 ; i >= 0 ; i --){
            if(downloadVideoModels.get(i).getLinkDownload().equals(linkDownload)){
                downloadVideoModels.remove(i);
                break;
            }
        }
        // Written back even when no entry matched.
        Prefs.putString(PrefConfigValueUtils.SAVE_LINK_DOWNLOAD, new Gson().toJson(downloadVideoModels));
    }

    public static DownloadVideoModel getDownloadVideoByDownloadLink(String linkDownload){
        List<DownloadVideoModel> downloadVideoModels = getDownloadVideoFromPrefs();
        // Also scans from the end, so it returns the newest entry for the link; null when none
        // matches.
        for(int i = downloadVideoModels.size() - 1 ; i >= 0 ; i --){
            if(downloadVideoModels.get(i).getLinkDownload().equals(linkDownload)){
                return downloadVideoModels.get(i);
            }
        }
        return null;
    }

    public static void removeAllDownloadVideoFromPrefs(){
        List<DownloadVideoModel> downloadVideoModels = getDownloadVideoFromPrefs();
        if(downloadVideoModels != null && downloadVideoModels.size() > 0){
            downloadVideoModels.clear();
        }
        // An empty list serialises as "[]", so the key stays present and later reads parse it to
        // an empty list.
        Prefs.putString(PrefConfigValueUtils.SAVE_LINK_DOWNLOAD, new Gson().toJson(downloadVideoModels));
    }

    @NonNull
    public static String getETAString(@NonNull Context context, long etaInMilliSeconds) {
        // Negative input yields an empty string rather than a negative time.
        if (etaInMilliSeconds < 0) {
            return "";
        }
        // Example: 3725000 ms gives 3725 s, then 1 hour with 125 s left, then 2 minutes with 5 s
        // left, so the hours string gets (1, 2, 5).
        int seconds = (int) (etaInMilliSeconds / 1000);
        long hours = seconds / 3600;
        seconds -= hours * 3600;
        long minutes = seconds / 60;
        seconds -= minutes * 60;
        if (hours > 0) {
            return context.getString(R.string.download_eta_hrs, hours, minutes, seconds);
        } else if (minutes > 0) {
            return context.getString(R.string.download_eta_min, minutes, seconds);
        } else {
            return context.getString(R.string.download_eta_sec, seconds);
        }
    }

    @NonNull
    public static String getDownloadSpeedString(@NonNull Context context, long downloadedBytesPerSecond) {
        if (downloadedBytesPerSecond < 0) {
            return "";
        }
        // Uses decimal units of 1000. Example: 1500000 B/s gives 1500 kB and 1.5 MB, formatted as
        // "1.5"; 500 B/s falls to the bytes string. The pattern ".##" prints no integer zero, but
        // each branch that uses it has a value of at least 1.
        double kb = downloadedBytesPerSecond / 1000D;
        double mb = kb / 1000D;
        final DecimalFormat decimalFormat = new DecimalFormat(".##");
        if (mb >= 1) {
            return context.getString(R.string.download_speed_mb, decimalFormat.format(mb));
        } else if (kb >= 1) {
            return context.getString(R.string.download_speed_kb, decimalFormat.format(kb));
        } else {
            return context.getString(R.string.download_speed_bytes, downloadedBytesPerSecond);
        }
    }

    @NonNull
    public static List<Request> getFetchRequestWithGroupId(final int groupId) {
        // Each call builds new Request objects from preferences, so the group id is set only on
        // these new objects.
        List<Request> requestList = getFetchRequests();
        if(requestList!=null && requestList.size()>0){
            for (Request r : requestList) {
                r.setGroupId(groupId);
            }
        }
        return requestList;
    }

    @NonNull
    private static List<Request> getFetchRequests() {
        // One request per saved entry, in stored order, going from its link to its file path.
        List<Request> requests = new ArrayList<>();
        List<DownloadVideoModel> downloadVideoModels = getDownloadVideoFromPrefs();
        for(DownloadVideoModel dm : downloadVideoModels){
            // Target path is the public Downloads folder plus /Garrilio/DownloadList/ and the
            // saved file name.
            Request request = new Request(dm.getLinkDownload(), getFilePath(dm.getSavedFileName()));
            requests.add(request);
        }
        return requests;
    }

}
