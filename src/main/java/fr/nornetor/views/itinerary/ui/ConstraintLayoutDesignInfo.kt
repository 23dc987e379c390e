/*
 * Assigns a Measurer as the semantics designInfoProvider; the file-level suppression lets this
 * code use constraint layout members not public outside that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.nornetor.views.itinerary.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Exposes the layout measurer to the design tooling through semantics.
internal class ConstraintLayoutDesignInfo(
    val measurer: Measurer
):
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
