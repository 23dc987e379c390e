// Stand-in for MapLibre's OnCameraTrackingChangedListener (map renderer, its native part cannot
// load here).
package com.mapbox.mapboxsdk.location;

public interface OnCameraTrackingChangedListener {

    /** A gesture moved the map, so the camera stopped following the location. */
    void onCameraTrackingDismissed();

    void onCameraTrackingChanged(int currentMode);
}
