/*
 * Loads a community group's jersey leaderboards and publishes them as one screen state. Each call
 * to load launches a coroutine that sets Loading and runs seven repository requests in parallel,
 * each writing its result into one of the public maps. It then looks up the user's team entry from
 * the fetched team list and emits Display, which carries those same map objects. A failure in any
 * parallel request cancels the rest and leads to Error. The maps persist across loads; only the
 * user team entry is cleared each time.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.TeamJersey
import fr.telronex.nornetor.data.community.repositories.JerseyRepository
import fr.telronex.nornetor.data.community.types.JerseyType
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Starts in Loading; the optional scope is passed to BasePresenter as its injected scope.
 */
open class CommunityJerseysRanksPresenter(
    scope: CoroutineScope? = null,
    private val jerseyRepository: JerseyRepository
) : BasePresenter<CommunityJerseyRanksState>(initialState = CommunityJerseyRanksState.Loading, injectedScope = scope) {

    companion object

    /**
     * Read-only view of the state for observers; only load writes to it.
     */
    val state: StateFlow<CommunityJerseyRanksState> = _state.asStateFlow()

    /**
     * Podium per jersey type, holding the first page of three entries, so at most the top three.
     */
    val podiumRanksMap: MutableMap<JerseyType, List<Jersey>> = mutableMapOf()
    /**
     * The user's own entry per type is the first element of the user leaderboard result. An empty
     * result throws, and the load ends in Error.
     */
    val userRank: MutableMap<JerseyType, Jersey> = mutableMapOf()
    val teamRanksMap: MutableMap<JerseyType, List<TeamJersey>> = mutableMapOf()
    /**
     * Only the DISTANCE key is ever written. It is removed before each lookup, so a lookup that
     * finds nothing leaves no entry from an earlier load.
     */
    val userTeamRank: MutableMap<JerseyType, TeamJersey> = mutableMapOf()

    fun load(
        communityGroupId: Long
    ): Job {

        // Returns the Job so the caller can wait for or cancel this load.
        return customScope.launch {
            _state.value = CommunityJerseyRanksState.Loading


            runCatching {
                runCatching {
                    // coroutineScope returns only after every child finishes. If one child throws,
                    // the others are cancelled and the exception reaches the inner runCatching.
                    coroutineScope {
                        listOf(
                            launch {
                                podiumRanksMap[JerseyType.DISTANCE] = jerseyRepository.getJerseyLeaderBoardList(
                                    pageSize = 3,
                                    groupId = communityGroupId,
                                    type = JerseyType.DISTANCE,
                                    page = 1
                                ).results
                            },
                            launch {
                                podiumRanksMap[JerseyType.CONSECUTIVE_DAYS_COUNT] =
                                    jerseyRepository.getJerseyLeaderBoardList(
                                        pageSize = 3,
                                        groupId = communityGroupId,
                                        type = JerseyType.CONSECUTIVE_DAYS_COUNT,
                                        page = 1
                                    ).results
                            },
                            launch {
                                podiumRanksMap[JerseyType.WORK_HOME_JOURNEYS_COUNT] =
                                    jerseyRepository.getJerseyLeaderBoardList(
                                        pageSize = 3,
                                        groupId = communityGroupId,
                                        type = JerseyType.WORK_HOME_JOURNEYS_COUNT,
                                        page = 1
                                    ).results
                            },
                            launch {
                                // Index 0 assumes the user leaderboard returns the user's row
                                // first.
                                userRank[JerseyType.DISTANCE] = jerseyRepository.getJerseyUserLeaderBoard(
                                    groupId = communityGroupId,
                                    type = JerseyType.DISTANCE
                                ).results[0]
                            },
                            launch {
                                userRank[JerseyType.CONSECUTIVE_DAYS_COUNT] =
                                    jerseyRepository.getJerseyUserLeaderBoard(
                                        groupId = communityGroupId,
                                        type = JerseyType.CONSECUTIVE_DAYS_COUNT
                                    ).results[0]
                            },
                            launch {
                                userRank[JerseyType.WORK_HOME_JOURNEYS_COUNT] =
                                    jerseyRepository.getJerseyUserLeaderBoard(
                                        groupId = communityGroupId,
                                        type = JerseyType.WORK_HOME_JOURNEYS_COUNT
                                    ).results[0]
                            },
                            launch {
                                // Team rankings are fetched for DISTANCE only, so the other types
                                // never get team entries.
                                teamRanksMap[JerseyType.DISTANCE] = jerseyRepository.getTeamJerseyLeaderBoard(communityGroupId)
                            }
                        ).joinAll()
                    }
                }.onSuccess {

                    // get user team ranking
                    userTeamRank.remove(JerseyType.DISTANCE)
                    // Runs only after all fetches succeed, since it needs the full team list. A
                    // null result from the repository leaves userTeamRank without a DISTANCE
                    // entry.
                    teamRanksMap[JerseyType.DISTANCE]?.let { teamRanksList ->
                        jerseyRepository.getUserTeamJerseyLeaderBoard(communityGroupId, teamRanksList)?.let { teamJersey ->
                            userTeamRank[JerseyType.DISTANCE] = teamJersey
                        }
                    }

                    // Update state
                    _state.value = CommunityJerseyRanksState.Display(
                        podiumRanksMap = podiumRanksMap,
                        userRank = userRank,
                        teamRanksMap = teamRanksMap,
                        userTeamRank = userTeamRank
                    )

                }.onFailure {
                    // Reached when any of the parallel fetches throws.
                    _state.value = CommunityJerseyRanksState.Error(ErrorStateType.from(it))
                }
            }.onFailure {
                // The outer runCatching catches exceptions thrown inside the inner onSuccess
                // block, such as a failing team lookup, which the inner runCatching does not
                // cover.
                _state.value = CommunityJerseyRanksState.Error(ErrorStateType.from(it))
            }


        }
    }
}
