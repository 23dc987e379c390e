package fr.nornetor.views.navigation.viewmodels

/**
 * What a navigation settings row toggles.
 */
enum class SettingType {
    VOCAL_GUIDE,
    VIBRATIONS
}
