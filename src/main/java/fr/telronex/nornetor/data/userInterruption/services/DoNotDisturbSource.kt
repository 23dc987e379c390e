/*
 * Names the flows from which do-not-disturb handling was started.
 */
package fr.telronex.nornetor.data.userInterruption.services

enum class DoNotDisturbSource {
    Onboarding,
    Recording,
    Settings,
    Splashscreen
}
