package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link RideSet}s.</p>
 */
public interface RideSetMapViewModelRenderer extends MapViewModelRenderer<RideSet> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
