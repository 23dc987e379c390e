/*
 * Inflates the flyover layout, binds its child views and button, and makes display,
 * showBikeTypeSelection, displayLoader and hideLoader run on the main thread. Each constructor
 * registers the view with its own notifier. The first onFinishInflate inflates the layout and
 * fires that notifier, which calls onViewChanged to find the bike-type list, wire the itinerary
 * button and call init. Each of the four overridden methods runs directly on the main thread and
 * is posted to it from any other thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.events.OnBikeTypeSelectedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapFlyoverLaunchItineraryView_
		extends Hilt_MapFlyoverLaunchItineraryView_
		implements HasViews, OnViewChangedListener {

	/**
	 * Holds this view as its only view-changed listener until the layout is inflated.
	 */
	public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Keeps the layout from being inflated twice when onFinishInflate runs again.
	 */
	public boolean alreadyInflated_ = false;

	public MapFlyoverLaunchItineraryView_(Context context) {
		super(context);
		init_();
	}

	public MapFlyoverLaunchItineraryView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public MapFlyoverLaunchItineraryView_(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_map_flyover_launch_itinerary, this);
			// Fires onViewChanged only after the child views exist.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	/**
	 * Swaps in this view's notifier so that the registration goes to it, then restores the
	 * previous global notifier so other registrations are unaffected.
	 */
	public final void init_() {
		OnViewChangedNotifier previousNotifier =
			OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewFlyoverSummaryBikeTypes = hasViews.internalFindViewById(R.id.viewFlyoverSummaryBikeTypes);
		View btnItinerary = hasViews.internalFindViewById(R.id.btnItinerary);
		// The click handler is attached only when the button is found; a tap starts
		// calculateItineraries.
		if (btnItinerary != null) {
			btnItinerary.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					MapFlyoverLaunchItineraryView_.this.calculateItineraries();
				}

			}
			);
		}
		// Runs after the child fields are assigned, so init can use them.
		init();
	}

	@Override
	public void hideLoader() {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				MapFlyoverLaunchItineraryView_.super.hideLoader();
			}

		}
		;
		// On the main thread the call runs at once. From another thread it is posted with no delay
		// and returns before the work runs.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.hideLoader();
		} else {
			UiThreadExecutor.runTask("", runnable, 0L);
		}
	}

	@Override
	public void display() {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				MapFlyoverLaunchItineraryView_.super.display();
			}

		}
		;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.display();
		} else {
			UiThreadExecutor.runTask("", runnable, 0L);
		}
	}

	/**
	 * Otto delivers events on the posting thread, so the handler is moved to the main thread
	 * before it touches the builder and the list view.
	 */
	@Override
	@Subscribe
	public void showBikeTypeSelection(final OnBikeTypeSelectedEvent event) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				MapFlyoverLaunchItineraryView_.super.showBikeTypeSelection(event);
			}

		}
		;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showBikeTypeSelection(event);
		} else {
			UiThreadExecutor.runTask("", runnable, 0L);
		}
	}

	@Override
	public void displayLoader() {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				MapFlyoverLaunchItineraryView_.super.displayLoader();
			}

		}
		;
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.displayLoader();
		} else {
			UiThreadExecutor.runTask("", runnable, 0L);
		}
	}

}
