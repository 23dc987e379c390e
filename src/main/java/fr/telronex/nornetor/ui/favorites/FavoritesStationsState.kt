/*
 * Models the favorites screen states: Loading, Display with the station list, or Error with an
 * ErrorStateType and a message that defaults to error.defaultMessage(). Every instance calls
 * freeze() when it is constructed.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class FavoritesStationsState {


    init {
        freeze()
    }

    data object Loading : FavoritesStationsState()

    data class Display(val favoriteBikeStations: List<BikeStation>) : FavoritesStationsState()

    data class Error(
        val error: ErrorStateType, val message: String = error.defaultMessage()
    ) : FavoritesStationsState()

}
