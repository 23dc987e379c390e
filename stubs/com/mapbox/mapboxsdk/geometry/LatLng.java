// Stand-in for MapLibre's LatLng (map renderer, its native part cannot load here): a latitude and
// longitude in degrees.
package com.mapbox.mapboxsdk.geometry;

import androidx.annotation.NonNull;

public class LatLng {

    private double latitude;
    private double longitude;

    /**
     * Any value is kept here. The library's LatLng refuses a NaN latitude or one beyond ±90
     * degrees.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
