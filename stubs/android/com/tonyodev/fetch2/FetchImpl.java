// Stands in for the download engine behind Fetch2's Fetch.Impl (Fetch2 is not served by any
// registry); OkHttp does the HTTP.
package com.tonyodev.fetch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Downloads over OkHttp with state shared per namespace. Only completed downloads are saved across
 * processes, unlike the library, which keeps every download in its database. A download queued
 * while the network type is unavailable starts only on a later enqueue or resume, unlike the
 * library, which starts it once a network comes back.
 */
class FetchImpl implements Fetch {

    /** What the instances of one namespace share. Guards every Download of the namespace. */
    private static class Space {
        final Map<Integer, Download> downloads = new LinkedHashMap<>();
        final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
        final ThreadPoolExecutor executor;
        int open;

        Space(int threads) {
            executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
        }
    }

    private static final Map<String, Space> SPACES = new HashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final FetchConfiguration config;
    private final Space space;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FetchListener> own = new ArrayList<>();
    private boolean closed;

    FetchImpl(FetchConfiguration config) {
        this.config = config;
        synchronized (SPACES) {
            Space found = SPACES.get(config.namespace);
            if (found == null) {
                found = new Space(config.concurrentLimit);
                SPACES.put(config.namespace, found);
                for (Object saved : finished().getAll().values()) {
                    String[] fields = ((String) saved).split("\n");
                    Download download = new Download(Integer.parseInt(fields[0]), fields[1], fields[2], Integer.parseInt(fields[3]));
                    download.downloaded = download.total = new File(download.file).length();
                    download.status = Status.COMPLETED;
                    found.downloads.put(download.id, download);
                }
            }
            space = found;
        }
        synchronized (space) {
            space.open++;
        }
    }

    @Override
    public void enqueue(List<Request> requests, Func<List<Download>> func) {
        List<Download> result = new ArrayList<>();
        synchronized (space) {
            for (Request request : requests) {
                Download download = space.downloads.get(request.getId());
                if (download == null) {
                    download = new Download(request.getId(), request.getUrl(), request.getFile(), request.getGroupId());
                    space.downloads.put(download.id, download);
                    start(download);
                } else if (download.status == Status.QUEUED) {
                    start(download);
                }
                result.add(download.copy());
            }
        }
        if (func != null) {
            main.post(() -> func.call(result));
        }
    }

    @Override
    public void addListener(FetchListener listener) {
        own.add(listener);
        space.listeners.add(listener);
    }

    @Override
    public void removeListener(FetchListener listener) {
        own.remove(listener);
        space.listeners.remove(listener);
    }

    @Override
    public void pause(int id) {
        synchronized (space) {
            Download download = find(id, Status.QUEUED, Status.DOWNLOADING);
            if (download != null) {
                stop(download);
                download.status = Status.PAUSED;
                notify(download, FetchListener::onPaused);
            }
        }
    }

    @Override
    public void resume(int id) {
        synchronized (space) {
            Download download = find(id, Status.PAUSED, Status.QUEUED);
            if (download != null) {
                start(download);
                notify(download, FetchListener::onResumed);
            }
        }
    }

    @Override
    public void retry(int id) {
        synchronized (space) {
            Download download = find(id, Status.FAILED);
            if (download != null) {
                start(download);
            }
        }
    }

    @Override
    public void remove(int id) {
        drop(id, false);
    }

    @Override
    public void delete(int id) {
        drop(id, true);
    }

    @Override
    public void getDownloadsInGroup(int group, Func<List<Download>> func) {
        List<Download> result = new ArrayList<>();
        synchronized (space) {
            for (Download download : space.downloads.values()) {
                if (download.group == group) {
                    result.add(download.copy());
                }
            }
        }
        main.post(() -> func.call(result));
    }

    @Override
    public void close() {
        // This instance still accepts calls after close, unlike the library's Fetch, which throws
        // once it is closed.
        space.listeners.removeAll(own);
        own.clear();
        synchronized (space) {
            if (closed) {
                return;
            }
            closed = true;
            if (--space.open == 0) {
                for (Download download : space.downloads.values()) {
                    if (download.status == Status.QUEUED || download.status == Status.DOWNLOADING) {
                        stop(download);
                        download.status = Status.QUEUED;
                    }
                }
            }
        }
    }

    /** Finished downloads outlive the process, as the library's own database keeps them. */
    private SharedPreferences finished() {
        return config.context.getSharedPreferences("fetch2-" + config.namespace, Context.MODE_PRIVATE);
    }

    private Download find(int id, Status... from) {
        Download download = space.downloads.get(id);
        if (download != null) {
            for (Status status : from) {
                if (download.status == status) {
                    return download;
                }
            }
        }
        return null;
    }

    private void drop(int id, boolean deleteFile) {
        synchronized (space) {
            Download download = space.downloads.remove(id);
            finished().edit().remove(String.valueOf(id)).apply();
            if (download != null) {
                stop(download);
                if (deleteFile) {
                    new File(download.file).delete();
                }
                download.status = deleteFile ? Status.DELETED : Status.REMOVED;
                notify(download, deleteFile ? FetchListener::onDeleted : FetchListener::onRemoved);
            }
        }
    }

    /** Queues the download on the namespace's threads, unless the network type is not available. */
    private void start(Download download) {
        stop(download);
        download.status = Status.QUEUED;
        boolean waiting = !networkAvailable();
        notify(download, (listener, copy) -> listener.onQueued(copy, waiting));
        if (!waiting) {
            int generation = download.generation;
            space.executor.execute(() -> run(download, generation));
        }
    }

    private void stop(Download download) {
        download.generation++;
        if (download.call != null) {
            download.call.cancel();
            download.call = null;
        }
        download.eta = -1;
        download.speed = -1;
    }

    private boolean networkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) config.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected()
                && (config.networkType != NetworkType.WIFI_ONLY || info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /** Runs on a worker thread; once the generation has moved on it leaves the download alone. */
    private void run(Download download, int generation) {
        File file = new File(download.file);
        long have = file.length();
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(download.url);
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            Call call = CLIENT.newCall(builder.build());
            synchronized (space) {
                if (download.generation != generation) {
                    return;
                }
                download.call = call;
                download.status = Status.DOWNLOADING;
            }
            try (Response response = call.execute()) {
                if (response.code() == 416) {
                    // The file already holds every byte.
                    synchronized (space) {
                        download.downloaded = have;
                        download.total = have;
                    }
                } else if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                } else {
                    write(download, generation, response, file, response.code() == 206 ? have : 0);
                }
            }
            synchronized (space) {
                if (download.generation == generation) {
                    download.call = null;
                    download.total = download.downloaded;
                    download.eta = 0;
                    download.status = Status.COMPLETED;
                    finished().edit().putString(String.valueOf(download.id), download.id + "\n" + download.url
                            + "\n" + download.file + "\n" + download.group).apply();
                    notify(download, FetchListener::onCompleted);
                }
            }
        } catch (Exception e) {
            synchronized (space) {
                if (download.generation == generation) {
                    stop(download);
                    download.status = Status.FAILED;
                    notify(download, FetchListener::onError);
                }
            }
        }
    }

    private void write(Download download, int generation, Response response, File file, long from) throws IOException {
        long length = response.body().contentLength();
        synchronized (space) {
            download.downloaded = from;
            download.total = length < 0 ? -1 : from + length;
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, from > 0)) {
            byte[] buffer = new byte[8192];
            long markTime = System.currentTimeMillis();
            long markBytes = from;
            for (int n; (n = in.read(buffer)) != -1; ) {
                synchronized (space) {
                    // Writing under the lock: after pause or delete no stale bytes reach the file.
                    if (download.generation != generation) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    download.downloaded += n;
                    long now = System.currentTimeMillis();
                    if (now - markTime >= PROGRESS_INTERVAL_MS) {
                        download.speed = (download.downloaded - markBytes) * 1000 / (now - markTime);
                        download.eta = download.total < 0 || download.speed == 0
                                ? -1 : (download.total - download.downloaded) * 1000 / download.speed;
                        markTime = now;
                        markBytes = download.downloaded;
                        notify(download, (listener, copy) -> listener.onProgress(copy,
                                copy.getEtaInMilliSeconds(), copy.getDownloadedBytesPerSecond()));
                    }
                }
            }
        }
    }

    /** Posts the event to the namespace's listeners with a snapshot taken now. */
    private void notify(Download download, BiConsumer<FetchListener, Download> event) {
        Download copy = download.copy();
        main.post(() -> {
            for (FetchListener listener : space.listeners) {
                event.accept(listener, copy);
            }
        });
    }
}
