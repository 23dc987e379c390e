/*
 * Hosts a Compose button that reflects the automatic-recording state exposed by
 * ActivityRecognitionButtonViewModel. The owner must assign activityRecognitionButtonFragmentView
 * and then call init, which sets the Compose content. Each call to onResume bumps a counter that
 * the button watches, so the model refreshes its state after every resume. A click opens the
 * permission screen when permissions are missing and otherwise hands the toggle to the model.
 */
package fr.nornetor.views.map

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.ui.ButtonAutoDefault
import fr.nornetor.views.map.ui.SnackBarView
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.ui.record.ActivityRecognitionButtonState
import javax.inject.Inject

/**
 * Map button that turns automatic ride recording on and off, or shows what it still lacks.
 */
@AndroidEntryPoint
open class ActivityRecognitionView : Hilt_ActivityRecognitionView {

    @Inject
    lateinit var activityRecognitionService: ActivityRecognitionService

    /**
     * Must be assigned before init. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityRecognitionButtonFragmentView: ComposeView

    /**
     * Counts the screen's resumes, so the button reads its state again after each one (permissions
     * may have changed meanwhile).
     */
    private val resumes: MutableIntState = mutableIntStateOf(0)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Called once the child views are bound.
     */
    open fun init() {
        // Calling init again replaces the previous content with a new composition of the button.
        activityRecognitionButtonFragmentView.setContent {
            NornetorTheme {
                ActivityRecognitionButton(resumes)
            }
        }
    }

    open fun onResume() {
        // Changing the counter changes the key of the LaunchedEffect in ActivityRecognitionButton.
        // Example: going from 0 to 1 cancels the old effect and runs refreshState again.
        resumes.intValue++
    }
}

/**
 * hiltViewModel() scopes the model to the nearest ViewModelStoreOwner in the composition, so
 * recompositions reuse the same instance.
 */
@Composable
private fun ActivityRecognitionButton(
    resumes: MutableIntState,
    model: ActivityRecognitionButtonViewModel = hiltViewModel()
) {
    // Each new value from the model's state flow recomposes the button with a new dot color and
    // possibly a snackbar.
    val state by model.state.collectAsState()
    // The Unit key runs onAppear once per entry into the composition. It runs again only if the
    // button leaves and re-enters.
    LaunchedEffect(Unit) { model.onAppear() }
    // On the first composition the key is 0, so refreshState also runs once at start, alongside
    // onAppear.
    LaunchedEffect(resumes.intValue) { model.refreshState() }

    Column {
        // The when has no else, so these three types cover every state the button can get.
        ButtonAutoDefault(
            dotColor = when (state) {
                is ActivityRecognitionButtonState.Running -> nornetorColors.secondarySuccessGreen
                is ActivityRecognitionButtonState.MissingPermissions -> nornetorColors.secondaryError
                is ActivityRecognitionButtonState.Disabled -> nornetorColors.primaryMediumGray
            },
            backgroundColor = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryWhite),
            onClick = {
                if (state is ActivityRecognitionButtonState.MissingPermissions) {
                    // state is read when the click happens, so the choice follows the latest
                    // collected value rather than the value at composition time.
                    model.showPermissionFragment()
                } else {
                    model.onClickButton()
                }
            },
            textColor = nornetorColors.primaryVeryDarkGray
        )
        // After a click, tells whether automatic recording is now on or off.
        when (val current = state) {
            is ActivityRecognitionButtonState.Running ->
                if (current.showSnackBar) SnackBarView(stringResource(R.string.activity_recognition_enabled))
            is ActivityRecognitionButtonState.Disabled ->
                if (current.showSnackBar) SnackBarView(stringResource(R.string.activity_recognition_disabled))
            else -> Unit
        }
    }
}
