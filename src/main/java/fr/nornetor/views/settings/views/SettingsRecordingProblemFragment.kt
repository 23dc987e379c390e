/*
 * Fragment that renders the recording-problem settings screen as Compose content inside a classic
 * fragment. Hilt injects the activity recognition service, and that service is handed to the
 * composable.
 */
package fr.nornetor.views.settings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.views.common.Titlable
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import javax.inject.Inject

@AndroidEntryPoint
open class SettingsRecordingProblemFragment : Hilt_SettingsRecordingProblemFragment(), Titlable {


    /**
     * Set by Hilt when the fragment attaches, before onCreateView reads it. Reading it earlier
     * throws, because it is lateinit.
     */
    @Inject
    lateinit var activityRecognitionService: ActivityRecognitionService


    override fun getTitle(): String {
        return appContext.getString(R.string.profile_parameters_recording_problem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // The header is hidden and the back-arrow callback is empty, so a back arrow from the
            // composable does nothing here.
            SettingsRecordingProblem(
                showNavigationHeader = false,
                onBackArrowClicked = {},
                activityRecognitionService = activityRecognitionService
            )

        }
        return composeView
    }

}
