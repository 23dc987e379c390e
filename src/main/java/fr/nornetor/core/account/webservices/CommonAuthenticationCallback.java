/*
 * Turns a raw login response into a User for one NornetorCallback. On a successful status it reads
 * the UserId and Authorization response headers, saves the token through accountManager, then
 * fetches the account with userClient.getUserAccount and saves it before reporting the User. The
 * token is saved before the fetch, so it stays saved even if the fetch fails. Non-success statuses
 * and transport errors become ClientFailure values, and each outcome is reported only when the
 * callback is non-null.
 */
package fr.nornetor.core.account.webservices;

import android.content.Context;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.WebServicestils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonAuthenticationCallback<T> extends CommonRetrofitCallback<T> implements Callback<T> {

    public NornetorCallback<User> callback;

    public CommonAuthenticationCallback(Context context, NornetorCallback<User> callback) {
        // The parent receives a null callback; all reporting from this class goes through the
        // callback field instead.
        super(context, null);
        this.callback = callback;
    }

    @Override
    public void onResponse(final Call<T> call, Response<T> response) {

        // The parent handles every response first, whatever its status, before any headers are
        // read here.
        super.onResponse(call, response);

        if (response.isSuccessful()) {

            // Get headers
            String userId;
            final String authorization;

            // A RuntimeException from a header lookup is turned into an UNKNOWN failure and ends
            // handling without saving anything.
            try {
                userId = WebServicestils.getHeader("UserId", response);
                authorization = WebServicestils.getHeader("Authorization", response);
            } catch (RuntimeException e) {
                if (callback != null)
                    callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "Could not retrieve header; " + e.getMessage()));
                return;
            }

            // Both headers must be non-empty; otherwise no token is saved and no account is
            // fetched.
            if (Strings.isNullOrEmpty(userId) || Strings.isNullOrEmpty(authorization)) {
                if (callback != null)
                    callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "userId or authorization is null"));
                return;
            }

            // Save authorization token in account manager
            accountManager.saveAuthorizationToken(authorization);

            // Get the user account
            userClient.getUserAccount(userId, new NornetorCallback<User>() {
                @Override
                public void onSuccess(User user) {

                    // Save user account in account manager
                    accountManager.saveUser(user);

                    if (callback != null)
                        callback.onSuccess(user);
                }

                @Override
                public void onFailure(ClientFailure clientFailure) {

                    if (callback != null)
                        callback.onFailure(clientFailure);
                }
            });

        } else {

            // Non-2xx statuses are converted from the Retrofit response, and no headers are read.
            if (callback != null)
                callback.onFailure(ClientFailure.fromRetrofitResponse(call, response));
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call, t);

        // Transport errors such as a lost connection arrive here rather than in onResponse.
        if (callback != null)
            callback.onFailure(ClientFailure.fromRetrofitFailure(context, call, t));
    }
}
