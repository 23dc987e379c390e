/*
 * Writes each received bearing into the wrapped mutable state.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.runtime.MutableState

private class SetCompassBearingValue(
	private val compassButtonBearingValue: MutableState<Double>,
) : (Double) -> Unit {

	override fun invoke(compassButtonBearingValue: Double) {
		// The parameter shares the field's name, so this selects the state.
		this.compassButtonBearingValue.value = compassButtonBearingValue
	}
}
