/*
 * Loads the user's traces for a chosen calendar period, page by page, and publishes Loading,
 * Display or Error states through a read-only flow. The week, month and year entry points set a
 * period request; next and previous shift that request in place; and every one of them then
 * reloads the first page. loadMore appends later pages using the next-page path saved from the
 * last response. The period, the gathered items and that path are mutable state shared by these
 * coroutines, so loadMore has nothing to fetch until a period load has succeeded.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

open class ProfileTracesPresenter(
    scope: CoroutineScope? = null,
    private val userTracesRepository: UserTracesRepository,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter<ProfileTracesState>(ProfileTracesState.Loading, scope) {

    /**
     * Stays null until a week, month or year load runs; while it is null, next and previous leave
     * it untouched and loads pass a null period to the repository.
     */
    private var currentPeriodRequest: PeriodRequest? = null
    private var items = mutableListOf<MinimalProfileUserTrace>()
    /**
     * Path of the following page, taken from the latest response; while it is null, loadMore
     * returns without making a request.
     */
    private var nextPageUrl: String? = null

    fun loadCurrentWeekTraces() = customScope.launch {
        currentPeriodRequest = PeriodRequest.currentWeek()
        loadCurrentTracesForPeriod()
    }

    fun loadCurrentMonthTraces() = customScope.launch {
        currentPeriodRequest = PeriodRequest.currentMonth()
        loadCurrentTracesForPeriod()
    }

    fun loadCurrentYearTraces() = customScope.launch {
        currentPeriodRequest = PeriodRequest.currentYear()
        loadCurrentTracesForPeriod()
    }

    /**
     * Moves the shared request forward in place and then reloads from page 1, so the items
     * gathered for the old period are dropped.
     */
    fun loadNextTraces() = customScope.launch {
        currentPeriodRequest?.updateToNextPeriod()
        loadCurrentTracesForPeriod()
    }

    fun loadPreviousTraces() = customScope.launch {
        currentPeriodRequest?.updateToPreviousPeriod()
        loadCurrentTracesForPeriod()
    }

    /**
     * Records a screen view on every reload, including next and previous, before fetching page 1
     * of the current period.
     */
    suspend fun loadCurrentTracesForPeriod() {
        analyticsTracker.screenView(ScreenView.TraceList())
        _state.value = ProfileTracesState.Loading
        runCatching {
            // Always restarts from the first page of the current period
            userTracesRepository.getWithPage(
                1,
                BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.defaultVal,
                PreconfiguredPeriod.CUSTOM,
                currentPeriodRequest
            )
        }.onSuccess { page ->
            nextPageUrl = page.nextPath
            // Clears the list before adding the new page, so a new period replaces the accumulated
            // pages instead of appending to them.
            items.clear()
            items.addAll(page.results)
            // With no period request, unit becomes the text "null"; hasPrevious is true
            // whenever a period is set.
            _state.value = ProfileTracesState.Display(
                model = ProfileTracesStateModel(
                    totalProfileTraces = TotalProfileTraces(
                        count = page.count,
                        unit = currentPeriodRequest?.startDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.date.toString()
                    ),
                    profileTraces = items.toImmutableList()
                ),
                hasMoreData = !page.nextPath.isNullOrBlank(),
                hasPrevious = currentPeriodRequest != null,
                hasNext = currentPeriodRequest?.hasNextPeriod() ?: false
            )
        }.onFailure { throwable ->
            _state.value = ProfileTracesState.Error(
                error = ErrorStateType.from(throwable)
            )
        }
    }

    fun loadMore() = customScope.launch {
        // Returns at once when there is no saved next-page path.
        val url = nextPageUrl ?: return@launch

        runCatching {
            userTracesRepository.getWithPath(url)
        }.onSuccess { result ->
            if (nextPageUrl != url) return@onSuccess
            items.addAll(result.results)
            nextPageUrl = result.nextPath
            // The count comes from this response, while the list shown holds every page gathered
            // since the last first-page load.
            _state.value = ProfileTracesState.Display(
                model = ProfileTracesStateModel(
                    totalProfileTraces = TotalProfileTraces(
                        count = result.count,
                        unit = currentPeriodRequest?.startDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.date.toString()
                    ),
                    profileTraces = items.toImmutableList()
                ),
                hasMoreData = !result.nextPath.isNullOrBlank(),
                hasPrevious = currentPeriodRequest != null,
                hasNext = currentPeriodRequest?.hasNextPeriod() ?: false
            )
        }.onFailure { throwable ->
            _state.value = ProfileTracesState.Error(
                error = ErrorStateType.from(throwable)
            )
        }
    }

    /**
     * Read-only view of the state for observers.
     */
    val state: StateFlow<ProfileTracesState> = _state.asStateFlow()
}
