/*
 * Account state contract on top of AccountParamsRepository, covering the current user, the
 * authorization bearer token and the device notification token, each with methods to read, save or
 * remove it.
 */
package fr.nornetor.core.account.repositories;

import fr.nornetor.core.user.User;
import fr.telronex.nornetor.data.common.clients.AccountParamsRepository;

public interface AccountRepository extends AccountParamsRepository {

    boolean isUserConnected();
    long getUserId();
    User getUser();
    void saveUser(User user);
    void removeDeviceNotificationToken();
    String getDeviceNotificationToken();
    void unsetUser();
    String getAuthorizationToken();
    boolean isDeviceRegistered();
    void createDeviceNotificationToken();
    void saveAuthorizationToken(String bearerToken);
    boolean isAvailable();
}
