// Stand-in for MapLibre's OnLocationCameraTransitionListener (map renderer, its native part cannot
// load here).
package com.mapbox.mapboxsdk.location;

public interface OnLocationCameraTransitionListener {

    void onLocationCameraTransitionFinished(int cameraMode);

    void onLocationCameraTransitionCanceled(int cameraMode);
}
