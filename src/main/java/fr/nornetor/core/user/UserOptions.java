package fr.nornetor.core.user;

/**
 * The user's switches, read and written under snake_case keys by UserOptionsGsonAdapter and kept
 * in the shared preferences by UserOptionsUtils.
 */
public class UserOptions {
    public boolean vocalGuide;
    public boolean notifications;
    public boolean vibrations;
    public boolean automaticRecalcul;
    public boolean saveTraces;
    public boolean activityDetection;
    public boolean receiveNewsletters;
    public boolean receiveActivityEmails;
}
