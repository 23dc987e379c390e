/*
 * User place selection event built from either a UserPlace or its id string; each constructor sets
 * one field, so the other stays null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.userplaces.UserPlace;

public class OnUserPlaceSelectedEvent {

    public UserPlace userPlace;
    public String userPlaceId;

    public OnUserPlaceSelectedEvent(UserPlace userPlace) {
        this.userPlace = userPlace;
    }

    public OnUserPlaceSelectedEvent(String userPlaceId) {
        this.userPlaceId = userPlaceId;
    }
}
