// Stand-in for MapLibre's Mapbox entry point (map renderer, its native part cannot load here):
// the one instance made at application start, holding the application context.
package com.mapbox.mapboxsdk;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Mapbox {

    private static Mapbox instance;

    private final Context context;

    private Mapbox(Context context) {
        this.context = context;
    }

    @NonNull
    public static synchronized Mapbox getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext());
        }
        return instance;
    }
}
