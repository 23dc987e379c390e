/*
 * Collects optional map camera settings, with null meaning unset, so that several partial updates
 * can be merged into one position. setLocation splits a GeoPoint into x as longitude and y as
 * latitude. updateFrom overlays another builder's set fields onto this one. toString renders every
 * field and shows padding as its first two entries, or as none when padding is absent.
 */
package fr.nornetor.views.map.utils;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import fr.nornetor.core.engine.GeoPoint;

public class MapPositionBuilder {
    public Double x = null;
    public Double y = null;
    public Double scale = null;
    public Float bearing = null;
    public Float tilt = null;
    public Double zoomLevel = null;
    public LatLngBounds bounds = null;
    public double[] padding = null;

    /**
     * Longitude goes to x and latitude to y, following the horizontal-then-vertical order of map
     * coordinates.
     */
    public void setLocation(GeoPoint location) {
        setX(location.getLongitude());
        setY(location.getLatitude());
    }

    public void setX(Double x) {
        this.x = x;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public void setTilt(Float tilt) {
        this.tilt = tilt;
    }

    public void setZoomLevel(Double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Copies only the non-null fields of otherBuilder, so a null can never clear a value here.
     * Example: this has x=2.3 and zoomLevel=12, other has only zoomLevel=14; the result keeps
     * x=2.3 and takes zoomLevel=14. Bounds and the padding array are shared by reference.
     */
    public void updateFrom(MapPositionBuilder otherBuilder) {
        if (otherBuilder.x != null) {
            this.x = otherBuilder.x;
        }
        if (otherBuilder.y != null) {
            this.y = otherBuilder.y;
        }
        if (otherBuilder.bearing != null) {
            this.bearing = otherBuilder.bearing;
        }
        if (otherBuilder.tilt != null) {
            this.tilt = otherBuilder.tilt;
        }
        if (otherBuilder.scale != null) {
            this.scale = otherBuilder.scale;
        }
        if (otherBuilder.bounds != null) {
            this.bounds = otherBuilder.bounds;
        }
        if (otherBuilder.padding != null) {
            this.padding = otherBuilder.padding;
        }
        if (otherBuilder.zoomLevel != null) {
            setZoomLevel(otherBuilder.zoomLevel);
        }
    }

    @Override
    public String toString() {
        // Only padding[0] and padding[1] are printed.
        if (padding == null)
            return "MapPosBuilder{" +
                    "x=" + x +
                    ", y=" + y +
                    ", b=" + bearing +
                    ", t=" + tilt +
                    ", z=" + zoomLevel +
                    ", padding=none" +
                    ", bounds=" + bounds +
                    "}";
        else
            return "MapPosBuilder{" +
                    "x=" + x +
                    ", y=" + y +
                    ", b=" + bearing +
                    ", t=" + tilt +
                    ", z=" + zoomLevel +
                    ", padding=" + padding[0] + "," + padding[1] +
                    ", boudns=" + bounds +
                    "}";
    }
}
