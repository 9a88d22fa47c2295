// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no
// registry serves. No served package provides a caching proxy, so nothing is cached: the player
// is given the original URL unchanged.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
