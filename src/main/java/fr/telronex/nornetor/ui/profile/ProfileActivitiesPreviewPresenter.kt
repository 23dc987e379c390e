/*
 * Loads a user's stats for a selected period and publishes Loading, Display or Error states
 * through the state flow. Each public load function launches in customScope, sets or moves the
 * shared currentPeriodRequest, and then calls the shared period loader. The all-time load calls
 * the repository directly instead. A generation counter makes sure that only the newest load's
 * outcome reaches the state. For period loads, the item list is padded with empty entries so that
 * every day or month index up to the last record has a slot.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.common.periods.Period
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PeriodUnit
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.UserStatsItem
import fr.telronex.nornetor.data.profile.repositories.UserStatsRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

open class ProfileActivitiesPreviewPresenter(scope: CoroutineScope? = null, private val userStatsRepository: UserStatsRepository) :
    BasePresenter<ProfileActivitiesPreviewState>(ProfileActivitiesPreviewState.Loading, scope) {

    /**
     * Shared period selection, which both the period loads and the next/previous navigation read
     * and change; it starts on the current week.
     */
    private var currentPeriodRequest = PeriodRequest.currentWeek()

    /**
     * Every load raises this counter before it calls the repository. For example, a week load
     * takes 1 and a month load then takes 2, so when the week result arrives, 1 != 2 and it is
     * dropped.
     */
    private var periodLoadGeneration = 0

    val state: StateFlow<ProfileActivitiesPreviewState> = _state.asStateFlow()

    /**
     * Load activities for current week
     */
    fun loadCurrentWeekActivities(): Job = customScope.launch {
        currentPeriodRequest = PeriodRequest.currentWeek()
        loadCurrentActivitiesForPeriod()
    }

    /**
     * Load activities for current month
     */
    fun loadCurrentMonthActivities(): Job = customScope.launch {
        currentPeriodRequest = PeriodRequest.currentMonth()
        loadCurrentActivitiesForPeriod()
    }

    /**
     * Load activities for current year
     */
    fun loadCurrentYearActivities(): Job = customScope.launch {
        currentPeriodRequest = PeriodRequest.currentYear()
        loadCurrentActivitiesForPeriod()
    }

    /**
     * Load activities for the next period, depending on current selected period (next week, month, year...)
     */
    fun loadNextActivities(): Job = customScope.launch {
        // Steps the shared request forward so that the loader reads the moved period; the load
        // then fetches that period.
        currentPeriodRequest.updateToNextPeriod()
        loadCurrentActivitiesForPeriod()
    }

    /**
     * Load activities for the previous period, depending on current selected period (previous week, month, year...)
     */
    fun loadPreviousActivities(): Job = customScope.launch {
        currentPeriodRequest.updateToPreviousPeriod()
        loadCurrentActivitiesForPeriod()
    }

    /**
     * Load activities for the whole period of records
     */
    fun loadAllTimeStats(): Job = customScope.launch {
        val generation = ++periodLoadGeneration
        _state.value = ProfileActivitiesPreviewState.Loading

        runCatching {
            userStatsRepository.get(PreconfiguredPeriod.ALL_TIME)
        }.also {
            // This returns before both onSuccess and onFailure, so a stale failure also leaves the
            // state untouched.
            if (generation != periodLoadGeneration) return@launch
        }.onSuccess {
            val totalActivities = TotalProfileActivities(
                it.count,
                it.distance,
                it.duration,
                it.avgSpeed,
                it.verticalGain,
                it.verticalLoss,
                it.co2e
            )
            // The all-time stats have no per-index breakdown, so the activity list is empty.
            val stateModel = ProfileActivitiesPreviewStateModel(totalActivities, mutableListOf())
            // currentPeriodRequest is not changed here, so canLoadNext reflects whichever period
            // was last selected.
            val canLoadNext = currentPeriodRequest.hasNextPeriod()
            _state.value = ProfileActivitiesPreviewState.Display(
                stateModel,
                true,
                canLoadNext
            )
        }.onFailure {
            _state.value = ProfileActivitiesPreviewState.Error(ErrorStateType.from(it))
        }
    }

    private suspend fun loadCurrentActivitiesForPeriod() {
        val generation = ++periodLoadGeneration
        _state.value = ProfileActivitiesPreviewState.Loading

        runCatching {
            userStatsRepository.get(PreconfiguredPeriod.CUSTOM, currentPeriodRequest)
        }.also {
            // A newer period load has started; its result takes precedence.
            if (generation != periodLoadGeneration) return
        }.onSuccess {
            // unit is set to the request's start date as an ISO date string in the system time
            // zone.
            val stateModel = ProfileActivitiesPreviewStateModel(
                totalProfileActivities = TotalProfileActivities(
                    count = it.count,
                    distance = it.distance,
                    duration = it.duration,
                    avgSpeed = it.avgSpeed,
                    verticalGain = it.verticalGain,
                    verticalLoss = it.verticalLoss,
                    co2e = it.co2e,
                    unit = currentPeriodRequest.startDate.toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
                ),
                profileActivities = addEmptyUserStatsItemsIfNeeded(
                    it.data.toMutableList(),
                    currentPeriodRequest
                )
            )
            val canLoadNext = currentPeriodRequest.hasNextPeriod()
            _state.value = ProfileActivitiesPreviewState.Display(stateModel, true, canLoadNext)
        }.onFailure {
            _state.value = ProfileActivitiesPreviewState.Error(ErrorStateType.from(it))
        }
    }

    /**
     * Fills the list with empty items for the indexes without records, up to the last record.
     */
    private fun addEmptyUserStatsItemsIfNeeded(
        data: MutableList<UserStatsItem>,
        currentPeriodRequest: PeriodRequest
    ): List<UserStatsItem> {
        val newData = mutableListOf<UserStatsItem>()
        val recordIndices = mutableListOf<Int>() // Starting from 0

        // Converts each record's unit string into a zero-based index within the period; for any
        // other unit the data is returned unpadded.
        when (currentPeriodRequest.unit) {
            PeriodUnit.DAY -> {
                when (currentPeriodRequest.period) {
                    Period.WEEKS -> { // 0 -> Monday - 6 -> Sunday
                        // dayOfWeek.ordinal gives Monday 0 through Sunday 6.
                        data.forEach { item -> item.unit?.let { recordIndices.add(LocalDate.parse(it).dayOfWeek.ordinal) } }
                    }
                    Period.MONTHS -> {
                        // Day 15 of the month becomes index 14.
                        data.forEach { item -> item.unit?.let { recordIndices.add(LocalDate.parse(it).dayOfMonth - 1) } }
                    }
                    Period.YEARS -> {
                        // dayOfYear is 1-based, so day 1 becomes index 0.
                        data.forEach { item -> item.unit?.let { recordIndices.add(LocalDate.parse(it).dayOfYear - 1) } }
                    }
                    else -> {}
                }
            }
            PeriodUnit.MONTH -> { // 0 -> January - 11 -> December
                // Here unit holds only a year and month, so "-01" is appended to make it a
                // parseable date; month 3 becomes index 2.
                data.forEach { item -> item.unit?.let { recordIndices.add(LocalDate.parse("$it-01").monthNumber - 1) } }
            }
            else -> return data // Do nothing
        }

        // No records, or no record with a unit, leaves nothing to align, so the data is returned
        // as is.
        if (recordIndices.isEmpty()) {
            return data
        }

        // The range ends at the last record's index. For indices [0, 2], max is 2, so the output
        // is [data[0], empty, data[1]].
        val max = recordIndices.last()

        for (i in 0..max) {
            val record = if (recordIndices.contains(i)) {
                // A record's position in recordIndices picks the matching item from data.
                data[recordIndices.indexOf(i)]
            } else {
                UserStatsItem()
            }
            newData.add(record)
        }

        // if first item has no date, it means that there is no record, we set date to requested startDate
        if (newData[0].unit == null) {
            newData[0].unit = currentPeriodRequest.startDate.toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
        }

        return newData
    }
}
