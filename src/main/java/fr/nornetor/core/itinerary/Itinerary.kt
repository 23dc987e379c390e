/*
 * Models a computed route as sections, waypoints and totals, built from JSON or an Android Parcel.
 * The init block runs on every construction, including decoding and parcel restore. It numbers the
 * sections and links each one back to this itinerary. For shared-bike trips it relabels arrival
 * instructions, and it fills in cumulative distances on sections and elevation points. The lazy
 * aggregates are computed once on first access, so later changes to the var fields or sections are
 * not reflected in them.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.commons.clients.serializers.InstantSerializer
import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.navigation.RecalculationBehavior
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString

@Serializable
data class Itinerary(
    var id: String,
    @Serializable(with = InstantSerializer::class)
    var estimatedDatetimeOfArrival: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    var estimatedDatetimeOfDeparture: Instant? = null,
    var duration: Int = 0,
    @SerialName("title")
    var type: ItineraryType = ItineraryType.RECOMMENDED,
    var distances: RoadTypeDistances = RoadTypeDistances(),
    var waypoints: MutableList<Waypoint> = ArrayList(),
    var sections: List<ItinerarySection> = ArrayList(),
    var nextItineraryId: String? = null
) : Parcelable {

    /**
     * Being a body property with a backing field, this is still read from JSON as an optional
     * field. Constructor calls leave it empty, but a decoded non-empty value replaces id in init.
     */
    private val computedRouteId: String = ""

    /** How a recalculated route joins this itinerary during navigation; not part of the payload. */
    @Transient
    var recalculationBehavior: RecalculationBehavior = RecalculationBehavior.ReplaceCurrentItinerary

    init {
        // a computed route id, when present, replaces the itinerary id
        if (computedRouteId.isNotEmpty()) {
            id = computedRouteId
        }

        // count visits every section, so every section gets its index here even after a shared
        // bike is found. This numbering must happen before the distance loop below compares
        // indices.
        val hasSharedBike = sections
            .withIndex()
            .count { (index, section) ->
                section.index = index
                section.isBike && section.bikeDetails?.bikeType == ItineraryBikeType.SHARED
            } > 0
        if (hasSharedBike) {
            // A section is relabelled if it is a bike section, or a pedestrian section directly
            // followed by a bike section.
            sections.forEachIndexed { index, section ->
                val nextSection = sections.getOrNull(index + 1)
                if (section.isBike || (section.isPedestrian && nextSection?.transportMode == TransportMode.BIKE)) {
                    // Scanning backwards with a break relabels only the last
                    // REACHED_YOUR_DESTINATION of each such section.
                    for (i in section.instructions.indices.reversed()) {
                        val instruction = section.instructions[i]
                        if (instruction.type == ItineraryInstructionType.REACHED_YOUR_DESTINATION) {
                            // replace arrival by station
                            instruction.type = ItineraryInstructionType.REACHED_THE_STATION
                            break
                        }
                    }
                }
            }
        }
        // Uses the indices assigned above, so this must come after the shared-bike pass.
        sections.forEach { section ->
            section.itinerary = this

            // when we initialize a section, we can compute its distance from start index
            sections.forEach {
                if (it.index < section.index) {
                    // Adds to the section's existing value the totals of all earlier sections.
                    // With totals 500, 1200 and 300, the third section gains 1700.
                    section.distanceFromItineraryStart += it.distances.total
                }
            }

            // when we initialize a section, we can compute distance from itinerary start of each elevation point
            section.elevations.forEach {
                // Relies on the section's start distance being final. For example, a point 250
                // into that third section gets 1700 + 250 = 1950.
                it.distanceFromItineraryStart = section.distanceFromItineraryStart + it.distanceFromSectionStart
            }
        }
    }

    /**
     * Forces geometry, which flattens every section's points.
     */
    val bounds: Bounds by lazy { Bounds(geometry) }
    /**
     * Throws if waypoints is empty; with a single waypoint, departure and arrival are the same
     * object.
     */
    val departure: Waypoint by lazy { waypoints[0] }
    val arrival: Waypoint by lazy { waypoints[waypoints.size - 1] }
    val steps: List<Waypoint> by lazy {
        if (waypoints.size > 2) {
            // subList is a view backed by waypoints. With 4 waypoints it holds those at positions
            // 1 and 2, leaving out departure and arrival.
            waypoints.subList(1, waypoints.size - 1)
        } else {
            emptyList()
        }
    }
    /**
     * Both section accessors throw when sections is empty.
     */
    val firstSection: ItinerarySection by lazy { sections[0] }
    val lastSection: ItinerarySection by lazy { sections[sections.size - 1] }
    /**
     * Zero and negative section calories are ignored.
     */
    val calories: Int by lazy { sections.filter { it.calories > 0 }.sumOf { it.calories } }
    /**
     * Integer division truncates, so 2500 gives 2.
     */
    val kiloCalories: Int by lazy { calories / 1000 }
    val geometry: List<GeoPoint> by lazy { sections.flatMap { it.geometry } }
    val instructions: List<ItineraryInstruction> by lazy { sections.flatMap { it.instructions } }
    val elevations: List<ItineraryElevation> by lazy { sections.flatMap { it.elevations } }
    val roadCyclingQuality: List<ItineraryRoadCyclingQuality> by lazy { sections.flatMap { it.roadCyclingQualities } }
    val transportModes: List<TransportMode> by lazy {
        // distinct keeps the order in which modes first appear.
        sections.flatMap { listOf(it.transportMode) }.distinct()
    }
    val verticalGain: Int by lazy { sections.sumOf { it.verticalGain } }
    val verticalLoss: Int by lazy { sections.sumOf { it.verticalLoss } }
    val isElectricAdapted: Boolean by lazy {
        sections.any {
            it.isBike && it.bikeDetails?.isElectricAdapted == true
        }
    }
    val isTouristic: Boolean by lazy { type == ItineraryType.RIDE }
    /**
     * A section's bike summary takes precedence over its pedestrian summary, and sections with
     * neither are skipped. Summaries "A" and "B" build ",A,B", which becomes "A,B".
     */
    val mainDirections: String by lazy {
        var result = ""
        sections.forEach {
            if (!it.bikeDetails?.summary.isNullOrEmpty()) { // if the summary is not empty, append it after a comma
                result += "," + it.bikeDetails?.summary
            } else if (!it.pedestrianDetails?.summary.isNullOrEmpty()) {
                result += "," + it.pedestrianDetails?.summary
            }
        }

        // We remove the leading comma
        if (result.isNotEmpty()) result.substring(1) else result
    }

    /**
     * The last bike section with details wins, and MEDIAN is used when there is none. bikeType and
     * bikeAverageSpeed follow the same rule with their own fallbacks.
     */
    val bikeProfile: ItineraryBikeProfile by lazy {
        var result = ItineraryBikeProfile.MEDIAN
        sections.forEach {
            if (it.isBike && it.bikeDetails != null) {
                result = it.bikeDetails!!.bikeProfile
            }
        }
        result
    }

    val bikeType: ItineraryBikeType by lazy {
        var result = ItineraryBikeType.REGULAR
        sections.forEach {
            if (it.isBike && it.bikeDetails != null) {
                result = it.bikeDetails!!.bikeType
            }
        }
        result
    }

    val bikeAverageSpeed: Int by lazy {
        var result = 15
        sections.forEach {
            if (it.isBike && it.bikeDetails != null) {
                result = it.bikeDetails!!.averageSpeed
            }
        }
        result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel. Lists are written as a count
     * followed by each item. recalculationBehavior is not written, so a restored itinerary gets
     * the default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeValue(estimatedDatetimeOfArrival)
        out.writeValue(estimatedDatetimeOfDeparture)
        out.writeInt(duration)
        out.writeString(type.name)
        distances.writeToParcel(out, flags)
        out.writeInt(waypoints.size)
        waypoints.forEach { it.writeToParcel(out, flags) }
        out.writeInt(sections.size)
        sections.forEach { it.writeToParcel(out, flags) }
        out.writeString(nextItineraryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Itinerary> = object : Parcelable.Creator<Itinerary> {
            override fun createFromParcel(src: Parcel): Itinerary {
                // The constructor call reruns the init block on the restored sections.
                return Itinerary(
                    id = src.readString() as String,
                    estimatedDatetimeOfArrival = src.readValue(Itinerary::class.java.classLoader) as Instant?,
                    estimatedDatetimeOfDeparture = src.readValue(Itinerary::class.java.classLoader) as Instant?,
                    duration = src.readInt(),
                    type = ItineraryType.valueOf(src.readString() as String),
                    distances = RoadTypeDistances.CREATOR.createFromParcel(src),
                    waypoints = src.readInt().let { count -> ArrayList<Waypoint>(count).apply { repeat(count) { add(Waypoint.CREATOR.createFromParcel(src)) } } },
                    sections = src.readInt().let { count -> ArrayList<ItinerarySection>(count).apply { repeat(count) { add(ItinerarySection.CREATOR.createFromParcel(src)) } } },
                    nextItineraryId = src.readString(),
                )
            }

            override fun newArray(size: Int): Array<Itinerary?> = arrayOfNulls(size)
        }

        /**
         * The JSON key "title" fills type, and fields that are absent take their defaults.
         */
        fun deserialize(json: String): Itinerary = JsonDefaults.decoder.decodeFromString(json)
    }
}
