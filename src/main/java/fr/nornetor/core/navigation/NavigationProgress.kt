/*
 * Holds one snapshot of a navigation run: the real position and the position snapped to the route,
 * the current instruction, segment, section and itinerary, what comes before and after them, and
 * the remaining distance and time to arrival. It can be stored with kotlinx.serialization and
 * passed between Android components as a Parcelable.
 */
package fr.nornetor.core.navigation

import android.os.Parcelable
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItinerarySection
import fr.telronex.nornetor.specifics.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.Serializable

// Instants are written to parcels through InstantParceler
@Serializable
@Parcelize
@TypeParceler<Instant, InstantParceler>()
/**
 * Every property is a var, so holders can update it in place; copy() makes a shallow snapshot that
 * still shares the nested instruction, section and itinerary objects.
 */
data class NavigationProgress(
    var created: Instant,
    var currentInstruction: ItineraryInstruction,
    var nextInstruction: ItineraryInstruction? = null,
    var previousInstruction: ItineraryInstruction? = null,
    var currentSegment: ItinerarySegment,
    var currentItinerary: Itinerary,
    var distanceToNextInstruction: Double = 0.0,
    var distanceToNextSection: Double = 0.0,
    var distanceToNextItinerary: Double = 0.0,
    var isLastItineraryInstruction: Boolean = false,
    var isLastSectionInstruction: Boolean = false,
    var distanceToArrival: Double = 0.0,
    var timeToArrival: Long = 0L,
    var snappedLocation: GeoPoint,
    var realLocation: GeoPoint,
    var estimatedDateOfArrival: Instant,
    var speed : Double = 0.0,
    var nextSection : ItinerarySection? = null,
    var nextItinerary : Itinerary? = null,
    var currentSection : ItinerarySection
) : Parcelable
