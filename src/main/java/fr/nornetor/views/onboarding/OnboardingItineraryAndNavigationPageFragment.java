/*
 * Lets the user pick one of three route profiles during onboarding. Each pick writes a profile
 * into the shared OnboardingUserSettings, then updateHint repaints: it resets all three buttons
 * and hints, then highlights the button for the current profile, shows its hint and swaps the map
 * image. setOnboardingUserSettings must be called before any select method, and the view fields
 * must be bound before init or updateHint runs.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.injects.base.BaseConstraintLayout;

public class OnboardingItineraryAndNavigationPageFragment extends BaseConstraintLayout {

    /**
     * The setter keeps the caller's reference, so a chosen profile is written into the object the
     * caller passed in, not into a copy.
     */
    public OnboardingUserSettings userSettings;

    public AppCompatButton btnRecommended;
    public AppCompatButton btnFaster;
    public AppCompatButton btnSafer;
    public TextView txtDescription;
    public TextView txtRecommended;
    public TextView txtFaster;
    public TextView txtSafer;
    public ImageView imgItineraryOnMap;


    public OnboardingItineraryAndNavigationPageFragment(Context context) {
        super(context);
    }

    public OnboardingItineraryAndNavigationPageFragment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    public void init() {
        // Below API level M the description string is passed through Html.fromHtml so its markup
        // is rendered. On M and later the label keeps whatever text it already has.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            txtDescription.setText(Html.fromHtml(appContext.getString(R.string.onboarding_itinerary_description)));
        }
    }

    public void selectRecommended() {
        // These profiles must match the case labels in updateHint. Any other value leaves
        // every hint hidden.
        userSettings.bikeProfile = ItineraryBikeProfile.MEDIAN;
        updateHint();
    }

    /**
     * The profile names differ from the button names. BEGINNER goes with btnSafer and EXPERT goes
     * with btnFaster, and updateHint's cases follow this pairing.
     */
    public void selectSafer() {
        userSettings.bikeProfile = ItineraryBikeProfile.BEGINNER;
        updateHint();
    }

    public void selectFaster() {
        userSettings.bikeProfile = ItineraryBikeProfile.EXPERT;
        updateHint();
    }


    /**
     * For example, selectSafer sets BEGINNER. This clears all three buttons, then turns btnSafer
     * green with white text, shows txtSafer and loads the safe map image.
     */
    public void updateHint() {

        // Resetting first ensures that after the switch at most one button is highlighted and at
        // most one hint is visible.
        setHintButtonAsUnselected(btnRecommended);
        setHintButtonAsUnselected(btnFaster);
        setHintButtonAsUnselected(btnSafer);

        txtRecommended.setVisibility(View.GONE);
        txtFaster.setVisibility(View.GONE);
        txtSafer.setVisibility(View.GONE);

        // A switch on a null profile throws NullPointerException. An unknown value shows no hint
        // and keeps the previous map image.
        switch (userSettings.bikeProfile) {
            case MEDIAN:
                setHintButtonAsSelected(btnRecommended);
                txtRecommended.setVisibility(View.VISIBLE);
                imgItineraryOnMap.setImageResource(R.drawable.ic_onboarding_map_itinerary_recommended);
                break;
            case BEGINNER:
                setHintButtonAsSelected(btnSafer);
                txtSafer.setVisibility(View.VISIBLE);
                imgItineraryOnMap.setImageResource(R.drawable.ic_onboarding_map_itinerary_safe);
                break;
            case EXPERT:
                setHintButtonAsSelected(btnFaster);
                txtFaster.setVisibility(View.VISIBLE);
                imgItineraryOnMap.setImageResource(R.drawable.ic_onboarding_map_itinerary_direct);
                break;
            default:
                break;
        }
    }


    /**
     * ColorStateList.valueOf gives a single colour for every state, so pressed or disabled states
     * do not change the tint. Text colour is resolved with uiContext and the tint with appContext.
     */
    public void setHintButtonAsUnselected(AppCompatButton button) {
        button.setTextColor(ContextCompat.getColor(uiContext, R.color.onboarding_button_description));
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.onboarding_background)));
    }

    /**
     * Selected style: white text on the green tint. It is applied to at most one button per
     * updateHint call.
     */
    public void setHintButtonAsSelected(AppCompatButton button) {
        button.setTextColor(ContextCompat.getColor(uiContext, R.color.common_white));
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.nornetor_green)));
    }

    /**
     * Call this before any select method. With no settings, selecting a profile throws
     * NullPointerException.
     */
    public void setOnboardingUserSettings(OnboardingUserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
