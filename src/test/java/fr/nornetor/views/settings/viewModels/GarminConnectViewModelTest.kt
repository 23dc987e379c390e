package fr.nornetor.views.settings.viewModels

import android.os.Looper
import fr.nornetor.injects.modules.WebServicesModule
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.garminconnect.repositories.GarminConnectRepository
import fr.telronex.nornetor.ui.settings.GarminConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/**
 * Garmin Connect link: GarminConnectViewModel, on its own view-model scope, finds the
 * account unlinked, gives the consent page to open, sees the link once the page is opened, and
 * unlinks it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class GarminConnectViewModelTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server

    /** Runs the main looper, where the view-model scope works, until the state is no longer Loading. */
    private fun GarminConnectViewModel.settled(): GarminConnectionState {
        val deadline = System.currentTimeMillis() + 10_000
        while (state.value == GarminConnectionState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return state.value
    }

    @Test
    fun anUnlinkedAccountIsLinkedThroughTheConsentPageAndUnlinked() {
        val account = BackendAccount(backend, "garmin@example.org")
        val viewModel = GarminConnectViewModel(
            GarminConnectRepository(WebServicesModule().provideGarminRemoteDataSource(account.options()))
        )

        viewModel.load()
        assertEquals(GarminConnectionState.Disconnected, viewModel.settled())

        viewModel.connect()
        val page = viewModel.settled() as GarminConnectionState.ShowWebView
        assertTrue(URL(page.url).readText().contains("linked"))

        viewModel.load()
        assertEquals(GarminConnectionState.Connected, viewModel.settled())

        viewModel.disconnect()
        assertEquals(GarminConnectionState.Disconnected, viewModel.settled())
    }
}
