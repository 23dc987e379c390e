package fr.nornetor.views.map.presenters.models;

import fr.nornetor.views.map.NornetorMapView;
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link SearchMinimalPoiModel}</p>
 */
public interface MinimalPoiModelMapRenderer extends MapViewModelRenderer<SearchMinimalPoiModel> {

    /**
     * Same signature as the accessor inherited from MapViewModelRenderer.
     */
    NornetorMapView getMapView();
}
