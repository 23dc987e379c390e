package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.pois.Poi;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link Poi}s.</p>
 */
public interface PoiMapViewModelRenderer extends MapViewModelRenderer<Poi> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
