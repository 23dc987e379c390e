/*
 * Runs an email-and-password screen that either logs a user in or registers a new account,
 * depending on authenticationType. init sets up the toolbar and text watchers that check each
 * field as the user types, and enables the validate button only when both fields and, for
 * registration, both consent boxes pass. validate sends the credentials to the registration or
 * login data source with one shared callback. On success after a registration from onboarding,
 * that callback first uploads the onboarding choices, then posts a pop event that notifies the
 * authentication listener. The format and error flags are shared by the watchers, the error
 * displays and checkAllow, and init must run after the views and context fields are set.
 */
package fr.nornetor.views.acounts;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteRegistrationDataSource;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.LocaleUtils;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.acounts.exceptions.SignUpFailedException;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Resizable;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.onboarding.OnboardingUserSettings;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.regex.Pattern;

import javax.inject.Inject;

@AndroidEntryPoint
public class MyAccountAuthenticationEmailFragment extends Hilt_MyAccountAuthenticationEmailFragment implements ActionBarOverlayed, NoActionBar, Resizable {

    /**
     * Left null, init turns this into REGISTER. The watchers, validation rules and callback all
     * branch on it.
     */
    protected MyAccountAuthenticationFragment.AuthenticationType authenticationType = null;

    /**
     * Read only when a REGISTER call succeeds. When null, the options and parameters upload is
     * skipped and the screen is popped at once.
     */
    protected OnboardingUserSettings onboardingUserSettings;

    @Inject
    protected AnalyticsTracker analytics;

    @Inject
    protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;

    @Inject
    protected RemoteRegistrationDataSource remoteRegistrationDataSource;

    @Inject
    protected RemoteUserDataSource remoteUserDataSource;

    @Inject
    protected AccountRepository accountRepository;

    @Inject
    protected ToastManager toastManager;

    /**
     * Set through setAuthenticationListener. It is called only from the lambda that
     * popAsAuthenticated attaches to its pop event.
     */
    protected AuthenticationListener authenticationListener;

    /**
     * Both branches of validate pass this one instance, so the handlers check authenticationType
     * to tell a registration result from a login result.
     */
    public NornetorCallback nornetorAuthenticationCallback = new NornetorCallback<User>() {

        @Override
        public void onSuccess(User data) {
            // After a successful registration started from onboarding, the onboarding choices are
            // pushed to the server before leaving. Options are sent first, then parameters, in a
            // nested chain. The fragment is popped in every case, and a failed call also shows an
            // error toast.
            if (MyAccountAuthenticationEmailFragment.this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER
                    && MyAccountAuthenticationEmailFragment.this.onboardingUserSettings != null) {
                // The four onboarding switches are copied onto the options object taken from the
                // user held by the account repository, and that user is then sent with them.
                User user = MyAccountAuthenticationEmailFragment.this.accountRepository.getUser();
                UserOptions options = user.getOptions();
                options.saveTraces = MyAccountAuthenticationEmailFragment.this.onboardingUserSettings.enableSaveUserTraces;
                options.activityDetection = MyAccountAuthenticationEmailFragment.this.onboardingUserSettings.enableActivityRecognition;
                options.receiveNewsletters = MyAccountAuthenticationEmailFragment.this.onboardingUserSettings.enableNewsletterEmails;
                options.receiveActivityEmails = MyAccountAuthenticationEmailFragment.this.onboardingUserSettings.enableActivityEmails;
                // The parameters request starts only inside this success handler, so the two
                // updates run one after the other, never at the same time.
                MyAccountAuthenticationEmailFragment.this.remoteUserDataSource.updateUserOptions(user, options, new NornetorCallback<UserOptions>() {
                    @Override
                    public void onSuccess(UserOptions data) {
                        // Update user parameters
                        UserParameters parameters = user.getParameters();
                        // The bike profile comes from onboarding, and the language code is built
                        // by LocaleUtils from the device's system locale rather than from any user
                        // choice.
                        parameters.profile = MyAccountAuthenticationEmailFragment.this.onboardingUserSettings.bikeProfile;
                        parameters.language = LocaleUtils.localToISO639_1(LocaleUtils.getSystemLocale());
                        MyAccountAuthenticationEmailFragment.this.remoteUserDataSource.updateUserParameters(user, parameters, new NornetorCallback<UserParameters>() {
                            @Override
                            public void onSuccess(UserParameters data) {
                                // The waiter is hidden before popping, so the loading state does
                                // not outlive the screen.
                                MyAccountAuthenticationEmailFragment.this.hideWaiter();
                                MyAccountAuthenticationEmailFragment.this.popAsAuthenticated();
                            }

                            @Override
                            public void onFailure(ClientFailure clientFailure) {
                                // The account already exists, so a failed parameters update shows
                                // an error and still leaves the screen as authenticated.
                                MyAccountAuthenticationEmailFragment.this.hideWaiter();
                                MyAccountAuthenticationEmailFragment.this.toastManager.error(R.string.common_error_unknown);
                                MyAccountAuthenticationEmailFragment.this.popAsAuthenticated();
                            }
                        });
                    }

                    @Override
                    public void onFailure(ClientFailure clientFailure) {
                        // A failed options update shows an error and leaves the screen as
                        // authenticated, and the parameters update is never attempted.
                        MyAccountAuthenticationEmailFragment.this.hideWaiter();
                        MyAccountAuthenticationEmailFragment.this.toastManager.error(R.string.common_error_unknown);
                        MyAccountAuthenticationEmailFragment.this.popAsAuthenticated();
                    }
                });
            } else {
                MyAccountAuthenticationEmailFragment.this.hideWaiter();
                MyAccountAuthenticationEmailFragment.this.popAsAuthenticated();
            }
        }

        @Override
        public void onFailure(ClientFailure clientFailure) {
            // Every failure first hides the waiter that validate showed. A CONFLICT counts as an
            // existing account only in REGISTER mode. A BAD_REQUEST in either mode marks both
            // fields as wrong. Every other failure, including a CONFLICT during login, shows a
            // generic toast and is passed to ExceptionsHandler wrapped in a SignUpFailedException.
            MyAccountAuthenticationEmailFragment.this.hideWaiter();
            if (MyAccountAuthenticationEmailFragment.this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER
                    && clientFailure.getType() == ClientFailure.Type.CONFLICT) {
                MyAccountAuthenticationEmailFragment.this.showAccountExists();
            } else {
                if (clientFailure.getType() == ClientFailure.Type.BAD_REQUEST) {
                    MyAccountAuthenticationEmailFragment.this.showBadCredentials();
                } else {
                    MyAccountAuthenticationEmailFragment.this.toastManager.error(R.string.common_error_unknown);
                    ExceptionsHandler.handle(new SignUpFailedException(clientFailure));
                }
            }
        }
    };

    protected Toolbar tlbAuthenticationEmail;
    protected TextView tlbAuthenticationEmailTitle;

    protected TextView txtErrorCredentials;
    protected TextView txtErrorEmailFormat;
    protected TextView txtErrorPasswordFormat;

    protected EditText edtEmail;
    protected EditText edtPassword;

    protected ImageView imgEmailValid;
    protected ImageView imgPasswordValid;

    protected ConstraintLayout layEmail;
    protected ConstraintLayout layPassword;
    protected ConstraintLayout layPasswordFormat;
    protected ConstraintLayout layTermsPrivacyPolicy;

    protected ImageView imgPasswordSee;

    protected TextView txtForgotPassword;

    protected CheckBox ckbAllowTerms;

    protected CheckBox ckbAllowPrivacyPolicy;

    protected MaterialButton btnValidate;

    protected ImageView imgPasswordUpperCase;
    protected ImageView imgPasswordLowerCase;
    protected ImageView imgPasswordSpecialCharacter;
    protected ImageView imgPasswordDigit;

    /**
     * Stays true until the first validate. While true, isValidEmailFormat accepts any text and the
     * green check marks stay hidden, so nothing turns red during the first typing.
     */
    public boolean isFirstEntry = true;

    /**
     * Set by showBadCredentials and cleared by the next edit of either field through
     * resetWrongCredentials.
     */
    public boolean isWrongCredentials = false;

    /**
     * These hold the last format results. The watchers restyle a field only when a new result
     * differs from the stored one, and checkAllow reads them without rechecking the text.
     */
    public boolean isEmailValidFormat = false;
    public boolean isPasswordValidFormat = false;

    /**
     * Must run after the views are bound, because it dereferences every view field. It sets up the
     * title, the back arrow, both watchers, autofill and the mode-specific controls.
     */
    public void init() {
        // Authentication type not defined ? Setup a default one
        if (this.authenticationType == null) {
            this.authenticationType = MyAccountAuthenticationFragment.AuthenticationType.REGISTER;
        }

        // Configure toolbar
        this.tlbAuthenticationEmailTitle.setText(this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.LOGIN ? this.appContext.getString(R.string.account_login_title) : this.appContext.getString(R.string.account_register_title));

        this.tlbAuthenticationEmail.setNavigationIcon(R.drawable.ic_back_arrow);
        // The back arrow posts a plain pop event, so the authentication listener is not told.
        this.tlbAuthenticationEmail.setNavigationOnClickListener(navClickListener -> this.cancel());

        // Configure observers
        TextWatcher textEmailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every email edit clears a pending bad-credentials state and the credentials
                // error before the new text is judged.
                String email = s.toString();
                boolean isValidEmail = isValidEmailFormat(email);

                MyAccountAuthenticationEmailFragment.this.resetWrongCredentials(EditFieldType.EMAIL);
                MyAccountAuthenticationEmailFragment.this.txtErrorCredentials.setVisibility(View.GONE);

                // Restyling happens only on a change of validity or when the text is one character
                // long. Example: after the first validate, typing "a@b" gives false, the same as
                // the stored false, so nothing redraws. Completing a valid address flips the
                // result to true and the field turns grey with a check mark.
                if (isValidEmail != MyAccountAuthenticationEmailFragment.this.isEmailValidFormat || email.length() == 1) {
                    MyAccountAuthenticationEmailFragment.this.isEmailValidFormat = isValidEmail;
                    if (MyAccountAuthenticationEmailFragment.this.isEmailValidFormat) {
                        MyAccountAuthenticationEmailFragment.this.layEmail.setBackgroundResource(R.drawable.shape_button_corner_round_very_light_gray);
                        MyAccountAuthenticationEmailFragment.this.edtEmail.setTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.uiContext, R.color.primary_dark_gray));
                        MyAccountAuthenticationEmailFragment.this.edtEmail.setHintTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.appContext, R.color.primary_medium_gray));
                        MyAccountAuthenticationEmailFragment.this.imgEmailValid.setVisibility(MyAccountAuthenticationEmailFragment.this.isFirstEntry ? View.GONE : View.VISIBLE);
                        MyAccountAuthenticationEmailFragment.this.txtErrorEmailFormat.setVisibility(View.GONE);

                        // isEmailValidFormat is true in this branch, so the button is enabled only
                        // when the password also passes and the consent rule holds. Otherwise its
                        // state is left as it was.
                        if (MyAccountAuthenticationEmailFragment.this.isEmailValidFormat && MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat && MyAccountAuthenticationEmailFragment.this.isTermsAndPrivacyPolicyAllowedForRegistration()) {
                            MyAccountAuthenticationEmailFragment.this.btnValidate.setEnabled(true);
                        }
                    } else {
                        MyAccountAuthenticationEmailFragment.this.layEmail.setBackgroundResource(R.drawable.shape_button_corner_round_red_border);
                        MyAccountAuthenticationEmailFragment.this.edtEmail.setTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.uiContext, R.color.secondary_red));
                        MyAccountAuthenticationEmailFragment.this.edtEmail.setHintTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.appContext, R.color.secondary_red));
                        MyAccountAuthenticationEmailFragment.this.imgEmailValid.setVisibility(View.GONE);
                        MyAccountAuthenticationEmailFragment.this.txtErrorEmailFormat.setVisibility(View.VISIBLE);

                        // isEmailValidFormat was just set to false, so this test always passes and
                        // the button is always disabled here.
                        if (!MyAccountAuthenticationEmailFragment.this.isEmailValidFormat || !MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat || !MyAccountAuthenticationEmailFragment.this.isTermsAndPrivacyPolicyAllowedForRegistration()) {
                            MyAccountAuthenticationEmailFragment.this.btnValidate.setEnabled(false);
                        }
                    }
                }
            }
        };

        this.edtEmail.addTextChangedListener(textEmailWatcher);
        // Focus starts on the email field.
        this.edtEmail.requestFocus();

        TextWatcher textPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                boolean isValidPassword = isValidPasswordFormat(password);

                // This is the password-side reset. resetWrongCredentials hides the credentials
                // error itself, so no extra hide call is needed here.
                MyAccountAuthenticationEmailFragment.this.resetWrongCredentials(EditFieldType.PASSWORD);

                // The same change-or-first-character rule as the email watcher decides when the
                // password field is redrawn.
                if (isValidPassword != MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat || password.length() == 1) {
                    MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat = isValidPassword;
                    if (MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat) {
                        MyAccountAuthenticationEmailFragment.this.layPassword.setBackgroundResource(R.drawable.shape_button_corner_round_very_light_gray);
                        MyAccountAuthenticationEmailFragment.this.edtPassword.setTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.appContext, R.color.primary_dark_gray));
                        MyAccountAuthenticationEmailFragment.this.edtPassword.setHintTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.appContext, R.color.primary_medium_gray));
                        MyAccountAuthenticationEmailFragment.this.imgPasswordValid.setVisibility(MyAccountAuthenticationEmailFragment.this.isFirstEntry ? View.GONE : View.VISIBLE);
                        MyAccountAuthenticationEmailFragment.this.txtErrorPasswordFormat.setVisibility(View.GONE);
                        MyAccountAuthenticationEmailFragment.this.layPasswordFormat.setVisibility(View.GONE);

                        if (MyAccountAuthenticationEmailFragment.this.isEmailValidFormat && MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat && MyAccountAuthenticationEmailFragment.this.isTermsAndPrivacyPolicyAllowedForRegistration()) {
                            MyAccountAuthenticationEmailFragment.this.btnValidate.setEnabled(true);
                        }
                    } else {
                        MyAccountAuthenticationEmailFragment.this.layPassword.setBackgroundResource(R.drawable.shape_button_corner_round_red_border);
                        MyAccountAuthenticationEmailFragment.this.edtPassword.setTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.appContext, R.color.secondary_red));
                        MyAccountAuthenticationEmailFragment.this.edtPassword.setHintTextColor(ContextCompat.getColor(MyAccountAuthenticationEmailFragment.this.appContext, R.color.secondary_red));
                        MyAccountAuthenticationEmailFragment.this.imgPasswordValid.setVisibility(View.GONE);

                        // Registration shows the rule checklist instead of a single message. Login
                        // shows only the short format error, since any non-empty password passes
                        // there.
                        if (authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER) {
                            MyAccountAuthenticationEmailFragment.this.txtErrorPasswordFormat.setVisibility(View.GONE);
                            MyAccountAuthenticationEmailFragment.this.layPasswordFormat.setVisibility(View.VISIBLE);
                        } else {
                            MyAccountAuthenticationEmailFragment.this.txtErrorPasswordFormat.setVisibility(View.VISIBLE);
                            MyAccountAuthenticationEmailFragment.this.layPasswordFormat.setVisibility(View.GONE);
                        }

                        if (!MyAccountAuthenticationEmailFragment.this.isEmailValidFormat || !MyAccountAuthenticationEmailFragment.this.isPasswordValidFormat || !MyAccountAuthenticationEmailFragment.this.isTermsAndPrivacyPolicyAllowedForRegistration()) {
                            MyAccountAuthenticationEmailFragment.this.btnValidate.setEnabled(false);
                        }
                    }
                }

                // Runs on every registration edit while the password fails, outside the redraw
                // gate, so the checklist icons follow each keystroke. Example: "Abc1" marks
                // uppercase, lowercase and digit valid and special character invalid. Once the
                // password passes, the checklist is hidden and the icons are no longer updated.
                if (authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER && !isValidPassword) {
                    MyAccountAuthenticationEmailFragment.this.imgPasswordUpperCase.setImageResource(MyAccountAuthenticationEmailFragment.this.isValidUpperCase(password) ? R.drawable.ic_valid : R.drawable.ic_invalid);
                    MyAccountAuthenticationEmailFragment.this.imgPasswordLowerCase.setImageResource(MyAccountAuthenticationEmailFragment.this.isValidLowerCase(password) ? R.drawable.ic_valid : R.drawable.ic_invalid);
                    MyAccountAuthenticationEmailFragment.this.imgPasswordSpecialCharacter.setImageResource(MyAccountAuthenticationEmailFragment.this.isValidSpecialCharacter(password) ? R.drawable.ic_valid : R.drawable.ic_invalid);
                    MyAccountAuthenticationEmailFragment.this.imgPasswordDigit.setImageResource(MyAccountAuthenticationEmailFragment.this.isValidDigit(password) ? R.drawable.ic_valid : R.drawable.ic_invalid);
                }
            }
        };

        this.edtPassword.addTextChangedListener(textPasswordWatcher);

        // "emailAddress" and "password" are the values of the platform's autofill hint constants
        // for these two fields.
        edtEmail.setAutofillHints("emailAddress");
        edtEmail.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);

        edtPassword.setAutofillHints("password");
        edtPassword.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);

        // getSystemService returns null when autofill is unavailable, and the request is then
        // skipped. The request targets the fragment's root view.
        AutofillManager autofillManager = appContext.getSystemService(AutofillManager.class);
        if (autofillManager != null) {
            autofillManager.requestAutofill(getView());
        }

        // All error views start hidden. The watchers and the failure handlers reveal them only
        // after input or a server answer.
        this.txtErrorEmailFormat.setVisibility(View.GONE);
        this.txtErrorPasswordFormat.setVisibility(View.GONE);
        this.txtErrorCredentials.setVisibility(View.GONE);
        this.layPasswordFormat.setVisibility(View.GONE);

        // Only the registration path records an analytics screen view here. It also swaps the
        // forgot-password link for the consent boxes.
        if (this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER) {
            this.analytics.screenView(new ScreenView.AccountCreationEmail());

            this.txtForgotPassword.setVisibility(View.GONE);
            this.layTermsPrivacyPolicy.setVisibility(View.VISIBLE);
        } else {
            this.txtForgotPassword.setVisibility(View.VISIBLE);
            this.layTermsPrivacyPolicy.setVisibility(View.GONE);
        }
    }

    public void eraseEmail() {
        // Clearing the text fires the email watcher with an empty string. Before the first
        // validate that still counts as valid. After it, the field turns red and the button is
        // disabled.
        this.edtEmail.setText("");
    }

    public void seePassword() {
        // The comparison needs the exact masked input type. Any other type switches the field back
        // to masked, and the eye icon is swapped to match the new state.
        if (this.edtPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            this.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            this.imgPasswordSee.setImageResource(R.drawable.ic_password_hide);
        } else {
            this.edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            this.imgPasswordSee.setImageResource(R.drawable.ic_password_see);
        }
    }

    public void forgotPassword() {
        // Without a connection, a dialog is shown instead of opening the reset page in a viewer
        // app through ACTION_VIEW.
        if (!Internet.isAvailable(this.appContext)) {
            Dialogs.notifyInternetNeeded(this.uiContext);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://app.example/forgot-password/"));
        startActivity(intent);
    }

    public void checkAllow() {
        // Rebuilds the button state from the stored format flags and the current consent boxes,
        // without rechecking the text in the fields.
        this.btnValidate.setEnabled(this.isEmailValidFormat && this.isPasswordValidFormat && isTermsAndPrivacyPolicyAllowedForRegistration());
    }

    public void validate() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(this.uiContext);
            return;
        }

        // From now on, email text is checked for real and the check marks can appear after a field
        // passes.
        this.isFirstEntry = false;

        // Every path of nornetorAuthenticationCallback ends by calling hideWaiter for this waiter.
        this.showWaiter();
        this.hideKeyboard();

        String email = this.edtEmail.getText().toString();
        String password = this.edtPassword.getText().toString();

        // Registration and login use different data sources but report to the same callback.
        if (this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER) {
            this.remoteRegistrationDataSource.registerWithNornetor(email, password, this.nornetorAuthenticationCallback);
        } else {
            this.remoteAuthenticationDataSource.loginWithNornetor(email, password, this.nornetorAuthenticationCallback);
        }
    }

    public void showTerms() {
        // Both legal links come from string resources and are opened through Urls.goTo with the UI
        // context.
        Urls.goTo(this.uiContext, getString(R.string.url_cgu));
    }

    public void showPrivacyPolicy() {
        Urls.goTo(this.uiContext, getString(R.string.url_privacy_policy));
    }

    public void setAuthenticationListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }

    /**
     * The lambda reads authenticationListener when it runs, not when the event is posted, and
     * reports the email-password method.
     */
    private void popAsAuthenticated() {
        PopFragmentEvent event = new PopFragmentEvent();
        event.listener = () -> this.authenticationListener.onUserAuthenticated(AuthenticationMethod.NORNETOR);
        this.bus.post(event);
    }

    /**
     * This pop carries no listener, so cancelling never reports an authentication.
     */
    private void cancel() {
        PopFragmentEvent event = new PopFragmentEvent();
        this.bus.post(event);
    }

    public void showAccountExists() {
        // The email is flagged invalid, but the button is not touched here. The next watcher run
        // or checkAllow call updates it from the flag.
        this.isEmailValidFormat = false;

        this.layEmail.setBackgroundResource(R.drawable.shape_button_corner_round_red_border);
        this.edtEmail.setTextColor(ContextCompat.getColor(this.uiContext, R.color.secondary_red));
        this.edtEmail.setHintTextColor(ContextCompat.getColor(this.appContext, R.color.secondary_red));
        this.edtEmail.requestFocus();

        this.imgEmailValid.setVisibility(View.GONE);

        // txtErrorCredentials is shared with showBadCredentials, so each caller sets its own text
        // before showing it.
        this.txtErrorCredentials.setText(R.string.account_feedback_emailAlreadyTaken);
        this.txtErrorCredentials.setVisibility(View.VISIBLE);
    }

    public void showBadCredentials() {
        // Both flags go false while isWrongCredentials goes true. The next edit of either field
        // then restores the other field through resetWrongCredentials.
        this.isWrongCredentials = true;

        this.isEmailValidFormat = false;
        this.isPasswordValidFormat = false;

        this.layEmail.setBackgroundResource(R.drawable.shape_button_corner_round_red_border);
        this.edtEmail.setTextColor(ContextCompat.getColor(this.uiContext, R.color.secondary_red));
        this.edtEmail.setHintTextColor(ContextCompat.getColor(this.appContext, R.color.secondary_red));

        this.imgEmailValid.setVisibility(View.GONE);

        this.layPassword.setBackgroundResource(R.drawable.shape_button_corner_round_red_border);
        this.edtPassword.setTextColor(ContextCompat.getColor(this.uiContext, R.color.secondary_red));
        this.edtPassword.setHintTextColor(ContextCompat.getColor(this.appContext, R.color.secondary_red));

        this.imgPasswordValid.setVisibility(View.GONE);

        this.txtErrorCredentials.setText(R.string.account_register_feedback_wrongCredentials);
        this.txtErrorCredentials.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only after a bad-credentials answer. The field not being edited is restored to its
     * valid look and its flag is set true without rechecking its text, while the edited field is
     * judged by its own watcher. Example: editing the password brings back the email check mark at
     * once.
     */
    public void resetWrongCredentials(EditFieldType field) {
        if (this.isWrongCredentials) {
            this.isWrongCredentials = false;

            this.txtErrorCredentials.setVisibility(View.GONE);
            if (field == EditFieldType.EMAIL) {
                this.isPasswordValidFormat = true;

                this.layPassword.setBackgroundResource(R.drawable.shape_button_corner_round_very_light_gray);
                this.edtPassword.setTextColor(ContextCompat.getColor(this.uiContext, R.color.primary_dark_gray));
                this.edtPassword.setHintTextColor(ContextCompat.getColor(this.appContext, R.color.primary_medium_gray));
                this.imgPasswordValid.setVisibility(View.VISIBLE);
            } else {
                this.isEmailValidFormat = true;

                this.layEmail.setBackgroundResource(R.drawable.shape_button_corner_round_very_light_gray);
                this.edtEmail.setTextColor(ContextCompat.getColor(this.uiContext, R.color.primary_dark_gray));
                this.edtEmail.setHintTextColor(ContextCompat.getColor(this.appContext, R.color.primary_medium_gray));
                this.imgEmailValid.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In LOGIN mode this is always true. In REGISTER mode both boxes must be checked, so one
     * unchecked box is enough to return false.
     */
    public final boolean isTermsAndPrivacyPolicyAllowedForRegistration() {
        boolean allowedTerms = this.ckbAllowTerms.isChecked();
        boolean allowedPrivacyPolicy = this.ckbAllowPrivacyPolicy.isChecked();

        if (this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.REGISTER && (!allowedTerms || !allowedPrivacyPolicy)) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isValidEmailFormat(String email) {
        // The first-entry bypass comes before the empty check, so even an empty string is accepted
        // until the first validate.
        if (this.isFirstEntry) return true;
        // Patterns.EMAIL_ADDRESS is the platform's email matcher, and matches() requires the whole
        // string to fit it.
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final boolean isValidPasswordFormat(String password) {
        /**
        *  ^
        *  (?=.*[0-9])       # un chiffre doit se trouver `[0-9]`
        *  (?=.*[a-z])       # une lettre minucule doit se trouver
        *  (?=.*[A-Z])       # une lettre majuscule doit se trouver
        *  (?=.*[!"#$%&'()*+,-./:;=?@\[\]^_{|}~]) # un caractère spécial de cette liste doit se trouver
        *  (?=\S+$)          # aucun caractère blanc ne doit se trouver
        *  .{12,}            # un caractère doit avoir une longueur supérieure ou égal à 12
        *  $
        */
        Pattern p = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!\"#$%&'()*+,-./:;=?@\\[\\]^_{|}~])(?=\\S+$).{12,}$");

        // In LOGIN mode any non-empty password passes. REGISTER applies the full rule, for example
        // "Abcdefghij1!" (12 characters) passes, while "abcdefghij1!" fails for lack of an
        // uppercase letter. The pattern is compiled again on each call.
        return !password.isEmpty() && (this.authenticationType == MyAccountAuthenticationFragment.AuthenticationType.LOGIN || p.matcher(password).matches());
    }

    public final boolean isValidUpperCase(String password) {
        /**
         *  ^
         *  .*
         *  [A-Z] # une lettre majuscule doit se trouver
         *  .*
         *  $
         */
        Pattern p = Pattern.compile("^.*[A-Z].*$");

        // Used only for the registration checklist icons. An empty password is always false here.
        return !password.isEmpty() && p.matcher(password).matches();
    }

    public final boolean isValidLowerCase(String password) {
        /**
         *  ^
         *  .*
         *  [a-z] # une lettre minuscule doit se trouver
         *  .*
         *  $
         */
        Pattern p = Pattern.compile("^.*[a-z].*$");

        // Like the uppercase check, this is checklist-only and rebuilds its pattern on every call.
        return !password.isEmpty() && p.matcher(password).matches();
    }

    public final boolean isValidSpecialCharacter(String password) {
        /**
         *  ^
         *  .*
         *  [!"#$%&'()*+,-./:;=?@\[\]^_{|}~] # un caractère de cette liste doit se trouver
         *  .*
         *  $
         */
        Pattern p = Pattern.compile("^.*[!\"#$%&'()*+,-./:;=?@\\[\\]^_{|}~].*$");

        // The character class lists the same special characters as the full password rule, so this
        // icon agrees with that rule's special-character lookahead.
        return !password.isEmpty() && p.matcher(password).matches();
    }

    public final boolean isValidDigit(String password) {
        /**
         *  ^
         *  .*
         *  [0-9] # un chiffre doit se trouver
         *  .*
         *  $
         */
        Pattern p = Pattern.compile("^.*[0-9].*$");

        // The last checklist icon. Together the four icons cover every rule except the minimum
        // length and the no-whitespace rule.
        return !password.isEmpty() && p.matcher(password).matches();
    }

    /**
     * Tells resetWrongCredentials which field's watcher called it, so it restores the other field.
     */
    public enum EditFieldType {
        EMAIL, PASSWORD
    }
}
