/*
 * Compass button that shows the map bearing and fades out when the map points exactly north.
 * onBearingChanged turns imgBearing and either shows the view or, at bearing 0, calls
 * waitBeforeHide. That method leads to hideWithAnimation two seconds later, and both the fade and
 * its end handler check currentBearing again. Tapping the arrow resets the injected map view to
 * north.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.events.LocationManagerProviderUpdateEvent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@AndroidEntryPoint
@EViewGroup(R.layout.view_map_bearing_compass)
public class MapBearingCompassView extends Hilt_MapBearingCompassView {

    @Inject
    protected NornetorNavigationMapView mapView;

    @ViewById
    protected ImageView imgBearing;
    @AnimationRes(R.anim.fade_out)
    protected Animation animOut;
    /**
     * Points at this view after init(), so the fade and visibility changes cover the whole
     * compass.
     */
    protected ViewGroup layCompass;

    /**
     * True while the fade runs, so repeated hide requests do not restart it.
     */
    protected boolean isAnimating = false;

    /**
     * Last bearing received, so a pending hide is skipped once the map is rotated again.
     */
    private float currentBearing = 0;

    public MapBearingCompassView(Context context) {
        super(context);
    }

    public MapBearingCompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapBearingCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @AfterViews
    public void init() {
        layCompass = this;

        // Skipped in the layout editor; at runtime the compass starts a two-second countdown and
        // fades if the bearing is still 0.
        if (!isInEditMode()) {
            waitBeforeHide();
        }
    }

    public void adjustArrow(float degreeFrom, float degree) {

        // Angles are negated so the arrow turns against the map: bearing 90 turns it to -90
        // degrees about its center. fillAfter keeps that angle after the 100 ms run.
        Animation an = new RotateAnimation(-degreeFrom, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setDuration(100);
        an.setRepeatCount(0);
        an.setFillAfter(true);

        imgBearing.startAnimation(an);

    }

    @UiThread
    public void onBearingChanged(float bearing) {
        // Start and end angles are equal, so the arrow is set straight to -bearing with no sweep.
        adjustArrow(bearing, bearing);
        currentBearing = bearing;
        // The float comparison is exact: only 0 starts a hide, and a bearing of 0.5 keeps the
        // compass shown.
        if (bearing == 0) {
            if (layCompass.getVisibility() != GONE) {
                waitBeforeHide();
            }
        } else {
            layCompass.setVisibility(VISIBLE);
        }
    }

    @Background(delay = 2000)
    public void waitBeforeHide (){

        hideWithAnimation();
    }

    @UiThread
    public void hideWithAnimation() {
        // Does nothing while a fade is running, when the view is already not visible, or when the
        // bearing has left 0 since the wait began.
        if (!isAnimating && getVisibility() == VISIBLE && currentBearing == 0) {
            animOut.reset();
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                    // Checked again because the bearing can change during the fade; if it has, the
                    // view is not set to GONE.
                    if (currentBearing == 0) {
                        hide();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            layCompass.startAnimation(animOut);
        }
    }

    @UiThread
    public void hide() {
        layCompass.setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
    }

    @Click(R.id.imgBearing)
    public void onBearingClicked() {
        // Following the user's orientation is turned off before the bearing is forced to 0, and
        // the update event is then posted on bus.
        mapView.disableFollowUserOrientation();
        mapView.setBearing(0);
        bus.post(new LocationManagerProviderUpdateEvent());
    }

}
