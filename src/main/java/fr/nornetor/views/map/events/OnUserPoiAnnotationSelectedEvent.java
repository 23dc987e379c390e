/*
 * Holds either a UserPoiAnnotation or its id, plus a seeOnMap flag that every constructor
 * requires; whichever of the annotation and the id is not given stays null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.usertrips.UserPoiAnnotation;

public class OnUserPoiAnnotationSelectedEvent {
    public Long id;
    public UserPoiAnnotation userPoiAnnotation;
    public boolean seeOnMap;

    public OnUserPoiAnnotationSelectedEvent(long id, boolean seeOnMap) {
        this.id = id;
        this.seeOnMap = seeOnMap;
    }

    public OnUserPoiAnnotationSelectedEvent(UserPoiAnnotation userPoiAnnotation, boolean seeOnMap) {
        this.userPoiAnnotation = userPoiAnnotation;
        this.seeOnMap = seeOnMap;
    }
}
