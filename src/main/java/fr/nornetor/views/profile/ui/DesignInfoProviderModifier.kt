/*
 * Semantics lambda that stores a ConstraintLayout Measurer as the designInfoProvider property; the
 * file-level suppression lets this code reference those members, which are not publicly visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.nornetor.views.profile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoProviderModifier(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ): Unit = with(semantics) {
        designInfoProvider = measurer
    }
}
