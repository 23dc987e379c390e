/*
 * Subclass that inflates the list layout into this view on its first onFinishInflate, binds
 * lstWaypoints and then runs init, and that forces refreshList and hideLoader onto the main
 * thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItineraryWaypointDraggableListView_ extends Hilt_MapItineraryWaypointDraggableListView_ implements HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating the layout a second time if onFinishInflate runs again.
	 */
	public boolean alreadyInflated_ = false;
	public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MapItineraryWaypointDraggableListView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			View.inflate(getContext(), R.layout.view_map_itinerary_draggable_waypoints, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}

		super.onFinishInflate();
	}

	public final void init_() {
		// The shared notifier is swapped in only while registering, so this view listens to its
		// own notifier; the previous one is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Bound before init, which configures this list.
		lstWaypoints = (RecyclerView) hasViews.internalFindViewById(R.id.lstWaypoints);

		init();
	}

	@Override
	public void hideLoader() {
		// Off the main thread the call is posted to the UI thread with no delay, because Android
		// views may only be touched there.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.hideLoader();

		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					MapItineraryWaypointDraggableListView_.super.hideLoader();
				}
			}, 0L);
		}
	}

	@Override
	public void refreshList() {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.refreshList();

		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					MapItineraryWaypointDraggableListView_.super.refreshList();
				}
			}, 0L);
		}
	}
}
