// Stand-in for MapLibre's CameraMode (map renderer, its native part cannot load here): whether the
// location component moves the camera with the location (TRACKING*) and, if so, how it turns it.
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {

    /** The camera is left alone. */
    public static final int NONE = 8;
    /** The camera follows the location. */
    public static final int TRACKING = 24;
    /** The camera follows the location and turns with the compass heading. */
    public static final int TRACKING_COMPASS = 32;
    /** The camera follows the location and turns with the direction of travel. */
    public static final int TRACKING_GPS = 34;

    private CameraMode() {
    }
}
