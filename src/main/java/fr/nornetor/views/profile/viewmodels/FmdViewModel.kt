/*
 * Hilt-injected view model with no logic of its own: it only exposes the account repository and
 * the shared-preferences repository as public properties for its callers.
 */
package fr.nornetor.views.profile.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import javax.inject.Inject

@HiltViewModel
class FmdViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    val prefs: SharedPreferencesRepository,
) : ViewModel()
