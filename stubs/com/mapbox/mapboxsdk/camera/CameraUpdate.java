// Stand-in for MapLibre's CameraUpdate (map renderer, its native part cannot load here): a camera
// change, turned into the position it leads to from the map's current camera and size.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
