/*
 * Closed set of button states: Running and Disabled carry the snackbar flag, and
 * MissingPermissions lists the permissions lacking.
 */
package fr.telronex.nornetor.ui.record

import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.ui.common.freeze

/**
 * The private constructor limits subclasses to these three.
 */
sealed class ActivityRecognitionButtonState private constructor() {
    data class Running(val showSnackBar: Boolean) : ActivityRecognitionButtonState()
    data class Disabled(val showSnackBar: Boolean) : ActivityRecognitionButtonState()
    data class MissingPermissions(val missingPermissions: List<Permission>) :
        ActivityRecognitionButtonState()

    init {
        freeze()
    }
}
