/*
 * Lists the ways the app can be launched, each with a short lowercase text description.
 */
package fr.telronex.nornetor

sealed class AppLaunchOption {
    data object Notification : AppLaunchOption()

    data object Location : AppLaunchOption()

    data object Shortcut : AppLaunchOption()

    class DeepLink(val url: String) : AppLaunchOption()

    /**
     * Only DeepLink carries data, so its text appends the url after a semicolon: a url "x" gives
     * "deeplink;x".
     */
    val description: String
        get() = when (this) {
            is Notification -> "notification"
            is Location -> "location"
            is Shortcut -> "shortcut"
            is DeepLink -> "deeplink;$url"
        }
}
