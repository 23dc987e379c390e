/*
 * Card that shows one point of interest's photo, step number and title, and reports taps on the
 * app bus. Views and data arrive separately: the view references are filled in after inflation and
 * init then runs, while setPoi stores the Poi and the step number. displayInformations is called
 * from both paths and draws only when the views and a Poi are both present, so either order works.
 */
package fr.nornetor.views.pois;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.map.events.OnPoiSelectedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class PoiCardView extends Hilt_PoiCardView {
    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected LocalPoiDataSource localPoiDataSource;

    @Inject
    protected LocalPoiCategoryDataSource localPoiCategoryDataSource;

    @Inject
    protected Picasso imageLoader;

    // UI.
    protected TextView txtTitle;
    protected TextView txtStepNumber;
    protected ImageView imgPhoto;

    // Data.
    protected Poi poi;
    protected int stepNumber;

    public PoiCardView(Context context) {
        super(context);
    }

    public PoiCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoiCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // The card stays hidden until data is present; displayInformations makes it visible.
        setVisibility(View.INVISIBLE);

        displayInformations();
    }

    public void displayInformations() {
        // Returns early if the views are not bound yet or no Poi is set; a later setPoi or init
        // call draws the card.
        if (txtTitle == null || poi == null) {
            return;
        }

        setVisibility(View.VISIBLE);
        // The thumbnail path is appended to the photo server base URL, and Picasso loads the image
        // into imgPhoto asynchronously. A Poi without a photo gets the fixed placeholder drawable.
        if (poi.hasPhoto()) {
            imageLoader.load(
                    BackendKt.getPhotoServerUrl(appContext)
                            + poi.getMainPhotoThumbnail()
            ).into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.bg_ride_empty_state);
        }

        // For example, stepNumber 3 is shown as "3".
        txtStepNumber.setText(String.format("%d", stepNumber));
        // A null or empty title falls back to the title of the first category, found by its id,
        // for example category 12 gives that category's title. With no categories, the text is
        // left unchanged and may still show an earlier title.
        if (Strings.isNullOrEmpty(poi.getTitle())) {
            if (poi.getCategories() != null && poi.getCategories().size() > 0) {
                txtTitle.setText(localPoiCategoryDataSource.get(poi.getCategories().get(0).longValue()).getTitle(appContext));
            }
        } else {
            txtTitle.setText(poi.getTitle());
        }
    }

    public void onCardClick() {
        // Two events are posted in order: first the root fragment is shown, then the selection is
        // sent with the Poi reloaded from the local source by its id.
        bus.post(new ShowRootFragmentEvent());
        bus.post(new OnPoiSelectedEvent(localPoiDataSource.get(poi.getId())));
    }

    public void setPoi(Poi poi, int stepNumber) {
        // A null Poi is ignored, so the previous Poi and step number stay.
        if (poi == null) {
            return;
        }

        this.poi = poi;
        this.stepNumber = stepNumber;
        displayInformations();
    }
}
