package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.map.events.OnItineraryEditValidatedEvent;

import java.util.ArrayList;

/**
 * Shows an itinerary's waypoints in a draggable list. Validating posts the request builder on the
 * bus, and list updates are forwarded to this view's own listener.
 */
@AndroidEntryPoint
public class MapMainSlidingItineraryEditView extends Hilt_MapMainSlidingItineraryEditView implements MapItineraryWaypointDraggableListView.Listener {

	/* UI */
	protected MapItineraryWaypointDraggableListView lstDraggableWaypoints;

	/* Members */
	public ItineraryRequest.Builder requestBuilder;
	public Itinerary                itinerary;
	public Listener listener;

	public MapMainSlidingItineraryEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/* Lifecycle */

	/*
	 * ============================ Lifecycle ============================
	 */

	public void init() {
		// In the layout editor preview nothing is displayed, so no itinerary or bound list is
		// needed there.
		if (!isInEditMode()) {
			display();
		}
	}

	/* UI */

	/*
	 * ============================ UI ============================
	 */

	/**
	 * Refresh the views content according to the current itinerary
	 **/
	public void display() {
		try {
			if (itinerary == null) {
				return;
			}

			/* List View */
			lstDraggableWaypoints.setWaypoints(new ArrayList<>(itinerary.getWaypoints()));
			lstDraggableWaypoints.setListener(this);

		} catch (final Exception e) {
			ExceptionsHandler.handle(e);
		}
	}

	/* Public */

	/*
	 * ============================ Public ============================
	 */

	/**
	 * Sets the client's itinerary and request builder, then displays its content
	 *
	 * @param itinerary: {@link Itinerary} that will be displayed;
	 * @param requestBuilder: {@link ItineraryRequest.Builder};
	 */
	public void setItinerary(final Itinerary itinerary, final ItineraryRequest.Builder requestBuilder) {
		this.itinerary = itinerary;
		this.requestBuilder = requestBuilder;
		display();
	}

	/**
	 * Sets the listener for notifications
	 * 
	 * @param listener: {@link Listener}
	 */
	public void setListener(final Listener listener) {
		this.listener = listener;
	}

	public void reset() {
		this.itinerary = null;
		this.requestBuilder = null;
		if (lstDraggableWaypoints != null) {
			lstDraggableWaypoints.reset();
		}
	}

	/* Callbacks */

	/*
	 * ============================ Callbacks ============================
	 */

	public void onValidate() {
		// Needs setItinerary to have been called with a non-null itinerary and builder; after
		// reset() both are null and this throws.
		requestBuilder.waypoints(itinerary.getWaypoints());
		bus.post(new OnItineraryEditValidatedEvent(requestBuilder));
	}

	/* MapItineraryWaypointDraggableListView.Listener */

	@Override
	public void onWaypointsUpdated(final ArrayList waypoints) {
		// Updates are dropped while no listener is set.
		if (listener != null) {
			listener.onWaypointsUpdated(waypoints);
		}
	}

	/* Listener */

	/*
	 * ============================ Listener ============================
	 */

	/**
	 * {@link Listener}: listener for list view updates
	 */
	public interface Listener {

		/**
		 * Notifies when some waypoints have been updated
		 * 
		 * @param waypoints: new {@link ArrayList} of waypoints
		 */
		void onWaypointsUpdated(ArrayList waypoints);
	}
}
