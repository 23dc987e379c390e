/*
 * Builds the saved-route endpoint URLs by appending paths under /api/v2/routes to the host that
 * the base contract picks from the test-environment flag.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories

import fr.telronex.nornetor.data.common.clients.BaseContract

class SavedItineraryContract(testEnvironment: Boolean): BaseContract(testEnvironment) {

    fun getFromId(id: Int): String {
        return getUrlWithHost("/api/v2/routes/$id")
    }

    fun save(): String {
        return getUrlWithHost("/api/v2/routes")
    }

    fun remove(id: String): String {
        return getUrlWithHost("/api/v2/routes/$id")
    }

}
