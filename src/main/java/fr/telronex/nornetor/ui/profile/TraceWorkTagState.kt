/*
 * States of a work-tag action, shaped like the bike certification states, except that Success
 * carries the liked flag.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class TraceWorkTagState {

    init {
        freeze()
    }

    data object WaitForAction : TraceWorkTagState()

    data object Loading : TraceWorkTagState()

    data class Success(val liked: Boolean) : TraceWorkTagState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : TraceWorkTagState()
}
