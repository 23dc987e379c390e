/*
 * Holds one autocomplete hit (display texts, location, distance from the user and optional map POI
 * type and key) and can turn itself into a GeoAddress.
 */
package fr.nornetor.views.search.adapters;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;

public class NornetorAutoCompleteResult {
    public String mainText;
    public String secondaryText;
    public GeoPoint location;
    public long distance;
    public String osmPoiType;
    public String osmPoiKey;

    public NornetorAutoCompleteResult(long distance, String mainText, String secondaryText, GeoPoint location) {
        this.distance = distance;
        this.secondaryText = secondaryText;
        this.mainText = mainText;
        this.location = location;
    }

    /**
     * Joins the two texts with a comma and a space, so "Gare" and "Lyon" give the address "Gare,
     * Lyon" at the same location.
     */
    public GeoAddress toGeoAddress() {
        return new GeoAddress(mainText + ", " + secondaryText, location);
    }
}
