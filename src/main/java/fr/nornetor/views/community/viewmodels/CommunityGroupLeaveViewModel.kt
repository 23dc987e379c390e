/*
 * Hilt builds this ViewModel for leaving a group. It combines the user group repository with the
 * employee repository from the companies data layer and passes both to
 * CommunityGroupLeavePresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.ui.community.CommunityGroupLeavePresenter

import javax.inject.Inject

/**
 * Declares no members of its own, so all leave handling is inherited from the presenter.
 */
@HiltViewModel
class CommunityGroupLeaveViewModel @Inject constructor(
    userCommunityGroupRepository: UserCommunityGroupRepository,
    employeeRepository: EmployeeRepository
) :
    CommunityGroupLeavePresenter(
        userCommunityGroupRepository = userCommunityGroupRepository,
        employeeRepository = employeeRepository
    )
