/*
 * Bundles optional hub and detail parameters, each of which may be null.
 */
package fr.nornetor.views.community

data class CommunityViewParams(
    val communityHubParams: CommunityHubParams? = null,
    val communityDetailParams: CommunityDetailParams? = null
)
