/*
 * Hosts the map layers settings screen as Compose content inside a Hilt-injected fragment.
 * Attaching records a screen view, and creating the view first migrates a legacy preference, then
 * builds a ComposeView whose LayersNavigation tree reads the map theme and POI category view
 * models through composition locals. Both view models are activity-scoped, so their state is
 * shared with other fragments of the same activity.
 */
package fr.nornetor.views.map.layers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.map.layers.ui.LayersNavigation
import fr.nornetor.views.map.layers.viewmodels.LocalMapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.LocalPoiCategoryViewModel
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import javax.inject.Inject

@AndroidEntryPoint
class ComposeLayersFragment : Hilt_ComposeLayersFragment(), ActionBarOverlayed, NoActionBar {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var prefs: SharedPreferencesRepository

    /**
     * Scoped to the host activity, not this fragment, so selections survive this fragment being
     * destroyed.
     */
    private val viewModelMapTheme: MapThemeViewModel by activityViewModels()
    private val viewModelPoiCategory: PoiCategoryViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come after super.onAttach, where Hilt injects the fields; before that, reading
        // analytics throws.
        analytics.screenView(ScreenView.MapFilter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation but does nothing once the legacy key is removed.
        migrateUseful()
        return ComposeView(requireContext()).apply {
            this.setContent {
                CompositionLocalProvider(
                    LocalMapThemeViewModel provides viewModelMapTheme,
                    LocalPoiCategoryViewModel provides viewModelPoiCategory,
                ) {
                    LayersNavigation()
                }
            }
        }
    }

    // Carries the legacy "useful" toggle over to the categories that replaced it.
    fun migrateUseful() = with(prefs) {
        // Guarded by contains so the copy happens only once; a stored false for show_USEFUL turns
        // all three categories off.
        if(contains("show_USEFUL")) {
            getBoolean("show_USEFUL").let {
                editBoolean("show_DRINKING_WATER",it)
                editBoolean("show_TOILETS",it)
                editBoolean("show_PICNIC",it)
            }
            // Removing the key after copying keeps later calls from overwriting choices made per
            // category.
            unset("show_USEFUL")
        }
    }
}
