/*
 * Hosts the recording screens in a fragment. The view it returns is a ComposeView whose content is
 * the RecordNavigation graph, given the constructor's showPermissionSaveUserTracesDialog flag.
 */
package fr.nornetor.views.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.record.ui.RecordNavigation
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

import javax.inject.Inject

@AndroidEntryPoint
class ComposeRecordFragment(val showPermissionSaveUserTracesDialog: Boolean = false) :
    Hilt_ComposeRecordFragment(),
    ActionBarOverlayed,
    NoActionBar {

    @Inject
    lateinit var userTraceRecordingService: UserTraceRecordingService

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // requireContext() throws when the fragment is not attached.
        val view = ComposeView(requireContext()).apply {
            setContent {
                RecordNavigation(showPermissionSaveUserTracesDialog)
            }
        }
        return view
    }
}
