// Stand-in for MapLibre's CameraUpdateFactory (map renderer, its native part cannot load here):
// the camera changes the app asks for. Positions are computed on a Web Mercator plane of
// 512 px tiles, the map view's size and the padding.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Unset fields of the position keep the current camera's values. */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(
                    cameraPosition.target != null ? cameraPosition.target : current.target,
                    cameraPosition.zoom >= 0 ? cameraPosition.zoom : current.zoom,
                    cameraPosition.tilt >= 0 ? cameraPosition.tilt : current.tilt,
                    cameraPosition.bearing >= 0 ? cameraPosition.bearing : current.bearing,
                    cameraPosition.padding != null ? cameraPosition.padding : current.padding);
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    /**
     * Fits the bounds, turned by the bearing, into the view less the padding (pixels). The target
     * is the bounds' centre on the Mercator plane and the padding stays on the camera, so the
     * centre shows in the middle of the padded area.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, double bearing, double tilt,
                                               int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        return map -> {
            double west = Projection.mercatorX(bounds.getLonWest(), 0);
            double east = Projection.mercatorX(bounds.getLonEast(), 0);
            if (east < west) {
                east += Projection.TILE_SIZE;
            }
            double north = Projection.mercatorY(bounds.getLatNorth(), 0);
            double south = Projection.mercatorY(bounds.getLatSouth(), 0);
            double centerX = (west + east) / 2;
            double centerY = (north + south) / 2;
            // Extent of the four corners once turned by the bearing, at zoom 0.
            double angle = Math.toRadians(-bearing);
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            double width = 0;
            double height = 0;
            for (double x : new double[]{west - centerX, east - centerX}) {
                for (double y : new double[]{north - centerY, south - centerY}) {
                    width = Math.max(width, 2 * Math.abs(x * cos - y * sin));
                    height = Math.max(height, 2 * Math.abs(x * sin + y * cos));
                }
            }
            double availableWidth = Math.max(1, map.getProjection().getWidth() - paddingLeft - paddingRight);
            double availableHeight = Math.max(1, map.getProjection().getHeight() - paddingTop - paddingBottom);
            double scale = Math.min(width > 0 ? availableWidth / width : Double.MAX_VALUE,
                    height > 0 ? availableHeight / height : Double.MAX_VALUE);
            double zoom = scale == Double.MAX_VALUE ? map.getCameraPosition().zoom : Math.log(scale) / Math.log(2);
            LatLng target = new LatLng(Projection.latitude(centerY, 0), Projection.longitude(centerX, 0));
            return new CameraPosition.Builder()
                    .target(target)
                    .zoom(zoom)
                    .bearing(bearing)
                    .tilt(tilt)
                    .padding(new double[]{paddingLeft, paddingTop, paddingRight, paddingBottom})
                    .build();
        };
    }
}
