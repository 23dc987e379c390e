/*
 * Shows the SearchPoiMenu composable in a fragment by returning a ComposeView as its root view.
 * The fragment is a Hilt entry point and implements ActionBarOverlayed and NoActionBar.
 */
package fr.nornetor.views.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.search.ui.SearchPoiMenu

@AndroidEntryPoint
class ComposeSearchPoiMenuFragment: Hilt_ComposeSearchPoiMenuFragment(), ActionBarOverlayed, NoActionBar {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext() throws IllegalStateException when the fragment is detached, but
        // onCreateView only runs while it is attached.
        return ComposeView(requireContext()).apply {
            setContent { SearchPoiMenu() }
        }
    }
}
