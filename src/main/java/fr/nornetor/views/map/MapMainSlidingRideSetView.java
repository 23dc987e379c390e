/*
 * Sliding panel that shows one ride set. It shows a header with the first photo's thumbnail, the
 * photos of the set's rides, its description, its ordered ride list and, for some titles, a
 * partners block. setRideSet loads the set's rides from local storage in composition order,
 * collects their photos and the favorite flag, then calls display. display fills the views only
 * when both the views and a ride set exist. onLetsGoClicked posts OnFabRideSetClickedEvent on the
 * bus, and goToRideSet, which subscribes to that event, answers by posting
 * OnRideSetDisplayPreviewEvent for the current set. reset clears the state and the child views so
 * the panel can be reused.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.common.Photo;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideSetComposition;
import fr.nornetor.core.rides.comparators.RideSetCompositionComparator;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.events.floatingactionbutton.OnFabRideSetClickedEvent;
import fr.nornetor.views.map.events.OnRideSetDisplayPreviewEvent;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetStepListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingRideSetView extends Hilt_MapMainSlidingRideSetView {

    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------

    protected SlideUpRideHeaderView viewHeader;
    protected TextView txtDescriptionTitle;
    protected SlideUpPhotoListView viewPhotoList;
    protected SlideUpDescriptionView viewDescription;
    protected SlideUpRideSetStepListView viewTripList;
    protected View txtPartners;
    protected ViewGroup scvParners;

    /**
     * State filled by setRideSet and cleared by reset. photos and rides are rebuilt for each new
     * set, so they always match rideSet.
     */
    public RideSet rideSet;
    public List<Photo> photos;
    public List<Ride> rides;
    /**
     * Read from the local user data each time a new set is assigned, and set back to false by
     * reset.
     */
    public boolean isFavorite;

    @Inject
    protected LocalUserRideDataSource localUserRideDataSource;

    @Inject
    protected LocalRideDataSource localRideDataSource;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public MapMainSlidingRideSetView(Context context) {
        super(context);
    }

    public MapMainSlidingRideSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMainSlidingRideSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ------------------------------------------------------------------------
    // Initialization
    // ------------------------------------------------------------------------

    public void init() {

        // isInEditMode is true inside layout preview tools, and display is skipped there.
        if (!isInEditMode()) {
            display();
        }

    }

    public void display() {

        // display can run before the child views are bound or before a set is assigned. In either
        // case it does nothing, and a later call fills the views.
        if (viewHeader == null || rideSet == null) {
            return;
        }

        // The header image is the first photo's thumbnail, or null when the rides have no photos.
        String thumbnail = photos.size() == 0 ? null : photos.get(0).thumbnail;
        viewHeader.setRideSet(rideSet, thumbnail);

        // Tracks whether photos or a description are shown. The description title is visible only
        // if at least one of them is; for example, no photos and an empty description hide the
        // title.
        boolean atLeastOneContent = false;
        if (photos != null && photos.size() > 0) {
            viewPhotoList.setVisibility(VISIBLE);
            viewPhotoList.bind(photos);
            atLeastOneContent = true;
        } else {
            viewPhotoList.setVisibility(GONE);
        }

        if (!Strings.isNullOrEmpty(rideSet.getDescription())) {
            viewDescription.setVisibility(VISIBLE);
            viewDescription.setDescription(rideSet.getDescription());
            atLeastOneContent = true;
        } else {
            viewDescription.setVisibility(GONE);
        }

        txtDescriptionTitle.setVisibility(atLeastOneContent ? VISIBLE : GONE);

        // The trip list is bound on every call, even when none of the rides could be loaded; rides
        // is then an empty list.
        viewTripList.bind(rides, rideSet);

        // Both partner views follow the same title test. They are visible when the title contains
        // the fixed text and gone otherwise.
        txtPartners.setVisibility(rideSet.getTitle().contains("Rhôna") ? VISIBLE : GONE);
        scvParners.setVisibility(!rideSet.getTitle().contains("Rhôna") ? GONE : VISIBLE);
    }

    // ------------------------------------------------------------------------
    // Event handlers
    // ------------------------------------------------------------------------

    public void onLetsGoClicked() {
        bus.post(new OnFabRideSetClickedEvent());
    }

    @Subscribe
    public void goToRideSet(OnFabRideSetClickedEvent event) {
        // Answers the button event by asking for a preview of the current set. After reset, the
        // set posted here is null.
        bus.post(new OnRideSetDisplayPreviewEvent(rideSet));
    }

    // ------------------------------------------------------------------------
    // Public setters
    // ------------------------------------------------------------------------

    public void setRideSet(RideSet rideSet) {

        // When the new set has the same id as the one shown, there is nothing to reload, so
        // repeating a call with the same set costs little. The first call always loads, because
        // this.rideSet is still null.
        if (this.rideSet != null && rideSet.getId() == this.rideSet.getId()) {
            return;
        }

        this.rideSet = rideSet;
        this.isFavorite = localUserRideDataSource.isFavorite(rideSet.getId());
        this.photos = new ArrayList<>();
        this.rides = new ArrayList<>();

        // Sorts the set's own composition list in place with RideSetCompositionComparator, so
        // rides and photos come out in that order.
        Collections.sort(rideSet.getRides(), new RideSetCompositionComparator());

        for (RideSetComposition rsc : rideSet.getRides()) {
            // Rides that are not stored locally are skipped. rides can therefore be shorter than
            // the composition, and photos holds only the photos of the rides found, in ride order.
            Ride ride = localRideDataSource.get(rsc.getRideId(), true);
            if (ride != null) {
                rides.add(ride);
                photos.addAll(ride.getPhotos());
            }
        }

        // display runs only after both lists are complete. In the underscore subclass it is sent
        // to the UI thread.
        display();
    }

    public void reset() {

        // The set and the lists are all cleared, so display does nothing until setRideSet runs
        // again.
        isFavorite = false;
        rideSet = null;
        photos = null;
        rides = null;

        //clear list
        if (viewPhotoList != null) {
            viewPhotoList.reset();
        }
        if (viewTripList != null) {
            viewTripList.reset();
        }
        if (viewDescription != null) {
            viewDescription.reset();
        }

        if (viewHeader != null) {
            viewHeader.reset();
        }

    }

}
