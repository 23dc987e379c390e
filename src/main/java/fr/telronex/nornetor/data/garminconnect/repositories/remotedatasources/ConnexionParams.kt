/*
 * Serializable pair of authorization flags, mapped to the snake_case keys oauth_token_authorized
 * and activity_api_authorized in serialized form.
 */
package fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnexionParams(@SerialName("oauth_token_authorized") val oauthTokenAuthorized: Boolean,
                          @SerialName("activity_api_authorized") val activityApiAuthorized: Boolean)
