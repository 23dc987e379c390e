package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.views.map.NornetorMapView;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link BikeParking}s.</p>
 */
public interface BikeParkingModelMapRenderer extends MapViewModelRenderer<BikeParking> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
