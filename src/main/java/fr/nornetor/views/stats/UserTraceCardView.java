/*
 * Shows one user trace as a card: its title, formatted distance and duration, and a preview image
 * whose handling depends on whether the trace is cleaned. The trace arrives through setUserTrace,
 * which redraws at once, and init redraws again, so a trace set while txtTitle is still null is
 * shown later. A card click posts the trace on the bus as an OnUserTraceSelectedEvent.
 */
package fr.nornetor.views.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.utils.BackendUtils;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.map.utils.MapUtils;
import fr.nornetor.views.stats.events.OnUserTraceSelectedEvent;

import javax.inject.Inject;

public class UserTraceCardView extends BaseFrameLayout {

    // injects:
    @Inject
    public Picasso imageLoader;

    @Inject
    public SharedPreferencesRepository prefs;

    // binds:
    public ImageView imgPreview;
    public TextView txtDistance;
    public TextView txtDuration;
    public TextView txtTitle;

    // fields:
    public UserTrace userTrace;

    ////////////////////
    // Constructors
    ////////////////////

    public UserTraceCardView(Context context) {
        super(context);
    }

    public UserTraceCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTraceCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    ////////////////////
    // Injection
    ////////////////////

    @Override
    public void inject() {
        ((App)BaseApplication.getAppContext()).getDirectInjector().inject(this);
    }

    ////////////////////
    // UI Binding
    ////////////////////

    public void init() {
        // Shows any trace that was set earlier, when displayInformations skipped drawing because
        // txtTitle was still null.
        displayInformations();

    }

    ////////////////////
    // Display methods
    ////////////////////

    public void displayInformations() {
        // Checking txtTitle alone assumes the other views are bound at the same time. With no view
        // or no trace, nothing is drawn.
        if (txtTitle != null && userTrace != null) {
            txtTitle.setText(userTrace.getTitle());
            txtDistance.setText(Distances.format(userTrace.getDistance()));
            txtDuration.setText(Durations.format(userTrace.getDuration()));
            if (userTrace.isCleaned()) {
                // Cleaned traces get a 5 dp elevation converted to pixels. The uncleaned branch
                // resets it to 0, so a card that earlier showed a cleaned trace does not keep the
                // raised look.
                imgPreview.setElevation(MapUtils.dp2px(appContext, 5));
                if (userTrace.hasPreview()) {
                    // The URL is the photo backend base read through preferences with the trace's
                    // preview path appended; Picasso loads it asynchronously into imgPreview.
                    imageLoader
                            .load(BackendUtils.getPhotoBackend(prefs, appContext) + userTrace.getPreview())
                            .into(imgPreview)
                    ;
                    imgPreview.setVisibility(View.VISIBLE);
                } else {
                    // A cleaned trace without a preview hides the image entirely instead of
                    // leaving an empty slot.
                    imgPreview.setVisibility(View.GONE);
                }
            } else {
                imgPreview.setVisibility(View.VISIBLE);
                imgPreview.setElevation(MapUtils.dp2px(appContext, 0));
                // Uncleaned traces always show a fixed drawable, whether or not they have a
                // preview.
                imgPreview.setImageResource(R.drawable.ic_user_trace_not_cleaned);
            }
        }
    }

    ////////////////////
    // Event methods
    ////////////////////

    public void onCardClick() {
        // Posts the current trace, which is still null if setUserTrace never received a non-null
        // value.
        bus.post(new OnUserTraceSelectedEvent(userTrace));
    }

    ////////////////////
    // Setter methods
    ////////////////////

    public void setUserTrace(UserTrace userTrace) {
        // A null argument is ignored, so the card keeps showing the previous trace.
        if (userTrace != null) {
            this.userTrace = userTrace;
            displayInformations();
        }
    }
}
