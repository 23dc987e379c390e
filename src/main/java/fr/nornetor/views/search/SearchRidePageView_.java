/*
 * Adds view binding and main-thread dispatch to SearchRidePageView, and is the concrete class to
 * instantiate for the search page. Each constructor registers this object on its own
 * OnViewChangedNotifier. onFinishInflate inflates view_search_ride_page once and fires that
 * notifier. onViewChanged then binds the autocomplete list and its two result labels, wires item
 * clicks and runs init. Every UI-facing override checks the calling thread: it calls the parent
 * directly on the main thread, and otherwise queues the same parent call on the UI thread through
 * UiThreadExecutor.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.search.events.OnRideSearchFilterUpdatedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SearchRidePageView_
    extends Hilt_SearchRidePageView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the views bound only once, even when
     * build and the framework both call it.
     */
    public boolean alreadyInflated_ = false;
    /**
     * Holds the listeners registered in init_; notifyViewChanged on it is what triggers
     * onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchRidePageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchRidePageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Used by build when the view is created in code, so no XML attributes are supplied.
     */
    public SearchRidePageView_(Context context, SearchRideFragmentViewModel searchRideFragmentViewModel) {
        super(context, searchRideFragmentViewModel);
        init_();
    }

    /**
     * Code-created views never get the framework's onFinishInflate call, so build makes that call
     * itself to inflate the layout and bind the views before returning.
     */
    public static SearchRidePageView build(Context context, SearchRideFragmentViewModel searchRideFragmentViewModel) {
        SearchRidePageView_ instance = new SearchRidePageView_(context, searchRideFragmentViewModel);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view itself, so the layout's children become direct children that
            // findViewById can reach.
            inflate(getContext(), R.layout.view_search_ride_page, this);
            // Runs onViewChanged synchronously, so the fields are bound before the parent's
            // onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // replaceNotifier and registerOnViewChangedListener work on a static current notifier, so
        // this swaps ours in, registers this view on it and then restores whatever was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null if the inflated layout lacks an id, so each field may stay null.
        lstRideAutocomplete = hasViews.internalFindViewById(R.id.lstRideAutocomplete);
        txtRideAutocompleteNbResult = hasViews.internalFindViewById(R.id.txtRideAutocompleteNbResult);
        txtRideAutocompleteNoResult = hasViews.internalFindViewById(R.id.txtRideAutocompleteNoResult);
        // The click listener is attached only when the list exists; a tapped row's position goes
        // to onAutocompleteRideSelected.
        if (lstRideAutocomplete != null) {
            lstRideAutocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    onAutocompleteRideSelected(i);
                }

            }
            );
        }
        // Called last so that init already sees the bound list and labels.
        init();
    }

    @Override
    public void hideLoader() {
        // Off the main thread, the parent call is queued with no delay and this method returns
        // before it runs; the overrides below all follow the same pattern.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.init();
                }
            }, 0L);
        }
    }

    @Override
    public void onAutocompleteTextChanged(final String text) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onAutocompleteTextChanged(text);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.onAutocompleteTextChanged(text);
                }
            }, 0L);
        }
    }

    @Override
    public void onAutocompleteNoResult() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onAutocompleteNoResult();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.onAutocompleteNoResult();
                }
            }, 0L);
        }
    }

    @Override
    public void onAutocompleteResults(final int count) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onAutocompleteResults(count);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.onAutocompleteResults(count);
                }
            }, 0L);
        }
    }

    /**
     * Bus events may arrive on any thread, so the handler hops to the UI thread before the parent
     * handles the new filter.
     */
    @Subscribe
    @Override
    public void onRideFilterUpdated(final OnRideSearchFilterUpdatedEvent e) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onRideFilterUpdated(e);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.onRideFilterUpdated(e);
                }
            }, 0L);
        }
    }

    /**
     * Same thread switch as above, so the filter is applied on the UI thread whichever thread
     * calls it.
     */
    @Override
    public void applyFilter() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.applyFilter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SearchRidePageView_.super.applyFilter();
                }
            }, 0L);
        }
    }

}
