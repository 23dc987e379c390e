package fr.nornetor.core.user.repositories.datasources.remote

import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.user.repositories.UserRepository
import kotlinx.coroutines.runBlocking

class CommonUserSettingsRepository(val userRepository: UserRepository) :
    UserSettingsRepository {

    /**
     * Read from the stored user options on every call, so option changes apply on the next call.
     */
    override fun navigationRecalculEnabled(): Boolean {
        return runBlocking { userRepository.getUserOptions() }?.automaticRecalcul == true
    }

    override fun recordTracesEnabled(): Boolean {
        return runBlocking { userRepository.getUserOptions() }?.saveTraces == true
    }
}
