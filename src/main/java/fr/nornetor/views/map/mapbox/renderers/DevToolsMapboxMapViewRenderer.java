/*
 * Draws developer overlays on a Mapbox map: geofence markers with fixed-size radius fills, a
 * circle showing the accuracy of the latest location, and two lines built point by point from raw
 * and Kalman-filtered positions. init takes each overlay's annotation manager from the map view by
 * layer priority, and inject must run first because the location methods read prefs. The accuracy
 * circle and the raw trace appear only when the developer flag and the
 * "developer_display_real_traces" preference are both set, while the Kalman trace is drawn
 * whenever it is called. Geofence fills and the accuracy circle share one fill manager, so
 * clearing geofences also drops the tracked circle.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.DevToolsModelMapRenderer;
import fr.telronex.nornetor.data.activityRecognition.Geofence;

import java.util.List;

public class DevToolsMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements DevToolsModelMapRenderer {

    //region Attributes
    protected SharedPreferencesRepository prefs;
    protected DevToolsTracesRepository devToolsTracesRepository;

    protected SymbolManager devMarkerManager;
    protected FillManager devRadiusMarkerManager;
    protected FillManager devLocationRadiusMarkerManager;
    protected LineManager debugTraceLineManager;
    protected LineManager kalmanTraceLineManager;
    /**
     * The accuracy circle now on the map, or null when there is none; kept so later fixes move it
     * instead of adding new circles.
     */
    private Fill locationRadiusFill;
    //endregion

    //region Hilt
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface DevToolsMapboxMapViewRendererEntryPoint {
        SharedPreferencesRepository getSharedPreferencesRepository();
        DevToolsTracesRepository getSharedDevToolsTracesRepository();
    }

    @Override
    public void inject() {
        // Resolved from the application's singleton component; the prefs set here are read by
        // updateLocationRadius and addDebugLocation.
        DevToolsMapboxMapViewRendererEntryPoint hiltEntryPoint =
                EntryPoints.get(
                        BaseApplication.getAppContext(),
                        DevToolsMapboxMapViewRendererEntryPoint.class
                );

        prefs = hiltEntryPoint.getSharedPreferencesRepository();
        devToolsTracesRepository = hiltEntryPoint.getSharedDevToolsTracesRepository();
    }
    //endregion

    //region MapboxMapViewModelManager implementation
    @Override
    public void init(@NonNull Context context, @NonNull MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);
        devRadiusMarkerManager = (FillManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.DEV_RADIUS);
        // Both radius fields take the manager under DEV_RADIUS, so location and geofence fills
        // share one manager. The location fill is tracked on its own so it can be moved and
        // cleared without touching geofence fills.
        devLocationRadiusMarkerManager = (FillManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.DEV_RADIUS);
        devMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.DEV_MARKERS);
        debugTraceLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRACE_DEBUG_LINE);
        kalmanTraceLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRACE_KALMAN_LINE);
    }

    @Override
    public void setListener(NornetorMapView.Listener listener) {
        // Not used
    }

    /**
     * This method display debug geo fences
     *
     * @param geoFences the geo fences
     */
    @Override
    public void displayGeoFences(List<Geofence> geoFences) {
        // A null or empty list returns early without clearing, so geofences already drawn stay.
        if (geoFences != null && !geoFences.isEmpty()) {
            // Clear previous GeoFences
            clearGeoFences();

            // Load debug icons
            final String geoFenceOtherIcon = context.getResources().getResourceName(R.drawable.ic_itinerary_default_marker);
            final String geoFenceHomeIcon = context.getResources().getResourceName(R.drawable.ic_marker_user_place_home);
            final String geoFenceWorkIcon = context.getResources().getResourceName(R.drawable.ic_marker_user_place_work);
            final String geoFencePoiIcon = context.getResources().getResourceName(R.drawable.ic_marker_poi_useful);

            // Icon names are resource names, which loadImages below uses to register the drawables
            // with the map before any symbol refers to them.
            imagesToLoad.add(geoFenceOtherIcon);
            imagesToLoad.add(geoFenceWorkIcon);
            imagesToLoad.add(geoFenceHomeIcon);
            imagesToLoad.add(geoFencePoiIcon);

            // Mark res id to auto resize
            MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_default_marker);

            // Load images
            MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, null);

            for (Geofence geofence : geoFences) {
                if (geofence != null) {
                    final SymbolOptions symbolOptions = new SymbolOptions()
                            .withLatLng(new LatLng(geofence.getGeoPoint().getLatitude(), geofence.getGeoPoint().getLongitude()));

                    // Set the symbol icon depending on the geofence type
                    if (geofence.getType() == Geofence.Type.Home) {
                        // Home and Work get their own icons, every other type except Other gets
                        // the POI icon, and Other falls back to the default itinerary marker.
                        symbolOptions.withIconImage(geoFenceHomeIcon);
                    } else if (geofence.getType() == Geofence.Type.Work) {
                        symbolOptions.withIconImage(geoFenceWorkIcon);
                    } else if (geofence.getType() != Geofence.Type.Other) {
                        symbolOptions.withIconImage(geoFencePoiIcon);
                    } else {
                        symbolOptions.withIconImage(geoFenceOtherIcon);
                    }

                    // Create symbol
                    devMarkerManager.create(symbolOptions);

                    // Display geofence radius
                    int strokeColor = context.getColor(R.color.com_facebook_blue);
                    float alpha = 0.2f;
                    // Every geofence gets the same 50 m circle, whatever its own data.
                    int radiusInMeters = 50;

                    // Add the radius fill around the geofence
                    FillOptions fillOption = MapboxRendererUtils.getFillOptions(geofence.getGeoPoint(), radiusInMeters, strokeColor, alpha);
                    // Goes into the shared DEV_RADIUS manager, next to the location accuracy
                    // circle.
                    devRadiusMarkerManager.create(fillOption);
                }
            }
        }
    }

    /**
     * This method is used to display debug radius
     *
     * @param location the location
     */
    @Override
    public void updateLocationRadius(Location location) {
        // With either setting off, fixes are ignored and an existing circle stays where it was.
        if (prefs.isDeveloper() && prefs.getBoolean("developer_display_real_traces")) {
            // The first fix creates the circle and later fixes move it in place.
            if (locationRadiusFill == null) {
                // Add new radius
                int strokeColor = context.getColor(R.color.com_facebook_blue);
                float alpha = 0.2f;

                // Location.getAccuracy is in meters and the cast truncates, so an accuracy of 12.7
                // gives a 12 m circle.
                FillOptions fillOption = MapboxRendererUtils.getFillOptions(new GeoPoint(location.getLatitude(), location.getLongitude()), (int) location.getAccuracy(), strokeColor, alpha);
                locationRadiusFill = devLocationRadiusMarkerManager.create(fillOption);
            } else {
                // Update radius
                Fill currentRadius = locationRadiusFill;

                int strokeColor = context.getColor(R.color.com_facebook_blue);
                float alpha = 0.2f;

                FillOptions fillOption = MapboxRendererUtils.getFillOptions(new GeoPoint(location.getLatitude(), location.getLongitude()), (int) location.getAccuracy(), strokeColor, alpha);

                // Only the geometry is copied from the new options; colour and opacity stay as
                // first created.
                currentRadius.setGeometry(fillOption.getGeometry());
                // Pushes the moved fill without creating one, so a single circle follows the
                // fixes.
                devLocationRadiusMarkerManager.update(currentRadius);
            }
        }
    }

    /**
     * This method add debug point to the line
     *
     * @param geoPoint the new debug point to add
     */
    @Override
    public void addDebugLocation(GeoPoint geoPoint) {
        if (prefs.isDeveloper() && prefs.getBoolean("developer_display_real_traces")) {
            // Each call appends one point through MapboxRendererUtils in the developer trace
            // colour.
            MapboxRendererUtils.addGeoPointToLineManager(debugTraceLineManager, geoPoint, context.getColor(R.color.itinerary_user_trace_dev));
        }
    }

    /**
     * This method add kalman point to the line
     *
     * @param geoPoint the new kalman point to add
     */
    @Override
    public void addKalmanLocation(GeoPoint geoPoint) {
        // Unlike addDebugLocation, no preference check guards this call.
        MapboxRendererUtils.addGeoPointToLineManager(kalmanTraceLineManager, geoPoint, context.getColor(R.color.itinerary_user_trace_dev_kalman));
    }

    public void clearDebugLocations() {
        if (debugTraceLineManager != null) {
            debugTraceLineManager.deleteAll();
        }
    }

    public void clearKalmanLocations() {
        if (kalmanTraceLineManager != null) {
            kalmanTraceLineManager.deleteAll();
        }
    }

    public void clearLocationRadius() {
        if (devLocationRadiusMarkerManager != null && locationRadiusFill != null) {
            // Deletes only the tracked circle; geofence fills in the same manager stay, and
            // nulling lets the next fix create a fresh circle.
            devLocationRadiusMarkerManager.delete(locationRadiusFill);
        }
        locationRadiusFill = null;
    }

    public void clearGeoFences() {
        if (devMarkerManager != null) {
            devMarkerManager.deleteAll();
        }
        if (devRadiusMarkerManager != null) {
            devRadiusMarkerManager.deleteAll();
            // deleteAll on the shared manager has also removed the accuracy circle, so the stale
            // reference is dropped and the next fix recreates it; this also happens on every
            // non-empty displayGeoFences call.
            locationRadiusFill = null;
        }
    }

    @Override
    public void clear() {
        clearKalmanLocations();
        clearDebugLocations();
        // The circle is deleted on its own first, and clearGeoFences then empties the rest of the
        // shared fill manager.
        clearLocationRadius();
        clearGeoFences();
    }
    //endregion
}
