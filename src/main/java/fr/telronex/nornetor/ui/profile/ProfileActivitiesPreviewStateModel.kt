/*
 * Pairs the activity totals with the list of user stats items shown in the preview.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.UserStatsItem

data class ProfileActivitiesPreviewStateModel(
    val totalProfileActivities: TotalProfileActivities,
    val profileActivities: List<UserStatsItem>,
)
