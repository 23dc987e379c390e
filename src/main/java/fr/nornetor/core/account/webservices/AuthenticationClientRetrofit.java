/*
 * Sends login and logout requests for four credential kinds through the Retrofit
 * AuthenticationContract and routes each outcome to a caller. Each public login entry point
 * forwards to a private overload with the retried flag set to false. That overload validates the
 * credential, builds the Authentication header value and enqueues the call wrapped in
 * CommonAuthenticationCallback, which turns the raw response into a User before the local callback
 * sees it. Successes go to onAuthenticationSuccess and final failures to onAuthenticationFailed.
 * Logout has its own path with logout-specific events: it reads the stored token from
 * accountManager first and unsets the user on success.
 */
package fr.nornetor.core.account.webservices;

import android.content.Context;
import android.util.Base64;

import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginFailedEvent;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginSuccessEvent;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLogoutFailedEvent;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLogoutSuccessEvent;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.bus.AppBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Each result goes either to the given callback or, when it is null, to a bus event, never both.
 * OnUserAccountUpdatedEvent is posted either way on success. A retryable failure restarts the
 * whole call with the same arguments once; a second failure is reported.
 */
public class AuthenticationClientRetrofit implements AuthenticationClient {

    /**
     * Proxy built by Retrofit from AuthenticationContract; every login and logout request in this
     * class is created from it.
     */
    public AuthenticationContract client;

    public Context context;
    public AccountManager accountManager;
    public AppBus bus;
    public AbTestingClient abTestingClient;

    public AuthenticationClientRetrofit(Context context, AppBus bus, Retrofit restAdapter,
                                        AccountManager accountManager, AbTestingClient abTestingClient) {
        this.context = context;
        this.bus = bus;
        // The proxy takes its base URL, converters and HTTP client from the given Retrofit
        // instance, so the endpoint paths in AuthenticationContract are relative to that setup.
        this.client = restAdapter.create(AuthenticationContract.class);
        this.accountManager = accountManager;
        this.abTestingClient = abTestingClient;
    }

    // Login with user account
    // Query and store authorization token in Http headers
    @Override
    public void loginWithNornetor(final String email, final String password, final NornetorCallback callback) {
        loginWithNornetor(email, password, callback, false);
    }

    /**
     * The retried flag is false on the first attempt and true only when this method calls itself
     * from the failure branch, which limits each login to two requests.
     */
    private void loginWithNornetor(final String email, final String password, final NornetorCallback callback, final boolean retried) {

        // Check email & password not null
        if (Strings.isNullOrEmpty(email) || Strings.isNullOrEmpty(password)) {
            // With no callback, empty input posts OnLoginFailedEvent, like every other login failure.
            Logs.error(this, "email or password is null");
            onAuthenticationFailed(callback, ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "email or password is null"));
            return;
        }

        String credentials = email + ";" + password;
        // NO_WRAP keeps the encoded value on a single line, as a header value must be; getBytes()
        // uses the platform default charset.
        final String authorization = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP).trim();

        // CommonAuthenticationCallback calls this wrapper with the User it has fetched; the
        // wrapper only decides between success, retry and reporting the failure.
        final NornetorCallback<User> loginWithGeovelocallback = new NornetorCallback<User>() {
            @Override
            public void onSuccess(User user) {
                onAuthenticationSuccess(callback, user);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                Logs.debug(this, "failure: " + failure);
                // A retryable failure starts the login again once from the input check. Other
                // failures, or a second one, reach the caller.
                if (failure.isRetryable() && !retried) {
                    loginWithNornetor(email, password, callback, true);
                } else {
                    onAuthenticationFailed(callback, failure);
                }
            }
        };

        // Body
        String body = "";

        // The credentials travel only in the header; the body is an empty string.
        Call<ResponseBody> call = client.loginWithNornetor(authorization, body);
        // enqueue returns at once, and the result arrives later through the callbacks, so the
        // method itself reports nothing on the network path.
        call.enqueue(new CommonAuthenticationCallback<ResponseBody>(context, loginWithGeovelocallback));
    }

    @Override
    public void loginWithFirebase(final String firebaseAuthorizationToken) {
        loginWithFirebase(firebaseAuthorizationToken, null);
    }

    /**
     * This overload is not part of AuthenticationClient, so only callers holding the concrete
     * class can pass a callback here.
     */
    public void loginWithFirebase(final String firebaseAuthorizationToken, final NornetorCallback<User> callback) {
        loginWithFirebase(firebaseAuthorizationToken, callback, false);
    }

    private void loginWithFirebase(final String firebaseAuthorizationToken, final NornetorCallback<User> callback, final boolean retried) {

        // Check token not null
        if (Strings.isNullOrEmpty(firebaseAuthorizationToken)) {
            Logs.error(this, "Firebase token is null");
            // Empty tokens are reported as BAD_REQUEST here, while the email path reports empty
            // input as UNKNOWN.
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "Firebase token is null");
            // This inlines the same callback-or-event routing that onAuthenticationFailed
            // performs.
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new OnLoginFailedEvent(failure));
            }
            return;
        }

        // The token is trimmed and then prefixed unless it already contains "Token " anywhere; for
        // example, "  abc " becomes "Token abc", and "Token abc" is sent unchanged.
        String authorization = firebaseAuthorizationToken.trim();
        if (!authorization.contains("Token ")) {
            authorization = "Token " + authorization;
        }

        final NornetorCallback<User> loginWithFirebaseCallback = new NornetorCallback<User>() {
            @Override
            public void onSuccess(User user) {
                onAuthenticationSuccess(callback, user);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (failure.isRetryable() && !retried) {
                    // The retry passes the original token, so validation, trimming and prefixing
                    // all run again.
                    loginWithFirebase(firebaseAuthorizationToken, callback, true);
                } else {
                    onAuthenticationFailed(callback, failure);
                }
            }
        };

        String body = "";

        // As with the other logins, the request body is an empty string.
        Call<ResponseBody> call = client.loginWithFirebase(authorization, body);
        call.enqueue(new CommonAuthenticationCallback<ResponseBody>(context, loginWithFirebaseCallback));
    }

    // Login with Facebook token
    // Query and store authorization token in Http headers
    @Override
    public void loginWithFacebook(final String fbAuthorizationToken) {
        loginWithFacebook(fbAuthorizationToken, null);
    }

    /**
     * This is the callback-taking overload that the interface's loginWithFacebook calls with a
     * null callback, which sends results to the bus.
     */
    public void loginWithFacebook(final String fbAuthorizationToken, final NornetorCallback callback) {
        loginWithFacebook(fbAuthorizationToken, callback, false);
    }

    private void loginWithFacebook(final String fbAuthorizationToken, final NornetorCallback callback, final boolean retried) {

        // Check token not null
        if (Strings.isNullOrEmpty(fbAuthorizationToken)) {
            Logs.error(this, "Facebook token is null");
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "Facebook token is null");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new OnLoginFailedEvent(failure));
            }
            return;
        }

        // Same normalisation as the Firebase path: "  xyz" becomes "Token xyz".
        String authorization = fbAuthorizationToken.trim();
        if (!authorization.contains("Token ")) {
            authorization = "Token " + authorization;
        }

        final NornetorCallback<User> loginWithFacebookCallback = new NornetorCallback<User>() {
            @Override
            public void onSuccess(User user) {
                onAuthenticationSuccess(callback, user);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                Logs.debug(this, "failure: " + failure);
                if (failure.isRetryable() && !retried) {
                    // The retry reuses the untrimmed original token and rechecks it for emptiness.
                    loginWithFacebook(fbAuthorizationToken, callback, true);
                } else {
                    onAuthenticationFailed(callback, failure);
                }
            }
        };

        // Body
        String body = "";

        // The token goes in the Authentication header; CommonAuthenticationCallback reads the
        // returned Authorization and UserId headers.
        Call<ResponseBody> call = client.loginWithFacebook(authorization, body);
        call.enqueue(new CommonAuthenticationCallback<ResponseBody>(context, loginWithFacebookCallback));
    }

    // Login with Google+ token
    // Query and store authorization token in Http headers
    @Override
    public void loginWithGooglePlus(final String googleAuthorizationToken) {
        loginWithGooglePlus(googleAuthorizationToken, null);
    }

    /**
     * A null callback here means the outcome is posted as OnLoginSuccessEvent or
     * OnLoginFailedEvent.
     */
    public void loginWithGooglePlus(final String googleAuthorizationToken, final NornetorCallback callback) {
        loginWithGooglePlus(googleAuthorizationToken, callback, false);
    }

    private void loginWithGooglePlus(final String googleAuthorizationToken, final NornetorCallback callback, final boolean retried) {

        // Check token not null
        if (Strings.isNullOrEmpty(googleAuthorizationToken)) {
            Logs.error(this, "Google token is null");
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "Google token is null");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new OnLoginFailedEvent(failure));
            }
            return;
        }

        // Unlike the Facebook and Firebase paths, the token is not trimmed, so surrounding spaces
        // are sent as given; for example, " g1" becomes "Token  g1".
        String authorization = googleAuthorizationToken.contains("Token ") ? googleAuthorizationToken : "Token " + googleAuthorizationToken;

        final NornetorCallback<User> loginWithGoogleCallback = new NornetorCallback<User>() {
            @Override
            public void onSuccess(User user) {
                onAuthenticationSuccess(callback, user);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                Logs.debug(this, "failure: " + failure);
                if (failure.isRetryable() && !retried) {
                    // The retry starts from the emptiness check with the same token and the
                    // retried flag set.
                    loginWithGooglePlus(googleAuthorizationToken, callback, true);
                } else {
                    onAuthenticationFailed(callback, failure);
                }
            }
        };

        // Body
        String body = "";

        // The call is wrapped like the other logins, so token and user storage happen in
        // CommonAuthenticationCallback before this success path runs.
        Call<ResponseBody> call = client.loginWithGooglePlus(authorization, body);
        call.enqueue(new CommonAuthenticationCallback<ResponseBody>(context, loginWithGoogleCallback));
    }

    /**
     * This is the common success path for all four logins: it binds A/B tests with a null
     * callback, so the outcome of the binding is not observed, then notifies listeners.
     */
    public void onAuthenticationSuccess(NornetorCallback callback, User user) {
        Logs.debug(this, "user: " + user);

        // Bind User to availaible AB testings
        abTestingClient.bindAbTestsToUserAfterRegistrations(null);

        // This event is posted before the caller's callback or OnLoginSuccessEvent, whichever is
        // used.
        bus.post(new OnUserAccountUpdatedEvent());

        if (callback != null) {
            callback.onSuccess(user);
        } else {
            bus.post(new OnLoginSuccessEvent(user));
        }
    }

    /**
     * This is the final failure path for all four logins after any retry; the email path also uses
     * it for empty input.
     */
    public void onAuthenticationFailed(NornetorCallback callback, ClientFailure failure) {
        if (callback != null) {
            callback.onFailure(failure);
        } else {
            bus.post(new OnLoginFailedEvent(failure));
        }
    }

    @Override
    public void logout(final NornetorCallback callback) {
        logout(callback, false);
    }

    /**
     * Logout keeps its own retried flag, with the same limit of two requests.
     */
    private void logout(final NornetorCallback callback, final boolean retried) {

        // Check authorization token not null
        if (Strings.isNullOrEmpty(accountManager.getAuthorizationToken())) {
            Logs.error(this, "Authorization token is null");
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "Authorization token is null");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new OnLogoutFailedEvent(failure));
            }
            return;
        }

        // If callback is not null call it on failure
        // Else post the relative event.
        final Call<ResponseBody> call = client.logout();
        // This uses CommonRetrofitCallback directly rather than CommonAuthenticationCallback, so
        // no headers are read and no user is fetched on logout.
        call.enqueue(new CommonRetrofitCallback<ResponseBody>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {

                // Unset user in accountManager
                accountManager.unsetUser();

                // This is posted after the user is unset, so listeners observe the logged-out
                // state.
                bus.post(new OnUserAccountUpdatedEvent());

                if (callback != null) {
                    // A logout produces no value, so the callback receives null.
                    callback.onSuccess(null);
                } else {
                    bus.post(new OnLogoutSuccessEvent());
                }

            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (failure.isRetryable() && !retried) {
                    // The single retry rechecks the stored token before sending again.
                    logout(callback, true);
                } else {
                    // Logout failures use OnLogoutFailedEvent rather than the login failure event.
                    if (callback != null) {
                        callback.onFailure(failure);
                    } else {
                        bus.post(new OnLogoutFailedEvent(failure));
                    }
                }
            }
        }));
    }

}
