package fr.nornetor.core.vibrator

import android.content.Context
import fr.nornetor.core.utils.Vibrators
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.vibrations.CommonVibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AndroidCommonVibrator(
    val context: Context,
    val userRepository: UserRepository,
) : CommonVibrator {

    override val isMuted: Boolean
        get() = !userRepository.user.options.vibrations

    override fun setMute(mute: Boolean) {
        // Saving runs on IO in a new scope; the caller does not wait for it.
        val scope = CoroutineScope(Job() + Dispatchers.IO)

        // The cached user is updated in place before being persisted
        val updateUser = userRepository.user
        // The option stores the opposite of mute, so muting saves vibrations = false and isMuted
        // reads true at once, before saving finishes.
        updateUser.options = updateUser.options.copy(vibrations = !mute)

        scope.launchCatching {
            userRepository.updateUser(updateUser)
        }
    }

    override fun vibrateShort() {
        Vibrators.vibrateShort(context)
    }
}
