/*
 * Holds the public transport part of an itinerary section (line identity, distances, stop points,
 * instructions) and moves it between components through JSON serialization and Android Parcels.
 * The secondary constructor and the Parcel constructor both delegate to the primary constructor,
 * so the init filter runs on every object built through them. writeToParcel and the private Parcel
 * constructor must keep the same field order. Equality, hashing and toString are written by hand
 * over all nine properties.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.itinerary.clients.serializers.EncodedInstructionsSerializer
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItinerarySectionPublicTransportDetails(
    var lineNetwork: String? = null,
    var lineNumber: String? = null,
    var lineDirection: String? = null,
    var lineLabel: String? = null,
    var lineColor: String? = null,
    var lineModeLabel: String? = null,
    var distances: RoadTypeDistances = RoadTypeDistances(),
    @SerialName("stoppoints")
    var stopPoints: MutableList<ItineraryPublicTransportStopPoint> = mutableListOf(),
    @Serializable(with = EncodedInstructionsSerializer::class)
    var instructions: MutableList<ItineraryInstruction> = mutableListOf()
) : Parcelable {

    /**
     * The distances object is shared with details, so later changes through either one show in
     * both. Instructions get a copy and stop points a filtered copy.
     */
    constructor(details: ItinerarySectionDetails) : this(
        lineNetwork = details.lineNetwork,
        lineNumber = details.lineNumber,
        lineDirection = details.lineDirection,
        lineLabel = details.lineLabel,
        lineColor = details.lineColor,
        lineModeLabel = details.lineModeLabel,
        distances = details.distances,
        stopPoints = details.stopPoints.toMutableList(),
        instructions = details.instructions.toMutableList()
    )

    /**
     * Both coordinates must be nonzero, so a stop point at latitude 0.0 and longitude 2.35 is
     * dropped too; an empty list stays empty.
     */
    init {
        // Drop stop points whose latitude or longitude is zero
        stopPoints = stopPoints.filter {
            it.latitude != 0.0 && it.longitude != 0.0
        }.toMutableList()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering on either side
     * shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        RoadTypeDistances.CREATOR.createFromParcel(parcel),
        MutableList(parcel.readInt()) {
            // The MutableList builder calls this once per index, so it consumes exactly the count
            // read just before it.
            ItineraryPublicTransportStopPoint.CREATOR.createFromParcel(parcel)
        },
        MutableList(parcel.readInt()) {
            parcelableCreator<ItineraryInstruction>().createFromParcel(parcel)
        })

    /**
     * Each list is written as its size followed by its elements, so the reader knows how many
     * entries to pull; stop points are written after the init filter has already run.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineNetwork)
        parcel.writeString(lineNumber)
        parcel.writeString(lineDirection)
        parcel.writeString(lineLabel)
        parcel.writeString(lineColor)
        parcel.writeString(lineModeLabel)
        // Written inline rather than with writeParcelable, so no class name goes into the Parcel
        // and the reader calls the CREATOR directly.
        distances.writeToParcel(parcel, flags)
        parcel.writeInt(stopPoints.size)
        stopPoints.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(instructions.size)
        instructions.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returning 0 declares that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists compare element by element and in order, so the same stop points in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItinerarySectionPublicTransportDetails) return false

        return (lineNetwork == other.lineNetwork)
                && (lineNumber == other.lineNumber)
                && (lineDirection == other.lineDirection)
                && (lineLabel == other.lineLabel)
                && (lineColor == other.lineColor)
                && (lineModeLabel == other.lineModeLabel)
                && (distances == other.distances)
                && (stopPoints == other.stopPoints)
                && (instructions == other.instructions)
    }

    /**
     * Combines the same properties as equals so equal objects hash alike; a null string adds 0.
     * All properties are var, so changing one after storing the object in a hash set changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = lineNetwork?.hashCode() ?: 0
        result = 31 * result + (lineNumber?.hashCode() ?: 0)
        result = 31 * result + (lineDirection?.hashCode() ?: 0)
        result = 31 * result + (lineLabel?.hashCode() ?: 0)
        result = 31 * result + (lineColor?.hashCode() ?: 0)
        result = 31 * result + (lineModeLabel?.hashCode() ?: 0)
        result = 31 * result + distances.hashCode()
        result = 31 * result + stopPoints.hashCode()
        result = 31 * result + instructions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItinerarySectionPublicTransportDetails(lineNetwork=$lineNetwork, lineNumber=$lineNumber, lineDirection=$lineDirection, lineLabel=$lineLabel, lineColor=$lineColor, lineModeLabel=$lineModeLabel, distances=$distances, stopPoints=$stopPoints, instructions=$instructions)"
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Android looks up to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ItinerarySectionPublicTransportDetails> {
        override fun createFromParcel(parcel: Parcel): ItinerarySectionPublicTransportDetails =
            ItinerarySectionPublicTransportDetails(parcel)

        /**
         * Returns a sized array of nulls for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<ItinerarySectionPublicTransportDetails?> =
            arrayOfNulls(size)
    }
}
