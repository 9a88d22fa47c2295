/*
 * Callback contract for pausing, resuming, removing or retrying one download, identified by its
 * list position.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

public interface ActionListener {
    void onPauseDownload(int position);
    void onResumeDownload(int position);
    void onRemoveDownload(int position);
    void onRetryDownload(int position);
}
