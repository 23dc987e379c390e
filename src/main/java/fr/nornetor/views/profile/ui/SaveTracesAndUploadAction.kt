/*
 * Turns on trace saving in the stored user options, then signals an upload through LiveData. The
 * public extension builds the action and runs it at once.
 */
package fr.nornetor.views.profile.ui

import androidx.lifecycle.MutableLiveData
import fr.nornetor.views.profile.viewmodels.ProfileHubViewModel

private class SaveTracesAndUploadAction(
    private val viewModelProfileHub: ProfileHubViewModel,
    private val uploadTraces: MutableLiveData<Boolean>,
) : () -> Unit {

    override fun invoke() {

        // Read, change, save back: only saveTraces is changed, so the other fields are written
        // back as they were read.
        val userOptions = viewModelProfileHub.userOptionsRepository.getUserOptions()
        userOptions.saveTraces = true
        viewModelProfileHub.userOptionsRepository.saveUserOptions(userOptions)

        // Set only after the options are saved; assigning value must happen on the main thread, as
        // MutableLiveData.setValue requires.
        uploadTraces.value = true
    }
}

/**
 * Turns trace saving on and tells the hub that traces may now be uploaded.
 */
fun ProfileHubViewModel.enableUploadTraces(uploadTraces: MutableLiveData<Boolean>) =
    SaveTracesAndUploadAction(this, uploadTraces).invoke()
