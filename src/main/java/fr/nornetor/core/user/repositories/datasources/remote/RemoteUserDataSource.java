/*
 * Declares remote user account operations, each completing through a callback: sending logs,
 * updating options or parameters for a given user, fetching an account by id, deleting the account
 * and downloading its data.
 */
package fr.nornetor.core.user.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;

import okhttp3.ResponseBody;

public interface RemoteUserDataSource {
    void sendUserLogs(String userId, NornetorCallback<ResponseBody> responseBodyNornetorCallback);

    void updateUserOptions(User user, UserOptions userOptions, NornetorCallback<UserOptions> callback);
    void updateUserParameters(User user, UserParameters userOptions, NornetorCallback<UserParameters> callback);
    void getUserAccount(String userId, NornetorCallback<User> callback);
    void deleteAccount(NornetorCallback<ResponseBody> callback);
    void downloadUserData(NornetorCallback<ResponseBody> callback);
}
