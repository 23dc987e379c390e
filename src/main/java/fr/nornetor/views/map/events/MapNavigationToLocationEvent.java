/*
 * Bundles a target address with zoom options. Every constructor funnels into the three-argument
 * one. A bare GeoPoint is wrapped in a new GeoAddress, zoomIn defaults to false, and zoomLevel
 * defaults to -1, the value that remains when no explicit level is given.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;

public class MapNavigationToLocationEvent {
    public GeoAddress geoAddress;
    public boolean zoomIn;
    public int zoomLevel;

    public MapNavigationToLocationEvent(GeoPoint geoPoint) {
        this(new GeoAddress(geoPoint));
    }

    public MapNavigationToLocationEvent(GeoAddress geoAddress) {
        this(geoAddress, false, -1);
    }

    public MapNavigationToLocationEvent(GeoAddress geoAddress, boolean zoomIn) {
        this(geoAddress, zoomIn, -1);
    }

    public MapNavigationToLocationEvent(GeoAddress geoAddress, int zoomLevel) {
        this(geoAddress, false, zoomLevel);
    }

    public MapNavigationToLocationEvent(GeoAddress geoAddress, boolean zoomIn, int zoomLevel) {
        this.geoAddress = geoAddress;
        this.zoomIn = zoomIn;
        this.zoomLevel = zoomLevel;
    }
}
