/*
 * Click handler that asks the activity to pop a fragment; with a null activity the click does
 * nothing.
 */
package fr.nornetor.views.itinerary.ui

import fr.nornetor.views.MainActivity
import fr.nornetor.views.events.PopFragmentEvent

internal class PopFragmentOnClick(
    private val activity: MainActivity?,
) : () -> Unit {
    override fun invoke() {
        activity?.popFragment(PopFragmentEvent())
    }
}
