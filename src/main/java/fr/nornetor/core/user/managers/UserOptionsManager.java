package fr.nornetor.core.user.managers;

import fr.nornetor.core.user.UserOptions;

/**
 * Reads and stores user options, whichever storage backs them.
 */
public interface UserOptionsManager {

    /**
     * Returns the current user options (user's ones or default ones)
     */
    UserOptions getUserOptions();

    /**
     * Stores the given user options
     */
    void saveUserOptions(UserOptions options);
}
