/*
 * Exposes the invitation code presenter to Hilt as a view model, passing null and the injected
 * community group repository.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.UserCommunityGetInvitationCodePresenter
import javax.inject.Inject

/**
 * Declares no members, so behaviour comes from the superclass.
 */
@HiltViewModel
class UserCommunityGetInvitationCodeViewModel @Inject constructor(
    userCommunityGroupRepository: UserCommunityGroupRepository
) : UserCommunityGetInvitationCodePresenter(
    null,
    userCommunityGroupRepository
)
