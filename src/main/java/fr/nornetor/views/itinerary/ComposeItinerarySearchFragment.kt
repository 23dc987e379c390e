/*
 * Hosts the itinerary search screen in a fragment: the waypoints given at construction go into the
 * arguments bundle, and onCreateView builds a ComposeView whose content passes them to
 * ItinerarySearchView.
 */
package fr.nornetor.views.itinerary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.itinerary.ui.ItinerarySearchView

@AndroidEntryPoint
class ComposeItinerarySearchFragment (waypoints: List<Waypoint> = emptyList()) : Hilt_ComposeItinerarySearchFragment(), ActionBarOverlayed, NoActionBar {

    init {
        // Kept in the arguments, which the framework gives back to the instance it recreates
        // through the no-argument constructor.
        arguments = Bundle().apply { putParcelableArrayList("waypoints", ArrayList(waypoints)) }
    }

    /**
     * Read from the bundle on each access rather than from the constructor parameter; a missing
     * entry yields an empty list.
     */
    val waypoints: List<Waypoint>
        get() = requireArguments().getParcelableArrayList<Waypoint>("waypoints").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            // No values are provided here, so the content sees the same composition locals as it
            // would without this wrapper.
            CompositionLocalProvider {
                ItinerarySearchView(
                    waypoints = waypoints
                )
            }
        }

        return composeView
    }
}
