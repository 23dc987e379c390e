/*
 * Onboarding page where the user sets two email preferences and saves them to the server. init
 * copies the stored user's newsletter and activity-email options into the two switches. validate
 * checks connectivity, shows a loader, writes the switch states into the user's options and sends
 * them through remoteUserDataSource. On success the listener is told the welcome flow ended; on
 * failure an error toast is shown. Both switches must be bound before init or validate runs.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import javax.inject.Inject;

@AndroidEntryPoint
public class WelcomeNewsletterPageFragment extends Hilt_WelcomeNewsletterPageFragment {

    /**
     *  Injectables.
     */
    @Inject
    protected AnalyticsTracker analytics;
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected RemoteUserDataSource remoteUserDataSource;

    /**
     * Properties.
     */
    protected SwitchCompat ckbEmailsNewsletter;
    protected SwitchCompat ckbEmailsActivity;

    /**
     * Optional. When it is null, a successful save simply hides the loader.
     */
    protected WelcomeActionListener welcomeActionListener;

    public WelcomeNewsletterPageFragment(Context context) {
        super(context);
    }

    public WelcomeNewsletterPageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        analytics.screenView(new ScreenView.Newsletter());
    }

    public void init() {
        // Each switch takes its state from the stored user, so running init again discards unsaved
        // switch changes.
        final User user = accountRepository.getUser();
        ckbEmailsNewsletter.setChecked(user.getOptions().receiveNewsletters);
        ckbEmailsActivity.setChecked(user.getOptions().receiveActivityEmails);
    }

    public void validate() {

        // Check internet.
        if (!Internet.isAvailable(appContext)) {
            // Without a connection nothing is changed: no loader is shown, no option is updated
            // and no request is sent.
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        // Show loader.
        showLoader();

        // Save preferences.
        final User user = accountRepository.getUser();
        // The switch states are copied into the user's options object here, before the server has
        // replied.
        final UserOptions options = user.getOptions();
        options.receiveNewsletters = ckbEmailsNewsletter.isChecked();
        options.receiveActivityEmails = ckbEmailsActivity.isChecked();

        // Synchronise with server.
        remoteUserDataSource.updateUserOptions(user, options, new NornetorCallback<UserOptions>() {
            @Override
            public void onSuccess(UserOptions result) {
                hideLoader();
                // The end of onboarding is reported only after the server accepted the options.
                if (welcomeActionListener != null) {
                    welcomeActionListener.onWelcomeEnd();
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                hideLoader();
                // On failure, tell the user; the page stays open to retry.
                toastManager.error(R.string.account_feedback_save_failure);
            }
        });

    }

    public void setWelcomeActionListener(WelcomeActionListener welcomeActionListener) {
        this.welcomeActionListener = welcomeActionListener;
    }
}
