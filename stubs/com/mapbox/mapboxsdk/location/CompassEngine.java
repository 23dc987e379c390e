// Stand-in for MapLibre's CompassEngine (map renderer, its native part cannot load here): a source
// of compass headings for the location component.
package com.mapbox.mapboxsdk.location;

import androidx.annotation.NonNull;

public interface CompassEngine {

    void addCompassListener(@NonNull CompassListener compassListener);

    void removeCompassListener(@NonNull CompassListener compassListener);

    float getLastHeading();

    int getLastAccuracySensorStatus();
}
