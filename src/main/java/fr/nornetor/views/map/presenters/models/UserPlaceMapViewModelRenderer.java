package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link UserPlace}s.</p>
 */
public interface UserPlaceMapViewModelRenderer extends MapViewModelRenderer<UserPlace> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
