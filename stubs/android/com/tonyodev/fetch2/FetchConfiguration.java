// Stands in for Fetch2's com.tonyodev.fetch2.FetchConfiguration (Fetch2 is not served by any
// registry).
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Keeps only the namespace, concurrent limit and network type; the library's configuration offers
 * more settings, such as the HTTP downloader and logging.
 */
public class FetchConfiguration {

    final Context context;
    final String namespace;
    final int concurrentLimit;
    final NetworkType networkType;

    private FetchConfiguration(Builder builder) {
        context = builder.context;
        namespace = builder.namespace;
        concurrentLimit = builder.concurrentLimit;
        networkType = builder.networkType;
    }

    public static class Builder {

        private final Context context;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private NetworkType networkType = NetworkType.ALL;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        /** Used by the first instance of a namespace; later ones share its threads. */
        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
