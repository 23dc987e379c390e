/*
 * Builds the autocomplete request URL from search text and an optional position, using the host
 * the base contract picks for the test flag.
 */
package fr.telronex.nornetor.data.address.repositories.remotedatasources

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.clients.BaseContract
import fr.telronex.nornetor.data.common.extensions.toStringWithoutExponent
import java.net.URLEncoder

class AddressAutocompleteContract(testEnvironment: Boolean) : BaseContract(testEnvironment) {
    fun addressAutocomplete(input: String, location: GeoPoint?) =
        if (location == null)
            /**
             * Without a location, only the UTF-8 encoded text and a limit of five results are
             * sent.
             */
            getUrlWithHost("/api/v2/geocoder/autocomplete?input=${URLEncoder.encode(input, "UTF-8")}&result_size=5")
        else
            getUrlWithHost("/api/v2/geocoder/autocomplete?input=${URLEncoder.encode(input, "UTF-8")}&result_size=5&latitude=${location.latitude.toStringWithoutExponent()}&longitude=${location.longitude.toStringWithoutExponent()}")
}
