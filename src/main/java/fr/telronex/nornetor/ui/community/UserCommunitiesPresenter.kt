/*
 * Loads the user's community groups and publishes the result through a read-only state flow. load
 * first sets Loading, then fetches all groups from the repository. On success it splits the same
 * list two ways. Groups are the entries that are company premium or private. Communities are the
 * entries of CITY type. On failure it maps the exception to an error state.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.types.CommunityGroupType
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class UserCommunitiesPresenter(
    scope: CoroutineScope? = null,
    private val userCommunityGroupRepository: UserCommunityGroupRepository
) : BasePresenter<UserCommunitiesState>(UserCommunitiesState.Loading, scope) {

    val state: StateFlow<UserCommunitiesState> = _state.asStateFlow()

    fun load(): Job = customScope.launch {
        _state.value = UserCommunitiesState.Loading
        // runCatching turns any repository exception into an Error state instead of letting it
        // escape the coroutine.
        val result = runCatching { userCommunityGroupRepository.getAll(false) }
        result.onSuccess {
            _state.value = UserCommunitiesState.Display(
                groups = getGroups(it),
                communities = getCommunities(it)
            )
        }
        result.onFailure {
            _state.value = UserCommunitiesState.Error(ErrorStateType.from(it))
        }
    }

    fun getCommunities(list: List<UserCommunityGroup>): ImmutableList<UserCommunityGroup> {
        return list
            .filter { it.group.type == CommunityGroupType.CITY }
            .sortedBy { it.group.title ?: "" }
            .toImmutableList()
    }

    fun getGroups(list: List<UserCommunityGroup>): ImmutableList<UserCommunityGroup> {
        return list
            .filter { it.isCompanyPremium || it.isPrivate }
            .sortedBy { it.group.title ?: "" }
            .sortedWith { g1, g2 ->
                when {
                    g1.isCompanyPremium && !g2.isCompanyPremium -> -1
                    !g1.isCompanyPremium && g2.isCompanyPremium -> 1
                    else -> 0
                }
            }.toImmutableList()
    }
}
