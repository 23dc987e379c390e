/*
 * Splits an itinerary section's geometry into point-to-point segments. Each segment is tagged with
 * the instruction it falls under, its cumulative distance from the section start and its distance
 * to the end of that instruction's run. fromSection builds the list in a forward pass over the
 * points, then fills distanceToNextInstruction in a backward pass. projectedSectionCompletion uses
 * the stored cumulative distance to place a point along the section.
 */
package fr.nornetor.core.navigation

import android.os.Parcelable
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoSegment
import fr.nornetor.core.engine.GeoSegmentable
import fr.nornetor.core.itinerary.ItinerarySection
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ItinerarySegment(
    var sectionIndex: Int = 0,
    var instructionIndex: Int = 0,
    var start: GeoPoint,
    var startIndex: Int = 0,
    var end: GeoPoint,
    var endIndex: Int = 0,
    var distance: Double = 0.0,
    var distanceFromSectionStart: Double = 0.0,
    var distanceToNextInstruction: Double = 0.0
) : Parcelable, GeoSegmentable {
    override fun getSegment(): GeoSegment = GeoSegment(start, end)

    /**
     * Subtracting this segment's own length from its cumulative distance gives the distance at its
     * start point. The distance from that start to the point's projection onto the segment is then
     * added. A null point throws.
     */
    fun projectedSectionCompletion(point: GeoPoint?, section: ItinerarySection?): Double {
        return distanceFromSectionStart - distance + segment.project(point!!).distanceTo(start)
    }

    companion object {
        fun fromSection(section: ItinerarySection): List<ItinerarySegment> {
            val segments = mutableListOf<ItinerarySegment>()
            val instructions = section.instructions
            val geoPoints = section.geometry

            // i is the index of the current point, so each segment runs from point i - 1 to point
            // i; fewer than two points yield an empty list.
            var i = 0
            // Kept as Long, so each length is truncated before it is added: 12.7 then 8.9 give
            // cumulative distances 12 and 20.
            var sectionDistance = 0L
            var indexInstruct = 0
            var prevGeoPoint: GeoPoint? = null

            for (geoPoint in geoPoints) {
                if (i == 0) {
                    i++
                    prevGeoPoint = geoPoint
                    continue
                }

                // Searches only from the last matched instruction onward, taking the first whose
                // ninth component exceeds the segment's start index. With no match, the last
                // instruction index is used and the search start stays put; an empty instruction
                // list gives -1.
                val indexOfInstruct = instructions
                    .subList(indexInstruct, instructions.size)
                    .indexOfFirst { instruction ->
                        instruction.component9() > i - 1
                    }.let {
                        if (it == -1) {
                            instructions.size - 1
                        } else {
                            indexInstruct += it
                            indexInstruct
                        }
                    }

                // Get segment length
                val segmentLength = prevGeoPoint!!.distanceTo(geoPoint)

                // Increase section distance
                sectionDistance += segmentLength.toLong()

                segments.add(
                    ItinerarySegment(
                        sectionIndex = section.index,
                        instructionIndex = indexOfInstruct,
                        start = prevGeoPoint,
                        startIndex = i - 1,
                        end = geoPoint,
                        endIndex = i,
                        distance = segmentLength,
                        distanceFromSectionStart = sectionDistance.toDouble(),
                        distanceToNextInstruction = -1.0,
                    )
                )
                i++
                prevGeoPoint = geoPoint
            }

            // Walk backwards, accumulating distance until the instruction changes
            var remainingDistanceToNextInstruction = 0L
            var previousGraphID = -1
            for (i in segments.size - 1 downTo 0) {
                val currentSegment = segments[i]
                if (currentSegment.instructionIndex != previousGraphID) {
                    previousGraphID = currentSegment.instructionIndex
                    remainingDistanceToNextInstruction = 0L
                }
                // Lengths 10.4 and 5.6 under instruction 0, then 3.0 under instruction 1, give 15,
                // 5 and 3, so each value includes the segment's own truncated length.
                remainingDistanceToNextInstruction += currentSegment.distance.toLong()
                currentSegment.distanceToNextInstruction = remainingDistanceToNextInstruction.toDouble()
            }

            return segments
        }
    }
}
