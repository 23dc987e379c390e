/*
 * Signs the user in with Apple through Firebase, then logs in to the app's backend with the
 * resulting token. onCreate builds the OAuth provider and gets the FirebaseAuth instance, so both
 * must exist before connect runs. init leads to autoConnect and then connect, which opens a loader
 * dialog and starts the sign-in activity. It then fetches a fresh Firebase ID token and passes it
 * to remoteAuthenticationDataSource.loginWithFirebase. The outcome comes back as bus events:
 * onLoginSuccess greets the user and pops the fragment, or falls back to the root screen, while
 * onLoginFailed shows an error or pops.
 */
package fr.nornetor.views.acounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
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

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint
public class MyAccountAuthenticationAppleFragment extends Hilt_MyAccountAuthenticationAppleFragment implements ActionBarOverlayed, NoActionBar {

    /**
     * Kept as a builder; connect calls build() on each attempt, so the scopes and locale set in
     * onCreate apply every time.
     */
    public OAuthProvider.Builder provider;

    public FirebaseAuth mAuth;

    /**
     * When this is still null at login success, the fragment reports the problem and shows the
     * root screen instead.
     */
    public AuthenticationListener authenticationListener;

    @Inject
    protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;
    /**
     * Set on each connect and closed by dismissLoader in both login handlers.
     */
    protected AlertDialog loader;


    /**
     * Creates and initializes the Apple OAuth provider and the FirebaseAuth instance.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provider = OAuthProvider.newBuilder("apple.com");

        // Request read access to the user's email address.
        ArrayList<String> scopes =
                new ArrayList<String>() {
                    {
                        // "email" asks Apple to share the user's e-mail address with the app.
                        add("email");
                    }
                };
        provider.setScopes(scopes);

        // Sends the language code of the default locale, for example "en", or "fr" on a French
        // device.
        provider.addCustomParameter("locale", Locale.getDefault().getLanguage());

        // Initialize FirebaseAuth singleton instance
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Checks for a pending auth result when starting.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Non-null only when a provider sign-in started earlier is still in progress, for example
        // after the activity was recreated.
        Task<AuthResult> pending = mAuth.getPendingAuthResult();
        if (pending != null) {
            pending
                    .addOnSuccessListener(
                            new OnSuccessListener<AuthResult>() {
                                @Override
                                public void onSuccess(AuthResult authResult) {
                                }
                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                }
                            });
        }
    }

    /**
     * Runs once the view is ready (through onViewChanged in the subclass), so each new view starts
     * a sign-in attempt.
     */
    public void init() {
        autoConnect();
    }

    public void connect() {
        try {
            loader = Dialogs.loader(uiContext);
            // The user can dismiss the loader, for example while the sign-in page is open.
            loader.setCancelable(true);

            Activity activity = getActivity();
            // A detached fragment has no activity, so no sign-in flow is started.
            if (activity != null) {
                mAuth.startActivityForSignInWithProvider(activity, provider.build())
                        .addOnSuccessListener(authResult -> {
                            // getIdToken(true) forces a refresh, so the backend receives a newly
                            // issued token rather than a cached one.
                            authResult.getUser()
                                    .getIdToken(true)
                                    .addOnCompleteListener(firebaseTask -> {
                                        if (firebaseTask.isSuccessful()) {
                                            String apiToken = firebaseTask.getResult().getToken();

                                            // Remote login with the Firebase ID token
                                            remoteAuthenticationDataSource.loginWithFirebase(apiToken);
                                        }
                                    });
                        })
                        .addOnFailureListener(e -> {
                        });
            }

        } catch (Exception e) {
            // Catches only exceptions thrown while setting up the attempt; asynchronous failures
            // arrive through the task listeners.
            ExceptionsHandler.handle(e);
        }

    }

    /**
     * Overridden by the subclass to delay the call and skip it when detached.
     */
    public void autoConnect() {
        connect();
    }

    public void dismissLoader() {
        Dialogs.dismiss(loader);
    }

    @Subscribe
    public void onLoginSuccess(OnLoginSuccessEvent event) {
        dismissLoader();
        toastManager.show(getString(R.string.common_welcome) + ' ' + (Strings.isNullOrEmpty(event.user.getUsername()) ? event.user.getEmail() : event.user.getUsername()) + '!');

        if (authenticationListener != null) {
            PopFragmentEvent popFragmentEvent = new PopFragmentEvent();
            // The callback goes inside the pop event, so the listener learns the method only after
            // this fragment is removed.
            popFragmentEvent.listener = () -> {
                authenticationListener.onUserAuthenticated(AuthenticationMethod.APPLE);
            };

            bus.post(popFragmentEvent);
        } else {
            ExceptionsHandler.handle(new Exception("AuthenticationListener is null: Apple onLoginSuccess"));

            bus.post(new ShowRootFragmentEvent());
        }
    }

    @Subscribe
    public void onLoginFailed(OnLoginFailedEvent event) {
        dismissLoader();
        // A BAD_REQUEST failure counts as wrong credentials and keeps the screen open; any other
        // failure is reported and the fragment is popped.
        if (event.getFailure().getType() == ClientFailure.Type.BAD_REQUEST) {
            toastManager.error(R.string.account_register_feedback_wrongCredentials);
        } else {
            ExceptionsHandler.handle(new LoginFailedException(event.getFailure()));
            bus.post(new PopFragmentEvent());
        }
    }

    /**
     * Reads the extras of the result intent; the values are not used.
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            Bundle resultData = intent.getExtras();
            if (resultData != null && !resultData.isEmpty()) {
                for (String key : resultData.keySet()) {
                    resultData.get(key);
                }
            }
        }
    }

    /**
     * Must be set before login success arrives, or the root-screen fallback is used.
     */
    public void setAuthenticationListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }
}
