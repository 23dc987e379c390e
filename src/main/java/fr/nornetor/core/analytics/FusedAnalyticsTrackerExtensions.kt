/*
 * Builds a UserProperty for the current user and sends it through this AnalyticsTracker, adding
 * profile, dark mode and A/B test details only when a user is connected. The install referrer
 * source comes from a value cached in prefs when there is one. Otherwise the Play install referrer
 * service is queried asynchronously, and the property is sent from its callback instead of right
 * away. On each path the property is sent at most once per call. A successful lookup is cached so
 * later calls skip the service.
 */
package fr.nornetor.core.analytics

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.views.common.AppThemeUtils
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.UserProperty

fun AnalyticsTracker.updateFromUserAndAbTest(
    context: Context,
    accountRepository: AccountRepository,
    remoteConfigManager: RemoteConfigManager,
    prefs: SharedPreferencesRepository,
    installReferrerClient: InstallReferrerClient
) {
    try {
        // The builder calls below change this same object, and the id is null when there is no
        // user.
        val userProperty = UserProperty(accountRepository.user?.id)
        // For a user who is not connected, the property carries only the id and the referrer.
        if (accountRepository.isUserConnected) {
            accountRepository.user?.also {
                userProperty
                    .bikeType(it.parameters.bikeType.name)
                    .averageSpeed(it.parameters.averageSpeed)
                    .isElectric(it.parameters.hasElectricBike())
                    .itineraryType(it.parameters.profile.name)
                    .isAutomaticRecordingOn(it.options.activityDetection)
            }
            userProperty.isDarkMode(AppThemeUtils.isSystemDarkMode(context))
            userProperty.abTestOnboardingNoQuestion(remoteConfigManager.getBoolean(RemoteConfigManager.Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION))
        }
        // A missing pref and an empty string both lead to a new lookup.
        val referrerUrl = prefs.getString("install_referrer") ?: ""
        if (referrerUrl.isEmpty()) {
            // startConnection returns before the callback runs, so the outer try does not cover
            // the callback body, which has its own catch.
            installReferrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    try {
                        // The callback adds the referrer to the property built above, so the
                        // connected-user details are sent with it.
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            val response = installReferrerClient.installReferrer
                            val installReferrer: String = response.installReferrer
                            // Keeps only the utm_source value of the referrer, "organic" when absent
                            val regex = ".*utm_source=([^&$]+)".toRegex()
                            val match = regex.find(installReferrer)
                            // For example, "utm_source=google&utm_medium=cpc" gives "google", and
                            // a referrer with no utm_source gives "organic".
                            val source = match?.groups?.get(1)?.value ?: "organic"
                            userProperty.installReferrer(source)
                            userProperty(userProperty)
                            // Only this branch caches a source, so after FEATURE_NOT_SUPPORTED or
                            // SERVICE_UNAVAILABLE the next call queries the service again.
                            prefs.editString("install_referrer", source)
                        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                            // Here referrerUrl is the value read before connecting. Response codes
                            // other than the three handled ones send no property at all.
                            userProperty.installReferrer(referrerUrl)
                            userProperty(userProperty)
                        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                            userProperty.installReferrer(referrerUrl)
                            userProperty(userProperty)
                        }
                    } catch (e: Exception) {
                        fr.nornetor.core.utils.ExceptionsHandler.handle(e)
                    } finally {
                        // Running in finally closes the connection after one callback, even when
                        // an exception was thrown.
                        installReferrerClient.endConnection()
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {

                }
            })
        } else {
            userProperty.installReferrer(referrerUrl)
            userProperty(userProperty)
        }
    } catch (e: Exception) {
        fr.nornetor.core.utils.ExceptionsHandler.handle(e)
    }
}
