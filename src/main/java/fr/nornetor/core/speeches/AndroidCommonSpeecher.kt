package fr.nornetor.core.speeches

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.speecher.CommonSpeecher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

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

    override fun isMuted(): Boolean {
        return !userRepository.user.options.vocalGuide
    }

    override fun setMute(mute: Boolean) {
        // Saving runs on IO in a new scope; the caller does not wait for it.
        val scope = CoroutineScope(Job() + Dispatchers.IO)

        // The cached user is updated in place before being persisted
        val updateUser = userRepository.user
        updateUser.options = updateUser.options.copy(vocalGuide = !mute)

        scope.launchCatching {
            userRepository.updateUser(updateUser)
        }

        // Muting also cuts off speech already playing; the option is set first, so isMuted() is
        // already true here.
        if (mute) stop()
    }
}
