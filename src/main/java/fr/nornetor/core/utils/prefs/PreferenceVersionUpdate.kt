/*
 * Defines one-time preference migrations, each tied to a version code. onUpdate calls
 * updatePreferences for every constant whose code lies above the stored previous version and at or
 * below the current one.
 */
package fr.nornetor.core.utils.prefs

enum class PreferenceVersionUpdate {
    VERSION_10_5_3 {
        override fun updatePreferences(prefs: SharedPreferencesRepository) {
            prefs.editBoolean("navigation_enable_autonext_section", true)

            // The value is set only while it is still -1 (unset), so a value the user already
            // chose is kept.
            if (prefs.getInt("show_reports_in_livetracking_distance_became_reachable") == -1) {
                prefs.editInt("show_reports_in_livetracking_distance_became_reachable", 15)
            }
        }

        override fun toVersionCode(): Int = 105030
    };

    abstract fun toVersionCode(): Int

    abstract fun updatePreferences(prefs: SharedPreferencesRepository)
}
