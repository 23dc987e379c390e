/*
 * Holds one turn-by-turn step of an itinerary, and can be serialized with kotlinx and passed as an
 * Android Parcelable. Each instruction also keeps a back-reference to its owning section.
 * previous() uses that reference to look up the neighbouring instruction by index, and
 * getGeoPoint() uses it to read the coordinate at indexInGeometry. That reference must be set
 * before either method or the copy constructor is used. Equality, hashing and the text form cover
 * only the constructor fields.
 */
package fr.nornetor.core.itinerary

import android.os.Parcelable
import fr.nornetor.core.engine.GeoPoint
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class ItineraryInstruction(

    var index: Int = 0,

    var type: ItineraryInstructionType = ItineraryInstructionType.UNKNOWN,

    var distanceFromPreviousInstruction: Int = 0,

    var distanceToNextInstruction: Int = 0,

    var roadName: String? = null,

    var roadType: ItineraryInstructionRoadType = ItineraryInstructionRoadType.UNKNOWN,

    var cityNames: MutableList<String> = arrayListOf(),

    var cardinalDirection: ItineraryInstructionCardinalDirection = ItineraryInstructionCardinalDirection.UNKONWN,

    var indexInGeometry: Int = 0,

    var durationFromPreviousInstruction: Int = 0,

    var durationToNextInstruction: Int = 0

) : Parcelable {

    /**
     * Marked transient, so serialization skips it and it stays uninitialized after decoding until
     * it is assigned again. Reading it before then throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var section: ItinerarySection

    /**
     * Copies each constructor field by value, but cityNames is passed as the same list reference,
     * so both instructions share it.
     */
    constructor(instruction: ItineraryInstruction) : this(
        instruction.index,
        instruction.type,
        instruction.distanceFromPreviousInstruction,
        instruction.distanceToNextInstruction,
        instruction.roadName,
        instruction.roadType,
        instruction.cityNames,
        instruction.cardinalDirection,
        instruction.indexInGeometry,
        instruction.durationFromPreviousInstruction,
        instruction.durationToNextInstruction
    ){
        // Throws if the source instruction's section was never set.
        this.section = instruction.section
    }

    /**
     * Assumes index equals this instruction's position in section.instructions. For example, index
     * 3 returns instructions[2], while index 0 returns null.
     */
    fun previous(): ItineraryInstruction?{
        if (index > 0) {
            return section.instructions[index-1]
        }

        return null
    }

    /**
     * indexInGeometry must fall within section.geometry, otherwise the list lookup throws.
     */
    fun getGeoPoint(): GeoPoint {
        return this.section.geometry[this.indexInGeometry]
    }


    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the eleven constructor fields and ignores section, so equal-valued instructions
     * from different sections count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryInstruction) return false

        if (index != other.index) return false
        if (type != other.type) return false
        if (distanceFromPreviousInstruction != other.distanceFromPreviousInstruction) return false
        if (distanceToNextInstruction != other.distanceToNextInstruction) return false
        if (roadName != other.roadName) return false
        if (roadType != other.roadType) return false
        if (cityNames != other.cityNames) return false
        if (cardinalDirection != other.cardinalDirection) return false
        if (indexInGeometry != other.indexInGeometry) return false
        if (durationFromPreviousInstruction != other.durationFromPreviousInstruction) return false
        if (durationToNextInstruction != other.durationToNextInstruction) return false

        return true
    }

    /**
     * Folds the same fields as equals, multiplying by 31 at each step. A null roadName contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + distanceFromPreviousInstruction.hashCode()
        result = 31 * result + distanceToNextInstruction.hashCode()
        result = 31 * result + (roadName?.hashCode() ?: 0)
        result = 31 * result + roadType.hashCode()
        result = 31 * result + cityNames.hashCode()
        result = 31 * result + cardinalDirection.hashCode()
        result = 31 * result + indexInGeometry.hashCode()
        result = 31 * result + durationFromPreviousInstruction.hashCode()
        result = 31 * result + durationToNextInstruction.hashCode()
        return result
    }

    /**
     * Leaves out section, so printing works even before it is assigned.
     */
    override fun toString(): String {
        return "ItineraryInstruction(index=$index, type=$type, distanceFromPreviousInstruction=$distanceFromPreviousInstruction, distanceToNextInstruction=$distanceToNextInstruction, roadName=$roadName, roadType=$roadType, cityNames=$cityNames, cardinalDirection=$cardinalDirection, indexInGeometry=$indexInGeometry, durationFromPreviousInstruction=$durationFromPreviousInstruction, durationToNextInstruction=$durationToNextInstruction)"
    }

}
