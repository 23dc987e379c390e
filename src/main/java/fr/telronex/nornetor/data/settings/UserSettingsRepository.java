package fr.telronex.nornetor.data.settings;

public interface UserSettingsRepository {

    /**
     * Whether trace recording is turned on in the user's settings.
     */
    boolean recordTracesEnabled();

    /**
     * Whether navigation computes a new route when the user leaves the planned one.
     */
    boolean navigationRecalculEnabled();
}
