/*
 * Turns GPS positions into NavigationProgress snapshots along a chain of itineraries.
 * prepareNavigation cuts every section of the current itinerary into ItinerarySegment objects,
 * keeps them per section and indexes them in a quadtree. updateLocation asks the quadtree for
 * nearby segments, keeps those of currentSection that are not too far ahead of
 * currentSectionCompletion, and passes the chosen one to generateNavigationProgress, which works
 * out distances and durations to the next instruction, the section end and the itinerary end. A
 * history of at most five snapshots feeds the speed estimate, and running totals track distance
 * and average speed. Moving to the next section or the next itinerary (found through
 * nextItineraryId) happens only when the caller invokes the continue methods.
 */
package fr.nornetor.core.navigation

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoSegmentQuadTree
import fr.nornetor.core.engine.GeoSegmentable
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails
import fr.nornetor.core.logs.LogHandler
import fr.nornetor.core.navigation.exceptions.NavigationNotReadyException
import fr.nornetor.core.navigation.exceptions.NavigationOffTrackException
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlin.math.abs
import kotlin.math.ceil

/**
 * All four constructor values are public vars; startNavigation, prepareNavigation and the continue
 * methods replace itineraries and currentItinerary while navigating.
 */
class NavigationEngine(
    /**
     * Répond aux questions "où en suis-je ?" et "où vais-je ?" lors de la navigation.
     *
     * @param itineraries Liste d'itinéraires.
     * @param currentItinerary L'itinéraire actuel à suivre.
     * @param exceptionListener Listener de gestion des exceptions.
     * @param logHandler Handler de logs.
     */

    var itineraries: List<Itinerary>,
    var currentItinerary: Itinerary,

    var exceptionListener: ExceptionHandler,
    var logHandler: LogHandler
) {
    // Distance depuis le début de la navigation en mètres
    var distanceSinceNavigationStarted: Long = 0

    // Vitesse moyenne depuis le début de la navigation en kilomètres par heure
    var averageSpeedSinceNavigationStarted_nbSpeed: Long = 0
    /**
     * The average is kept as a sum plus a count: divide the total by
     * averageSpeedSinceNavigationStarted_nbSpeed, guarding against a zero count, which means no
     * positive speed has been seen yet.
     */
    var averageSpeedSinceNavigationStarted_totalSpeed: Double = 0.0

    // Quadtree de recherche de segments de l'itinéraire.
    lateinit var quadTree: GeoSegmentQuadTree

    /**
     * Holds one inner list per section, in the order of itinerary.sections, so
     * segmentsBySection[segment.sectionIndex] gives the list containing a segment; the quadtree
     * indexes these same segment objects.
     */
    lateinit var segmentsBySection: MutableList<MutableList<ItinerarySegment>>

    // Historique NavigationProgress
    var navigationProgressHistory: MutableList<NavigationProgress>

    /**
     * Set once at construction; startNavigation does not reset it.
     */
    var startDate: Instant

    /**
     * Steers selectNearestSegment: only segments with this section's index are accepted, even
     * though the quadtree holds the segments of every section.
     */
    var currentSection: ItinerarySection
    /**
     * -1.0 means no position has been matched yet in this section; selectNearestSegment then
     * accepts any forward segment without the advance limit.
     */
    var currentSectionCompletion: Double

    /**
     * Le [NavigationEngine] coordonne le processus de navigation.
     * On peut mettre à jour la position GPS.
     * En réponse à la mise à jour de position GPS,
     * un [NavigationProgress] est émis si le processus de navigation a été initié.
     *
     * @param itineraries la liste des itinéraires, afin de gérer les ruptures de trace (par exemple changement de mode).
     * @param currentItinerary l'itinéraire qui sera suivi.
     */
    init {
        // Runs before the history is created, which works because prepareNavigation never reads
        // the history; it also initialises the lateinit quadTree and segmentsBySection, so every
        // method may use them once construction ends.
        startNavigation(itineraries, currentItinerary)
        this.navigationProgressHistory = mutableListOf()
        this.startDate = Clock.System.now()
        // prepareNavigation has already set these two values; they are assigned again here with
        // the same result.
        this.currentSection = currentItinerary.firstSection
        this.currentSectionCompletion = -1.0
    }

    /**
     * Makes itinerary current and rebuilds all lookup structures from it, discarding the previous
     * quadtree; the history and the running distance and speed totals are left untouched.
     */
    fun prepareNavigation(itinerary: Itinerary) {
        this.currentItinerary = itinerary
        this.currentSection = itinerary.firstSection
        this.currentSectionCompletion = -1.0
        this.segmentsBySection = mutableListOf()
        itinerary.sections.forEach {
            val segments = mutableListOf<ItinerarySegment>()
            segments.addAll(ItinerarySegment.fromSection(it))
            this.segmentsBySection.add(segments)
        }
        // The tree covers itinerary.bounds, so segments of all sections share one index.
        quadTree = GeoSegmentQuadTree(itinerary.bounds)
        for (segments in this.segmentsBySection) {
            for (segment in segments) {
                quadTree.add(segment)
            }
        }
    }

    /**
     * The cast and the null check turn a missing match into NavigationOffTrackException; the cast
     * holds because prepareNavigation only ever adds ItinerarySegment objects to the tree.
     */
    @Throws(NavigationOffTrackException::class, NavigationNotReadyException::class, IllegalArgumentException::class)
    fun generateNavigationProgressFromGeoPoint(geoPoint: GeoPoint): NavigationProgress {
        val nearbySegments = nearbySegments(geoPoint, quadTree)
        if (nearbySegments.isEmpty()) {
            throw NavigationOffTrackException()
        }
        val nearestSegment =
            selectNearestSegment(geoPoint, nearbySegments, this.currentSection, this.currentSectionCompletion) as ItinerarySegment?
                ?: throw NavigationOffTrackException()
        return generateNavigationProgress(
            geoPoint,
            this.currentItinerary,
            segmentsBySection[nearestSegment.sectionIndex],
            nearestSegment
        )
    }

    /**
     * Calcule les données de progression pour une instruction, comme si elle s'exécutait actuellement.
     */
    @Throws(NavigationOffTrackException::class, NavigationNotReadyException::class, IllegalArgumentException::class)
    fun previewNavigationProgress(instruction: ItineraryInstruction): NavigationProgress {
        // Simulates being at the instruction's point without touching the history or
        // currentSectionCompletion.
        val instructionSection = instruction.section
        val location = instructionSection.geometry[instruction.indexInGeometry]
        val segments = this.segmentsBySection[instructionSection.index]
        val nearestSegment =
            if (instruction.indexInGeometry != 0) {
                // Takes the segment that ends at the instruction's geometry point, so segment
                // indexInGeometry - 1 is used; an instruction at index 0 has no such segment and
                // uses the section's first segment.
                segments[instruction.indexInGeometry - 1]
            } else {
                segments[0]
            }
        return generateNavigationProgress(location, currentItinerary, segments, nearestSegment)
    }

    /**
     * Calcule les données de progression au point de départ de l'itinéraire
     */
    @Throws(NavigationNotReadyException::class, IllegalArgumentException::class)
    fun previewNavigationProgressAtStart(): NavigationProgress {
        // Needs at least one section with at least one segment; these indexing calls run outside
        // generateNavigationProgress's try block, so an empty list throws
        // IndexOutOfBoundsException directly.
        val segments = this.segmentsBySection[0]
        val nearestSegment = segments[0]
        return generateNavigationProgress(nearestSegment.start, currentItinerary, segments, nearestSegment)
    }

    /**
     * Calcule les données de progression au point d'arrivée de l'itinéraire
     */
    @Throws(NavigationNotReadyException::class, IllegalArgumentException::class)
    fun previewNavigationProgressAtEnd(): NavigationProgress {
        val segments = this.segmentsBySection[this.segmentsBySection.size - 1]
        val nearestSegment = segments[segments.size - 1]
        return generateNavigationProgress(nearestSegment.end, currentItinerary, segments, nearestSegment)
    }

    /**
     * Everything is derived from nearestSegment and its section; any exception inside is reported
     * to exceptionListener and replaced by NavigationNotReadyException, so callers never see the
     * original type.
     */
    fun generateNavigationProgress(
        location: GeoPoint,
        itinerary: Itinerary,
        segments: List<ItinerarySegment>,
        nearestSegment: ItinerarySegment
    ): NavigationProgress {
        try {
            val now = Clock.System.now()
            val itinerarySection: ItinerarySection = itinerary.sections[nearestSegment.sectionIndex]
            val projectedLocation: GeoPoint = nearestSegment.segment.project(location)
            // Section indexes are taken as positions in itinerary.sections, which this comparison
            // and the lookup below rely on.
            val nextSectionExists = itinerarySection.index + 1 < itinerary.sections.size
            val nextSection =
                if (nextSectionExists) {
                    itinerary.sections[itinerarySection.index + 1]
                } else {
                    null
                }
            // Looked up again on every call, so a changed itineraries list or nextItineraryId is
            // picked up immediately.
            val nextItinerary = this.getNextItinerary()
            val currentInstruction = itinerarySection.instructions[nearestSegment.instructionIndex]
            val nextInstruction =
                if (nearestSegment.instructionIndex < itinerarySection.instructions.size - 1) {
                    itinerarySection.instructions[nearestSegment.instructionIndex + 1]
                } else {
                    // At the last instruction of a section the next instruction is the first one
                    // of the following section; at the last section it is null.
                    if (nextSection != null) nextSection.instructions[0] else null
                }
            val previousInstruction =
                if (nearestSegment.instructionIndex > 0) {
                    itinerarySection.instructions[nearestSegment.instructionIndex - 1]
                } else null
            // Distance depuis le point projeté jusqu'à la prochaine instruction
            val distanceUntilSectionEndFromLocation: Double =
                nearestSegment.distanceToNextInstruction - nearestSegment.distance +
                        projectedLocation.distanceTo(nearestSegment.end)
            // Example of the line above: distanceToNextInstruction 500, distance 100 and a
            // projected point 40 from the segment end give 500 - 100 + 40 = 440. The offset below
            // is added only beyond 30; selectNearestSegment accepts only segments whose projection
            // is under 30 away, so only the preview methods can reach that branch.
            val distanceUntilSectionEndFromActualLocation: Double =
                if (projectedLocation.distanceTo(location) > 30.0) {
                    distanceUntilSectionEndFromLocation + projectedLocation.distanceTo(location)
                } else {
                    distanceUntilSectionEndFromLocation
                }

            // On commence par estimer la durée avant la prochaine intersection au prorata de la distance
            val durationUntilNextIntersection_StatisticalEstimation: Long =
                if (currentInstruction.distanceToNextInstruction > 0) {
                    (distanceUntilSectionEndFromActualLocation.toFloat() / currentInstruction.distanceToNextInstruction *
                            currentInstruction.durationToNextInstruction).toLong()
                } else {
                    // A zero distance would divide by zero, so the instruction's full duration is
                    // used instead. Example of the prorata branch: 250 left on a 500 instruction
                    // lasting 60 s gives 30 s.
                    currentInstruction.durationToNextInstruction.toLong()
                }

            // On fait une estimation plus précise sur base des distances et durées restantes de chaque instruction de la section
            var durationWithNewMethod = durationUntilNextIntersection_StatisticalEstimation
            // Both totals start from the current-instruction estimates and grow in the loop below.
            var distanceWithNewMethod = distanceUntilSectionEndFromActualLocation

            // The range starts at the current instruction, so its full duration is added on top of
            // the prorated estimate, and it stops before the last instruction of the section.
            for (i: Int in nearestSegment.instructionIndex until itinerarySection.instructions.size - 1) {
                val instruction = itinerarySection.instructions[i]
                durationWithNewMethod += instruction.durationToNextInstruction // not ceil
                if (instruction.indexInGeometry < segments.size) {
                    // component9 is a positional data-class accessor of the segment at the
                    // instruction's geometry index; indexes at or past the segment count are
                    // skipped instead of throwing.
                    distanceWithNewMethod += segments[instruction.indexInGeometry].component9()
                }
            }

            // When the current instruction carries no duration, the summed distance is converted
            // with the section's average speed instead.
            val bestDurationUntilNextIntersection: Long =
                if (currentInstruction.durationToNextInstruction != 0) {
                    durationWithNewMethod
                } else {
                    getDuration(distanceWithNewMethod, itinerarySection)
                }

            // Distance restante sur l'itinéraire :
            // La distance jusqu'à la fin de la section courante + distance de toutes les sections suivantes
            var distanceUntilEndOfItineraryFromActualLocation = distanceWithNewMethod
            // Stays 0.0 when there is no next itinerary; otherwise it starts from the current
            // section's remaining distance and grows with each later section.
            var distanceUntilEndOfItineraryFromNextItineraryFirstSection: Double = 0.0 // Calculé à la section courante
            // Later section durations are added to the current-section duration chosen above.
            var durationUntilEndOfItinerary: Long = bestDurationUntilNextIntersection

            for (i in itinerary.sections) {
                if (i.index == itinerarySection.index) {
                    if (nextItinerary != null) {
                        distanceUntilEndOfItineraryFromNextItineraryFirstSection = distanceWithNewMethod
                    }
                    continue
                }
                if (i.index > itinerarySection.index) {
                    // Section totals are truncated to whole metres before being added, so 1234.9
                    // adds 1234.
                    distanceUntilEndOfItineraryFromActualLocation += i.distances.total.toLong().toDouble()
                    // Sections with no positive duration get one from their distance via
                    // getDuration.
                    val durationSection: Long = if (i.duration > 0) i.duration.toLong() else getDuration(i.distances.total.toLong().toDouble(), i)
                    durationUntilEndOfItinerary += durationSection
                    if (nextItinerary != null) {
                        distanceUntilEndOfItineraryFromNextItineraryFirstSection += i.distances.total.toLong().toDouble()
                    }
                }
            }

            // The step ends when the current instruction is the last of its section; the itinerary
            // ends only when that section is also the last.
            val isStepEnding = currentInstruction.index == itinerarySection.instructions.size - 1
            val isItineraryEnding = isStepEnding && (itinerarySection.index == itinerary.sections.size - 1)
            // Computed from the history before this snapshot is added, so the speed reflects
            // earlier positions only.
            val speed: Double = calculateSpeed(this.navigationProgressHistory)

            return NavigationProgress(
                now,
                currentInstruction,
                nextInstruction,
                previousInstruction,
                nearestSegment,
                itinerary,
                distanceUntilSectionEndFromActualLocation,
                distanceWithNewMethod,
                distanceUntilEndOfItineraryFromNextItineraryFirstSection,
                isItineraryEnding,
                isStepEnding,
                distanceUntilEndOfItineraryFromActualLocation,
                durationUntilEndOfItinerary,
                projectedLocation,
                location,
                now.plus(durationUntilEndOfItinerary, DateTimeUnit.SECOND),
                speed,
                nextSection,
                nextItinerary,
                itinerarySection,
            )
        } catch (exception: Exception) {
            // The handler is notified before the replacement exception is thrown.
            this.exceptionListener.handle(exception)
            throw NavigationNotReadyException("An error occurred while generating navigationProgress")
        }
    }

    /**
     * Démarre le processus de navigation pour le premier itinéraire.
     */
    fun startNavigation(itineraries: List<Itinerary>, itinerary: Itinerary) {
        // Resets the running distance and speed totals but not the history or startDate.
        this.itineraries = itineraries
        this.prepareNavigation(itinerary)
        this.distanceSinceNavigationStarted = 0
        this.averageSpeedSinceNavigationStarted_nbSpeed = 0
        this.averageSpeedSinceNavigationStarted_totalSpeed = 0.0
    }

    /**
     * Démarre la section suivante. Pendant celle-ci, le processus de navigation ignore
     * les changements d'itinéraires de la même manière qu'il le fait au démarrage.
     */

    fun continueNavigationUsingNextSection() {
        // Only the section pointer moves; the quadtree is not rebuilt, and resetting completion to
        // -1.0 lets the first match in the new section land anywhere ahead.
        val nextSection = this.getNextSection()
        if (nextSection != null) {
            this.currentSection = nextSection
            this.currentSectionCompletion = -1.0
        }
    }

    /**
     * Passe au prochain itinéraire si il a été préparé lors de l'émission d'un NavigationProgress.
     */
    fun continueNavigationUsingNextItinerary() {
        // Does nothing when no next itinerary is found; otherwise the found itinerary becomes
        // current and its segments replace the tree.
        val nextItinerary = getNextItinerary()
        if (nextItinerary != null) {
            prepareNavigation(nextItinerary)
        }
    }

    /**
     * Continue en utilisant l'itinéraire recalculé.
     */
    fun continueNavigationUsingRecalculatedItinerary(itinerary: Itinerary, behavior: RecalculationBehavior?) {
        // Rebuilds the list in order, substituting at the current itinerary's position. Replace
        // copies the current nextItineraryId so the chain continues after the new itinerary;
        // Insert points the new itinerary at the current one and places it just before it. The
        // passed itinerary's nextItineraryId is modified in place.
        val newItineraries = mutableListOf<Itinerary>()
        for (it in this.itineraries) {
            if (it.id == this.currentItinerary.id) {
                when (behavior) {
                    RecalculationBehavior.ReplaceCurrentItinerary -> {
                        itinerary.nextItineraryId = this.currentItinerary.nextItineraryId
                        newItineraries.add(itinerary)
                    }
                    RecalculationBehavior.InsertBeforeCurrentItinerary -> {
                        itinerary.nextItineraryId = this.currentItinerary.id
                        newItineraries.add(itinerary)
                        newItineraries.add(this.currentItinerary)
                    }
                    RecalculationBehavior.None -> TODO()
                    null -> TODO()
                }
                continue
            }
            newItineraries.add(it)
        }
        // If no entry matched the current id, the new itinerary is not added to the list but still
        // becomes current below.
        this.itineraries = newItineraries
        prepareNavigation(itinerary)
    }

    /**
     * Retourne vrai seulement si un prochain itinéraire a été trouvé.
     */
    fun hasNextItinerary(): Boolean {
        return getNextItinerary() != null
    }

    /**
     * Retourne le prochain itinéraire s'il est trouvé, sinon null.
     */
    fun getNextItinerary(): Itinerary? {
        // A null or empty id means no successor; otherwise the first itinerary with a matching id
        // wins.
        if (!this.currentItinerary.nextItineraryId.isNullOrEmpty()) {
            for (it in this.itineraries) {
                if (it.id == this.currentItinerary.nextItineraryId) {
                    return it
                }
            }
        }
        return null
    }

    fun hasNextSection(): Boolean {
        return getNextSection() != null
    }

    /**
     * Retourne la section suivante de l'itinéraire courant, ou null si la section courante est la dernière.
     */
    fun getNextSection(): ItinerarySection? {
        // Uses currentSection's index against the current itinerary, so it is only meaningful
        // while currentSection belongs to it.
        if (this.currentSection.index + 1 < this.currentItinerary.sections.size) {
            return this.currentItinerary.sections[this.currentSection.index + 1]
        }
        return null
    }




    /**
     * Retourne l'état de navigation pour la position actuelle si il a été calculé lors de la dernière mise à jour.
     */
    val currentProgress: NavigationProgress?
        get() {
            // Null until the first successful updateLocation.
            try {
                if (this.navigationProgressHistory.isNotEmpty()) {
                    return this.navigationProgressHistory.last()
                }
            } catch (throwable: Throwable) {
                this.exceptionListener.handle(throwable)
            }
            return null
        }

    @Throws(NavigationOffTrackException::class, NavigationNotReadyException::class)
    fun updateLocation(location: GeoPoint): NavigationProgress {
        // Generated first, so a thrown off-track or not-ready exception leaves the history, totals
        // and completion unchanged.
        val newNavigationProgress: NavigationProgress = generateNavigationProgressFromGeoPoint(location)
        val previousNavigationProgress: NavigationProgress? = if (this.navigationProgressHistory.isNotEmpty()) this.navigationProgressHistory.last() else null

        this.navigationProgressHistory.add(newNavigationProgress) // Push new NavigationProgress to history
        // The history holds at most five entries after each call, which bounds the window
        // calculateSpeed uses.
        if (navigationProgressHistory.size > 5) this.navigationProgressHistory.removeFirst() // Remove first element if history is > 5
        if (previousNavigationProgress?.realLocation != null) { // If first location do nothing just push the NavigationProgress to history
            // Distance grows by the gap between consecutive real positions, truncated to whole
            // metres at each update.
            this.distanceSinceNavigationStarted += previousNavigationProgress.realLocation.distanceTo(newNavigationProgress.realLocation).toLong()
        }
        // Zero speeds, returned while the history is short or when time or distance is zero, are
        // kept out of the average.
        if (newNavigationProgress.speed > 0) {
            this.averageSpeedSinceNavigationStarted_totalSpeed += newNavigationProgress.speed
            this.averageSpeedSinceNavigationStarted_nbSpeed += 1
        }
        // Updated last so the next call filters candidates against this position; the chosen
        // segment always belongs to currentSection because selectNearestSegment accepts no other.
        currentSectionCompletion = newNavigationProgress.currentSegment.projectedSectionCompletion(location, this.currentSection)
        return newNavigationProgress
    }

    companion object {

        /**
         * Candidates are whatever quadTree.search returns for a Bounds built from the point with
         * size 200.
         */
        fun nearbySegments(location: GeoPoint, quadTree: GeoSegmentQuadTree): List<GeoSegmentable> {
            val boundingBoxSize = 200 // meters
            val boundingBox = Bounds(location, boundingBoxSize)
            return quadTree.search(boundingBox)
        }

        /**
         * Keeps current-section segments whose projected completion is not below the current one.
         * With current completion 100 and a limit of 200, a candidate at 250 (gap 150) is kept as
         * forward, one at 350 (gap 250) goes to the fallback list, and one at 80 is dropped.
         * Fallback candidates are used only when no forward one exists.
         */
        fun selectNearestSegment(
            location: GeoPoint,
            segments: List<GeoSegmentable>,
            currentSection: ItinerarySection,
            currentSectionCompletion: Double
        ): GeoSegmentable? {
            val maxAdvance = 200.0
            val segmentsForwardInSection = mutableListOf<GeoSegmentable>()
            val segmentsBackwardInSection = mutableListOf<GeoSegmentable>()
            for (nearbySegment in segments) {
                val nearbySegmentTmp = nearbySegment as ItinerarySegment
                if (currentSection.index == nearbySegmentTmp.sectionIndex) {
                    val nearbySegmentCompletion = nearbySegmentTmp.projectedSectionCompletion(location, currentSection)
                    if (nearbySegmentCompletion >= currentSectionCompletion) {
                        if (currentSectionCompletion == -1.0) {
                            segmentsForwardInSection.add(nearbySegment)
                        } else if (nearbySegmentCompletion - currentSectionCompletion < maxAdvance) {
                            segmentsForwardInSection.add(nearbySegment)
                        } else {
                            segmentsBackwardInSection.add(nearbySegment)
                        }
                    }
                }
            }
            val sortedSegments = if (segmentsForwardInSection.isEmpty()) {
                segmentsBackwardInSection.sortedBy { it.segment.distanceTo(location) }
            } else {
                segmentsForwardInSection.sortedBy { it.segment.distanceTo(location) }
            }
            // Candidates are sorted by distance to the segment, but acceptance needs the projected
            // point to be under 30 from the location; the first sorted candidate passing that test
            // is returned, otherwise null.
            for (segment in sortedSegments) {
                val projectedLocation = segment.segment.project(location)
                val segmentDistance = projectedLocation.distanceTo(location)
                if (segmentDistance < 30.0) {
                    return segment
                }
            }
            return null
        }

        /**
         * Converts km/h to m/s and returns whole seconds rounded up: a bike section whose details
         * give 18 km/h yields 18 * 1000 / 3600 = 5 m/s, so 101 m gives ceil(20.2) = 21. A null
         * section throws from the !! operator.
         */
        fun getDuration(distanceUntilEndOfSection: Double, itinerarySection: ItinerarySection?): Long {
            // Bike: a positive detail speed wins, else the profile speed, else 20 when details are
            // missing. Pedestrian: 20 without details, 5 when the speed is not positive. Any other
            // section: 20.
            val averageSpeedKmH: Double = if (itinerarySection!!.isBike) {
                val bikeDetails = itinerarySection.bikeDetails
                if (bikeDetails == null) {
                    20.0
                } else {
                    if (bikeDetails.averageSpeed > 0) bikeDetails.averageSpeed.toDouble()
                    else(bikeDetails.bikeProfile.averageSpeed.toDouble())
                }
            } else if (itinerarySection.isPedestrian) {
                val pedestrianDetails: ItinerarySectionPedestrianDetails? = itinerarySection.pedestrianDetails
                if (pedestrianDetails == null) 20.0 else
                    if (pedestrianDetails.averageSpeed <= 0) 5.0 else pedestrianDetails.averageSpeed.toDouble()
            } else 20.0

            return ceil(distanceUntilEndOfSection / (averageSpeedKmH * 1000 / 3600)).toLong()
        }

        fun calculateSpeed(lastProgresses: List<NavigationProgress>): Double {
            if (lastProgresses.size < 2) return 0.0 // computing a speed needs at least 2 NavigationProgresses

            var distanceSum = 0.0
            for (i in 1 until lastProgresses.size) {
                // component14 is the position at which generateNavigationProgress passes the
                // projected location, so the path is summed over consecutive snapshots.
                distanceSum += abs(lastProgresses[i - 1].component14().distanceTo(lastProgresses[i].component14()))
            }
            val distanceKm = distanceSum / 1000.0
            // Uses whole epoch seconds, so snapshots created within the same second give 0 hours
            // and a speed of 0. Example: 100 m over 10 s is 0.1 km / (10 / 3600) h = 36 km/h.
            val timeHours = (lastProgresses.last().created.epochSeconds - lastProgresses.first().created.epochSeconds) / 3600.0 // Conversion secondes -> heures
            if (distanceKm == 0.0 || timeHours == 0.0) {
                return 0.0
            }
            val speedKmh = distanceKm / timeHours
            return if (speedKmh.isNaN()) 0.0 else speedKmh
        }
    }


}
