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
 * invite code defaults to empty.
 */
@Suppress("UNUSED")
@AndroidEntryPoint
class ComposeCommunityFragment(_inviteCode: String = "") : Hilt_ComposeCommunityFragment(),
    ActionBarOverlayed,
    NoActionBar,
    VisibleBottomNavigationBar {

    override fun getBottomNavigationBarType(): VisibleBottomNavigationBar.Type = VisibleBottomNavigationBar.Type.COMMUNITY

    /**
     * The invite code is uppercased once, at construction. An empty code stays empty.
     */
    @JvmField
    val inviteCode: String = _inviteCode.uppercase()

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
