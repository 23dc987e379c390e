/*
 * Declares a bike-station map renderer on the shared display, refresh and clear contract, plus a
 * separate entry point for availability data.
 */
package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.views.map.NornetorMapView;

import java.util.List;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link BikeStation}s.</p>
 */
public interface BikeStationMapViewModelRenderer extends MapViewModelRenderer<BikeStation> {

    NornetorMapView getMapView();

    /**
     * Availabilities arrive as their own list, apart from the stations.
     */
    void updateAvailabilities(List<BikeStationAvailability> bikeStationAvailabilities);
}
