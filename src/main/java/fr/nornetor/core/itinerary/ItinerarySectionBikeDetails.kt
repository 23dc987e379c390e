/*
 * Holds the bike-specific details of one itinerary section and moves them two ways.
 * kotlinx.serialization reads and writes it as JSON: the bike type and the four list properties go
 * through custom serializers, and three properties use JSON keys that differ from their Kotlin
 * names. The hand-written Parcelable code copies it across Android parcels. A parcel carries no
 * field names, so writeToParcel and CREATOR.createFromParcel must keep exactly the same field
 * order and encoding. Adding or reordering a property means changing both in step.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.itinerary.clients.serializers.EncodedElevationsSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedFacilitiesSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedInstructionsSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedRoadCyclingQualitiesSerializer
import fr.nornetor.core.itinerary.clients.serializers.ItineraryBikeTypeSerializer
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so a JSON object that lacks any of these keys still
 * decodes, taking the default shown.
 */
@Serializable
data class ItinerarySectionBikeDetails(
    @SerialName("direction") var summary: String? = null,
    var distances: RoadTypeDistances = RoadTypeDistances(),
    @Serializable(with = ItineraryBikeTypeSerializer::class)
    var bikeType: ItineraryBikeType = ItineraryBikeType.REGULAR,
    @SerialName("profile") var bikeProfile: ItineraryBikeProfile = ItineraryBikeProfile.MEDIAN,
    var bikeStations: ItinerarySectionBikeStations? = null,
    var averageSpeed: Int = 0,
    var verticalGain: Int = 0,
    var verticalLoss: Int = 0,
    @SerialName("electric_adapted_itinerary") var isElectricAdapted: Boolean = false,
    var calories: Int = 0,
    @Serializable(with = EncodedElevationsSerializer::class)
    var elevations: List<ItineraryElevation> = mutableListOf(),
    @Serializable(with = EncodedInstructionsSerializer::class)
    var instructions: List<ItineraryInstruction> = mutableListOf(),
    @Serializable(with = EncodedFacilitiesSerializer::class)
    var facilities: List<ItineraryFacility> = mutableListOf(),
    @Serializable(with = EncodedRoadCyclingQualitiesSerializer::class)
    var roadCyclingQualities: List<ItineraryRoadCyclingQuality> = mutableListOf()
) : Parcelable {

    /**
     * Copies the general section details field for field. Elevations and instructions go through
     * toMutableList, so this object gets its own new lists for those two, while facilities and
     * roadCyclingQualities are passed as the same list references as the source.
     */
    constructor(
        itinerarySectionDetails: ItinerarySectionDetails
    ) : this(
        itinerarySectionDetails.summary,
        itinerarySectionDetails.distances,
        itinerarySectionDetails.bikeType,
        itinerarySectionDetails.bikeProfile,
        itinerarySectionDetails.bikeStations,
        itinerarySectionDetails.averageSpeed,
        itinerarySectionDetails.verticalGain,
        itinerarySectionDetails.verticalLoss,
        itinerarySectionDetails.isElectricAdapted,
        itinerarySectionDetails.calories,
        itinerarySectionDetails.elevations.toMutableList(),
        itinerarySectionDetails.instructions.toMutableList(),
        itinerarySectionDetails.facilities,
        itinerarySectionDetails.roadCyclingQualities
    )

    /**
     * Returns 0 because nothing written below is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(summary)
        // Distances write themselves inline with no presence marker, so the reader must call
        // RoadTypeDistances.CREATOR at exactly this position.
        distances.writeToParcel(dest, flags)
        // Both enums are written by name. The reader rebuilds them with valueOf, which throws if
        // the name is not a constant of that enum.
        dest.writeString(bikeType.name)
        dest.writeString(bikeProfile.name)
        // A null bikeStations is written as the single int 0 with nothing after it. A present one
        // is written as 1 followed by its own fields, and the reader tests that int before reading
        // any station data.
        if (bikeStations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bikeStations?.writeToParcel(dest, flags)
        }
        dest.writeInt(averageSpeed)
        dest.writeInt(verticalGain)
        dest.writeInt(verticalLoss)
        // The boolean travels as an int. The reader takes any non-zero value as true.
        dest.writeInt(if (isElectricAdapted) 1 else 0)
        dest.writeInt(calories)
        // Each list is written as its size followed by its items. For example, two elevations give
        // the int 2, then two elevation records, and the reader loops exactly that many times
        // before moving on to the instructions.
        dest.writeInt(elevations.size)
        for (elevation in elevations) elevation.writeToParcel(dest, flags)
        dest.writeInt(instructions.size)
        for (instruction in instructions) instruction.writeToParcel(dest, flags)
        dest.writeInt(facilities.size)
        for (facility in facilities) facility.writeToParcel(dest, flags)
        dest.writeInt(roadCyclingQualities.size)
        for (roadCyclingQuality in roadCyclingQualities) roadCyclingQuality.writeToParcel(
            dest,
            flags
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItinerarySectionBikeDetails> =
            object : Parcelable.Creator<ItinerarySectionBikeDetails> {
                // Reads every value back in the same order writeToParcel wrote it. Any mismatch
                // shifts all later reads onto the wrong bytes.
                override fun createFromParcel(source: Parcel): ItinerarySectionBikeDetails {
                    val summary = source.readString()
                    val distances =
                        RoadTypeDistances.CREATOR.createFromParcel(source)
                    // The non-null assertions hold because writeToParcel always writes a name for
                    // both enums.
                    val bikeType = ItineraryBikeType.valueOf(source.readString()!!)
                    val bikeProfile = ItineraryBikeProfile.valueOf(source.readString()!!)
                    val bikeStations: ItinerarySectionBikeStations? =
                        if (source.readInt() == 0) null else ItinerarySectionBikeStations.CREATOR.createFromParcel(
                            source
                        )
                    val averageSpeed = source.readInt()
                    val verticalGain = source.readInt()
                    val verticalLoss = source.readInt()
                    val isElectricAdapted = source.readInt() != 0
                    val calories = source.readInt()
                    val elevations = mutableListOf<ItineraryElevation>()
                    val elevationsCount = source.readInt()
                    for (i in 0 until elevationsCount) elevations.add(
                        ItineraryElevation.CREATOR.createFromParcel(
                            source
                        )
                    )
                    val instructions = mutableListOf<ItineraryInstruction>()
                    val instructionsCount = source.readInt()
                    // Instructions are rebuilt through parcelableCreator from kotlinx.parcelize,
                    // while the other three lists use a companion CREATOR field. Either way, each
                    // call consumes one item's worth of data from the parcel.
                    for (i in 0 until instructionsCount) instructions.add(
                        parcelableCreator<ItineraryInstruction>().createFromParcel(
                            source
                        )
                    )
                    val facilities = mutableListOf<ItineraryFacility>()
                    val facilitiesCount = source.readInt()
                    for (i in 0 until facilitiesCount) facilities.add(
                        ItineraryFacility.CREATOR.createFromParcel(
                            source
                        )
                    )
                    val roadCyclingQualities = mutableListOf<ItineraryRoadCyclingQuality>()
                    val roadCyclingQualitiesCount = source.readInt()
                    for (i in 0 until roadCyclingQualitiesCount) roadCyclingQualities.add(
                        ItineraryRoadCyclingQuality.CREATOR.createFromParcel(
                            source
                        )
                    )
                    // The restored object receives the freshly built mutable lists, so it shares
                    // no list with the object that was written.
                    return ItinerarySectionBikeDetails(
                        summary,
                        distances,
                        bikeType,
                        bikeProfile,
                        bikeStations,
                        averageSpeed,
                        verticalGain,
                        verticalLoss,
                        isElectricAdapted,
                        calories,
                        elevations,
                        instructions,
                        facilities,
                        roadCyclingQualities
                    )
                }

                // Supplies an array of nulls of the requested size, which Parcel uses when it
                // reads arrays of this type.
                override fun newArray(size: Int): Array<ItinerarySectionBikeDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
