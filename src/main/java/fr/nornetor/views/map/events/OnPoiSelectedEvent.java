/*
 * Holds a Poi or only its id, depending on the constructor; the other field is null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.pois.Poi;

public class OnPoiSelectedEvent {
    public Long poiId;
    public Poi poi;

    public OnPoiSelectedEvent(Poi poi) {
        this.poi = poi;
    }

    public OnPoiSelectedEvent(long poiId) {
        this.poiId = poiId;
    }
}
