package fr.nornetor.core.user.repositories.datasources.remote

import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.user.repositories.UserRepository

class CommonUserSettingsRepository(val userRepository: UserRepository) :
    UserSettingsRepository {

    /**
     * Read from the cached user on every call, so option changes apply on the next call.
     */
    override fun navigationRecalculEnabled(): Boolean {
        return userRepository.user.options.automaticRecalcul
    }

    override fun recordTracesEnabled(): Boolean {
        return userRepository.user.options.saveTraces
    }
}
