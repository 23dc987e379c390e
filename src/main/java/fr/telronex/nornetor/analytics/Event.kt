package fr.telronex.nornetor.analytics

import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Durations

/**
 * Each subclass fixes its own Type. Events without extras pass null properties rather than an
 * empty map. Every property value is a String, so numbers and enum constants are converted before
 * they are stored.
 */
sealed class Event(
    val eventType: Type,
    val properties: Map<String, String>? = null,
) {

    // ----------------------------------------------
    //  Enums types
    // ----------------------------------------------

    enum class Type(val trackerName: String) {
        /**
         * The trackerName string is what the tracker receives. A constant can be renamed without
         * changing the tracked name, but editing this string changes it.
         */
        ApplicationInstalled("Application_Installed"),
        ApplicationFirstOpen("Application_First_Open"),
        ApplicationOpened("Application_Opened"),
        ApplicationUpdated("Application_Updated"),
        ApplicationBackgrounded("Application_Backgrounded"),
        ApplicationCrashed("Application_Crashed"),
        ApplicationUninstalled("Application_Uninstalled"),

        AccountCreated("Account_Created"),
        AccountDeleted("Account_Deleted"),

        OnBoarding("Onboarding"),
        OnBoardingDone("Onboarding_Done"),

        /**
         * This constant is named SignIn while the event class that uses it is SignedIn. The
         * tracked name is still "Signed_In".
         */
        SignIn("Signed_In"),
        SignedOut("Signed_Out"),

        /**
         * TraceSaved sends "traceType" and a raw "distance". TraceUploaded instead sends
         * "distance_raw" together with formatted distance and time text, so the two events do not
         * share keys.
         */
        TraceSaved("Trace_Saved"),
        TraceUploaded("Trace_Uploaded"),

        ClickAccountCreationMethod("Click_Account_Creation_Method"),
        ItineraryCalculated("Itinerary_Calculated"),
        RecordingStarted("Recording_Started"),
        RecordingPaused("Recording_Paused"),
        RecordingResumed("Recording_Resumed"),
        RecordingEnded("Recording_Ended"),

        AutoDetectionEnabled("Auto_Detection_Enabled"),
        AutoDetectionDisabled("Auto_Detection_Disabled"),


        ClickOnBikeAlternative("Click_On_Bike_Alternative"),
        ClickOnItineraryAlternative("Click_On_Itinerary_Alternative"),

        ClickContentShare("Click_Content_Share"),
    }

    /**
     * Values are sent through name, so renaming a constant here changes the tracked "bike_type"
     * value. For example, Shared is sent as "Shared".
     */
    enum class BikeType {
        Shared,
        Regular
    }

    /**
     * TraceType feeds TraceSaved's "traceType". Unlike RecordingType, it has no NavigationRide.
     */
    enum class TraceType {
        ActivityRecognition,
        Manual,
        Navigation
    }

    /**
     * The constant's name is sent under "itinerary_category".
     */
    enum class ItineraryCategory {
        Itinerary,
        Loop
    }

    /**
     * Used by both ItineraryCalculated and ClickOnItineraryAlternative, always under the key
     * "itinerary_profil". Renaming a constant changes the value for both events.
     */
    enum class ItineraryProfile {
        Beginner,
        Median,
        Expert,
        Ride,
        Vtc,
        Walking,
        Cargo
    }

    /**
     * Shared by AccountCreated, SignedIn and ClickAccountCreationMethod, each sending the
     * constant's name under "method".
     */
    enum class AuthenticationMethod {
        Apple,
        Facebook,
        Nornetor,
        Google
    }

    /**
     * The constant's name is sent under "bike_alternative_category". Its constants overlap with
     * BikeType and ItineraryProfile but are a separate set.
     */
    enum class BikeAlternativeType {
        Regular,
        Electric,
        Shared,
        Vtc,
        Cargo
    }

    /**
     * Used by all four Recording events under "recording_type". TraceUploaded fills the same key
     * from a free String, so its values are not limited to these constants.
     */
    enum class RecordingType {
        ActivityRecognition,
        Manual,
        Navigation,
        NavigationRide
    }

    /**
     * The constant's name is sent under the key "content", for example "BikeStation".
     */
    enum class ContentShareType {
        Itinerary,
        Ride,
        Poi,
        BikeStation,
        BikeParking,
        Address
    }

    /**
     * Equality depends only on the subclass's simple name, so properties are ignored.
     * TraceSaved(Manual, 100) equals TraceSaved(Navigation, 5), and any two SignedOut instances
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        // A null argument gives false.
        return other?.let {
            // Simple names are compared instead of class objects. Two classes that share a simple
            // name therefore also compare equal.
            this::class.simpleName == other::class.simpleName
        } ?: false
    }

    override fun hashCode(): Int {
        return this::class.simpleName?.hashCode() ?: 0
    }

    // =============================================================================================
    // Lifecycle and document workflow events
    // =============================================================================================


    /**
     * # When?
     * When the application is opened for the first time only
     */
    class ApplicationFirstOpen : Event(
        eventType = Type.ApplicationFirstOpen,
        null
    )

    /**
     * # When?
     * When the application is installed.
     */
    class ApplicationInstalled : Event(
        eventType = Type.ApplicationInstalled,
        null
    )

    /**
     * # When?
     * On the first creation of the application.
     */
    class ApplicationOpened : Event(
        eventType = Type.ApplicationOpened,
        null
    )

    /**
     * # When?
     * When the application has been updated.
     */
    class ApplicationUpdated : Event(
        eventType = Type.ApplicationUpdated,
        null
    )

    /**
     * # When?
     * When the App enters background.
     */
    class ApplicationBackgrounded : Event(
        eventType = Type.ApplicationBackgrounded,
        null
    )

    /**
     * # When?
     * When the application crashed.
     */
    class ApplicationCrashed : Event(
        eventType = Type.ApplicationCrashed,
        null
    )

    /**
     * # When?
     * Can't be detected by the application itself. Only useful when the tracker enable it as soon as possible.
     */
    class ApplicationUninstalled : Event(
        eventType = Type.ApplicationUninstalled,
        null
    )

    /**
     * # When?
     * When a brand-new account is created.
     *
     * # Extras?
     * Account creation method.
     */
    class AccountCreated(method: AuthenticationMethod) : Event(
        eventType = Type.AccountCreated,
        properties = mutableMapOf("method" to method.name)
    )

    /**
     * # When?
     * Deletion of an existing account.
     */
    class AccountDeleted : Event(
        eventType = Type.AccountDeleted,
        null
    )

    /**
     * # When?
     * The Start Button is clicked.
     */
    class OnBoarding : Event(
        eventType = Type.OnBoarding,
        null
    )

    /**
     * # When?
     * The end of the onboarding framework closing the page is completed.
     */
    class OnBoardingDone : Event(
        eventType = Type.OnBoardingDone,
        null
    )

    /**
     * # When?
     * From each successful login mean.
     * # Extras
     * The authentication method.
     */
    class SignedIn(method: AuthenticationMethod) : Event(
        eventType = Type.SignIn,
        properties = mutableMapOf("method" to method.name)
    )

    /**
     * # When?
     * End of the session.
     */
    class SignedOut : Event(
        eventType = Type.SignedOut,
        null
    )

    /**
     * # When?
     * From the account creation screen.
     * # Extras
     * The authentication method.
     */
    class ClickAccountCreationMethod(method: AuthenticationMethod) : Event(
        eventType = Type.ClickAccountCreationMethod,
        properties = mutableMapOf("method" to method.name)
    )

    // =============================================================================================
    // Routing events
    // =============================================================================================


    /**
     * # When?
     * After each success routing
     * Note the itinerary data
     */
    class ItineraryCalculated(
        bikeType: BikeType,
        itineraryProfile: ItineraryProfile,
        itineraryCategory: ItineraryCategory,
    ) : Event(
        eventType = Type.ItineraryCalculated,
        properties = mutableMapOf(
            "bike_type" to bikeType.name,
            "itinerary_profil" to itineraryProfile.name,
            "itinerary_category" to itineraryCategory.name,
        )
    )

    // =============================================================================================
    // Recording events
    // =============================================================================================


    /**
     * # When?
     * User triggers a start recording event from the user interface.
     */
    class RecordingStarted(recordingType: RecordingType) : Event(
        eventType = Type.RecordingStarted,
        properties = mutableMapOf("recording_type" to recordingType.name)
    )

    /**
     * # When?
     * User triggers a pause recording event from the user interface.
     */
    class RecordingPaused(recordingType: RecordingType) : Event(
        eventType = Type.RecordingPaused,
        properties = mutableMapOf("recording_type" to recordingType.name)
    )

    /**
     * # When?
     * User triggers a resume recording event from the user interface.
     */
    class RecordingResumed(recordingType: RecordingType) : Event(
        eventType = Type.RecordingResumed,
        properties = mutableMapOf("recording_type" to recordingType.name)
    )

    /**
     * # When?
     * User triggers a stop recording event from the user interface by saving the trace.
     */
    class RecordingEnded(recordingType: RecordingType) : Event(
        eventType = Type.RecordingEnded,
        properties = mutableMapOf("recording_type" to recordingType.name)
    )

    // =============================================================================================
    // Auto detection events
    // =============================================================================================


    /**
     * # When?
     * When the user tries to turn on the AutoDetection system and this Auto activation is successful.
     */
    class AutoDetectionEnabled : Event(
        eventType = Type.AutoDetectionEnabled,
        properties = null
    )

    /**
     * # When?
     * When the user tries to turn off the Auto Detection system and the deactivation is successful.
     */
    class AutoDetectionDisabled : Event(
        eventType = Type.AutoDetectionDisabled,
        properties = null
    )

    // =============================================================================================
    // Trace events
    // =============================================================================================

    /**
     * # When?
     * When the user only saves a trace.
     *
     * @param traceType  whether the trace was provided by the embed native recording, the android
     *                   auto recording or by user.
     * @param distance   the distance of the trace in meters.
     */
    class TraceSaved(traceType: TraceType, distance: Long) : Event(
        eventType = Type.TraceSaved,
        properties = mutableMapOf(
            "traceType" to traceType.name,
            "distance" to distance.toString(),
        )
    )

    /**
     * # When?
     * When the user saves a trace and the upload is successful.
     *
     * @param backendId     the backend id of the saved trace.
     * @param recordSource  how the trace was recorded.
     * @param distance      the distance of the trace in meters.
     * @param duration      the duration of the trace.
     */
    class TraceUploaded(backendId: String, recordSource: String, distance: Long, duration: Long) : Event(
        eventType = Type.TraceUploaded,
        properties = mutableMapOf(
            "id_trace" to backendId,
            "recording_type" to recordSource,
            "distance_text" to Distances.format(distance),
            "distance_raw" to distance.toString(),
            "time_text" to Durations.format(duration),
        )
    )

    // =============================================================================================
    // Recommendation events
    // =============================================================================================


    /**
     * # When?
     * User taps on a bike recommendation.
     */
    class ClickOnBikeAlternative(bikeAlternativeType: BikeAlternativeType) : Event(
        eventType = Type.ClickOnBikeAlternative,
        properties = mutableMapOf("bike_alternative_category" to bikeAlternativeType.name)
    )

    /**
     * # When?
     * User taps on an itinerary recommendation.
     */
    class ClickOnItineraryAlternative(itineraryProfile: ItineraryProfile) : Event(
        eventType = Type.ClickOnItineraryAlternative,
        properties = mutableMapOf("itinerary_profil" to itineraryProfile.name)
    )

    // =============================================================================================
    // Share content events
    // =============================================================================================


    /**
     * # When?
     * User ask for sharing something.
     */
    class ClickContentShare(contentShareType: ContentShareType) : Event(
        eventType = Type.ClickContentShare,
        properties = mutableMapOf("content" to contentShareType.name)
    )
}
