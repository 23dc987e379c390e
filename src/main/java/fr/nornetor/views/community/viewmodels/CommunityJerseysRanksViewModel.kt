/*
 * Hilt builds this ViewModel for the jersey ranks screen by passing the jersey repository to
 * CommunityJerseysRanksPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.JerseyRepository
import fr.telronex.nornetor.ui.community.CommunityJerseysRanksPresenter

import javax.inject.Inject

/**
 * Adds nothing to the presenter and takes no saved state or extra dependencies.
 */
@HiltViewModel
class CommunityJerseysRanksViewModel @Inject constructor(
    jerseyRepository: JerseyRepository
) :
    CommunityJerseysRanksPresenter(
        jerseyRepository = jerseyRepository
    )
