/*
 * Carries a selected address, optionally the saved place it came from, and a zoom flag that
 * defaults to false. When built from a UserPlace it derives geoAddress through toGeoAddress; when
 * built from a GeoAddress it leaves userPlace null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.userplaces.UserPlace;

public class OnAddressSelectedEvent {
    public GeoAddress geoAddress;
    public UserPlace userPlace;
    public boolean zoom;

    public OnAddressSelectedEvent(GeoAddress geoAddress) { this(geoAddress, false); }

    public OnAddressSelectedEvent(UserPlace userPlace) {
        this(userPlace, false);
    }

    public OnAddressSelectedEvent(UserPlace userPlace, boolean zoom) {
        this.userPlace = userPlace;
        this.geoAddress = this.userPlace.toGeoAddress();
        this.zoom = zoom;
    }
    public OnAddressSelectedEvent(GeoAddress geoAddress, boolean zoom) {
        this.geoAddress = geoAddress;
        this.zoom = zoom;
    }
}
