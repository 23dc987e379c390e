package fr.nornetor.core.user.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;

import okhttp3.ResponseBody;

/**
 * Server operations on the user account; each is asynchronous and reports its result through a
 * NornetorCallback.
 */
public interface UserClient {

    /**
     * Download user account.
     */
    void getUserAccount(String userId, NornetorCallback<User> callback);

    /**
     * Updates user.
     */
    void updateUser(User user, NornetorCallback<User> callback);

    /**
     * Sends the options for the given user; the callback is typed to receive UserOptions.
     */
    void updateUserOptions(User user, UserOptions options, NornetorCallback<UserOptions> callback);

    void updateUserParameters(User user, UserParameters userParameters, NornetorCallback<UserParameters> callback);

    /**
     * Downloads user data.
     */
    void downloadUserData(NornetorCallback<ResponseBody> callback);

    /**
     * Sends user logs.
     */
    void sendUserLogs(String email, NornetorCallback<ResponseBody> callback);

    /**
     * Deletes user's account
     */
    void deleteAccount(NornetorCallback<ResponseBody> callback);

}
