/*
 * Preview of one step of a user trip. It shows the step number and, when the step has a saved
 * itinerary, shortened start and end place names, and its opacity marks whether the step is
 * selected. setUserTripStep stores the step data, loads the saved itinerary by the step's id,
 * derives the two titles with getCityOnly and then calls display. display draws only when both the
 * view references and the step are set. A click posts a UserTripStepSelectedEvent when a step
 * exists.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.map.events.UserTripStepSelectedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class UserTripStepPreviewView extends Hilt_UserTripStepPreviewView {
    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject
    protected LocalUserTripDataSource localUserTripDataSource;

    protected UserTripStep userTripStep;
    protected SavedItinerary savedItinerary;

    // Views
    protected TextView txtFrom;
    protected TextView txtTo;
    protected TextView txtStepNumber;

    protected Group grpFromTo;
    protected View layUserTripStepPreview;

    protected int stepNumber;
    protected int totalSteps;
    protected String startTitle;
    protected String endTitle;
    /**
     * Public and read only by display to choose the opacity. Changing it directly has no visible
     * effect until display runs again.
     */
    public boolean isSelected = false;

    public UserTripStepPreviewView(Context context) {
        super(context);
    }

    public UserTripStepPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTripStepPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public void display() {
        if (txtFrom != null && userTripStep != null) {
            // With no saved itinerary, the from/to group is hidden. Titles left over from an
            // earlier step therefore stay off screen.
            if (savedItinerary != null) {
                grpFromTo.setVisibility(View.VISIBLE);
                txtFrom.setText(startTitle);
                txtTo.setText(endTitle);
            }
            else {
                grpFromTo.setVisibility(View.GONE);
            }
            // The step number fills the placeholder of the ride_step string. For stepNumber = 2,
            // the formatted string carries 2.
            txtStepNumber.setText(uiContext.getString(R.string.ride_step, stepNumber));
            // A selected step is fully opaque and any other step is drawn at half opacity.
            layUserTripStepPreview.setAlpha(isSelected ? 1.0f : 0.5f);
        }
    }

    public void setUserTripStep(UserTripStep userTripStep, int stepNumber, int totalSteps, boolean isSelected) {
        if (userTripStep == null) {
            return;
        }
        this.userTripStep = userTripStep;
        this.stepNumber = stepNumber;
        this.totalSteps = totalSteps;
        // The lookup uses the step's saved-itinerary id converted to a String. A null result
        // leaves startTitle and endTitle unchanged.
        savedItinerary = localSavedItineraryDataSource.get(String.valueOf(userTripStep.getSavedItineraryId()), true);
        if (savedItinerary != null) {
            startTitle = getCityOnly(savedItinerary.getStart().getTitle());
            endTitle = getCityOnly(savedItinerary.getEnd().getTitle());
        }
        this.isSelected = isSelected;
        display();
    }

    /**
     * Splits on commas and keeps only a part of the text, without trimming. "Town, Country" gives
     * "Town", and "Street, Town, Country" gives " Town" with its leading space. Any other part
     * count returns the input unchanged: no comma, or four or more parts. "Town," also comes back
     * whole, because split drops the trailing empty part and leaves one element. A null or empty
     * input returns null.
     */
    public static String getCityOnly(String fullAddress) {
        if (Strings.isNullOrEmpty(fullAddress)) {
            return null;
        }

        String[] parts = fullAddress.split(",");

        if (parts.length == 2) {
            return parts[0]; // On prend uniquement la première partie
        } else if (parts.length == 3) {
            return parts[1]; // On prend uniquement la partie du milieu
        } else {
            return fullAddress; // Si le format est inattendu, on retourne l'adresse complète
        }
    }

    /**
     * Without a step, a click does nothing, so no event ever carries a null step.
     */
    public void onUserTripStepClicked() {
        if (userTripStep != null) {
            bus.post(new UserTripStepSelectedEvent(userTripStep));
        }
    }
}
