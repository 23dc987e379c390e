/*
 * Drives a screen that shows a community group's activities one period at a time. Public load
 * calls set or step the shared period request, then fetch that period's activities from the remote
 * data source. Each load publishes Loading, then Display or Error, on the state flow. A load
 * counter drops the results of superseded requests, and the list is padded so each activity sits
 * at its slot in the period.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.periods.Period
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PeriodUnit
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.community.CommunityGroupActivity
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

open class CommunityActivitiesSelectorPresenter(
    scope: CoroutineScope? = null,
    private val communityGroupsRemoteDataSource: CommunityGroupsRemoteDataSource
) : BasePresenter<CommunityActivitiesSelectorState>(
    initialState = CommunityActivitiesSelectorState.Loading,
    injectedScope = scope
) {
    /**
     * Shared by every load call and stepped through its own next and previous methods, so
     * navigation moves from the period shown last; it starts at the current week until
     * loadCurrentMonthActivities replaces it.
     */
    private var currentPeriodRequest: PeriodRequest = PeriodRequest.currentWeek()

    /**
     * Raised by one at the start of each load; a load publishes only if the counter still holds
     * its value, so when requests overlap the latest one wins.
     */
    private var periodLoadGeneration = 0

    val state = _state.asStateFlow()

    fun loadCurrentMonthActivities(groupId: Long) =
        customScope.launch() {
            currentPeriodRequest = PeriodRequest.currentMonth()
            loadCurrentActivitiesForPeriod(groupId = groupId)
        }

    fun loadNextActivities(groupId: Long) =
        customScope.launch {
            currentPeriodRequest.updateToNextPeriod()
            loadCurrentActivitiesForPeriod(groupId = groupId)
        }

    fun loadPreviousActivities(groupId: Long) = customScope.launch {
        currentPeriodRequest.updateToPreviousPeriod()
        loadCurrentActivitiesForPeriod(groupId = groupId)
    }

    suspend fun loadCurrentActivitiesForPeriod(groupId: Long) {
        val generation = ++periodLoadGeneration
        _state.value = CommunityActivitiesSelectorState.Loading
        runCatching {
            communityGroupsRemoteDataSource.getGroupActivities(
                groupId,
                PreconfiguredPeriod.CUSTOM,
                currentPeriodRequest
            )
        }.also {
            // A newer period load has started; its result takes precedence.
            if (generation != periodLoadGeneration) return
        }.onSuccess { activities ->
            // Accumulate all values from the activities
            var accumulatedActivity =
                CommunityGroupActivity(activityDay = currentPeriodRequest.formattedStartDate)
            // Summing with += starts from an activity dated at the period's start, so the total
            // keeps a date even when no activities come back.
            activities.forEach { activity ->
                accumulatedActivity += activity
            }

            // hasPrevious is always true, so backward navigation is never disabled, while hasNext
            // comes from the period request.
            _state.value = CommunityActivitiesSelectorState.Display(
                communityGroupActivities = addEmptyGroupActivityIfNeeded(activities,currentPeriodRequest).toImmutableList(),
                totalPeriodActivities = accumulatedActivity,
                hasPrevious = true,
                hasNext = currentPeriodRequest.hasNextPeriod()
            )
        }.onFailure { error ->
            _state.value =
                CommunityActivitiesSelectorState.Error(error = ErrorStateType.from(error))
        }
    }

    /**
     * Fills the list with empty activities for the indexes without one, up to the last activity,
     * so each activity sits at its day's (or month's) place in the period.
     */
    private fun addEmptyGroupActivityIfNeeded(
        activities: List<CommunityGroupActivity>,
        currentPeriodRequest: PeriodRequest
    ): List<CommunityGroupActivity> {
        val newActivities = mutableListOf<CommunityGroupActivity>()
        val recordIndices = mutableListOf<Int>() // Starting from 0

        // Maps each dated activity to a zero-based slot in the period; activities without an
        // activityDay add no slot, and units other than DAY and MONTH return the list unchanged.
        when (currentPeriodRequest.unit) {
            PeriodUnit.DAY -> {
                when (currentPeriodRequest.period) {
                    Period.WEEKS -> { // 0 -> Monday - 6 -> Sunday
                        activities.forEach { activity -> activity.activityDay?.let { recordIndices.add(LocalDate.parse(it).dayOfWeek.ordinal) } }
                    }
                    Period.MONTHS -> {
                        activities.forEach { activity -> activity.activityDay?.let { recordIndices.add(LocalDate.parse(it).dayOfMonth - 1) } }
                    }
                    Period.YEARS -> {
                        activities.forEach { activity -> activity.activityDay?.let { recordIndices.add(LocalDate.parse(it).dayOfYear - 1) } }
                    }
                }
            }
            PeriodUnit.MONTH -> { // 0 -> January - 11 -> December
                // Appending "-01" lets a year-month value parse as a LocalDate; a March value
                // gives slot 2.
                activities.forEach { activity -> activity.activityDay?.let { recordIndices.add(LocalDate.parse("$it-01").monthNumber - 1) } }
            }
            else -> return activities
        }

        if (recordIndices.isEmpty()) {
            return activities
        }

        // The last recorded slot sets the length, and no slots are added after it; a week with
        // activities on Tuesday and Thursday records slots 1 and 3 and yields [empty, Tuesday,
        // empty, Thursday].
        for (i in 0..recordIndices.last()) {
            val activity = if (recordIndices.contains(i)) {
                // The slot's position in recordIndices picks the activity, because slots were
                // recorded in the same order as the activities.
                activities[recordIndices.indexOf(i)]
            } else {
                CommunityGroupActivity()
            }
            newActivities.add(activity)
        }

        return newActivities
    }
}
