// Stand-in for MapLibre's RenderMode (map renderer, its native part cannot load here): how the
// location component draws the user's location.
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {

    /** The location with the compass heading (bearing drawable). */
    public static final int COMPASS = 4;
    /** The location with the direction of travel (GPS drawable), for navigation. */
    public static final int GPS = 8;

    private RenderMode() {
    }
}
