// Stands in for Fetch2's com.tonyodev.fetch2.FetchListener (Fetch2 is not served by any registry).
package com.tonyodev.fetch2;

/** Download events, called on the main thread with a snapshot of the download. */
public interface FetchListener {

    /** waitingOnNetwork: the network type the configuration asks for is not available now. */
    void onQueued(Download download, boolean waitingOnNetwork);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download);

    void onPaused(Download download);

    void onResumed(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
