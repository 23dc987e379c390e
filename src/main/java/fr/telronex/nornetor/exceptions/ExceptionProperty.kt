/*
 * Exception report context: a user id plus a lazily created string map filled by chainable
 * setters.
 */
package fr.telronex.nornetor.exceptions

import java.util.HashMap

data class ExceptionProperty(
    val userId: String?
) {
    /**
     * Outside the data-class constructor, so equals, hashCode, copy and toString ignore it; null
     * until the first put.
     */
    var properties: HashMap<String, String>? = null

    fun gpsType(gpsType: GpsType) = put(
        Properties.GpsType.propertyName,
        gpsType.type
    )

    private fun put(key: String, value: String): ExceptionProperty {
        if (properties == null) {
            properties = hashMapOf()
        }
        properties?.put(key, value)
        return this
    }

    enum class GpsType(val type: String) {
        Native("native"),
        Fused("fused")
    }

    enum class Properties(val propertyName: String) {
        GpsType("gps_type") // native or fused
    }
}
