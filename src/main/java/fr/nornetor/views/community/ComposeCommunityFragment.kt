package fr.nornetor.views.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.common.VisibleBottomNavigationBar
import fr.nornetor.views.community.ui.CommunityNavigation

/**
 * Hilt generates the Hilt_ComposeCommunityFragment base class that this fragment extends. The
 * invite code defaults to empty; it is kept in the arguments, which the framework gives back to
 * the instance it recreates with the no-argument constructor.
 */
@Suppress("UNUSED")
@AndroidEntryPoint
class ComposeCommunityFragment(_inviteCode: String = "") : Hilt_ComposeCommunityFragment(),
    ActionBarOverlayed,
    NoActionBar,
    VisibleBottomNavigationBar {

    init {
        arguments = Bundle().apply { putString("inviteCode", _inviteCode.uppercase()) }
    }

    override fun getBottomNavigationBarType(): VisibleBottomNavigationBar.Type = VisibleBottomNavigationBar.Type.COMMUNITY

    /**
     * The invite code is uppercased once, at construction. An empty code stays empty.
     */
    val inviteCode: String
        get() = requireArguments().getString("inviteCode").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The whole screen is Compose. The fragment only hosts a ComposeView that shows the
            // community navigation.
            setContent {
                CommunityNavigation(inviteCode = inviteCode)
            }
        }
}
