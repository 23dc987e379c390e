/*
 * Five kinds of concern for user logs, named in PascalCase, unlike the other enums here.
 */
package fr.telronex.nornetor.data.eventLogs

enum class UserLogsConcern {
    ImpreciseStartLocation,
    ImpreciseGeometry,
    UncorrectStats,
    HomeWorkTripNotDetected,
    WrongTransportMode
}
