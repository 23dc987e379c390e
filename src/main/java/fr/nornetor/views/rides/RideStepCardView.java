/*
 * Card view for one ride step that shows the step's number, its title, and either a photo loaded
 * by Picasso or a placeholder. The step arrives through setRideStep and the child views are bound
 * separately. displayInformations draws only when imgPhoto and a step are both present, so
 * whichever of the two arrives last makes the card visible. A tap opens the step dialog from
 * RideSteps.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.rides.utils.RideSteps;

import javax.inject.Inject;

@AndroidEntryPoint
public class RideStepCardView extends Hilt_RideStepCardView {
    protected TextView txtStepNumber;

    protected TextView txtTitle;

    protected ImageView imgPhoto;

    @Inject
    protected Picasso imageLoader;

    @Inject
    protected SharedPreferencesRepository prefs;

    protected RideStep rideStep;
    protected int rideStepIndex;

    public RideStepCardView(Context context) {
        super(context);
    }

    public RideStepCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RideStepCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init() {
        // Skips all work when the view is rendered by the layout editor preview.
        if(isInEditMode()) return;

        // The card is hidden first so it stays blank until a step is shown; if a step was set
        // earlier, it becomes visible again at once.
        this.setVisibility(View.INVISIBLE);
        displayInformations();
    }

    public void displayInformations() {
        if((imgPhoto == null) || (rideStep == null)) return;

        this.setVisibility(View.VISIBLE);
        txtTitle.setText(rideStep.getTitle());
        // The index is shown exactly as given, so 3 becomes "3"; no offset is added.
        txtStepNumber.setText(String.format("%d", rideStepIndex));
        // Any photo in the list triggers a load of getPhotoServerUrl plus the step's photo URL; an
        // empty list shows bg_ride_empty_state instead.
        if(rideStep.getPhotos().size() > 0) {
            imageLoader.load(BackendKt.getPhotoServerUrl(appContext) + rideStep.getPhotoUrl()).into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.bg_ride_empty_state);
        }
    }

    public void onCardClick() {
        if((rideStep == null) || !Internet.isAvailable(appContext)) return;

        RideSteps.dialog(getContext(), bus, imageLoader, rideStep);
    }

    public void setRideStep(RideStep rideStep, int rideStepIndex) {
        // A null step is ignored, and the earlier step and index are kept.
        if(rideStep == null) return;

        this.rideStep = rideStep;
        this.rideStepIndex = rideStepIndex;

        displayInformations();
    }
}
