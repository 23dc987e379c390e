/*
 * Signs the user in through Facebook as soon as the fragment's views are ready, with no tap
 * needed. initView clears any earlier Facebook session and wires the login button's result to
 * loginWithAccessToken. It then schedules a click at one second and a forced close at ten seconds.
 * The token goes to the remote authentication data source. The outcome comes back as bus events to
 * onLoginSuccess or onLoginFailed. Either handler, a cancel or the timeout closes the loader and
 * pops the fragment, and success notifies the authentication listener.
 */
package fr.nornetor.views.acounts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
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
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.acounts.exceptions.LoginFailedException;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;

import java.util.Collections;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@AndroidEntryPoint
public class MyAccountAuthenticationFacebookFragment extends Hilt_MyAccountAuthenticationFacebookFragment implements ActionBarOverlayed, NoActionBar {

    /**
     * Receives the Facebook token; its answer arrives later as an OnLoginSuccessEvent or
     * OnLoginFailedEvent on the bus, not as a return value.
     */
    @Inject protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;
    /**
     * May stay null; onLoginSuccess then reports an error and shows the root fragment instead of
     * popping.
     */
    public AuthenticationListener authenticationListener;

    @ViewById
    protected LoginButton btnFacebookLogin;

    /**
     * Created in onCreate so it exists before initView registers the button callback with it.
     */
    protected CallbackManager callbackManager;
    protected AlertDialog loader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
    }

    @AfterViews
    public void init() {
        initView();
    }

    public void initView() {
        // Cancelable, so the user can dismiss the loader with back while login runs.
        this.loader = Dialogs.loader(uiContext);
        loader.setCancelable(true);

        // Logging out and clearing the token first makes each visit run a fresh Facebook login
        // instead of reusing an earlier session.
        LoginManager.getInstance().logOut();
        AccessToken.setCurrentAccessToken(null);

        btnFacebookLogin.setPermissions(Collections.singletonList("email"));
        // Binding the button to this fragment routes the login activity's result to this
        // fragment's onActivityResult.
        btnFacebookLogin.setFragment(this);
        btnFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only forwards the token; the loader stays up until the data source's bus event
                // arrives.
                loginWithAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                dismissLoader();
                bus.post(new PopFragmentEvent());
            }

            @Override
            public void onError(FacebookException exception) {
                // SDK errors become an UNKNOWN failure, so they take the same path as server
                // failures and get the generic error toast.
                onLoginFailed(new OnLoginFailedEvent(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "Facebook error : " + exception.getMessage())));
            }
        });

        // Both calls only schedule work and return at once: the click fires after 1 s, the dismiss
        // and pop after 10 s.
        autoConnect();
        autoDismissLoader();
    }

    public void loginWithAccessToken(AccessToken accessToken) {
        String user_access = accessToken.getToken();
        remoteAuthenticationDataSource.loginWithFacebook(user_access);
    }

    @UiThread(delay = 1000)
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    public void autoConnect() {
        connect();
    }

    /**
     * Fires 10 s after initView whether or not login has finished, unless the fragment is detached
     * by then.
     */
    @UiThread(delay = 10000)
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    public void autoDismissLoader() {
        dismissLoader();
        bus.post(new PopFragmentEvent());
    }


    /**
     * REUSE runs the click inline when already on the UI thread instead of posting it.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    public void connect() {
        btnFacebookLogin.callOnClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the callback registered in initView never receives the login
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs for failure events from the bus and for direct calls from onError, in both cases 1 s
     * later and not at all once detached.
     */
    @UiThread(delay = 1000)
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    @Subscribe
    public void onLoginFailed(OnLoginFailedEvent event) {
        dismissLoader();
        ExceptionsHandler.handle(new LoginFailedException(event.getFailure()));

        // Only a BAD_REQUEST failure counts as wrong credentials; a null failure or any other type
        // gets the unknown-error toast.
        if(event.getFailure() != null && event.getFailure().getType() == ClientFailure.Type.BAD_REQUEST) {
            toastManager.error(R.string.account_register_feedback_wrongCredentials);
        } else {
            toastManager.error(R.string.common_error_unknown);
        }

        bus.post(new PopFragmentEvent());
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    @Subscribe
    public void onLoginSuccess(OnLoginSuccessEvent event) {
        dismissLoader();
        toastManager.show(getString(R.string.common_welcome) + ' ' + (Strings.isNullOrEmpty(event.user.getUsername()) ? event.user.getEmail() : event.user.getUsername()) + '!');

        if(authenticationListener != null) {
            PopFragmentEvent popEvent = new PopFragmentEvent();
            // The listener rides on the pop event, so it runs as part of handling that pop rather
            // than immediately.
            popEvent.listener = () -> authenticationListener.onUserAuthenticated(AuthenticationMethod.FACEBOOK);
            bus.post(popEvent);
        } else {
            ExceptionsHandler.handle(new Exception("AuthenticationListener is null: Facebook onLoginSuccess"));
            bus.post(new ShowRootFragmentEvent());
        }
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    public void dismissLoader() {
        Dialogs.dismiss(loader);
    }

    public void setAuthenticationListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }
}
