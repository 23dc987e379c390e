/*
 * Backs the shared vibration interface on Android: isMuted reads the stored user options on each
 * access and blocks the calling thread until they load, while setMute saves the inverse flag from
 * a background IO coroutine, so a read right after setMute may still return the old value.
 */
package fr.nornetor.core.vibrator

import android.content.Context
import fr.nornetor.core.utils.Vibrators
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.vibrations.CommonVibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class AndroidCommonVibrator(
    val context: Context,
    val userRepository: UserRepository,
) : CommonVibrator {

    /**
     * No stored options, or a null flag, counts as muted.
     */
    override val isMuted: Boolean
        get() = runBlocking { userRepository.getUserOptions() }?.vibrations != true

    override fun setMute(mute: Boolean) {
        val scope = CoroutineScope(Job() + Dispatchers.IO)

        // The option stores the opposite of mute, so muting saves vibrations = false; the options
        // are stored locally before they are sent.
        scope.launchCatching {
            // Without a current user or stored options, nothing is saved.
            val user = userRepository.getCurrentUser() ?: return@launchCatching
            val options = userRepository.getUserOptions() ?: return@launchCatching
            userRepository.updateUserOptions(user, options.copy(vibrations = !mute))
        }
    }

    override fun vibrateShort() {
        Vibrators.vibrateShort(context)
    }
}
