package fr.nornetor.core.navigation

enum class RecalculationType {
    Disabled, Geometry, Waypoints;
    /**
     * Applies until withBehavior is first called. It is shared by every holder of the constant.
     */
    var behavior = RecalculationBehavior.ReplaceCurrentItinerary

    // Sets the behavior on this shared constant and returns it
    fun withBehavior(behavior: RecalculationBehavior): RecalculationType {
        this.behavior = behavior
        return this
    }
}
