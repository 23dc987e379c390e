/*
 * Card that shows one trip annotation as a thumbnail, a step number and a title. The annotation
 * and number come from setUserPoiAnnotation, while the view fields are assigned by the generated
 * subclass after inflation. displayInformations renders only when both are present, so whichever
 * arrives last triggers the visible display. Tapping the card posts a selection event carrying the
 * annotation on the inherited bus.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.events.OnUserPoiAnnotationSelectedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class UserPoiAnnotationCardView extends Hilt_UserPoiAnnotationCardView
{
    @Inject
    protected LocalPoiDataSource localPoiDataSource;

    @Inject
    protected LocalPoiCategoryDataSource localPoiCategoryDataSource;

    @Inject
    protected Picasso imageLoader;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    // UI
    protected ImageView imgPhoto;

    protected TextView txtStepNumber;

    protected TextView txtTitle;

    // Values
    protected UserPoiAnnotation userPoiAnnotation;

    /**
     * Number shown in txtStepNumber; set only together with the annotation.
     */
    protected int stepNumber;

    public UserPoiAnnotationCardView(Context context)
    {
        super(context);
    }

    public UserPoiAnnotationCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UserPoiAnnotationCardView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void init()
    {
        // The card stays hidden until it has both an annotation and bound views;
        // displayInformations makes it visible in that case.
        setVisibility(INVISIBLE);
        displayInformations();
    }

    public void displayInformations()
    {
        // A non-null txtTitle is taken as the sign that the views are bound. If the annotation
        // arrives first, this check skips rendering, and init repeats the call after inflation.
        if (txtTitle != null && userPoiAnnotation != null)
        {
            setVisibility(VISIBLE);

            // Image
            imageLoader.cancelRequest(imgPhoto);
            // The cancelRequest just above keeps a still-pending thumbnail from an earlier
            // annotation from landing in this ImageView later. The image URL is the photo server
            // base followed by the thumbnail path.
            if (userPoiAnnotation != null && userPoiAnnotation.hasPhoto())
            {
                imageLoader.load(BackendKt.getPhotoServerUrl(appContext) + userPoiAnnotation.getMainPhotoThumbnail())
                        .into(imgPhoto);
            }
            else if (userPoiAnnotation.isAccommodation())
            {
                // Without a photo, only accommodations get a placeholder; other annotations show
                // no image.
                imgPhoto.setImageResource(R.drawable.placeholder_user_poi_annotation_accomodation);
            }
            else
            {
                // Clears any image left over from a previously shown annotation.
                imgPhoto.setImageDrawable(null);
            }

            // Info
            txtStepNumber.setText(String.format("%d", stepNumber));
            txtTitle.setText(userPoiAnnotation.getTitle());
        }
    }

    public void onCardClick()
    {
        // A card that has not yet received an annotation ignores taps.
        if (userPoiAnnotation != null)
        {
            bus.post(new OnUserPoiAnnotationSelectedEvent(userPoiAnnotation, true));
        }
    }

    public void setUserPoiAnnotation(final UserPoiAnnotation userPoiAnnotation, final int stepNumber)
    {
        // A null annotation is ignored, so the previous annotation and step number stay on screen.
        if (userPoiAnnotation != null)
        {
            this.userPoiAnnotation = userPoiAnnotation;
            this.stepNumber = stepNumber;
            displayInformations();
        }
    }
}
