/*
 * Holds the walking figures of one itinerary section and carries them through two formats: kotlinx
 * serialization and Android Parcel. In serialization the summary uses the "direction" key, and the
 * elevations and instructions lists go through their own encoded serializers. For parcels,
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order, and both write
 * each list as a count followed by its items. Equality and hashing cover all eight properties.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.itinerary.clients.serializers.EncodedElevationsSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedInstructionsSerializer
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a field missing from the input decodes as null, zero, empty
 * distances or an empty list.
 */
@Serializable
class ItinerarySectionPedestrianDetails(
    @SerialName("direction")
    var summary: String? = null,
    var averageSpeed: Int = 0,
    var verticalGain: Int = 0,
    var verticalLoss: Int = 0,
    var distances: RoadTypeDistances = RoadTypeDistances(),
    var calories: Int = 0,

    @Serializable(EncodedElevationsSerializer::class)
    var elevations: MutableList<ItineraryElevation> = mutableListOf(),
    @Serializable(EncodedInstructionsSerializer::class)
    var instructions: MutableList<ItineraryInstruction> = mutableListOf()
) : Parcelable {

   /**
    * toMutableList builds new lists, so editing this object's lists leaves the source untouched,
    * but distances is the same object as in the source.
    */
   constructor(details: ItinerarySectionDetails): this(
        summary = details.summary,
        averageSpeed = details.averageSpeed,
        verticalGain = details.verticalGain,
        verticalLoss = details.verticalLoss,
        distances = details.distances,
        calories = details.calories,
        elevations = details.elevations.toMutableList(),
        instructions = details.instructions.toMutableList()
    )

    override fun describeContents() = 0

    /**
     * List comparison is element by element and in order, so the same instructions in another
     * order make the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItinerarySectionPedestrianDetails) return false

        if (summary != other.summary) return false
        if (averageSpeed != other.averageSpeed) return false
        if (verticalGain != other.verticalGain) return false
        if (verticalLoss != other.verticalLoss) return false
        if (distances != other.distances) return false
        if (calories != other.calories) return false
        if (elevations != other.elevations) return false
        if (instructions != other.instructions) return false

        return true
    }

    /**
     * Hashes the same eight properties as equals, folding each in with a factor of 31. Every
     * property is a var, so the hash changes when a field is reassigned or a list is edited.
     */
    override fun hashCode(): Int {
        var result = summary?.hashCode() ?: 0
        result = 31 * result + averageSpeed.hashCode()
        result = 31 * result + verticalGain.hashCode()
        result = 31 * result + verticalLoss.hashCode()
        result = 31 * result + distances.hashCode()
        result = 31 * result + calories.hashCode()
        result = 31 * result + elevations.hashCode()
        result = 31 * result + instructions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItinerarySectionPedestrianDetails(summary=$summary, averageSpeed=$averageSpeed, verticalGain=$verticalGain, verticalLoss=$verticalLoss, distances=$distances, calories=$calories, elevations=$elevations, instructions=$instructions)"
    }

    /**
     * The reader in CREATOR expects exactly this order, so a field added or moved here must change
     * there in the same place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(summary)
        out.writeInt(averageSpeed)
        out.writeInt(verticalGain)
        out.writeInt(verticalLoss)
        distances.writeToParcel(out, flags)
        out.writeInt(calories)

        // The count comes before the items so the reader knows how many to read. An empty list
        // writes 0 and nothing else.
        out.writeInt(elevations.size)
        for (elevation in elevations) {
            elevation.writeToParcel(out, flags)
        }
        out.writeInt(instructions.size)
        for (instruction in instructions) {
            instruction.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItinerarySectionPedestrianDetails> {
            override fun createFromParcel(parcel: Parcel): ItinerarySectionPedestrianDetails {

                val summary = parcel.readString()
                val averageSpeed = parcel.readInt()
                val verticalGain = parcel.readInt()
                val verticalLoss = parcel.readInt()
                // Distances are written with no null marker, so they are read directly with their
                // creator.
                val distances = RoadTypeDistances.CREATOR.createFromParcel(parcel)
                val calories = parcel.readInt()

                val nbElevations = parcel.readInt()
                // The list is sized to the count read just before it. With a count of 0 the repeat
                // loop does not run.
                val elevations = ArrayList<ItineraryElevation>(nbElevations)
                repeat(nbElevations) {
                    elevations.add(ItineraryElevation.CREATOR.createFromParcel(parcel))
                }
                val nbInstructions = parcel.readInt()
                val instructions = ArrayList<ItineraryInstruction>(nbInstructions)
                repeat(nbInstructions) {
                    // Instructions get their creator through parcelableCreator, while elevations
                    // above call CREATOR directly. Either way, each item takes what its own
                    // writeToParcel wrote.
                    instructions.add(parcelableCreator<ItineraryInstruction>().createFromParcel(parcel))
                }

                return ItinerarySectionPedestrianDetails(
                    summary, averageSpeed, verticalGain, verticalLoss,
                    distances, calories, elevations, instructions
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ItinerarySectionPedestrianDetails?> {
                return arrayOfNulls(size)
            }
        }
    }


}
