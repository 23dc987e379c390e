/*
 * Hilt builds this ViewModel for the jerseys preview by passing the jersey repository to
 * CommunityJerseysPreviewPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.JerseyRepository
import fr.telronex.nornetor.ui.community.CommunityJerseysPreviewPresenter

import javax.inject.Inject

/**
 * Declares no members, so its behaviour comes from the presenter alone.
 */
@HiltViewModel
class CommunityJerseysPreviewViewModel @Inject constructor(
    jerseyRepository: JerseyRepository
) :
    CommunityJerseysPreviewPresenter(jerseyRepository = jerseyRepository)
