// Stand-in for MapLibre's HttpRequestUtil (map renderer, its native part cannot load here): the
// HTTP client the map uses; the map stand-in reads styles given by URL with it.
package com.mapbox.mapboxsdk.module.http;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

public class HttpRequestUtil {

    private static OkHttpClient client;

    public static void setOkHttpClient(@Nullable OkHttpClient client) {
        HttpRequestUtil.client = client;
    }

    /** The client last set, or null. */
    @Nullable
    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
