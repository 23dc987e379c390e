/*
 * Onboarding page view with two switches, one for saving the user's trips and one for saving them
 * smartly; their states are mirrored into a shared OnboardingUserSettings object. The settings
 * arrive through setOnboardingUserSettings after the view is built. init runs after view binding
 * and again from that setter, so it must cope with missing settings. A disclaimer button logs a
 * click and opens the privacy policy. The smart switch and its text are hidden when
 * AppFeature.ACTIVITY_RECOGNITION reports itself unavailable.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.injects.base.BaseConstraintLayout;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.frg_onboarding_user_trace)
public class OnboardingUserTracePageFragment extends BaseConstraintLayout {

    /**
     * Null until setOnboardingUserSettings is called; while it is null, init skips loading the
     * switches and the checked-change handlers write nothing.
     */
    public OnboardingUserSettings userSettings;

    @Inject
    public Analytics analytics;

    @ViewById(R.id.ckbSaveMyTrips)
    public SwitchCompat ckbSaveMyTrips;

    @ViewById(R.id.ckbSaveMyTripsSmartly)
    public SwitchCompat ckbSaveMyTripsSmartly;

    @ViewById(R.id.txtSaveMyTrips)
    public TextView txtSaveMyTrips;

    @ViewById(R.id.txtSaveMyTripsSmartly)
    public TextView txtSaveMyTripsSmartly;

    public OnboardingUserTracePageFragment(Context context) {
        super(context);
    }

    public OnboardingUserTracePageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init() {

        // On the first init, from view binding, settings are still null, so only the feature check
        // below runs. The call from the setter loads the stored values into the switches, and a
        // switch that changes state fires its handler, which sets its colour and writes the same
        // value back.
        if (ckbSaveMyTrips != null && userSettings != null) {
            ckbSaveMyTrips.setChecked(userSettings.enableSaveUserTraces);
            ckbSaveMyTripsSmartly.setChecked(userSettings.enableActivityRecognition);

            // Below Android M the two descriptions are set again from HTML-parsed string
            // resources, replacing the text the layout provided.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                txtSaveMyTrips.setText((Html.fromHtml(appContext.getString(R.string.onboarding_userTrace_save_description))));
                txtSaveMyTripsSmartly.setText(Html.fromHtml(appContext.getString(R.string.onboarding_userTrace_activityRecognition_description)));
            }
        }

        if (!AppFeature.ACTIVITY_RECOGNITION.isAvailable(appContext)) {
            txtSaveMyTripsSmartly.setVisibility(View.GONE);
            ckbSaveMyTripsSmartly.setVisibility(View.GONE);
        }
    }

    @Click(R.id.btnSaveMyTripsDisclaimer)
    public void showPrivacyPolicy() {
        // Logs the click, then opens the privacy policy URL through Urls with the UI context.
        analytics.click("AuthenticationPrivacyPolicy");
        Urls.goTo(uiContext, appContext.getString(R.string.url_privacy_policy));
    }


    @CheckedChange(R.id.ckbSaveMyTrips)
    public void onSaveSaveMyTripChange(CompoundButton buttonView, boolean checked) {
        if (ckbSaveMyTrips != null && userSettings != null) {
            // Primary colour when on, gray when off. The same value is stored in the shared
            // settings, so the rest of onboarding sees it.
            ckbSaveMyTrips.setTextColor(ContextCompat.getColor(appContext, checked ? R.color.nornetor_primary : R.color.nornetor_gray));
            userSettings.enableSaveUserTraces = checked;
        }


    }

    @CheckedChange(R.id.ckbSaveMyTripsSmartly)
    public void onSaveMyTripsSmartlyChange(CompoundButton buttonView, boolean checked) {
        if (ckbSaveMyTrips != null && userSettings != null) {
            ckbSaveMyTripsSmartly.setTextColor(ContextCompat.getColor(appContext, checked ? R.color.nornetor_primary : R.color.nornetor_gray));
            userSettings.enableActivityRecognition = checked;
        }
    }

    /**
     * Call after construction: stores the shared object, then runs init again so the switches
     * reflect it.
     */
    public void setOnboardingUserSettings(OnboardingUserSettings onboardingUserSettings) {
        this.userSettings = onboardingUserSettings;
        init();
    }
}
