// Stands in for Fetch2's com.tonyodev.fetch2.Fetch (Fetch2 is not served by any registry).
package com.tonyodev.fetch2;

import java.util.List;

/**
 * Downloads over HTTP into files. Instances of one namespace share their downloads (kept in memory
 * for the life of the process); callbacks and listeners run on the main thread.
 */
public interface Fetch {

    /** Requests whose id is already known are not downloaded again (a queued one is started). */
    void enqueue(List<Request> requests, Func<List<Download>> func);

    void addListener(FetchListener listener);

    void removeListener(FetchListener listener);

    /** Stops a queued or running download and keeps the partial file. */
    void pause(int id);

    /** Continues a paused download, or starts a queued one that waits on the network. */
    void resume(int id);

    /** Starts a failed download again from where it stopped. */
    void retry(int id);

    /** Stops the download and forgets it; the file stays. */
    void remove(int id);

    /** Stops the download, forgets it and deletes its file. */
    void delete(int id);

    void getDownloadsInGroup(int group, Func<List<Download>> func);

    /**
     * Removes this instance's listeners; when no instance of the namespace stays open, running
     * downloads stop and go back to queued (enqueue starts them again).
     */
    void close();

    class Impl {

        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
