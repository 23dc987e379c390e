/*
 * Groups the optional settings for each profile section; null means none given.
 */
package fr.nornetor.views.profile

data class ProfileViewParams(
    val profileParams: ProfileParams? = null,
    val userTraceParams: UserTraceParams? = null,
    val favoritesParams: FavoritesParams? = null
)
