package fr.nornetor.views.profile.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The profile's dialogs drawn on their own, with the view models Hilt makes for the main activity:
 * the not-recorded trip form opens with no picker shown.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDialogsTest {

    private lateinit var main: ActivityController<MainActivity_>
    private lateinit var screen: ComponentActivity

    @Before
    fun openActivities() {
        main = Robolectric.buildActivity(MainActivity_::class.java).setup()
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /** The bus is process-wide: later tests don't get this activity. */
    @After
    fun closeActivity() {
        main.pause().stop().destroy()
    }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    @Test
    fun theNotRecordedTripFormOpensWithNoPickerShown() {
        val viewModel = ViewModelProvider(main.get())[ProfileTracesViewModel::class.java]
        val before = showing()
        screen.setContent { FullUserTracesSendLogsDialog(viewModel, {}, {}, {}) }
        settle()
        assertEquals(before, showing())
    }
}
