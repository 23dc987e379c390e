/*
 * Hilt view model that maps each SettingType to the mute flag of the speech or vibration
 * component. A setting counts as activated when its component is not muted.
 */
package fr.nornetor.views.navigation.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.speecher.CommonSpeecher
import fr.telronex.nornetor.vibrations.CommonVibrator
import javax.inject.Inject

@HiltViewModel
class NavigationSettingsViewModel @Inject constructor(
    val prefs: SharedPreferencesRepository,
    val userRepository: UserRepository,
    val speecher: CommonSpeecher,
    val vibrator: CommonVibrator
) : ViewModel() {

    /**
     * Returns the inverse of the component's mute state; for example, a muted speecher gives false
     * for VOCAL_GUIDE.
     */
    fun isActivated(settingType: SettingType): Boolean {
        return when (settingType) {
            SettingType.VOCAL_GUIDE -> !speecher.isMuted()
            SettingType.VIBRATIONS -> !vibrator.isMuted
        }
    }

    /**
     * Writes the inverse flag, so setActivation(VIBRATIONS, true) calls vibrator.setMute(false),
     * and isActivated then reads it back as true.
     */
    fun setActivation(settingType: SettingType, activated: Boolean) {
        when (settingType) {
            SettingType.VOCAL_GUIDE -> speecher.setMute(!activated)
            SettingType.VIBRATIONS -> vibrator.setMute(!activated)
            else -> {}
        }
    }
}
