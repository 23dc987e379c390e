/*
 * Declares reading and saving of user options, independent of where they are stored.
 */
package fr.nornetor.core.user.repositories;

import fr.nornetor.core.user.UserOptions;

public interface UserOptionsRepository {
    
    UserOptions getUserOptions();

    void saveUserOptions(UserOptions options);

}
