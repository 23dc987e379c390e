/*
 * Extends the map view contract with a navigation mode. It adds start, stop, pause and resume
 * calls for navigation and a landscape orientation switch. Every other member restates one of the
 * parent's. Most keep the parent's exact signature, but the search POI and bike parking renderer
 * getters are redeclared with the raw MapViewModelRenderer type.
 */
package fr.nornetor.views.map;

import android.view.View;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.map.MapMode;
import fr.nornetor.core.itinerary.map.MapTheme;
import fr.nornetor.views.map.presenters.models.BikeStationMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.DevToolsModelMapRenderer;
import fr.nornetor.views.map.presenters.models.ItineraryMapViewRenderer;
import fr.nornetor.views.map.presenters.models.MapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.PoiMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.ReportMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.RideMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.RideSetMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.UserPlaceMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.UserTraceMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.UserTripStepMapViewRenderer;

public interface NornetorNavigationMapView extends NornetorMapView {

    void setOrientationLandscape(boolean isLandscapeOrientation);

    /**
     * Redeclaring an inherited method with the same signature changes nothing for callers, and one
     * implementing method satisfies both interfaces.
     */
    @Override
    ReportMapViewModelRenderer getReportManager();

    /**
     * Four navigation calls, kept separate from the host lifecycle methods inherited from the
     * parent.
     */
    void startNavigation();
    void stopNavigation();
    void pauseNavigation();
    void resumeNavigation();

    @Override
    View getView();

    @Override
    void setMapListener(Listener listener);

    @Override
    void setMapTheme(MapTheme theme);

    @Override
    void setMapMode(MapMode mode);

    @Override
    void setBearing(int degrees);

    @Override
    GeoPoint getCurrentCenter();

    @Override
    Bounds getCurrentBounds();

    @Override
    RideMapViewModelRenderer getRideManager();

    @Override
    RideSetMapViewModelRenderer getRideSetManager();

    @Override
    int getCurrentZoomLevel();

    @Override
    UserTripStepMapViewRenderer getUserTripStepMapManager();

    @Override
    ItineraryMapViewRenderer getItineraryManager();

    @Override
    UserTraceMapViewModelRenderer getUserTraceMapManager();

    @Override
    PoiMapViewModelRenderer getPoiManager();

    @Override
    BikeStationMapViewModelRenderer getBikeStationManager();

    @Override
    UserPlaceMapViewModelRenderer getUserPlaceManager();

    /**
     * Raw return type: callers holding this interface get an untyped renderer and lose the
     * SearchMinimalPoiModel argument the parent declares. getBikeParkingRenderer below drops
     * BikeParking in the same way.
     */
    @Override
    MapViewModelRenderer getSearchPoiMinimalMapboxMapViewRenderer();

    @Override
    MapViewModelRenderer getBikeParkingRenderer();

    @Override
    DevToolsModelMapRenderer getDevToolsManager();
}
