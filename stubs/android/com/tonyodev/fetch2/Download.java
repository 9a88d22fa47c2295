// Stands in for Fetch2's com.tonyodev.fetch2.Download (Fetch2 is not served by any registry).
package com.tonyodev.fetch2;

import okhttp3.Call;

/** One download. Callers only get snapshots (copy()); the engine keeps the live one. */
public class Download {

    final int id;
    final String url;
    final String file;
    final int group;
    Status status = Status.QUEUED;
    long downloaded;
    long total = -1;
    long eta = -1;
    long speed = -1;
    /** Raised each time the download is started or stopped, so a stale worker stops writing. */
    int generation;
    Call call;

    Download(int id, String url, String file, int group) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.group = group;
    }

    Download copy() {
        Download copy = new Download(id, url, file, group);
        copy.status = status;
        copy.downloaded = downloaded;
        copy.total = total;
        copy.eta = eta;
        copy.speed = speed;
        return copy;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroup() {
        return group;
    }

    public Status getStatus() {
        return status;
    }

    /** 0-100, or -1 while the size is unknown. */
    public int getProgress() {
        if (status == Status.COMPLETED) {
            return 100;
        }
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public long getDownloaded() {
        return downloaded;
    }

    /** Size in bytes, or -1 while unknown. */
    public long getTotal() {
        return total;
    }

    /** -1 when unknown. */
    public long getEtaInMilliSeconds() {
        return eta;
    }

    /** -1 when unknown. */
    public long getDownloadedBytesPerSecond() {
        return speed;
    }
}
