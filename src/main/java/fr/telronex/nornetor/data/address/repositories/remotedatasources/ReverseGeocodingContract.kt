package fr.telronex.nornetor.data.address.repositories.remotedatasources

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.clients.BaseContract
import fr.telronex.nornetor.data.common.extensions.toStringWithoutExponent

/**
 * Utility class to build the reverse geocoding service url
 * @param testEnvironment if true, test environment will be called else production environment will be called
 */
class ReverseGeocodingContract(
    testEnvironment: Boolean,
) : BaseContract(testEnvironment) {
    /**
     * Returns a query to the reverse Geocode service
     * @param geoPoint GeoPoint to reverse geocode
     * @return the query to execute
     */
    fun reverseGeocode(geoPoint: GeoPoint): String = getUrlWithHost(
        "/api/v2/geocoder/reverse?latitude=${geoPoint.latitude.toStringWithoutExponent()}&longitude=${geoPoint.longitude.toStringWithoutExponent()}"
    )
}
