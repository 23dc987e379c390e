// Stand-in for MapLibre's LocationEngine (map renderer, its native part cannot load here): the type
// of a location source handed to the location component. The app hands none (null) and pushes
// locations itself through LocationComponent.forceLocationUpdate.
package com.mapbox.mapboxsdk.location.engine;

public interface LocationEngine {
}
