package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link UserTrace}s.</p>
 */
public interface UserTraceMapViewModelRenderer extends MapViewModelRenderer<UserTrace> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
