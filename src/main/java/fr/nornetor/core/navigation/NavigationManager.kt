/*
 * Runs one guided navigation session around a NavigationEngine that exists only between
 * startNavigation and stopNavigation. Positions enter through updateLocation, which keeps the
 * three newest fixes, passes each point to the engine and sends the resulting progress to the
 * progress listeners. Distance checks against that progress then raise lifecycle events once each,
 * guarded by the notified flags. recalculate builds an ItineraryRequest from the current itinerary
 * and the buffered fixes, sends it to the ItineraryClient and, when the callback succeeds, moves
 * the engine onto the new itinerary. Every public action does nothing until startNavigation has
 * run, and the companion object keeps one shared manager.
 */
package fr.nornetor.core.navigation

import fr.nornetor.core.engine.GeoLocation
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.logs.LogHandler
import fr.nornetor.core.navigation.exceptions.NavigationNotReadyException
import fr.nornetor.core.navigation.exceptions.NavigationOffTrackException
import fr.nornetor.core.navigation.extensions.onNavigationContinueOnNextItinerary
import fr.nornetor.core.navigation.extensions.onNavigationContinueOnNextSection
import fr.nornetor.core.navigation.extensions.onNavigationOffTrack
import fr.nornetor.core.navigation.extensions.onNavigationPaused
import fr.nornetor.core.navigation.extensions.onNavigationProgressChanged
import fr.nornetor.core.navigation.extensions.onNavigationReachedArrival
import fr.nornetor.core.navigation.extensions.onNavigationReachedEndOfIntermediateItinerary
import fr.nornetor.core.navigation.extensions.onNavigationReachedEndOfIntermediateSection
import fr.nornetor.core.navigation.extensions.onNavigationReachedIntermediateWaypoint
import fr.nornetor.core.navigation.extensions.onNavigationRecalculationFail
import fr.nornetor.core.navigation.extensions.onNavigationRecalculationSuccess
import fr.nornetor.core.navigation.extensions.onNavigationResumed
import fr.nornetor.core.navigation.extensions.onNavigationStartRecalculating
import fr.nornetor.core.navigation.extensions.onNavigationStarted
import fr.nornetor.core.navigation.extensions.onNavigationStopped
import fr.nornetor.core.navigation.utils.BearingUtils

/**
 * The client, exception handler and log handler are public vars, so callers can replace them on a
 * live manager, and later calls use the new ones.
 */
class NavigationManager(
  var itineraryClient: ItineraryClient,
  var exceptionListener: ExceptionHandler,
  var logHandler: LogHandler,
) {

    /**
     * Navigation engine.
     * ⚠️ Set only when navigation is started. Otherwise `navigationEngine = null`.
     */
    private var navigationEngine: NavigationEngine? = null

    /**
     * Current status of navigation.
     * ⚠️ Navigation might be started but paused.
     */
    var isStarted = false
        /**
         * Only startNavigation and stopNavigation change this flag.
         */
        private set

    /**
     * Current pause status of navigation.
     * ⚠️ Navigation might be started but paused.
     */
    private var isPaused = false

    /**
     * Whether navigation is started and not paused.
     */
    val isRunning
        get() = isStarted && !isPaused

    /**
     * Validated off-track status
     */
    private var isOffTrack = false

    /**
     * Progress listeners.
     */
    var progressListeners = mutableListOf<NavigationProgressListener>()

    /**
     * Recalculate listeners.
     */
    var recalculateListeners = mutableListOf<NavigationRecalculateListener>()

    /**
     * Lifecycle listeners.
     */
    var lifecycleListeners = mutableListOf<NavigationLifecycleListener>()

    /**
     * Fetch the current progress if it's available.
     */
    val currentProgress: NavigationProgress?
        get() = navigationEngine?.currentProgress

    /**
     * Fetch itineraries for this navigation if it's available.
     */
    val itineraries: List<Itinerary>
        get() = navigationEngine?.itineraries ?: listOf()

    /**
     * Fetch the current itinerary if it's available.
     */
    val currentItinerary: Itinerary?
        get() = navigationEngine?.currentItinerary

    /**
     * Fetch the current section if it's available.
     */
    val currentSection: ItinerarySection?
        get() = navigationEngine?.currentSection

    /**
     * Flag used to ignore request when the manager is busy. This avoids requesting an itinerary even
     * if a request is already processing
     */
    var isRecalculating = false
        /**
         * Set to true just before the request is built, and set back to false in both client
         * callbacks and in the catch block of recalculate.
         */
        private set

    /** Set of flags to notify each arrival just once during the navigation */
    private var reachedEndOfSectionNotified = false
    /**
     * Each flag is set when its event fires and reset by clearNotified or by the matching continue
     * call, so an event fires once per section or itinerary end.
     */
    private var reachedEndOfItineraryNotified = false
    private var reachedArrivalNotified = false
    /**
     * Holds the indices of the current itinerary's waypoints that have already been announced, not
     * the waypoints themselves.
     */
    private var reachedWaypointNotified: MutableSet<Int> = mutableSetOf()

    /**
     * Newest fix first, holding at most three; recalculate reads the speed and bearing from it.
     */
    private var lastLocations: MutableList<GeoLocation> = mutableListOf()

    /**
     * A second call while started is ignored, even with different itineraries, until
     * stopNavigation runs.
     */
    fun startNavigation(itineraries: List<Itinerary>, firstItinerary: Itinerary) {
        if (isStarted) return
        val engine = NavigationEngine(
            itineraries,
            firstItinerary,
            exceptionListener,
            logHandler
        )
        isRecalculating = false
        isStarted = true
        isPaused = false
        clearNotified()
        // Listeners run before navigationEngine is assigned, so manager getters called inside this
        // callback still return null or an empty list.
        lifecycleListeners.onNavigationStarted(
            engine.currentItinerary,
            engine.currentSection
        )
        navigationEngine = engine
    }
    /**
     * Only sets the flag; the engine and its progress stay, and updateLocation drops fixes while
     * paused.
     */
    fun pauseNavigation() {
        if (!isStarted) return
        isPaused = true
        lifecycleListeners.onNavigationPaused()
    }
    fun resumeNavigation() {
        if (!isStarted) return
        isPaused = false
        lifecycleListeners.onNavigationResumed()
    }
    /**
     * Checks the engine rather than isStarted. Setting isPaused to true makes any later
     * updateLocation call return at once.
     */
    fun stopNavigation() {
        if (navigationEngine == null) return
        navigationEngine = null
        isStarted = false
        isPaused = true
        // Also empties lastLocations, so the next session's first recalculation does not use fixes
        // from this one.
        clearNotified()
        lifecycleListeners.onNavigationStopped()
    }
    /**
     * Returns true as soon as any point of the next section's geometry is under 30 from the last
     * real location, measured by distanceTo. It returns false when the engine has no progress yet.
     * For example, with a 100-point section whose 40th point is 25 away, the loop stops there and
     * returns true.
     */
    fun canContinueOnNextSection(): Boolean {
        val engine = navigationEngine ?: return false
        if (!isStarted || !engine.hasNextSection()) return false
        val nextSection = engine.getNextSection()
        nextSection?.geometry?.forEach {
            val currentProgress = engine.currentProgress
            if (currentProgress != null && currentProgress.realLocation.distanceTo(it) < 30) return true
        }
        return false
    }
    /**
     * Does not check distance; canContinueOnNextSection is the separate proximity test.
     */
    fun continueOnNextSection() {
        val engine = navigationEngine ?: return
        if (!isStarted || !engine.hasNextSection()) return
        engine.getNextSection()?.also {
            navigationEngine?.continueNavigationUsingNextSection()
            // Cleared so that the end of the new section can be announced again.
            reachedEndOfSectionNotified = false
            lifecycleListeners.onNavigationContinueOnNextSection(it)
        }
    }
    /**
     * Unlike the section check, only the first geometry point of the next itinerary's first
     * section is tested against the 30 threshold.
     */
    fun canContinueOnNextItinerary(): Boolean {
        val engine = navigationEngine ?: return false
        if (!isStarted || !engine.hasNextItinerary()) return false
        val nextItinerary = engine.getNextItinerary()
        nextItinerary?.also {
            val point = it.firstSection.geometry[0]
            val realLocation = engine.currentProgress?.realLocation ?: return false
            if (realLocation.distanceTo(point) < 30) return true
        }
        return false
    }
    fun continueOnNextItinerary() {
        val engine = navigationEngine ?: return
        if (!isStarted || !engine.hasNextItinerary()) return
        engine.getNextItinerary()?.also {
            navigationEngine?.continueNavigationUsingNextItinerary()
            // Cleared so that the end of the next intermediate itinerary can be announced.
            reachedEndOfItineraryNotified = false
            lifecycleListeners.onNavigationContinueOnNextItinerary(it)
        }
    }

    /**
     * Recalculates with no geometry and replaces the current itinerary.
     */
    fun recalculate(location: Waypoint) {
        recalculate(location, null, RecalculationBehavior.ReplaceCurrentItinerary)
    }
    /**
     * Recalculate itinerary from [location].
     * @param [location] recalculation location
     * @param [geometry] take this geometry as remaining geometry of navigation (optional)
     * @param [behavior] behavior of remaining itinerary during recalculation
     */
    fun recalculate(
        location: Waypoint,
        geometry: List<GeoPoint>?,
        behavior: RecalculationBehavior
    ) {
        // Anything thrown while the request is built goes to exceptionListener and is reported as
        // a recalculation failure.
        try {
            if (!isStarted) {
                logHandler.log("Recalculate : Ignore (Navigation is not started)")
                return
            }
            // Ignore recalculate request if manager is busy
            if (isRecalculating) {
                logHandler.log("Recalculate : Ignore (already recalculating)")
                return
            }

            // Get current itinerary
            val currentItinerary = currentItinerary ?: return

            // A non-empty geometry or a list of waypoints must be provided
            if (currentItinerary.waypoints.isEmpty() && (geometry == null || geometry.isEmpty())) {
                logHandler.log("Recalculate : invalid params (waypoints: ${currentItinerary.waypoints.size}, geometry: ${geometry?.size ?: 0})")
                return
            }
            // Set before listeners run, so a recalculate call made from inside
            // onNavigationStartRecalculating is ignored.
            isRecalculating = true
            recalculateListeners.onNavigationStartRecalculating()

            // Get current section to retrieve the transport mode during the recalculation
            val currentSection = currentSection ?: return

            val currentProgress = currentProgress

            // Copies the transport and bike settings of the current itinerary so the new route
            // keeps the same profile.
            val builder = ItineraryRequest.Builder()
                .transportModes(currentItinerary.transportModes)
                .bikeAverageSpeed(currentItinerary.bikeAverageSpeed)
                .bikeType(currentItinerary.bikeType)
                .bikeProfile(currentItinerary.bikeProfile)
                .useElectricBike(currentItinerary.isElectricAdapted)

            // When a geometry is passed, the request targets that geometry and all waypoint
            // selection below is skipped.
            val finalBuilder = geometry?.let {
                builder.generateItineraryToGeometry(location, it)
            } ?: run {
                // This branch runs only when geometry is null, so the earlier check guarantees at
                // least one waypoint and removeAt(0) has an element. Without progress, the
                // departure is replaced by location, so [D, W1, A] becomes [location, W1, A].
                val waypoints = if (currentProgress == null) {
                    // Keep current remaining geometry
                    val remainingWaypoints = currentItinerary.waypoints.toMutableList()
                    remainingWaypoints.removeAt(0)
                    remainingWaypoints.add(0, location)
                    remainingWaypoints
                } else {
                    // Recalculate route from current position
                    val remainingWaypoints = mutableListOf<Waypoint>()
                    remainingWaypoints.add(0, location)
                    for (sectionNumber in currentSection.index until currentItinerary.sections.size) {
                        val section = currentItinerary.sections[sectionNumber]
                        for (j in 0 until section.waypoints.size) {
                            val sectionWaypoint = section.waypoints[j]
                            for (k in 1 until currentItinerary.waypoints.size) {
                                val waypointToAdd = currentItinerary.waypoints[k]
                                if (waypointToAdd.hasSameLocation(sectionWaypoint) && !waypointToAdd.hasSameLocation(
                                        remainingWaypoints.last()
                                    )
                                ) {
                                    // In the current section, only waypoints whose geometry index
                                    // lies past the current instruction count as still ahead. For
                                    // example, if W1 sits at index 10, A at 90 and the instruction
                                    // is at 40, then only A is added, giving [location, A].
                                    if (section.index == currentSection.index) {
                                        if (section.indicesOfWaypointsInGeometry[j]
                                                .toInt() > currentProgress.currentInstruction.indexInGeometry
                                        )
                                            remainingWaypoints.add(waypointToAdd)
                                    } else {
                                        remainingWaypoints.add(waypointToAdd)
                                    }
                                }
                            }
                        }
                    }
                    remainingWaypoints
                }
                // handle special case where there's no current remaining waypoints
                if (waypoints.size == 1) {
                    waypoints.add(currentItinerary.arrival)
                }

                // Set waypoints
                builder.waypoints(waypoints)
            }

            // insert current orientation and speed while recalculating the itinerary
            val currentBearing: Float
            // Every response must carry instructions, elevations and geometry for the engine, and
            // it must have no alternatives, because only the first itinerary is used.
            finalBuilder
                .instructions(true)
                .elevations(true)
                .geometry(true)
                .alternatives(false)
                .currentTransportModeDuringNavigation(currentSection.transportMode).apply {
                    // lastLocations is newest first, so first() is the most recent speed.
                    if (lastLocations.isNotEmpty()) currentSpeedDuringNavigation(lastLocations.first().speed)
                    // With one fix, that fix's own bearing is used. With two or three, the bearing
                    // runs from the oldest kept point, last(), to the newest, first(). With no
                    // fixes, the bearing is 0 and no orientation is sent.
                    if (lastLocations.isNotEmpty()) currentBearing = if (lastLocations.size == 1) {
                        BearingUtils().sanitizeBearing(lastLocations.first().bearing)
                    } else {
                        BearingUtils().sanitizeBearing(lastLocations.last().geoPoint.bearingTo(lastLocations.first().geoPoint).toFloat())
                    } else currentBearing = 0f
                    if (lastLocations.isNotEmpty()) currentOrientationDuringNavigation(currentBearing)
                }
            logHandler.log("Recalculate : speed:${if (lastLocations.isNotEmpty()) lastLocations.first().speed else "-"}, bearing:${currentBearing}, lat:${if (lastLocations.isNotEmpty()) lastLocations.first().geoPoint.latitude else "-"}, lon:${if (lastLocations.isNotEmpty()) lastLocations.first().geoPoint.longitude else 0}")

            // Get itineraries
            itineraryClient.loadItineraries(
                finalBuilder.build(),
                object : ItineraryListCallback {
                    // Only the first returned itinerary is used; an empty list counts as failure.
                    override fun success(itineraries: MutableList<Itinerary>) {
                        if (itineraries.isNotEmpty()) {
                            val itinerary = itineraries[0]
                            // While the engine switches to the new itinerary, isPaused makes
                            // updateLocation drop locations. It is restored afterwards to what it
                            // was before.
                            val wasPaused = isPaused
                            isPaused = true
                            navigationEngine?.continueNavigationUsingRecalculatedItinerary(
                                itinerary,
                                behavior
                            )
                            isPaused = wasPaused
                            // Indices in this set belong to the old itinerary's waypoint list, so
                            // they are dropped. The section, itinerary and arrival flags are kept.
                            reachedWaypointNotified.clear()
                            recalculateListeners.onNavigationRecalculationSuccess(itinerary)
                        } else {
                            recalculateListeners.onNavigationRecalculationFail()
                        }
                        isRecalculating = false
                    }

                    // Clears the busy flag before the listeners run, so a listener can call
                    // recalculate again at once.
                    override fun failure() {
                        isRecalculating = false
                        recalculateListeners.onNavigationRecalculationFail()
                    }
                }
            )
        } catch (t: Throwable) {
            exceptionListener.handle(t)
            isRecalculating = false
            recalculateListeners.onNavigationRecalculationFail()
        }
    }

    /**
     * Each preview delegates to the engine and returns null when no navigation is started. The
     * engine's exceptions reach the caller.
     */
    @Throws(NavigationOffTrackException::class, NavigationNotReadyException::class)
    fun previewNavigationProgress(instruction: ItineraryInstruction): NavigationProgress? {
        return navigationEngine?.previewNavigationProgress(instruction)
    }
    @Throws(NavigationNotReadyException::class)
    fun previewNavigationProgressAtStart(): NavigationProgress? {
        return navigationEngine?.previewNavigationProgressAtStart()
    }
    @Throws(NavigationNotReadyException::class)
    fun previewNavigationProgressAtEnd(): NavigationProgress? {
        return navigationEngine?.previewNavigationProgressAtEnd()
    }

    /**
     * Runs in this order: buffer the fix, ask the engine for progress, publish it, then run the
     * threshold checks. A fix is buffered even when no engine exists.
     */
    internal fun updateLocation(location: GeoLocation) {
        if (isPaused) return
        try {
            lastLocations.add(0, location)
            if (lastLocations.size > 3) lastLocations.removeLast()
            val progress = navigationEngine?.updateLocation(location.geoPoint) ?: return
            // Set back to false only when the engine returns progress; a null engine leaves the
            // previous value.
            isOffTrack = false
            progressListeners.onNavigationProgressChanged(progress)

            // reached next section ?
            if (progress.distanceToNextSection < 20 &&
                progress.nextSection != null &&
                !reachedEndOfSectionNotified
            ) {
                // Fires once within 20 of the next section, then stays quiet until
                // continueOnNextSection or clearNotified resets the flag.
                progress.nextSection?.also {
                    lifecycleListeners.onNavigationReachedEndOfIntermediateSection(
                        progress.currentSection, it
                    )
                    reachedEndOfSectionNotified = true
                }
            }

            // reached next itinerary ?
            if (progress.distanceToNextItinerary < 20 &&
                progress.nextItinerary != null &&
                !reachedEndOfItineraryNotified
            ) {
                // Same rule as the section check, for the next itinerary in a multi-itinerary
                // navigation.
                progress.nextItinerary?.also {
                    lifecycleListeners.onNavigationReachedEndOfIntermediateItinerary(
                        progress.currentItinerary, it
                    )
                    reachedEndOfItineraryNotified = true
                }
            }

            // reached destination ?
            if (progress.distanceToArrival < 20 &&
                progress.nextItinerary == null &&
                !reachedArrivalNotified
            ) {
                // Arrival is reported only on the last itinerary, because a pending next itinerary
                // means the destination is still ahead.
                lifecycleListeners.onNavigationReachedArrival(
                    progress.currentItinerary, progress.currentSection
                )
                reachedArrivalNotified = true
            }

            // reached intermediate waypoints ?
            for (i in 1 until progress.currentItinerary.waypoints.size - 1) {
                val waypoint = progress.currentItinerary.waypoints[i]
                if (progress.snappedLocation.distanceTo(waypoint.toGeoPoint()) < 20 &&
                    !reachedWaypointNotified.contains(i)
                ) {
                    lifecycleListeners.onNavigationReachedIntermediateWaypoint(
                        waypoint
                    )
                    // Keyed by waypoint index, and cleared by clearNotified or a recalculation.
                    reachedWaypointNotified.add(i)
                }
            }
        } catch (e: NavigationOffTrackException) {
            // The engine signals off-track by throwing; listeners are told on each fix that
            // throws, and no flag limits this.
            isOffTrack = true
            progressListeners.onNavigationOffTrack()
        } catch (e: NavigationNotReadyException) {
            // No need to inform
        }
    }

    /**
     * Public, and it replaces the set and list with new instances instead of clearing them.
     */
    fun clearNotified() {
        reachedEndOfSectionNotified = false
        reachedEndOfItineraryNotified = false
        reachedArrivalNotified = false
        reachedWaypointNotified = mutableSetOf()
        lastLocations = mutableListOf()
    }

    companion object {
        /**
         * Holds the one manager that getInstance returns.
         */
        private var instance: NavigationManager? = null

        /**
         * The arguments are used only on the first call; later calls return the existing manager
         * with its earlier collaborators.
         */
        fun getInstance(
            client: ItineraryClient,
            exceptionListener: ExceptionHandler,
            logHandler: LogHandler
        ) : NavigationManager {
            if (instance == null) {
                instance = NavigationManager(client, exceptionListener, logHandler)
            }
            return instance!!
        }
    }


}
