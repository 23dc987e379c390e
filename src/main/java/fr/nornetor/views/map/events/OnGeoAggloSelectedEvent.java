/*
 * Event that carries a selected GeoAgglo either as an object or as its id string; each constructor
 * sets one field and leaves the other null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.geoagglos.GeoAgglo;

public class OnGeoAggloSelectedEvent {

    public GeoAgglo geoAgglo;
    public String geoAggloId;

    public OnGeoAggloSelectedEvent(GeoAgglo geoAgglo) {
        this.geoAgglo = geoAgglo;
    }

    public OnGeoAggloSelectedEvent(String geoAggloId) {
        this.geoAggloId = geoAggloId;
    }
}
