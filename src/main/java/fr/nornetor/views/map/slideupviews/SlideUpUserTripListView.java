/*
 * Shows a vertical list of user trip cards built from a bound list, and opens the trip planner
 * link on request. bind stores the list and calls display, which rebuilds lstUserTrips from
 * scratch with one UserTripCardView per trip. Outside edit mode, init sets the orientation and
 * draws whatever is already bound. Because display needs both lstUserTrips and userTrips, trips
 * bound before the container is set stay hidden until init or a later display call.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripCardView_;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SlideUpUserTripListView extends Hilt_SlideUpUserTripListView
{

    @Inject
    protected LocalRideSetDataSource localRideSetDataSource;

    /**
     * Container for the trip cards. While it is null, display does nothing.
     */
    protected LinearLayout lstUserTrips;

    /**
     * Raw list: display casts each element to UserTrip, so any other element type throws
     * ClassCastException.
     */
    public List userTrips;

    public SlideUpUserTripListView(Context context)
    {
        super(context);
    }

    public SlideUpUserTripListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SlideUpUserTripListView(Context context, AttributeSet attrs, int defStyleAttrs)
    {
        super(context, attrs, defStyleAttrs);
    }

    public void init()
    {
        // Skipped in the layout editor preview, so no cards are built there.
        if(!isInEditMode())
        {
            this.setOrientation(LinearLayout.VERTICAL);
            display();
        }
    }

    public void display()
    {
        if(this.lstUserTrips != null && this.userTrips != null)
        {
            // Cleared first so each call replaces the cards rather than appending. For example,
            // binding 3 trips and then 2 leaves 2 cards.
            this.lstUserTrips.removeAllViews();
            for(int i = 0; i < userTrips.size(); i++)
            {
                // Each trip gets a new card built with uiContext.
                UserTripCardView view = UserTripCardView_.build(uiContext);
                view.setUserTrip((UserTrip)userTrips.get(i));
                this.lstUserTrips.addView(view);
            }
        }
    }

    public void bind(List<UserTrip> userTrips)
    {
        // A null list is ignored and the previously shown trips stay; an empty list clears the
        // shown trips.
        if(userTrips == null)
        {
            return;
        }
        this.userTrips = userTrips;
        display();
    }

    public void navigateToTripPlanner()
    {
        // The link is read from string resources through appContext and opened with uiContext.
        Urls.goTo(uiContext, appContext.getString(R.string.url_trip_planner));
    }

}
