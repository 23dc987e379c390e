/*
 * Builds server URLs from string resources by replacing the [ENV] token with a suffix chosen from
 * a stored environment preference.
 */
package fr.nornetor.core.common

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.utils.prefs.StaticNativeSharedPreferences

/**
 * Only the exact strings "dev" and "staging" select a non-production environment; any other value,
 * including a missing one, falls back to Prod.
 */
fun getEnvironment(context: Context) =
    when (StaticNativeSharedPreferences.getString(context, "nornetor_server_environment")) {
        "dev" -> BackendEnvironment.Dev
        "staging" -> BackendEnvironment.Staging
        else -> BackendEnvironment.Prod
    }

fun getEnvironmentUrl(backendEnvironment: BackendEnvironment) =
    when (backendEnvironment) {
        BackendEnvironment.Dev -> "-dev"
        BackendEnvironment.Staging -> "-staging"
        BackendEnvironment.Prod -> ""
    }

/**
 * Example: with "dev" stored, a resource value "api[ENV]" becomes "api-dev"; under Prod the token
 * is simply removed.
 */
fun getNornetorServerUrl(context: Context, keyResource: Int) =
    context.getString(keyResource).replace("[ENV]", getEnvironmentUrl(getEnvironment(context)))

fun getDataServerUrl(context: Context) =
    getNornetorServerUrl(context, R.string.url_server)

fun getPhotoServerUrl(context: Context) =
    getNornetorServerUrl(context, R.string.url_server_photos)

fun getCommunityJoinServerUrl(context: Context) =
    getNornetorServerUrl(context, R.string.url_community_join_code)

fun getEntrepriseJoinServerUrl(context: Context) =
    getNornetorServerUrl(context, R.string.url_entreprise_join_code)

/**
 * The resource must hold format placeholders for the follower id and then the token; format runs
 * after the [ENV] replacement.
 */
fun getEntrepriseFmdServerUrl(context: Context, idFollower: Long, token: String) =
    getNornetorServerUrl(context, R.string.url_entreprise_bicycle_compensation)
        .format(idFollower, token)

/**
 * The resource string must hold format placeholders for the user id and then the token, in that
 * order.
 */
fun getEntrepriseOnboardingServerUrl(context: Context, userId: Long, token: String) =
    getNornetorServerUrl(context, R.string.url_entreprise_onboarding)
        .format(userId, token)
