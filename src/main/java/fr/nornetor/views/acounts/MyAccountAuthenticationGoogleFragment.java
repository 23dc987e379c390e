/*
 * Runs Google sign-in and turns it into a server login. connect shows a loader, builds sign-in
 * options asking for email, profile and a server auth code, signs out the previous account, then
 * launches the sign-in activity. onActivityResult exchanges the returned server auth code for an
 * access token over HTTP and passes it to remoteAuthenticationDataSource.loginWithGooglePlus.
 * Outcomes reach the bus handlers onLoginFailed and onLoginSuccess. These dismiss the shared
 * loader, then either toast, pop the fragment or notify the authentication listener. The network
 * callbacks run off the main thread and call onLoginFailed directly.
 */
package fr.nornetor.views.acounts;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginFailedEvent;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginSuccessEvent;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.acounts.exceptions.LoginFailedException;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class MyAccountAuthenticationGoogleFragment extends Hilt_MyAccountAuthenticationGoogleFragment implements ActionBarOverlayed, NoActionBar {
    @Inject
    protected OkHttpClient okHttpClient;
    @Inject
    protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;

    /**
     * Set through setAuthenticationListener; if it is still null at login success, the fragment
     * reports an error and posts ShowRootFragmentEvent instead of popping.
     */
    public AuthenticationListener authenticationListener;
    /**
     * A new loader dialog is created on each connect call and the reference is replaced, so
     * dismissLoader only closes the latest one.
     */
    protected AlertDialog loader;


    protected GoogleSignInClient client;


    public void init() {
        autoConnect();
    }

    public void autoConnect() {
        connect();
    }

    public void connect() {

        // Without a UI context, no loader or sign-in flow starts and the call does nothing.
        if (uiContext == null) {
            return;
        }
        try {
            loader = Dialogs.loader(uiContext);
            loader.setCancelable(true);

            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestServerAuthCode(appContext.getString(R.string.key_google_server_client_id), true)
                    .build();

            client = GoogleSignIn.getClient(getActivity(), gso);

            // Sign out first so the account picker is shown again
            client.signOut().addOnCompleteListener(getActivity(), task -> {

                    // Runs whether sign-out succeeded or failed, since the task result is not
                    // checked; 9001 is the request code matched in onActivityResult.
                    Intent intent2 = client.getSignInIntent();
                    startActivityForResult(intent2, 9001);

            });


        } catch (Exception e) {

            // Only failures while building the loader, options and client land here; an exception
            // inside the completion listener happens later, outside this try.
            toastManager.error(R.string.common_google_play_services_update_text);
            ExceptionsHandler.handle(e);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            BaseBundle b = data.getExtras();
            if (b != null && !b.isEmpty()) {
                for (String key : b.keySet()) {
                    Object value = b.get(key);
                }
            }
        }

        if (requestCode == 9001) {

            try {

                // authentication successfully
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);

                // exchange the serverAuthCode for an accessToken at Google's token endpoint
                FormBody body = new FormBody.Builder()
                        .add("grant_type", "authorization_code")
                        .add("client_id", appContext.getString(R.string.key_google_server_client_id))
                        .add("client_secret", "YOUR_GOOGLE_CLIENT_SECRET")
                        .add("redirect_uri", "")
                        .add("code", account.getServerAuthCode())
                        .build();


                Request request = new Request.Builder()
                        .url("https://www.googleapis.com/oauth2/v4/token")
                        .post(body)
                        .build();

                // The call is enqueued asynchronously, so both callbacks run on an OkHttp worker
                // thread rather than the main thread, and they call onLoginFailed from there.
                FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(request), new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ExceptionsHandler.handle(e);
                        onLoginFailed(new OnLoginFailedEvent(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "Failure from OkHttp Call " + e.getMessage())));

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {

                            String json = response.body().string();

                            JSONObject jsonObject_ = new JSONObject(json);
                            // ==> Token is what we want;
                            String accessToken = jsonObject_.getString("access_token");

                            // Reached only when the JSON holds an access_token string; getString
                            // throws JSONException otherwise, for example on an error body without
                            // that key.
                            remoteAuthenticationDataSource.loginWithGooglePlus(accessToken);

                        } catch (JSONException e) {
                            ExceptionsHandler.handle(e);
                            String responseBody = "Request is closed";
                            try {
                                // The body was already read at the top of the try, so a second
                                // read may throw IllegalStateException, and the message then keeps
                                // its default text.
                                responseBody = response.body() == null ? "Response body is null" : response.body().string();
                            }catch (IllegalStateException e2) { }

                            onLoginFailed(new OnLoginFailedEvent(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "Failure from Json response (json:" + responseBody + ") " + e.getMessage())));

                        }
                    }
                });

            } catch (ApiException e) {
                // Get the error code and the error message
                String errorEx =  "Google SignIn ApiException : " + e.getStatusCode() + " (" + CommonStatusCodes.getStatusCodeString(e.getStatusCode()) + ")";
                // The message carries the status code and its CommonStatusCodes name; the type is
                // still UNKNOWN, so onLoginFailed reports it and pops the fragment.
                onLoginFailed(new OnLoginFailedEvent(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, errorEx)));
            }
            catch (Exception e2) {
                String errorEx =  "Google SignIn ApiException : " + e2.getMessage()  + ")";
                onLoginFailed(new OnLoginFailedEvent(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, errorEx)));
            }


        } else if (resultCode == 9011) {
            // Reached only when the request code is not 9001; a result code of 9011 restarts the
            // whole sign-in flow.
            connect();
        }
    }

    @Subscribe
    public void onLoginFailed(OnLoginFailedEvent event) {
        dismissLoader();
        // BAD_REQUEST keeps the user on this screen with a toast; every failure built in this
        // class uses UNKNOWN, so those take the else branch, are reported and pop the fragment.
        if(event.getFailure().getType() == ClientFailure.Type.BAD_REQUEST) {
            // error BAD REQUEST = WRONG PASSWORD
            toastManager.error(R.string.account_register_feedback_wrongCredentials);
        }
        else {
            ExceptionsHandler.handle(new LoginFailedException(event.getFailure()));
            bus.post(new PopFragmentEvent());
        }
    }

    @Subscribe
    public void onLoginSuccess(OnLoginSuccessEvent event) {
        dismissLoader();

        toastManager.show(getString(R.string.common_welcome) + ' '
                + (Strings.isNullOrEmpty(event.user.getUsername()) ? event.user.getEmail() : event.user.getUsername()) + '!');

        if (authenticationListener != null) {
            PopFragmentEvent popFragmentEvent = new PopFragmentEvent();
            // The listener call is attached to the pop event rather than made here, so it runs
            // when the event's handler invokes it, reporting GOOGLE as the method.
            popFragmentEvent.listener = () -> authenticationListener.onUserAuthenticated(AuthenticationMethod.GOOGLE);

            bus.post(popFragmentEvent);
        } else {
            ExceptionsHandler.handle(new Exception("AuthenticationListener is null: Google onLoginSuccess"));

            bus.post(new ShowRootFragmentEvent());
        }
    }

    public void dismissLoader() {
        Dialogs.dismiss(loader);
    }

    public void setAuthenticationListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }




}
