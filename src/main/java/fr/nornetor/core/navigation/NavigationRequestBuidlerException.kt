/*
 * Signals a Builder misuse, with the kind given by type. The companion holds one shared instance
 * per kind, and the Builder throws these instances.
 */
package fr.nornetor.core.navigation

class NavigationRequestBuidlerException(val type: Type) : Exception() {
    enum class Type {
        NotEnougthItineraries,
        InvalidItinerary
    }

    companion object {

        val NotEnougthItineraries = NavigationRequestBuidlerException(Type.NotEnougthItineraries)
        val InvalidItinerary = NavigationRequestBuidlerException(Type.InvalidItinerary)
    }
}
