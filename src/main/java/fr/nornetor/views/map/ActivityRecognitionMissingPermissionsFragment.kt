/*
 * Records a screen view for the missing-permissions screen each time the fragment builds its view,
 * then shows ActivityRecognitionMissingPermissionsView inside a ComposeView. The analytics tracker
 * is filled in during onAttach by the Hilt base class, which runs before onCreateView reads it.
 */
package fr.nornetor.views.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.views.map.ui.ActivityRecognitionMissingPermissionsView
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import javax.inject.Inject

/**
 * Lists the permissions that activity recognition still lacks and offers to grant them.
 */
@AndroidEntryPoint
class ActivityRecognitionMissingPermissionsFragment : Hilt_ActivityRecognitionMissingPermissionsFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so coming back to the fragment from the back stack
        // logs the screen view again.
        analytics.screenView(ScreenView.PermissionActivityDetection())
        // requireContext throws if the fragment is not attached. Here it returns the Hilt wrapper
        // context.
        return ComposeView(requireContext()).apply {
            setContent {
                ActivityRecognitionMissingPermissionsView()
            }
        }
    }
}
