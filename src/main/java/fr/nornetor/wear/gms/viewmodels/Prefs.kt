/*
 * Its entry names serve as shared-preferences file names for stored live stats and navigation
 * progress.
 */
package fr.nornetor.wear.gms.viewmodels

enum class Prefs {
    LiveDataPrefs, NavDataPrefs
}
