/*
 * Hosts the Compose explore screens inside a fragment: onCreateView returns a ComposeView whose
 * content is ExploreNavigation, given the optional ride id. The implemented marker interfaces and
 * the ride bottom bar type declare how this fragment expects the action and navigation bars.
 */
package fr.nornetor.views.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.common.VisibleBottomNavigationBar
import fr.nornetor.views.explore.ui.ExploreNavigation

@AndroidEntryPoint
class ComposeExploreFragment(val rideId: Int? = null) : Hilt_ComposeExploreFragment(),
    ActionBarOverlayed, NoActionBar, VisibleBottomNavigationBar {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // A null rideId stays null through the safe call; for example, 42 is passed as
                // 42L.
                ExploreNavigation(rideId?.toLong())
            }
        }
    }

    override fun getBottomNavigationBarType(): VisibleBottomNavigationBar.Type =
        VisibleBottomNavigationBar.Type.RIDE
}
