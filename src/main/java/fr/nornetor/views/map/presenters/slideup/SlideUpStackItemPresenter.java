/*
 * Contract for the presenter of one slide-up mode. initFromView binds its views, and
 * enterInSlideUpMode and exitFromSlideUpMode react to stack changes. onStart through onDestroy are
 * lifecycle hooks. isSlidingMode, together with the shouldDisplay flags, tells the caller which
 * mode a presenter handles and which map layers and chrome to show.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.view.View;

import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;

import java.util.List;

public interface SlideUpStackItemPresenter {

    void initFromView(final View view);

    /**
     * newModeStack is the item being entered, and slidingModeStack is the whole stack, which
     * implementations query with hasRideSet and similar checks.
     */
    void enterInSlideUpMode(final SlidingModeStackItem newModeStack, SlidingModeStack slidingModeStack);

    void exitFromSlideUpMode(SlidingModeStack newModeStack);

    void setMapViewViewPort();

    void onStart();

    void onResume(SlidingModeStack newModeStack);

    void onStop();

    void onDestroy();

    List<View> views();

    boolean isSlidingMode(SlidingMode slidingModeCurrent);

    boolean shouldDisplayToolbar();

    boolean shouldDisplayBottomNavigationBar(SlidingMode slidingModeCurrent);

    boolean shouldDisplayBikeParkingOnMap();

    boolean shouldDisplayBikeStationOnMap();

    boolean shouldDisplayUserPlaceOnMap();

    boolean shouldDisplayReportOnMap();

    boolean shouldDisplayRideOnMap();

    boolean shouldDisplayRideSetOnMap();

    boolean shouldDisplayPoiOnMap();
}
