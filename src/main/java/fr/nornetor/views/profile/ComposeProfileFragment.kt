/*
 * Hosts the Compose profile screen in a fragment and passes it an optional trace id, a view flag
 * and a LiveData holding the user's save-traces option. The option is read from the repository
 * when the view is built and again on every resume.
 */
package fr.nornetor.views.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.common.VisibleBottomNavigationBar
import fr.nornetor.views.profile.ui.ProfileNavigation
import javax.inject.Inject

/**
 * Compose profile fragment
 */
@AndroidEntryPoint
class ComposeProfileFragment(val traceId: Int? = null, val showTracesView: Boolean = false) : Hilt_ComposeProfileFragment(), ActionBarOverlayed, NoActionBar, VisibleBottomNavigationBar {
    @Inject
    lateinit var userOptionsRepository: UserOptionsRepository
    /**
     * Starts as true only until onCreateView overwrites it. The same instance goes to
     * ProfileNavigation, so later assignments reach the composable.
     */
    val uploadTraces = MutableLiveData(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        uploadTraces.value = userOptionsRepository.userOptions.saveTraces
        return ComposeView(requireContext()).apply {
            setContent {
                // Widens the Int id to Long, and a null id stays null.
                ProfileNavigation(traceId?.toLong(), showTracesView, uploadTraces)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the option so the composable picks up any change made while this fragment was
        // not resumed.
        uploadTraces.value = userOptionsRepository.userOptions.saveTraces
    }

    override fun getBottomNavigationBarType(): VisibleBottomNavigationBar.Type {
        return VisibleBottomNavigationBar.Type.STATS
    }
}
