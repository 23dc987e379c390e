package fr.nornetor.views.onboarding;

import fr.nornetor.core.itinerary.ItineraryBikeProfile;

import java.io.Serializable;

/**
 * Simple POJO which hold onboarding user settings
 */
public class OnboardingUserSettings implements Serializable {

    /** The itinerary bike profile */
    public ItineraryBikeProfile bikeProfile = ItineraryBikeProfile.MEDIAN;

    /** Should save user tracks */
    public Boolean enableSaveUserTraces = true;

    /** Should enable activity recognition */
    public Boolean enableActivityRecognition = false;

    /** Should send information e-mails */
    public Boolean enableNewsletterEmails = false;

    /** Should send activity e-mails */
    public Boolean enableActivityEmails = false;

    /**
     * Prints enableNewsletterEmails under the label enableInformationEmails. The Boolean fields
     * are boxed, so a field set to null prints as null.
     */
    @Override
    public String toString() {
        return "OnboardingUserSettings{" +
                "bikeProfile='" + bikeProfile + '\'' +
                ", enableSaveUserTraces=" + enableSaveUserTraces +
                ", enableActivityRecognition=" + enableActivityRecognition +
                ", enableInformationEmails=" + enableNewsletterEmails +
                ", enableActivityEmails=" + enableActivityEmails +
                '}';
    }
}
