/*
 * Fragment showing end-of-tracking statistics in Compose. newInstance stores a LiveStats and a
 * RecordSource as serializable arguments. onCreateView logs a screen view, reads them back, and
 * writes them into a LiveTrackerStatsViewModel scoped to the host activity, so the statistics
 * screens see the same data. The Compose content then receives that view model through
 * LocalLiveTrackerStatsViewModel before LiveTrackerStatsNavigation runs.
 */
package fr.nornetor.views.map.livetracker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.navigation.LiveStats
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.common.VisibleBottomNavigationBar
import fr.nornetor.views.map.livetracker.ui.LiveTrackerStatsNavigation
import fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel
import fr.nornetor.views.map.livetracker.viewmodels.LocalLiveTrackerStatsViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import javax.inject.Inject

/**
 * Fragment displaying end of tracking statistics
 */
@AndroidEntryPoint
class ComposeLiveTrackerStatsFragment : Hilt_ComposeLiveTrackerStatsFragment(), ActionBarOverlayed,
    NoActionBar, VisibleBottomNavigationBar {

    companion object {
        /**
         * The argument keys here must match the ones read in onCreateView.
         */
        fun newInstance(liveStats: LiveStats, recordSource: RecordSource): ComposeLiveTrackerStatsFragment {
            val fragment = ComposeLiveTrackerStatsFragment()
            val args = Bundle()
            args.putSerializable("live_stats", liveStats)
            args.putSerializable("record_source", recordSource)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val viewModelLiveTrackerStats: LiveTrackerStatsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics.screenView(ScreenView.EndOfTrace())

        // From API 33 the typed getSerializable is used, and a missing entry yields an empty
        // LiveStats().
        val liveStats: LiveStats = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("live_stats", LiveStats::class.java) ?: LiveStats()
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable("live_stats") as LiveStats)
        }

        // Read with the untyped call on every API level.
        @Suppress("DEPRECATION")
        val recordSource = arguments?.getSerializable("record_source") as RecordSource
        // Assigned before setContent so the composables find both values already set on the shared
        // view model.
        viewModelLiveTrackerStats.liveStats = liveStats
        viewModelLiveTrackerStats.recordSource = recordSource

        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalLiveTrackerStatsViewModel provides viewModelLiveTrackerStats) {
                    LiveTrackerStatsNavigation()
                }
            }
        }
    }

    /**
     * Keeps the bottom navigation bar visible, with the map type, while these statistics are
     * shown.
     */
    override fun getBottomNavigationBarType(): VisibleBottomNavigationBar.Type {
        return VisibleBottomNavigationBar.Type.MAP
    }

}
