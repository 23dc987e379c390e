/*
 * Closed set of screen states for the Garmin connection, where every instance runs freeze when it
 * is created.
 */
package fr.telronex.nornetor.ui.settings

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class GarminConnectionState {
    data object Connected : GarminConnectionState()
    data object Disconnected : GarminConnectionState()
    data object NeedConnectionUpdate : GarminConnectionState()
    data object Loading : GarminConnectionState()
    data class ShowWebView(val url: String) : GarminConnectionState()

    /**
     * When no message is given, message takes the error's default message.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : GarminConnectionState()

    init {
        freeze()
    }
}
