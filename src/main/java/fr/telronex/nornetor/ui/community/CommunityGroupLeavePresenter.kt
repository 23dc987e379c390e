/*
 * Leaves a community group after checking that the current employee may do so, publishing Loading,
 * then Success or an Error through a read-only state flow. stateReset sets the flow back to
 * WaitingForAction, so a later leave starts from the idle state again.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupLeavePresenter(
    scope: CoroutineScope? = null,
    private val userCommunityGroupRepository: UserCommunityGroupRepository,
    private val employeeRepository : EmployeeRepository
) :
    BasePresenter<CommunityGroupLeaveState>(CommunityGroupLeaveState.WaitingForAction, scope) {

    val state = _state.asStateFlow()

    fun leave(groupId: Long) = customScope.launch {
        _state.value = CommunityGroupLeaveState.Loading
        runCatching {
            val employee = employeeRepository.get()

            // An admin may not leave the group belonging to their own partner company
            if (employee?.partner?.code == userCommunityGroupRepository.get(groupId)?.group?.partner?.code
                && employee?.isAdmin == true ) {
                _state.value = CommunityGroupLeaveState.Error(ErrorStateType.NotAllowed)
                // This return leaves the whole launch block, so onSuccess never runs and the
                // NotAllowed error stays published instead of being replaced by Success.
                return@launch
            }
            userCommunityGroupRepository.leave(groupId)
        }.onSuccess {
            _state.value = CommunityGroupLeaveState.Success
        }.onFailure {
            _state.value = CommunityGroupLeaveState.Error(ErrorStateType.from(it))
        }
    }

    /**
     * Back to WaitingForAction once the dialog has handled the success.
     */
    fun stateReset() {
        _state.value = CommunityGroupLeaveState.WaitingForAction
    }
}
