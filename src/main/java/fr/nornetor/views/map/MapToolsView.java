/*
 * A map panel with a single button that starts an activity-detection trace. A click checks through
 * UserTraceUtils whether recording may start, and only then calls fakeStart on the
 * ActivityRecognitionManager. Its three managers come from the App's direct injector.
 * MapToolsView_ inflates the layout, binds the button and then calls init().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fr.nornetor.App;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.injects.base.BaseFrameLayout;

import javax.inject.Inject;

public class MapToolsView extends BaseFrameLayout {

    // ------------------------------------------------------------------
    // Views
    // ------------------------------------------------------------------

    public View fabToolsActivityDetectionStart;

    @Inject
    public ActivityRecognitionManager activityRecognitionManager;

    @Inject
    public UserTraceManager userTraceManager;

    @Inject
    public GeoLocationManager geoLocationManager;

    /**
     * Casts appContext to App, so it fails with a ClassCastException when the view's application
     * context is not an App.
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    // ------------------------------------------------------------------
    // UI
    // ------------------------------------------------------------------

    public MapToolsView(Context context) {
        super(context);
    }

    public MapToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapToolsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Outside edit mode this needs fabToolsActivityDetectionStart already bound, as
     * MapToolsView_.onViewChanged does before calling it; otherwise it throws a
     * NullPointerException.
     */
    public void init() {
        if (!isInEditMode()) {
            fabToolsActivityDetectionStart.setVisibility(VISIBLE);
        }
    }

    // ------------------------------------------------------------------
    // Click
    // ------------------------------------------------------------------

    public void activityDetectionStart() {
        // Vérifie qu'il est possible de lancer l'enregistrement d'une trace
        if (UserTraceUtils.canLaunchRecording(uiContext, bus, UserTraceRecordSource.ACTIVITY_DETECTION,
                geoLocationManager, userTraceManager, activityRecognitionManager)) {
            // When canLaunchRecording returns false, the click has no further effect here.
            this.activityRecognitionManager.fakeStart();
        }

    }
}
