package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link UserTripStep}s.</p>
 */
public interface UserTripStepMapViewRenderer extends MapViewModelRenderer<UserTripStep> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
