// Stand-in for MapLibre's CompassListener (map renderer, its native part cannot load here).
package com.mapbox.mapboxsdk.location;

public interface CompassListener {

    void onCompassChanged(float userHeading);

    void onCompassAccuracyChange(int compassStatus);
}
