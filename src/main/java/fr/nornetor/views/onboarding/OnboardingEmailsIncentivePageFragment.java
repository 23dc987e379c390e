/*
 * Page view where the user chooses whether to receive the newsletter and activity emails. init
 * loads the current account's options into two switches. validate writes the switch states back
 * onto the user's options and sends them through the user client; on success it tells the listener
 * that onboarding is over. The two change handlers only recolor a switch's text to show whether it
 * is on.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.injects.base.BaseConstraintLayout;

import javax.inject.Inject;

public class OnboardingEmailsIncentivePageFragment extends BaseConstraintLayout {

    @Inject
    public AccountManager accountManager;

    @Inject
    public UserClient userClient;

    //region VIEWS
    public SwitchCompat ckbEmailsNewsletter;
    public SwitchCompat ckbEmailsActivity;
    public TextView txtEmailsActivity;
    public TextView txtEmailsNewsletter;

    public OnboardingActionListener onBoardingActionListener;
    //endregion

    public OnboardingEmailsIncentivePageFragment(Context context) {
        super(context);
    }

    public OnboardingEmailsIncentivePageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    public void init () {
        // Precondition: an account user with options must exist when init runs, since both are
        // read without any null check.
        User user = accountManager.getUser();
        ckbEmailsNewsletter.setChecked(user.getOptions().receiveNewsletters);
        ckbEmailsActivity.setChecked(user.getOptions().receiveActivityEmails);

        // Below API 23 the two description strings are parsed as HTML and set here; on newer
        // versions this method does not set them.
        if (Build.VERSION.SDK_INT < 23) {
            txtEmailsActivity.setText(Html.fromHtml(appContext.getString(R.string.onboarding_email_activity_description)));
            txtEmailsNewsletter.setText(Html.fromHtml(appContext.getString(R.string.onboarding_email_newsletter_description)));
        }
    }

    public void validate () {
        // Without connectivity, the user is told a connection is needed and nothing is changed or
        // sent.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return ;
        }

        showLoader();
        final User user = accountManager.getUser();
        UserOptions userOptions = user.getOptions();
        // The switch states are written onto the options object before it is sent with the update
        // request.
        userOptions.receiveNewsletters = ckbEmailsNewsletter.isChecked();
        userOptions.receiveActivityEmails = ckbEmailsActivity.isChecked();

        userClient.updateUserOptions(user, userOptions, new NornetorCallback<UserOptions>() {
            @Override
            public void onSuccess(UserOptions object) {
                // The loader is hidden on both outcomes, but only success advances onboarding; a
                // failure keeps the page open and shows an error toast.
                hideLoader();
                if (onBoardingActionListener != null)
                    onBoardingActionListener.onOnboardingEnd();
            }

            @Override
            public void onFailure(ClientFailure failure) {
                hideLoader();
                toastManager.error(R.string.account_feedback_save_failure);
            }
        });
    }

    public void onSubscribeToEmailNewsletterChange(CompoundButton view, boolean isChecked) {
        // A checked switch takes the primary color and an unchecked one the gray color.
        ckbEmailsNewsletter.setTextColor(ContextCompat.getColor(appContext, isChecked ? R.color.nornetor_primary : R.color.nornetor_gray));
    }

    public void onSubscribeToEmailActivityChange(CompoundButton view, boolean isChecked) {
        // A checked switch takes the primary color and an unchecked one the gray color.
        ckbEmailsActivity.setTextColor(ContextCompat.getColor(appContext, isChecked ? R.color.nornetor_primary : R.color.nornetor_gray));
    }

    public void setOnBoardingActionListener (OnboardingActionListener listener) {
        this.onBoardingActionListener = listener;
    }
}
