/*
 * Loads the details of one challenge into a state flow. load launches on the presenter's scope,
 * fetches the progress record by challenge id, then fetches the group it belongs to, and publishes
 * Display with fields from both. If either lookup returns null, the state becomes an Unknown
 * error, and the screen view is recorded only when both records are found.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.community.globalProgress
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.userProgress
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ChallengePresenter(
    scope: CoroutineScope? = null,
    val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    val userCommunityGroupRepository: UserCommunityGroupRepository,
    val analyticsTracker: AnalyticsTracker
) : BasePresenter<ChallengeState>(ChallengeState.Loading, scope) {
    /**
     * Read-only view of the mutable state, which starts as the Loading value passed to
     * BasePresenter.
     */
    val state = _state.asStateFlow()

    /**
     * Returns the launched Job; a second call starts another coroutine without cancelling the
     * first, so whichever finishes last sets the state.
     */
    fun load(challengeId: Long) =
        customScope.launch {
            _state.value = ChallengeState.Loading
            val groupChallenge = communityGroupChallengeUserProgressRepository.get(challengeId)
            if (groupChallenge == null) {
                _state.value = ChallengeState.Error(ErrorStateType.Unknown())
            } else {
                // The group id comes from the fetched challenge, so this lookup can only run after
                // the first one succeeds.
                val team = userCommunityGroupRepository.get(groupChallenge.challenge.groupId)
                if (team == null) {
                    _state.value = ChallengeState.Error(ErrorStateType.Unknown())
                } else {
                    analyticsTracker.screenView(ScreenView.ChallengeDetails(team.group.id.toInt(), challengeId.toInt()))
                    _state.value = ChallengeState.Display(
                        challenge = groupChallenge.challenge,
                        communityGroup = team.group,
                        userProgress = groupChallenge.userProgress,
                        teamProgress = groupChallenge.teamProgress,
                        globalProgress = groupChallenge.globalProgress,
                        type = groupChallenge.challenge.type
                    )
                }
            }
        }
}
