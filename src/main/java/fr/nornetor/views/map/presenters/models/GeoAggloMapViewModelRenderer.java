package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.views.map.NornetorMapView;

/**
 * Narrows the map view type so that renderers for GeoAgglo can call NornetorMapView methods without
 * casting.
 */
public interface GeoAggloMapViewModelRenderer extends MapViewModelRenderer<GeoAgglo> {

    /**
     * Covariant override. Implementations must return a NornetorMapView, not just the type the
     * parent interface declares.
     */
    @Override
    NornetorMapView getMapView();
}
