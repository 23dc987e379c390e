/*
 * Holds one ProfileUser locally, where set stores it and get returns it, both blocking.
 */
package fr.telronex.nornetor.data.profile.repositories.localdatasources;

import fr.telronex.nornetor.data.profile.ProfileUser;

public interface ProfileUserLocalDataSource {

    void set(ProfileUser user);

    ProfileUser get();

}
