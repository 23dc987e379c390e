/*
 * Onboarding page that offers log in, register, or skipping the account step. Log in and register
 * are forwarded to the action listener with a null argument. Skipping first shows a dialog, and
 * only that dialog's callback ends onboarding. With no listener set, none of the three actions
 * reaches a listener.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.injects.base.BaseConstraintLayout;

public class OnboardingJoinIncentivePageFragment extends BaseConstraintLayout {

    public TextView txtTitle;

    public TextView txtJoinDescription;


    public OnboardingActionListener onBoardingActionListener;

    public OnboardingJoinIncentivePageFragment(Context context) {
        super(context);
    }

    public OnboardingJoinIncentivePageFragment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingJoinIncentivePageFragment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    public void init() {
        // Below API level M the account description is rendered from HTML markup. On newer levels
        // the label's existing text is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            txtJoinDescription.setText(Html.fromHtml(appContext.getString(R.string.onboarding_account_description)));
        }
    }

    /**
     * Passes null to launchLogin. With no listener set, a tap does nothing.
     */
    public void login() {
        if (onBoardingActionListener != null) {
            onBoardingActionListener.launchLogin(null);
        }
    }

    public void register() {
        if (onBoardingActionListener != null) {
            onBoardingActionListener.launchRegister(null);
        }
    }

    public void doNoJoin() {
        // The listener is read when the dialog callback runs, not when the dialog opens. A
        // listener set or cleared while the dialog is showing is the one used.
        Dialogs.ask(
                uiContext, appContext.getString(R.string.common_warning), appContext.getString(R.string.onboarding_confirmation_skipLogin_description),
                appContext.getString(R.string.common_action_cancel), appContext.getString(R.string.common_action_validate),
                null, null, view -> { if (onBoardingActionListener != null) {onBoardingActionListener.onOnboardingEnd();}
                });
    }

    public void setOnBoardingActionListener(OnboardingActionListener onBoardingActionListener) {
        this.onBoardingActionListener = onBoardingActionListener;
    }

    /**
     * Ignores its argument, so this page keeps no reference to the settings.
     */
    public void setOnboardingUserSettings(OnboardingUserSettings userSettings) {
    }

}
