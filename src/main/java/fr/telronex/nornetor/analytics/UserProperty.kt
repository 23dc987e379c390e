/*
 * Collects analytics traits for one user id as string key-value pairs. Each setter converts its
 * value to text and hands it to put with a fixed key from Properties or AbTest. It then returns
 * the same object so calls can be chained, as in
 * UserProperty(id).isDarkMode(true).averageSpeed(18).
 */
package fr.telronex.nornetor.analytics

/**
 * Only userId is in the primary constructor, so the generated equals, hashCode, toString and copy
 * ignore properties. A copy starts with properties null.
 */
data class UserProperty(val userId: String?) {

    enum class Properties(val propertyName: String) {
        AverageSpeed(propertyName = "average_speed"),
        BikeType(propertyName = "bike_type"),
        IsActivityRecognitionEnabled(propertyName = "is_auto_record_on"),
        IsDarkMode(propertyName = "is_dark_mode"),
        IsElectric(propertyName = "is_electric"),
        ItineraryType(propertyName = "itinerary_type"),
        InstallReferrer(propertyName = "install_referrer"),
        HasSmartWatch(propertyName = "has_smart_watch"),
        IsPremiumCommunityMember(propertyName = "is_premium_community_member")
    }

    enum class AbTest(val propertyName: String) {
        AbTestOnboardingNoQuestion(propertyName = "ab_test_onboarding_no_question")
    }

    /**
     * Stays null until the first setter runs, so a UserProperty with no setters called has no map
     * at all rather than an empty one.
     */
    var properties: HashMap<String, String>? = null

    /**
     * The speed is stored as its decimal text, so 18 becomes "18"; booleans in the other setters
     * become "true" or "false".
     */
    fun averageSpeed(averageSpeed: Int): UserProperty {
        return put(Properties.AverageSpeed.propertyName, averageSpeed.toString())
    }

    fun bikeType(bikeType:String): UserProperty {
        return put(Properties.BikeType.propertyName, bikeType)
    }

    /**
     * The key written here is is_auto_record_on, taken from IsActivityRecognitionEnabled, not a
     * key named after this method.
     */
    fun isAutomaticRecordingOn(isAutomaticRecordingOn: Boolean): UserProperty {
        return put(Properties.IsActivityRecognitionEnabled.propertyName, isAutomaticRecordingOn.toString())
    }

    fun isDarkMode(isDarkMode: Boolean): UserProperty {
        return put(Properties.IsDarkMode.propertyName, isDarkMode.toString())
    }

    fun isElectric(isElectric: Boolean): UserProperty {
        return put(Properties.IsElectric.propertyName, isElectric.toString())
    }

    fun itineraryType(itineraryType: String): UserProperty {
        return put(Properties.ItineraryType.propertyName, itineraryType)
    }

    fun installReferrer(installReferrer: String): UserProperty {
        return put(Properties.InstallReferrer.propertyName, installReferrer)
    }

    fun hasSmartWatch(hasSmartWatch: Boolean): UserProperty {
        return put(Properties.HasSmartWatch.propertyName, hasSmartWatch.toString())
    }

    /**
     * The A/B test flag takes its key from the AbTest enum but lands in the same map as the
     * ordinary properties.
     */
    fun abTestOnboardingNoQuestion(abTestOnboardingNoQuestion: Boolean): UserProperty {
        return put(
            AbTest.AbTestOnboardingNoQuestion.propertyName,
            abTestOnboardingNoQuestion.toString()
        )
    }

    fun isPremiumCommunityMember(isPremiumCommunityMember: Boolean): UserProperty {
        return put(Properties.IsPremiumCommunityMember.propertyName, isPremiumCommunityMember.toString())
    }

    /**
     * Creates the map on first use, then stores the pair. A second call with the same key replaces
     * the earlier value, so the last setter wins.
     */
    private fun put(key: String, value: String): UserProperty {
        if (properties == null) {
            properties = HashMap()
        }

        properties?.put(key, value)

        return this
    }
}
