/*
 * Answers the UserSettingsRepository questions by reading the current user options from
 * UserOptionsRepository on each call, with nothing cached here.
 */
package fr.nornetor.core.user.repositories

import fr.telronex.nornetor.data.settings.UserSettingsRepository

/**
 * Nornetor implementation of [UserSettingsRepository].
 */
class SharedPrefsUserSettingsRepository(
    val userOptionsRepository: UserOptionsRepository,
) : UserSettingsRepository {
    override fun recordTracesEnabled(): Boolean = userOptionsRepository.getUserOptions().saveTraces

    /**
     * Recalculation follows the user's automaticRecalcul option.
     */
    override fun navigationRecalculEnabled(): Boolean = userOptionsRepository.getUserOptions().automaticRecalcul
}
