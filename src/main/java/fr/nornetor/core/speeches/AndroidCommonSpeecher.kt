package fr.nornetor.core.speeches

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.speecher.CommonSpeecher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class AndroidCommonSpeecher(
    val speecher: Speecher,
    val userRepository: UserRepository,
) : CommonSpeecher {

    override fun say(text: String) {
        if (!isMuted()) {
            speecher.say(text)
        }
    }

    override fun stop() {
        // Any failure while stopping is ignored, so setMute still finishes.
        try {
            speecher.stop()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Read from the stored user options on every call; with none stored the guide counts as off.
     */
    override fun isMuted(): Boolean {
        return runBlocking { userRepository.getUserOptions() }?.vocalGuide != true
    }

    override fun setMute(mute: Boolean) {
        // Saving runs on IO in a new scope; the caller does not wait for it.
        val scope = CoroutineScope(Job() + Dispatchers.IO)

        // The options are stored locally before they are sent, so isMuted() follows once saved
        scope.launchCatching {
            val user = userRepository.getCurrentUser() ?: return@launchCatching
            val options = userRepository.getUserOptions() ?: return@launchCatching
            userRepository.updateUserOptions(user, options.copy(vocalGuide = !mute))
        }

        // Muting also cuts off speech already playing.
        if (mute) stop()
    }
}
