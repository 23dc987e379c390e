/*
 * Reports whether all user traces should be uploaded by reading the boolean preference
 * user_traces_upload_all_traces through SharedPreferencesRepository.
 */
package fr.nornetor.core.devtools

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository

class SharedPrefsDeveloperToolsRepository(val prefs: SharedPreferencesRepository) : DeveloperToolsRepository {
    override fun uploadAllTraces(): Boolean {
        return prefs.getBoolean("user_traces_upload_all_traces")
    }
}
