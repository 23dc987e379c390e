/*
 * Four fake-location modes: GoStraight, FollowItinerary, Idle and Stopped, with ordinals in that
 * order.
 */
package fr.telronex.nornetor.location

enum class FakeLocationMode {
    GoStraight,
    FollowItinerary,
    Idle,
    Stopped
}
