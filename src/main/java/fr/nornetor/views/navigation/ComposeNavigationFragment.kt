/*
 * Shows a list of itineraries in a Compose navigation screen hosted by a fragment. The itineraries
 * travel through the fragment's arguments bundle rather than a field, so the getter reads them
 * back from there on every access. Three view models scoped to the activity are handed to the
 * composable tree as composition locals, which lets `NavigationNavigation` and its children reach
 * them without parameters.
 */
package fr.nornetor.views.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel
import fr.nornetor.views.map.layers.viewmodels.LocalMapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.LocalPoiCategoryViewModel
import fr.nornetor.views.navigation.ui.NavigationNavigation
import fr.nornetor.views.navigation.viewmodels.NavigationSettingsViewModel
import fr.nornetor.views.navigation.viewmodels.LocalNavigationSettingsViewModel

/**
 * The default value keeps a no-argument constructor, which the framework uses when it recreates
 * this fragment; the itineraries are kept in the arguments, which it gives back to that instance.
 */
@AndroidEntryPoint
class ComposeNavigationFragment(itineraries: List<Itinerary> = emptyList()) :
    Hilt_ComposeNavigationFragment(), ActionBarOverlayed, NoActionBar {

    init {
        // The key must match the one read by the getter; the list is copied into an `ArrayList`
        // because the bundle method takes that type.
        arguments = Bundle().apply { putParcelableArrayList("itineraries", ArrayList(itineraries)) }
    }

    /**
     * When the key is absent, `orEmpty()` yields an empty list; `requireArguments()` throws if no
     * arguments are set.
     */
    val itineraries: List<Itinerary>
        get() = requireArguments().getParcelableArrayList<Itinerary>("itineraries").orEmpty()

    /**
     * These instances are shared with other fragments of the same activity and outlive this
     * fragment.
     */
    private val viewModelNavigationSettings: NavigationSettingsViewModel by activityViewModels()
    private val viewModelMapTheme: MapThemeViewModel by activityViewModels()
    private val viewModelPoiCategory: PoiCategoryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(
                    LocalNavigationSettingsViewModel provides viewModelNavigationSettings,
                    LocalMapThemeViewModel provides viewModelMapTheme,
                    LocalPoiCategoryViewModel provides viewModelPoiCategory,
                ) {
                    // The getter runs here, reading the itineraries from the arguments when the
                    // content is composed.
                    NavigationNavigation(itineraries)
                }
            }
        }
    }
}
