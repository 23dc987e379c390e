/*
 * Loads a user's level rewards and conditional rewards in parallel from the repository and
 * publishes Loading, then Display or Error, through a read-only state flow. Both fetches run as
 * child coroutines inside one coroutineScope, so a failure in either cancels the other and
 * surfaces through runCatching. Results are written into lateinit fields that the success branch
 * then reads.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.UserConditionalRewards
import fr.telronex.nornetor.data.profile.UserRewards
import fr.telronex.nornetor.data.profile.repositories.UserRewardsRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow

open class ProfileRewardsPreviewPresenter(
    scope: CoroutineScope? = null,
    private val userRewardsRepository: UserRewardsRepository,
) : BasePresenter<ProfileRewardsPreviewState>(ProfileRewardsPreviewState.Loading, scope) {
    val state = _state.asStateFlow()

    lateinit var userRewards: UserRewards
    lateinit var userConditionalRewards: UserConditionalRewards

    /**
     * Each call starts a new job on customScope and first resets the state to Loading.
     */
    fun load() = customScope.launch {
        _state.value = ProfileRewardsPreviewState.Loading
        runCatching {
            // coroutineScope returns only after both children finish and rethrows the first child
            // failure, which runCatching routes to onFailure.
            coroutineScope {
                listOf(
                    launch {
                        userRewards = userRewardsRepository.getRewards()
                    },
                    launch {
                        userConditionalRewards = userRewardsRepository.getConditionalRewards()
                    },
                ).joinAll()
            }
        }.onSuccess {
            // Reading an unassigned lateinit throws, so this checks both fields before use and
            // reports an unknown error otherwise.
            if (!::userRewards.isInitialized || !::userConditionalRewards.isInitialized) {
                _state.value = ProfileRewardsPreviewState.Error(ErrorStateType.Unknown())
                return@onSuccess
            }
            _state.value = ProfileRewardsPreviewState.Display(
                model = ProfileRewardsPreviewStateModel(
                    userRewards = userRewards.levelBadges.map {
                        // Each level badge becomes one Reward, with its fields passed by position.
                        Reward(it.code, it.progress, it.nextLevelPoints, it.level, it.mainLevelPoints)
                    },
                    userConditionalRewards = userConditionalRewards.conditionalBadges,
                )
            )
        }.onFailure {
            // The caught throwable is turned into an error type for the Error state.
            _state.value = ProfileRewardsPreviewState.Error(ErrorStateType.from(it))
        }
    }
}
