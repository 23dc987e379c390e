/*
 * Registers a new account from an email and password and stores the result as the current login.
 * The request body is a RegistrationNornetorPayload, and the response body is parsed as the User.
 * The id and token come from the UserId and Authorization headers. On success it saves user and
 * token in accountManager, binds A/B tests and posts OnUserAccountUpdatedEvent before calling
 * back. Unlike the login client, it has no retry and posts no success or failure event; with a
 * null callback, failures are silent and success shows only through OnUserAccountUpdatedEvent.
 */
package fr.nornetor.core.account.webservices;

import android.content.Context;

import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.WebServicestils;
import fr.nornetor.injects.bus.AppBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegistrationClientRetrofit implements RegistrationClient {

    public RegistrationContract client;

    public Context context;
    public AccountManager accountManager;
    public AppBus bus;
    public AbTestingClient abTestingClient;

    public RegistrationClientRetrofit(Context context, AppBus bus, Retrofit restAdapter,
                                      AccountManager accountManager, AbTestingClient abTestingClient) {
        this.context = context;
        this.bus = bus;
        this.client = restAdapter.create(RegistrationContract.class);
        this.accountManager = accountManager;
        this.abTestingClient = abTestingClient;
    }

    @Override
    public void registerWithNornetor(final String email, final String password, final NornetorCallback<User> callback) {

        // Check email & password not null
        if (Strings.isNullOrEmpty(email) || Strings.isNullOrEmpty(password)) {
            // Empty input fails with BAD_REQUEST before any request is made.
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "email or password is empty");
            if (callback != null) {
                callback.onFailure(failure);
            }
            return;
        }

        RegistrationNornetorPayload payload = new RegistrationNornetorPayload();
        payload.email = email;
        payload.password = password;

        // A plain Retrofit Callback<User> is used, so the body is converted to a User by the
        // Retrofit instance, and CommonAuthenticationCallback and its account fetch are not
        // involved.
        client.registerWithNornetor(payload).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {

                    // The User here comes only from the response body; its id is filled in from
                    // the headers below.
                    User user = response.body();

                    // Get headers
                    String userId;
                    String authorization;
                    try {
                        userId = WebServicestils.getHeader("UserId", response);
                        authorization = WebServicestils.getHeader("Authorization", response);
                    } catch (RuntimeException e) {
                        if (callback != null) {
                            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "Could not retrieve headers; " + e.getMessage()));
                        }
                        return;
                    }

                    // Update user id now that we have it via the response headers
                    user.setId(userId);

                    // An empty id or token fails with a BAD_REQUEST that carries no message;
                    // neither the user nor the token is stored.
                    if (Strings.isNullOrEmpty(userId) || Strings.isNullOrEmpty(authorization)) {
                        Logs.error(this, "userId or authorization is null");
                        ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST);
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                        return;
                    }

                    // Save user in AccountManager
                    accountManager.saveUser(user);

                    // Save authorization token in AccountManager
                    accountManager.saveAuthorizationToken(authorization);

                    // Bind User to availaible AB testings
                    abTestingClient.bindAbTestsToUserAfterRegistrations(null);

                    // This is posted only after the user and token are saved, so listeners can
                    // read the new account.
                    bus.post(new OnUserAccountUpdatedEvent());

                    if (callback != null) {
                        callback.onSuccess(user);
                    }

                } else {
                    if (callback != null) {
                        // Non-2xx statuses are converted from the response, and no headers are
                        // read.
                        callback.onFailure(ClientFailure.fromRetrofitResponse(call, response));
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

                // Transport errors are converted using the context before being reported.
                ClientFailure clientFailure = ClientFailure.fromRetrofitFailure(context, call, t);

                if (callback != null) {
                    callback.onFailure(clientFailure);
                }
            }
        });
    }
}
