/*
 * Screen where the user picks how to sign in or sign up, with Google, Facebook, Apple or e-mail,
 * in either login or register mode. init sets the title and button labels for the current mode and
 * logs a screen view, and switchAuthenticationType flips the mode and reruns init. The third-party
 * choices pass through showDialogApprovalTerms, which in register mode first requires accepting
 * the terms and the privacy policy. Each route then checks connectivity and the release build, and
 * posts its sub-fragment on the bus with this fragment as the listener. When a sub-fragment
 * reports success, onUserAuthenticated starts the sync, logs analytics, pushes the onboarding
 * choices and the language to the backend, then navigates on.
 */
package fr.nornetor.views.acounts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.analytics.FusedAnalyticsTrackerExtensionsKt;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.LocaleUtils;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.services.SyncUserDataService;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.onboarding.OnboardingUserSettings;
import fr.nornetor.views.onboarding.WelcomeMainFragment;
import fr.nornetor.views.onboarding.WelcomeMainFragment_;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.analytics.ScreenView;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

/**
 * A fragment letting the user log in or register, with a third-party account or by e-mail
 */
@AndroidEntryPoint
public class MyAccountAuthenticationFragment extends Hilt_MyAccountAuthenticationFragment implements AuthenticationListener, ActionBarOverlayed, NoActionBar {

    /**
     * Third-party providers offered here; showDialogApprovalTerms maps each one to its
     * authenticationWith method once the terms step is done.
     */
    public enum ThirdPartyAuthentication {
        GOOGLE,
        FACEBOOK,
        APPLE
    }

    /**
     * Current mode, read from the fragment arguments; when it is absent, init falls back to
     * REGISTER. It drives the labels, the analytics events and whether the terms dialog appears.
     */
    protected AuthenticationType authenticationType;

    /**
     * Choices gathered during onboarding, also read from the arguments. It may be null, in which
     * case ensureUserLanguageAndParametersOnBackend saves the user's existing options and profile
     * without changing them.
     */
    protected OnboardingUserSettings onboardingUserSettings;

    /**
     * Optional caller to notify after authentication; when it is null, onUserAuthenticated opens
     * the welcome screen instead of popping back.
     */
    protected AuthenticationListener authenticationListener;

    @Inject
    protected AnalyticsTracker analytics;

    /**
     * View references are bound once the layout exists and cleared when it is destroyed, so they
     * can only be used between those two points.
     */
    protected TextView txtTitle;

    protected MaterialButton btnGoogle;

    protected MaterialButton btnFacebook;

    protected MaterialButton btnApple;

    protected MaterialButton btnEmail;

    protected MaterialButton btnSwitch;

    @Inject
    protected AccountRepository accountRepository;

    @Inject
    protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;

    @Inject
    protected RemoteConfigManager remoteConfigManager;

    @Inject
    protected RemoteUserDataSource remoteUserDataSource;

    @Inject
    protected ToastManager toastManager;

    @Inject
    protected UserOptionsRepository userOptionsRepository;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected InstallReferrerClient installReferrerClient;

    /**
     * Refreshes the whole screen for the current mode. It runs after the views are bound and again
     * on every mode switch, so each switch also logs a fresh screen view. The button views are
     * used without null checks, so it must not run before binding or after the view is destroyed.
     */
    public void init() {
        if (authenticationType == null) {
            authenticationType = AuthenticationType.REGISTER;
        }
        // The Apple button is shown only while the remote flag is on, and the flag is read again
        // on every init call.
        if (remoteConfigManager.getBoolean(RemoteConfigManager.Key.ANDROID_APP_CONNEXION_SSO_APPLE_ENABLE)) {
            btnApple.setVisibility(View.VISIBLE);
        } else {
            btnApple.setVisibility(View.GONE);
        }
        if (authenticationType == AuthenticationType.LOGIN) {
            analytics.screenView(new ScreenView.SignIn());
            txtTitle.setText(R.string.account_login_action_login);
            btnGoogle.setText(R.string.account_login_action_login_google);
            btnFacebook.setText(R.string.account_login_action_login_facebook);
            btnApple.setText(R.string.account_login_action_login_apple);
            btnEmail.setText(R.string.account_login_action_login_email);
            btnSwitch.setText(R.string.account_login_action_register_label_android);
        } else {
            analytics.screenView(new ScreenView.AccountCreation());
            txtTitle.setText(R.string.account_login_action_register);
            btnGoogle.setText(R.string.account_login_action_register_google);
            btnFacebook.setText(R.string.account_login_action_register_facebook);
            btnApple.setText(R.string.account_login_action_register_apple);
            btnEmail.setText(R.string.account_login_action_register_email);
            btnSwitch.setText(R.string.account_register_action_login_label_android);
        }
    }

    /**
     * Toggles between the two modes; any value other than LOGIN, null included, becomes LOGIN.
     */
    public void switchAuthenticationType() {
        if (authenticationType == AuthenticationType.LOGIN) {
            authenticationType = AuthenticationType.REGISTER;
        } else {
            authenticationType = AuthenticationType.LOGIN;
        }
        init();
    }

    public void connectWithGoogle() {
        // The creation-method click is tracked only in register mode; a click in login mode sends
        // no event here.
        if (authenticationType == AuthenticationType.REGISTER) {
            analytics.event(new Event.ClickAccountCreationMethod(Event.AuthenticationMethod.Google));
        }
        showDialogApprovalTerms(ThirdPartyAuthentication.GOOGLE);
    }

    public void connectWithFacebook() {
        if (authenticationType == AuthenticationType.REGISTER) {
            analytics.event(new Event.ClickAccountCreationMethod(Event.AuthenticationMethod.Facebook));
        }
        showDialogApprovalTerms(ThirdPartyAuthentication.FACEBOOK);
    }

    public void connectWithApple() {
        if (authenticationType == AuthenticationType.REGISTER) {
            analytics.event(new Event.ClickAccountCreationMethod(Event.AuthenticationMethod.Apple));
        }
        showDialogApprovalTerms(ThirdPartyAuthentication.APPLE);
    }

    /**
     * The e-mail route skips the terms dialog. It hands the mode and the onboarding settings to
     * the e-mail fragment, which gets this fragment as its listener.
     */
    public void connectWithEmail() {
        if (authenticationType == AuthenticationType.REGISTER) {
            analytics.event(new Event.ClickAccountCreationMethod(Event.AuthenticationMethod.Nornetor));
        }
        // Connectivity is checked before the release check, so a user who is offline sees the
        // internet dialog in any build.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // Non-release builds only get a dialog, and the sub-fragment is never shown in them.
        if (AppUtils.isRelease(appContext)) {
            MyAccountAuthenticationEmailFragment fragment = MyAccountAuthenticationEmailFragment_.builder()
                    .authenticationType(authenticationType)
                    .onboardingUserSettings(onboardingUserSettings)
                    .build();
            fragment.setAuthenticationListener(this);
            bus.post(new ShowFragmentEvent(fragment));
        } else {
            Dialogs.notifyReleaseVersionNeeded(uiContext);
        }
    }

    /**
     * Gate before a third-party flow: in register mode the flow starts only from the dialog's
     * accept button, and in login mode it starts at once.
     */
    public final void showDialogApprovalTerms(ThirdPartyAuthentication thirdPartyAuthentication) {
        if (authenticationType == AuthenticationType.REGISTER) {
            AlertDialog dlg = new MaterialAlertDialogBuilder(uiContext)
                    .setView(R.layout.dlg_register_accept_terms)
                    .create();
            // The dialog is shown before the lookups because its content view, and so these
            // children, only exist once it is shown.
            dlg.show();

            CheckBox ckbAllowTerms = dlg.findViewById(R.id.ckbAllowTerms);
            CheckBox ckbAllowPrivacyPolicy = dlg.findViewById(R.id.ckbAllowPrivacyPolicy);

            TextView txtTerms = dlg.findViewById(R.id.txtTerms);
            txtTerms.setOnClickListener(view -> Urls.goTo(uiContext, getString(R.string.url_cgu)));

            TextView txtPrivacyPolicy = dlg.findViewById(R.id.txtPrivacyPolicy);
            txtPrivacyPolicy.setOnClickListener(view -> Urls.goTo(uiContext, getString(R.string.url_privacy_policy)));

            ImageButton btnClose = dlg.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(view -> Dialogs.dismiss(dlg));

            MaterialButton btnAccept = dlg.findViewById(R.id.btnAccept);
            btnAccept.setOnClickListener(view -> {
                // The dialog is dismissed first so that it is gone before the sub-fragment is
                // posted.
                Dialogs.dismiss(dlg);
                switch (thirdPartyAuthentication) {
                    case GOOGLE:
                        authenticationWithGoogle();
                        break;
                    case FACEBOOK:
                        authenticationWithFacebook();
                        break;
                    case APPLE:
                        authenticationWithApple();
                        break;
                }
            });

            // Accept is enabled only while both boxes are checked. Each listener combines its own
            // new state with the other box's current state: ticking terms while privacy is
            // unticked gives false, and ticking it while privacy is ticked gives true.
            ckbAllowTerms.setOnCheckedChangeListener((compoundButton, checked) -> btnAccept.setEnabled(checked && ckbAllowPrivacyPolicy.isChecked()));
            ckbAllowPrivacyPolicy.setOnCheckedChangeListener((compoundButton, checked) -> btnAccept.setEnabled(checked && ckbAllowTerms.isChecked()));
        } else {
            switch (thirdPartyAuthentication) {
                case GOOGLE:
                    authenticationWithGoogle();
                    break;
                case FACEBOOK:
                    authenticationWithFacebook();
                    break;
                case APPLE:
                    authenticationWithApple();
                    break;
            }
        }
    }

    /**
     * Same guard order as the e-mail route, but the provider fragment gets no mode or onboarding
     * arguments.
     */
    public void authenticationWithGoogle() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        if (AppUtils.isRelease(appContext)) {
            MyAccountAuthenticationGoogleFragment fragment = MyAccountAuthenticationGoogleFragment_.builder().build();
            fragment.setAuthenticationListener(this);
            bus.post(new ShowFragmentEvent(fragment));
        } else {
            Dialogs.notifyReleaseVersionNeeded(uiContext);
        }
    }

    /**
     * Same flow as authenticationWithGoogle, using the Facebook fragment.
     */
    public void authenticationWithFacebook() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        if (AppUtils.isRelease(appContext)) {
            MyAccountAuthenticationFacebookFragment fragment = MyAccountAuthenticationFacebookFragment_.builder().build();
            fragment.setAuthenticationListener(this);
            bus.post(new ShowFragmentEvent(fragment));
        } else {
            Dialogs.notifyReleaseVersionNeeded(uiContext);
        }
    }

    /**
     * Same flow as authenticationWithGoogle, using the Apple fragment.
     */
    public void authenticationWithApple() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        if (AppUtils.isRelease(appContext)) {
            MyAccountAuthenticationAppleFragment fragment = MyAccountAuthenticationAppleFragment_.builder().build();
            fragment.setAuthenticationListener(this);
            bus.post(new ShowFragmentEvent(fragment));
        } else {
            Dialogs.notifyReleaseVersionNeeded(uiContext);
        }
    }

    public void setAuthenticationListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }

    /**
     * Runs after a sub-fragment reports success. The order is: start the data sync, log the
     * sign-in or creation event, push local settings to the backend, refresh the analytics
     * identity, then navigate.
     */
    @Override
    public void onUserAuthenticated(AuthenticationMethod authenticationMethod) {
        SyncUserDataService.start(appContext);

        Event.AuthenticationMethod method;
        switch (authenticationMethod) {
            case APPLE:
                method = Event.AuthenticationMethod.Apple;
                break;
            case FACEBOOK:
                method = Event.AuthenticationMethod.Facebook;
                break;
            case NORNETOR:
                method = Event.AuthenticationMethod.Nornetor;
                break;
            case GOOGLE:
                method = Event.AuthenticationMethod.Google;
                break;
            default:
                throw new IncompatibleClassChangeError();
        }
        // In login mode the event depends on the account's age; with no user or no creation date,
        // nothing is logged.
        if (authenticationType == AuthenticationType.LOGIN) {
            User user = accountRepository.getUser();
            DateTime created = user == null ? null : user.created;
            // An account created within the last minute counts as a creation rather than a sign-in
            if (created != null) {
                // minutesBetween counts whole minutes. An account created 1 min 59 s ago gives 1
                // and is logged as AccountCreated, while one created 2 min 5 s ago gives 2 and
                // logs SignedIn.
                if (Minutes.minutesBetween(created, DateTime.now()).getMinutes() <= 1) {
                    analytics.event(new Event.AccountCreated(method));
                } else {
                    analytics.event(new Event.SignedIn(method));
                }
            }
        } else {
            // Register mode logs a creation without checking the account's date.
            analytics.event(new Event.AccountCreated(method));
        }

        // Runs before the analytics update and does nothing when no user is connected.
        ensureUserLanguageAndParametersOnBackend();

        // Update analytics.
        if (accountRepository.isUserConnected()) {
            FusedAnalyticsTrackerExtensionsKt.updateFromUserAndAbTest(analytics, appContext, accountRepository, remoteConfigManager, prefs, installReferrerClient);
            User user = accountRepository.getUser();
            if (user != null) {
                // Ties crash reports to the id of the signed-in user.
                FirebaseCrashlytics.getInstance().setUserId(user.id);
            }
        }

        // With a caller listener this fragment is popped, and the pop event carries a callback
        // that forwards the same method to that listener. Without a listener, the welcome screen
        // is shown as the new root.
        if (authenticationListener != null) {
            PopFragmentEvent event = new PopFragmentEvent();
            event.listener = () -> authenticationListener.onUserAuthenticated(authenticationMethod);
            bus.post(event);
        } else {
            WelcomeMainFragment fragment = WelcomeMainFragment_.builder().build();
            bus.post(new ShowRootPlusFragmentEvent(fragment));
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Mode of the screen, stored in the fragment arguments as a Serializable enum.
     */
    public enum AuthenticationType {
        LOGIN,
        REGISTER
    }

    /**
     * Copies the onboarding choices into the user's options and profile when they are present, and
     * saves the options. It then sets the language from the system locale, saves the user locally
     * and sends the parameters to the server. It acts only for a connected user with a stored
     * User.
     */
    public void ensureUserLanguageAndParametersOnBackend() {
        if (accountRepository.isUserConnected()) {
            User user = accountRepository.getUser();
            if (user != null) {
                if (onboardingUserSettings != null) {
                    user.options.saveTraces = onboardingUserSettings.enableSaveUserTraces;
                    user.options.activityDetection = onboardingUserSettings.enableActivityRecognition;
                    user.options.receiveNewsletters = onboardingUserSettings.enableNewsletterEmails;
                    user.options.receiveActivityEmails = onboardingUserSettings.enableActivityEmails;
                }
                // Options are saved even without onboarding settings, in that case with their
                // values unchanged.
                userOptionsRepository.saveUserOptions(user.options);
                if (onboardingUserSettings != null) {
                    user.parameters.profile = onboardingUserSettings.bikeProfile;
                }
                // The language is overwritten on every call, converted from the system locale to
                // an ISO 639-1 code.
                user.parameters.language = LocaleUtils.localToISO639_1(LocaleUtils.getSystemLocale());
                // The local save comes before the remote call, so the stored copy holds the new
                // values whatever the server answers.
                accountRepository.saveUser(user);
                remoteUserDataSource.updateUserParameters(user, user.parameters, new NornetorCallback<UserParameters>() {
                    @Override
                    public void onSuccess(UserParameters userParameters) {
                    }

                    @Override
                    public void onFailure(ClientFailure failure) {
                    }
                });
            }
        }
    }
}
