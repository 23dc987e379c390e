package fr.telronex.nornetor.data.userInterruption.services

/**
 * Interface between the user and Nornetor directly. It can control do not disturb mode.
 */
class UserInterruptionService(private val nativeUserInterruptionService: NativeUserInterruptionService) {
    /**
     * List containing all sources that trigger the do not disturb mode
     */
    private val doNotDisturbList = mutableListOf<DoNotDisturbSource>()

    /**
     * Number of features currently holding do not disturb mode.
     */
    val sourceCount get() = doNotDisturbList.size

    /**
     * Enter the do not disturb mode for a specific source.
     * Source is transmitted in order to be able to do not disturb only for a precise feature.
     * Multiples source can trigger this mode so a source can't trigger it multiple times.
     */
    fun enterDoNotDisturbMode(source: DoNotDisturbSource) {
        // A source already in the list is ignored, so each source counts once however often it
        // calls this.
        if (!doNotDisturbList.contains(source)) {
            doNotDisturbList.add(source)
            // Only the first source switches the native mode on; later sources just join the list.
            if (doNotDisturbList.size == 1)
                nativeUserInterruptionService.enterDoNotDisturbMode()
        }
    }

    /**
     * Exit the do not disturb mode. If all sources stop, exit do not disturb mode
     */
    fun exitDoNotDisturbMode(source: DoNotDisturbSource) {
        // An unknown source is ignored, so one feature cannot end another's request.
        if (doNotDisturbList.contains(source)) {
            doNotDisturbList.remove(source)
            // Native mode is switched off only when the last remaining source leaves.
            if (doNotDisturbList.isEmpty())
                nativeUserInterruptionService.exitDoNotDisturbMode()
        }
    }
}
