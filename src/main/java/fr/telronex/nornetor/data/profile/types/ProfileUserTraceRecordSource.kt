/*
 * Names the possible origins of a user trace record, each paired with a lowercase snake_case
 * keyName string, and is serialized through its own custom serializer.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.Serializable

@Serializable(with = ProfileUserTraceRecordSourceSerializer::class)
enum class ProfileUserTraceRecordSource(val keyName: String) {
    NAVIGATION("navigation"),
    NAVIGATION_RIDE("navigation_ride"),
    MANUAL("manual"),
    UNKNOWN("unknown"),
    DEV("dev"),
    ACTIVITY_DETECTION("activity_detection"),
    IMPORT_GPX("import_gpx")
}
