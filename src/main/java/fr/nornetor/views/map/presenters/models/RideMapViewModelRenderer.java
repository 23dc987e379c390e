package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link Ride}s.</p>
 */
public interface RideMapViewModelRenderer extends MapViewModelRenderer<Ride> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();

    void displaySecondaryDetails(Ride ride);
}
