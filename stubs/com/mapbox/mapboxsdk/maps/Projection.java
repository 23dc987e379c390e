// Stand-in for MapLibre's Projection (map renderer, its native part cannot load here): converts
// between LatLng and the map view's pixels on a Web Mercator plane of 512 px tiles, from the
// camera's target, zoom, bearing and padding. Tilt is not drawn, so it is left out of the maths.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    /** Size in pixels of the whole world at zoom 0. */
    public static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.0511287798066;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public static double mercatorX(double longitude, double zoom) {
        return (longitude + 180) / 360 * TILE_SIZE * Math.pow(2, zoom);
    }

    public static double mercatorY(double latitude, double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return y * TILE_SIZE * Math.pow(2, zoom);
    }

    public static double longitude(double x, double zoom) {
        return x / (TILE_SIZE * Math.pow(2, zoom)) * 360 - 180;
    }

    public static double latitude(double y, double zoom) {
        double n = Math.PI - 2 * Math.PI * y / (TILE_SIZE * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** Width of the map view in pixels. */
    public int getWidth() {
        return map.mapView.getWidth();
    }

    /** Height of the map view in pixels. */
    public int getHeight() {
        return map.mapView.getHeight();
    }

    /** The screen point the camera target shows at: the middle of the view less the padding. */
    private double[] center(CameraPosition camera) {
        double[] padding = camera.padding != null ? camera.padding : new double[4];
        return new double[]{
                padding[0] + (getWidth() - padding[0] - padding[2]) / 2.0,
                padding[1] + (getHeight() - padding[1] - padding[3]) / 2.0};
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double dx = mercatorX(latLng.getLongitude(), camera.zoom) - mercatorX(camera.target.getLongitude(), camera.zoom);
        double dy = mercatorY(latLng.getLatitude(), camera.zoom) - mercatorY(camera.target.getLatitude(), camera.zoom);
        double angle = Math.toRadians(-camera.bearing);
        double[] center = center(camera);
        return new PointF(
                (float) (center[0] + dx * Math.cos(angle) - dy * Math.sin(angle)),
                (float) (center[1] + dx * Math.sin(angle) + dy * Math.cos(angle)));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double[] center = center(camera);
        double sx = point.x - center[0];
        double sy = point.y - center[1];
        double angle = Math.toRadians(camera.bearing);
        double x = mercatorX(camera.target.getLongitude(), camera.zoom) + sx * Math.cos(angle) - sy * Math.sin(angle);
        double y = mercatorY(camera.target.getLatitude(), camera.zoom) + sx * Math.sin(angle) + sy * Math.cos(angle);
        return new LatLng(latitude(y, camera.zoom), longitude(x, camera.zoom));
    }

    /** The box holding the four corners of the view. */
    public VisibleRegion getVisibleRegion() {
        double north = -90;
        double south = 90;
        double east = -180;
        double west = 180;
        for (PointF corner : new PointF[]{new PointF(0, 0), new PointF(getWidth(), 0),
                new PointF(0, getHeight()), new PointF(getWidth(), getHeight())}) {
            LatLng latLng = fromScreenLocation(corner);
            north = Math.max(north, latLng.getLatitude());
            south = Math.min(south, latLng.getLatitude());
            east = Math.max(east, latLng.getLongitude());
            west = Math.min(west, latLng.getLongitude());
        }
        return new VisibleRegion(LatLngBounds.from(north, east, south, west));
    }
}
