/*
 * Dims the screen while the rider is moving and far from any instruction, and restores the
 * remembered brightness near an instruction, when stopped, or when navigation stops.
 * onNavigationStarted clears the cached mode and captures the current brightness, or asks for
 * permission. Each progress update then picks a mode, and updateBrightness writes the system
 * setting only when that mode changes. userDefaultBrightness is the shared state, and it is
 * re-read whenever dimming is applied.
 */
package fr.nornetor.core.navigation

import android.content.Context

import fr.nornetor.R
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.utils.ScreenBrightnessUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class InMemoryNavigationBrightnessFeedBackManager(
    private var context: Context,
    private var prefs: SharedPreferencesRepository
) : NavigationBrightnessFeedBackManager {

    private var isMuted: Boolean = false
    /**
     * Brightness to restore; it stays 255 until it is read from the system.
     */
    private var userDefaultBrightness: Int = 255

    /**
     * Last mode applied; null makes the next updateBrightness apply whatever mode it receives.
     */
    private var currentBrightnessMode: BrightnessMode? = null

    override fun onNavigationStartRecalculating() {
        /* Do Nothing */
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!isMuted) {
            // Near means within 100 of the next instruction, or within 70 after the previous one.
            // Example: with a leg of 500 and 450 remaining, 450 >= 430, so the screen stays at the
            // user brightness.
            val isNearInstruction =
                progress.distanceToNextInstruction <= EDGE_DISTANCE ||
                progress.distanceToNextInstruction >= progress.currentInstruction.distanceFromPreviousInstruction - NEAR_DISTANCE
            val isStopped = progress.speed < STOP_SPEED
            if (isNearInstruction || isStopped) {
                updateBrightness(BrightnessMode.USER_DEFAULT)
            } else {
                updateBrightness(BrightnessMode.DIMED)
            }
        }
    }

    fun updateBrightness(brightnessMode: BrightnessMode?) {
        // Repeated modes are skipped so progress ticks don't rewrite the setting. The mode is
        // recorded before the permission check, so without permission nothing is applied until the
        // mode changes again.
        if (currentBrightnessMode == null || currentBrightnessMode != brightnessMode) {
            currentBrightnessMode = brightnessMode
            if (ScreenBrightnessUtils.hasPermission(context)) {
                when (brightnessMode) {
                    BrightnessMode.DIMED -> {
                        userDefaultBrightness = ScreenBrightnessUtils.getCurrentScreenBrightness(context)
                        // A zero or negative reading becomes 5 so the dimmed value stays positive:
                        // 5 - 5*2/3 = 5 - 3 = 2. With 180 the screen goes to 180 - 120 = 60, a
                        // third of the original.
                        if (userDefaultBrightness <= 0) {
                            userDefaultBrightness = 5
                        }
                        ScreenBrightnessUtils.updateScreenBrightness(
                            context,
                            userDefaultBrightness - userDefaultBrightness * 2 / 3
                        )
                    }
                    BrightnessMode.USER_DEFAULT -> ScreenBrightnessUtils.updateScreenBrightness(
                        context,
                        userDefaultBrightness
                    )
                    else -> {}
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        // Also needs the energy-saving preference stored under the key named by that string
        // resource.
        return isAvailable() && prefs.getBoolean(context.getString(R.string.prefs_navigation_energy_saving_value))
    }

    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    override fun onNavigationOffTrack() {
        /* Do Nothing */
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        //Reset data
        currentBrightnessMode = null

        //update user brightness
        if (ScreenBrightnessUtils.hasPermission(context)) {
            userDefaultBrightness = ScreenBrightnessUtils.getCurrentScreenBrightness(context)
        } else {
            // Without permission the stored brightness keeps its previous value.
            ScreenBrightnessUtils.askPermission(context, prefs)
        }
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        /* Do Nothing */
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        /* Do Nothing */
    }

    override fun onNavigationPaused() {
        /* Do Nothing */
    }

    override fun onNavigationResumed() {
        /* Do Nothing */
    }

    override fun onNavigationStopped() {
        if (isEnabled()) {
            // The restored level is raised to at least 125, so a very dim captured value is not
            // kept after navigation. The mode is cleared so the USER_DEFAULT write happens even if
            // that mode is already current.
            if (userDefaultBrightness <= 125) {
                userDefaultBrightness = 125
            }
            currentBrightnessMode = null
            updateBrightness(BrightnessMode.USER_DEFAULT)
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        /* Do Nothing */
    }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {
        /* Do Nothing */
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {
        /* Do Nothing */
    }

    override fun onNavigationRecalculationFail() {
        /* Do Nothing */
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        /* Do Nothing */
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        /* Do Nothing */
    }

    fun isAvailable(): Boolean {
        return true
    }

    enum class BrightnessMode {
        DIMED, USER_DEFAULT
    }

    companion object {
        private const val EDGE_DISTANCE = 100.0
        private const val NEAR_DISTANCE = 70
        private const val STOP_SPEED = 5
    }
}
