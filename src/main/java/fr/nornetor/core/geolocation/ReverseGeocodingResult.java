/*
 * Holds one reverse-geocoding answer: fixed coordinates plus city, title, country and street
 * parts, with address the only field that can be reassigned after construction.
 */
package fr.nornetor.core.geolocation;

import fr.nornetor.core.engine.GeoAddress;

public class ReverseGeocodingResult {

    public final double latitude;
    public final double longitude;
    public final String city;
    public final String title;
    public final String country;
    public final String streetNumber;
    public String address;
    public final String streetName;

    public ReverseGeocodingResult(final double latitude, final double longitude, String city, String title, String country, String streetNumber, String address, String streetName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.title = title;
        this.country = country;
        this.streetNumber = streetNumber;
        this.address = address;
        this.streetName = streetName;
    }

    /**
     * Carries over only the address and coordinates, including any address reassigned since
     * construction.
     */
    public GeoAddress toGeoAddress() {
        return new GeoAddress(this.address, this.latitude, this.longitude);
    }

}
