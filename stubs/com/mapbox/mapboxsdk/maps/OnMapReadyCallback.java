// Stand-in for MapLibre's OnMapReadyCallback (map renderer, its native part cannot load here).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull MapboxMap mapboxMap);
}
