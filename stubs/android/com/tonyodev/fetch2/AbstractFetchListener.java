// Stands in for Fetch2's com.tonyodev.fetch2.AbstractFetchListener (Fetch2 is not served by any
// registry).
package com.tonyodev.fetch2;

/**
 * Empty defaults for the callbacks here; the library's class also has onAdded, onStarted and
 * onCancelled.
 */
public abstract class AbstractFetchListener implements FetchListener {

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    @Override
    public void onCompleted(Download download) {
    }

    @Override
    public void onError(Download download) {
    }

    @Override
    public void onPaused(Download download) {
    }

    @Override
    public void onResumed(Download download) {
    }

    @Override
    public void onRemoved(Download download) {
    }

    @Override
    public void onDeleted(Download download) {
    }
}
