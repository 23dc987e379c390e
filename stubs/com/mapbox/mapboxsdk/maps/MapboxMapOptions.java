// Stand-in for MapLibre's MapboxMapOptions (map renderer, its native part cannot load here): the
// starting camera and compass setting a MapView is made with.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions {

    private CameraPosition camera;
    private boolean compassEnabled = true;

    /** No map attributes are read from layouts here, so the options start from the defaults. */
    @NonNull
    public static MapboxMapOptions createFromAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        return new MapboxMapOptions();
    }

    @NonNull
    public MapboxMapOptions camera(CameraPosition cameraPosition) {
        this.camera = cameraPosition;
        return this;
    }

    @NonNull
    public MapboxMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    CameraPosition getCamera() {
        return camera;
    }

    boolean getCompassEnabled() {
        return compassEnabled;
    }
}
