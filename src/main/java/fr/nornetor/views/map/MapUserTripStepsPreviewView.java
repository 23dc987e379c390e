/*
 * Shows a trip's steps as a horizontal, snapping list under a toolbar, and tells other components
 * over the event bus which step is selected. setUserTrip stores the trip and drops the cached
 * steps. display then loads the valid steps from the local data source, rebuilds the toolbar and
 * list, selects the first step and installs a scroll listener. Scrolling, a step-selected event
 * and the initial load all end in onStepSelected, which posts a preview event for one step.
 * display does nothing until both the list view and a trip are set, and reset undoes what display
 * installed.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.UserTripStepsPreviewViewRecycleAdapter;
import fr.nornetor.views.map.events.BackPressedEvent;
import fr.nornetor.views.map.events.RefreshUserTripEvent;
import fr.nornetor.views.map.events.ShowUserTripStepPreviewEvent;
import fr.nornetor.views.map.events.UserTripStepSelectedEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapUserTripStepsPreviewView extends Hilt_MapUserTripStepsPreviewView
{
    /**
     * Assigned by MapUserTripStepsPreviewView_ once the layout is inflated; while it is null,
     * display skips all its work.
     */
    protected RecyclerView lstSteps;

    protected Toolbar tlbUserTripPreview;

    protected TextView tlbUserTripPreviewTitle;

    @Inject
    protected LocalUserTripDataSource localUserTripDataSource;

    public UserTrip userTrip;
    /**
     * Cached valid steps of userTrip, with indexes matching adapter positions; null means not
     * loaded yet, which makes display query the data source again.
     */
    public List<UserTripStep> userTripSteps;
    public UserTripStepsPreviewViewRecycleAdapter adapter;
    public LinearLayoutManager horizontalLayoutManager;

    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that builds
     * the view. It only carries the delayed scroll-selection task, so removing all its callbacks
     * cancels just that task.
     */
    public final Handler handlerOnScroll = new Handler();

    public MapUserTripStepsPreviewView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Each piece is cleared before being set again, so repeated calls leave one menu, one
     * decoration, one snap helper and one scroll listener.
     */
    public void display()
    {
        if (lstSteps != null && userTrip != null)
        {
            if (userTripSteps == null)
            {
                // Queried only when the cache is empty, so a later display call reuses the
                // filtered list.
                List<UserTripStep> tmpUserTripSteps = localUserTripDataSource.getTripSteps(userTrip.getId());

                // A null result becomes an empty list, so the size checks below and the adapter
                // never see null.
                userTripSteps = tmpUserTripSteps != null ? tmpUserTripSteps : new ArrayList<>();

                if (userTripSteps != null)
                {
                    // Keep only valid steps
                    Iterator<UserTripStep> it = userTripSteps.iterator();
                    // Removing through the iterator avoids a ConcurrentModificationException; e.g.
                    // steps [valid, invalid, valid] become [valid, valid], and later positions
                    // shift down by one.
                    while (it.hasNext())
                    {
                        UserTripStep step = it.next();
                        if (!step.isValid())
                        {
                            it.remove();
                        }
                    }
                }
            }

            tlbUserTripPreviewTitle.setText(userTrip.getTitle());

            tlbUserTripPreview.setNavigationIcon(R.drawable.ic_back_arrow);
            // Clearing before inflating keeps repeated calls from adding the menu items twice.
            if (tlbUserTripPreview.getMenu() != null)
            {
                tlbUserTripPreview.getMenu().clear();
            }

            // Force update menu if already created
            tlbUserTripPreview.inflateMenu(R.menu.menu_user_trip);

            // Manage toolbar click events
            tlbUserTripPreview.setOnMenuItemClickListener(item ->
            {
                if (item.getItemId() == R.id.itmRefresh)
                {
                    bus.post(new RefreshUserTripEvent(userTrip.getId()));
                }

                // Returning false reports the click as not consumed.
                return false;
            });

            tlbUserTripPreview.setNavigationOnClickListener(view -> bus.post(new BackPressedEvent()));

            lstSteps.removeAllViews();

            // Set LinearLayoutManager
            adapter = new UserTripStepsPreviewViewRecycleAdapter(uiContext, userTripSteps);
            // Removes every decoration left by earlier calls, so item spacing does not stack up.
            while (lstSteps.getItemDecorationCount() > 0)
            {
                lstSteps.removeItemDecorationAt(0);
            }
            lstSteps.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, 0));
            horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
            lstSteps.setLayoutManager(horizontalLayoutManager);  // TODO force scroll in left when resume

            // Add a snap helper to automatically snap to item
            SnapHelper snapHelper = new LinearSnapHelper();
            // A SnapHelper refuses to attach while the RecyclerView already has a fling listener,
            // as it does after an earlier display, so that listener is cleared first.
            lstSteps.setOnFlingListener(null);
            // Clearing here, before attaching, drops the old step listener without removing the
            // listener the new snap helper adds.
            lstSteps.clearOnScrollListeners();
            snapHelper.attachToRecyclerView(lstSteps);
            lstSteps.setAdapter(adapter);

            // The first step starts highlighted; an empty list leaves the selection untouched.
            if (userTripSteps.size() > 0)
            {
                adapter.setSelectedItemNumber(0);
                adapter.notifyDataSetChanged();
            }

            lstSteps.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    // Each scroll event cancels the pending task and schedules a new one, so
                    // selection runs only once events stop for 200 ms.
                    handlerOnScroll.removeCallbacksAndMessages(null);

                    // Select the first fully visible step once scrolling settles
                    Runnable runnable = () ->
                    {
                        // Gives -1 when no item is fully visible, e.g. midway between two cards;
                        // the adapter still receives it, but no event is posted.
                        int position = horizontalLayoutManager.findFirstCompletelyVisibleItemPosition();
                        adapter.setSelectedItemNumber(position);
                        adapter.notifyDataSetChanged();

                        if (position >= 0)
                        {
                            onStepSelected(position);
                        }
                    };

                    handlerOnScroll.postDelayed(runnable, 200);
                }
            });

            if (!userTripSteps.isEmpty())
            {
                // Announces the first step right away instead of waiting for a scroll.
                onStepSelected(0);
            }
        }

    }

    /**
     * Posts a ShowUserTripStepPreviewEvent for the step at position; nothing happens if steps are
     * not loaded or position is at or past the end.
     */
    public void onStepSelected(int position)
    {
        if (userTripSteps != null && position < userTripSteps.size())
        {
            UserTripStep step = userTripSteps.get(position);
            bus.post(new ShowUserTripStepPreviewEvent(step));
        }
    }

    @Subscribe
    public void onUserTripStepClicked(UserTripStepSelectedEvent event)
    {
        // Matches with equals, so every matching step is selected, scrolled to and announced in
        // turn; with duplicates the last match stays selected.
        for (int i = 0; i < userTripSteps.size(); ++i)
        {
            if (userTripSteps.get(i).equals(event.userTripStep))
            {
                adapter.setSelectedItemNumber(i);
                adapter.notifyDataSetChanged();
                horizontalLayoutManager.scrollToPosition(i);
                onStepSelected(i);
            }
        }
    }

    /**
     * A null trip is ignored and the current one kept; otherwise the step cache is dropped so
     * display reloads the steps of the new trip.
     */
    public void setUserTrip(@Nullable UserTrip userTrip)
    {
        if (userTrip != null)
        {
            this.userTrip = userTrip; // TODO clone ?
            userTripSteps = null;

            display();
        }
    }

    /**
     * Cancels a pending scroll selection and detaches adapter, layout manager and scroll
     * listeners; the list view itself stays, so a later setUserTrip can rebuild it through
     * display.
     */
    public void reset()
    {
        userTrip = null;
        userTripSteps = null;
        handlerOnScroll.removeCallbacksAndMessages(null);
        if (lstSteps != null)
        {
            lstSteps.removeAllViews();
            lstSteps.setAdapter(null);
            lstSteps.setLayoutManager(null);
            lstSteps.clearOnScrollListeners();
            horizontalLayoutManager = null;
        }
    }
}
