/*
 * Encodes and decodes polylines in the common text format at micro-degree precision. Each point is
 * stored as a latitude offset and then a longitude offset from the previous point, with the sign
 * folded in and each offset split into five-bit chunks written as printable characters. Decoding
 * sums the offsets back into absolute coordinates, so both sides start from zero and keep latitude
 * before longitude.
 */
package fr.nornetor.core.itinerary.extensions

import fr.nornetor.core.engine.GeoPoint
import kotlin.math.round

/**
 * A super small polyline encoder decoder (1E6 precision)
 */
class GeometryEncoder {
    companion object {

        fun decode(geometry: String): List<GeoPoint> {
            var index = 0
            var lat = 0.0
            var lng = 0.0
            val path = mutableListOf<GeoPoint>()
            while (index < geometry.length) {

                var first = 0
                var shift = 0
                var result = 0
                do {
                    // Subtracting 63 recovers the chunk, and values of 32 or more carry the flag
                    // that another chunk follows.
                    first = geometry[index++].code - '?'.code
                    result = result or (first and 31 shl shift)
                    shift += 5
                } while (first >= 32)
                // The low bit holds the sign: result 1 gives (0).inv() = -1 and result 2 gives 1,
                // which is then scaled down by 1E6.
                lat += (if (result and 1 != 0) (result shr 1).inv() else result shr 1) / 1E6

                shift = 0
                result = 0
                do {
                    first = geometry[index++].code - '?'.code
                    result = result or (first and 31 shl shift)
                    shift += 5
                } while (first >= 32)
                lng += (if (result and 1 != 0) (result shr 1).inv() else result shr 1) / 1E6

                path.add(GeoPoint(lat, lng))
            }
            return path
        }

        fun encode(path: List<GeoPoint>): String {
            val builder = StringBuilder()
            var last: Long = 0
            var lastLng: Long = 0
            for (point in path) {
                val lat: Long = round(1E6 * point.latitude).toLong()
                val lng: Long = round(1E6 * point.longitude).toLong()
                encode(lat - last, builder)
                encode(lng - lastLng, builder)
                last = lat
                lastLng = lng
            }
            return builder.toString()
        }

        fun encode(v: Long, r: StringBuilder) {
            var v = v
            // Folds the sign into the low bit, so -1 becomes 1 and 1 becomes 2, which the final
            // append writes as '@' and 'A'.
            v = if (v < 0) (v shl 1).inv() else v shl 1
            while (v >= 0x20) {
                r.append(Char((0x20L or (31L and v)).toInt() + 63))
                v = v shr 5
            }
            r.append(Char((v + 63).toInt()))
        }
    }
}
