/*
 * Settings screen with notification switches for the signed-in account and, when an employee
 * record exists, a company newsletter switch. updateUI copies the account's option flags onto the
 * switches, then loads the employee in a coroutine to decide whether the company category is
 * shown. It runs through init, on resume and on account updates. Each change handler first checks
 * connectivity, showing a dialog and returning when offline, then pushes the new flag. Refresh
 * coroutines are children of uiJob, which onPause and onDestroy cancel, so a pending employee
 * lookup is cancelled once the screen pauses.
 */
package fr.nornetor.views.settings

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.views.common.Titlable
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

@AndroidEntryPoint
open class SettingsNotificationsFragment : Hilt_SettingsNotificationsFragment(), Titlable {

    @Inject lateinit var remoteAuthenticationDataSource: RemoteAuthenticationDataSource
    @Inject lateinit var localUserPlaceDataSource: LocalUserPlaceDataSource
    @Inject lateinit var localSavedItineraryDataSource: LocalSavedItineraryDataSource
    @Inject lateinit var prefs: SharedPreferencesRepository
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var imageLoader : Picasso
    @Inject lateinit var employeeRepository: EmployeeRepository

    /**
     * These lateinit switches are read by updateUI, so they must be assigned before it runs for a
     * connected user, or Kotlin throws an uninitialized property error.
     */
    lateinit var prefsAccountsEnableEmails: SwitchPreferenceCompat
    lateinit var prefsAccountsEnableNewsletter: SwitchPreferenceCompat
    lateinit var prefsEmployeeEnableNewsletter: SwitchPreferenceCompat
    lateinit var prefsNotificationsEntreprise: PreferenceCategory

    /**
     * Parent of the refresh coroutines started by updateUI; cancelChildren stops those coroutines
     * but leaves this job active, so later refreshes can still attach to it.
     */
    private val uiJob = Job()

    override fun getTitle(): String = appContext.getString(R.string.settings_notifications_title)

    fun init() {
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    override fun onPause() {
        uiJob.cancelChildren()
        super.onPause()
    }

    override fun onDestroy() {
        uiJob.cancelChildren()
        super.onDestroy()
    }

    override fun onUserAccountUpdated() {
        updateUI()
    }

    open fun updateUI() {

        // With no connected user, the switches keep their current state and the company category's
        // visibility is left unchanged.
        if(!accountRepository.isUserConnected) {
            return
        }

        val userOptions = accountRepository.user.options
        prefsAccountsEnableEmails.isChecked = userOptions.receiveActivityEmails
        prefsAccountsEnableNewsletter.isChecked = userOptions.receiveNewsletters

        // The company section is only shown when the user is linked to an employee
        CoroutineScope(Job(uiJob) + Dispatchers.Main).launchCatching {
            // A null employee hides the whole category; otherwise the switch mirrors
            // receiveNewsLetter, so an employee with true shows the category with the switch on.
            val employee = employeeRepository.get()
            if (employee == null) {
                prefsNotificationsEntreprise.isVisible = false
            } else {
                prefsNotificationsEntreprise.isVisible = true
                prefsEmployeeEnableNewsletter.isChecked = employee.receiveNewsLetter
            }
        }
    }

    fun onEnableEmailsChanged(enableEmails: Boolean, preference: Preference) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext)
            return
        }

        val options = accountRepository.user.options
        // Only the one flag changes, so the user's other options are kept.
        options.receiveActivityEmails = enableEmails
        syncUserOptions(options)
    }

    fun onEnableNewsletterChanged(enableNewsletter: Boolean, preference: Preference) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext)
            return
        }

        val options = accountRepository.user.options
        options.receiveNewsletters = enableNewsletter
        syncUserOptions(options)
    }

    fun onEnableEmployeeNewsletterChanged(enableNewsletter: Boolean, preference: Preference) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext)
            return
        }

        // This scope has its own Job rather than a child of uiJob, so pausing the fragment does
        // not cancel a save in progress.
        CoroutineScope(Job() + Dispatchers.Main).launchCatching {
            showWaiter()
            // If no employee is found, the waiter is hidden and the coroutine returns without
            // saving or refreshing.
            val employee = employeeRepository.get() ?: run {
                hideWaiter()
                return@launchCatching
            }
            // runCatching routes a thrown update into onFailure; both branches hide the waiter and
            // call updateUI, so the switch is read again from employeeRepository.get() instead of
            // keeping the toggled value.
            runCatching {
                employeeRepository.updateNewsletterPreference(employee, enableNewsletter)
            }.onSuccess {
                inform(R.string.account_feedback_save_success)
                hideWaiter()
                updateUI()
            }.onFailure {
                alert(R.string.account_feedback_save_failure)
                hideWaiter()
                updateUI()
            }
        }
    }
}
