package fr.telronex.nornetor.analytics

/**
 * Iterates on a list of [AnalyticsTracker] to call the proper methods.
 */
class FusedAnalyticsTracker(private val trackers: List<AnalyticsTracker>) : AnalyticsTracker {

    /**
     * Every tracker is started as soon as this is built, so calling start() again would start each
     * one a second time.
     */
    init {
        start()
    }

    override fun start() {
        trackers.forEach { it.start() }
    }

    override fun userProperty(userProperty: UserProperty) {
        trackers.forEach { it.userProperty(userProperty) }
    }

    override fun screenView(screen: ScreenView) {
        trackers.forEach { it.screenView(screen) }
    }

    override fun event(event: Event) {
        trackers.forEach { it.event(event) }
    }

    /**
     * Tells every tracker that no user is signed in any more.
     */
    fun unsetUser() {
        userProperty(UserProperty(null))
    }
}
