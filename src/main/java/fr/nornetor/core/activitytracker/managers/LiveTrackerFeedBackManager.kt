/*
 * Returns, in order, only those managers whose isEnabled is true.
 */
package fr.nornetor.core.activitytracker.managers

fun List<LiveTrackerFeedBackManager>.enabledOnly(): List<LiveTrackerFeedBackManager>{
    val managers = mutableListOf<LiveTrackerFeedBackManager>()
    forEach {
       if (it.isEnabled)
           managers.add(it)
    }
    return managers
}
