/*
 * Holds one section of an itinerary (times, duration, geometry, mode, waypoints and optional
 * details), built either by kotlinx serialization or from an Android Parcel. The init block points
 * each elevation and instruction in details back at this section. The lazy properties wrap details
 * in a bike, pedestrian or public-transport view chosen by transportMode. Each caches its first
 * result, so later changes to transportMode or details are not seen. writeToParcel and
 * Creator.createFromParcel must share one field order and one layout of counts followed by items,
 * with 0/1 presence flags.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.commons.clients.serializers.InstantSerializer
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.clients.serializers.EncodedLineStringSerializer
import kotlinx.datetime.Instant
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Being a data class, equals, hashCode and copy cover only the constructor properties, not
 * itinerary or the lazy views.
 */
@Serializable
data class ItinerarySection(
    @Serializable(with = InstantSerializer::class)
    var estimatedDatetimeOfArrival: Instant? = null,

    @Serializable(with = InstantSerializer::class)
    var estimatedDatetimeOfDeparture: Instant? = null,

    var duration: Int = 0,

    @Serializable(with = EncodedLineStringSerializer::class)
    var geometry: MutableList<GeoPoint> = ArrayList(),

    var transportMode: TransportMode = TransportMode.BIKE,

    var waypoints: MutableList<Waypoint> = ArrayList(),

    @SerialName(value = "eBikeDetails")
    var eBikeEnergies: ItineraryEBikeEnergies? = null,

    @SerialName(value = "waypointsIndices")
    var indicesOfWaypointsInGeometry: MutableList<Int> = ArrayList(),

    var details: ItinerarySectionDetails? = null,

    var bikeSharingSystemName: String? = null,

    var distanceFromItineraryStart: Int = 0,

    var index: Int = 0,

    var bounds: Bounds? = null,
) : Parcelable {
    /**
     * This back-reference is left out of serialization and out of writeToParcel, so it is null
     * after either kind of decoding unless assigned afterwards.
     */
    @Transient
    var itinerary: Itinerary? = null

    val isBike: Boolean
        get() = transportMode === TransportMode.BIKE

    val isPedestrian: Boolean
        get() = transportMode === TransportMode.PEDESTRIAN

    /**
     * This is non-null only if, at first access, the mode is PUBLIC_TRANSPORT and details exists;
     * the answer is then fixed for this instance.
     */
    val publicTransportDetails: ItinerarySectionPublicTransportDetails? by lazy {
        if (transportMode === TransportMode.PUBLIC_TRANSPORT && details != null) ItinerarySectionPublicTransportDetails(
            details!!
        ) else null
    }

    val bikeDetails: ItinerarySectionBikeDetails? by lazy {
        if (transportMode === TransportMode.BIKE && details != null) ItinerarySectionBikeDetails(details!!) else null
    }

    val pedestrianDetails: ItinerarySectionPedestrianDetails? by lazy {
        if (transportMode === TransportMode.PEDESTRIAN && details != null) ItinerarySectionPedestrianDetails(
            details!!
        ) else null
    }

    /**
     * Reading this also triggers the matching lazy view. For example, a PEDESTRIAN section with
     * details yields pedestrianDetails.instructions, while a BIKE section without details yields
     * an empty list.
     */
    val instructions: List<ItineraryInstruction> by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.instructions
        else if (transportMode === TransportMode.PEDESTRIAN && pedestrianDetails != null) pedestrianDetails!!.instructions
        else if (transportMode === TransportMode.PUBLIC_TRANSPORT && publicTransportDetails != null) publicTransportDetails!!.instructions
        else emptyList()
    }

    /**
     * A public-transport section falls back to an empty RoadTypeDistances, as does any section
     * without details.
     */
    val distances: RoadTypeDistances by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.distances
        else if (transportMode === TransportMode.PEDESTRIAN && pedestrianDetails != null) pedestrianDetails!!.distances
        else RoadTypeDistances()
    }

    val elevations: List<ItineraryElevation> by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.elevations
        else if (transportMode === TransportMode.PEDESTRIAN && pedestrianDetails != null) pedestrianDetails!!.elevations
        else emptyList()
    }

    /**
     * Only bike sections report facilities; every other mode gets an empty list.
     */
    val facilities: List<ItineraryFacility> by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.facilities
        else emptyList()
    }

    /**
     * The mode is not tested here, but bikeDetails is itself null unless the mode is BIKE, so
     * non-bike sections still get an empty list.
     */
    val roadCyclingQualities: List<ItineraryRoadCyclingQuality> by lazy {
        if (bikeDetails != null) bikeDetails!!.roadCyclingQualities
        else emptyList()
    }

    /**
     * Public-transport sections and sections without details report 0. The same rule holds for
     * verticalGain and verticalLoss below.
     */
    val calories: Int by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.calories
        else if (transportMode === TransportMode.PEDESTRIAN && pedestrianDetails != null) pedestrianDetails!!.calories
        else 0
    }

    val verticalGain: Int by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.verticalGain
        else if (transportMode === TransportMode.PEDESTRIAN && pedestrianDetails != null) pedestrianDetails!!.verticalGain
        else 0
    }

    val verticalLoss: Int by lazy {
        if (transportMode === TransportMode.BIKE && bikeDetails != null) bikeDetails!!.verticalLoss
        else if (transportMode === TransportMode.PEDESTRIAN && pedestrianDetails != null) pedestrianDetails!!.verticalLoss
        else 0
    }

    /**
     * This runs on every construction, including createFromParcel and copy(). copy() passes the
     * same details object, so its elements are repointed to the copy. Assigning a new details
     * later does not relink anything.
     */
    init {

        if (details != null) {
            for (elevation in details!!.elevations) {
                elevation.section = this
            }
            for (instruction in details!!.instructions) {
                instruction.section = this
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the exact read order in Creator; reordering either side corrupts
     * every field after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Instant is written as a null marker, and readValue returns it as null.
        dest.writeValue(estimatedDatetimeOfArrival)
        dest.writeValue(estimatedDatetimeOfDeparture)
        dest.writeInt(duration)
        // A count comes first, then the items. For example, two points write 2 followed by two
        // GeoPoint records.
        dest.writeInt(geometry.size)
        for (geoPoint in geometry) {
            geoPoint.writeToParcel(dest, flags)
        }
        // The mode is stored by enum name; valueOf on the read side throws if that name is no
        // longer a constant.
        dest.writeString(transportMode.name)
        dest.writeInt(waypoints.size)
        for (waypoint in waypoints) {
            waypoint.writeToParcel(dest, flags)
        }
        // The 0/1 flag tells the reader whether an ItineraryEBikeEnergies record follows.
        if (eBikeEnergies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eBikeEnergies!!.writeToParcel(dest, flags)
        }
        dest.writeInt(indicesOfWaypointsInGeometry.size)
        for (i in indicesOfWaypointsInGeometry) dest.writeInt(i)
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details!!.writeToParcel(dest, flags)
        }
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(bikeSharingSystemName)
        dest.writeInt(distanceFromItineraryStart)
        dest.writeInt(index)
        if (bounds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bounds!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order they appear at the call, so the argument order
     * below is the parcel read order and must match writeToParcel.
     */
    class Creator : Parcelable.Creator<ItinerarySection> {
        override fun createFromParcel(parcel: Parcel): ItinerarySection {
            return ItinerarySection(
                estimatedDatetimeOfArrival = parcel.readValue(ItinerarySection::class.java.classLoader) as Instant?,
                estimatedDatetimeOfDeparture = parcel.readValue(ItinerarySection::class.java.classLoader) as Instant?,
                duration = parcel.readInt(),
                geometry = let {
                    // The count read here sets both the list capacity and how many GeoPoint
                    // records are consumed.
                    val geometryLength = parcel.readInt()
                    val geometry = ArrayList<GeoPoint>(geometryLength)
                    for (i in 0 until geometryLength) {
                        geometry.add(GeoPoint.CREATOR.createFromParcel(parcel))
                    }
                    geometry
                },
                transportMode = TransportMode.valueOf(parcel.readString()!!),
                waypoints = let {
                    // The waypoint records follow the eBike-independent geometry block directly,
                    // so a wrong geometry count misaligns this read.
                    val waypointsLength = parcel.readInt()
                    val waypoints = ArrayList<Waypoint>(waypointsLength)
                    for (i in 0 until waypointsLength) {
                        waypoints.add(Waypoint.CREATOR.createFromParcel(parcel))
                    }
                    waypoints
                },
                eBikeEnergies = if (parcel.readInt() == 0) null
                else ItineraryEBikeEnergies.CREATOR.createFromParcel(parcel),
                indicesOfWaypointsInGeometry = let {
                    // Indices are stored as bare ints behind their count, with no per-item flag.
                    val indicesOfWaypointsInGeometryLength = parcel.readInt()
                    val indicesOfWaypointsInGeometry = ArrayList<Int>(indicesOfWaypointsInGeometryLength)
                    for (i in 0 until indicesOfWaypointsInGeometryLength) {
                        indicesOfWaypointsInGeometry.add(parcel.readInt())
                    }
                    indicesOfWaypointsInGeometry
                },
                details = if (parcel.readInt() == 0) null
                else parcelableCreator<ItinerarySectionDetails>().createFromParcel(parcel),
                bikeSharingSystemName = parcel.readString(),
                distanceFromItineraryStart = parcel.readInt(),
                index = parcel.readInt(),
                bounds = if (parcel.readInt() == 0) null
                else Bounds.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<ItinerarySection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItinerarySection> = Creator()
    }
}
