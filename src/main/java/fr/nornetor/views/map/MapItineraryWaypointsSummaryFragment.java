/*
 * Screen that edits the waypoints of an itinerary request builder through the draggable list view.
 * onCreate keeps the builder in an activity-scoped view model, and init hands the list a copy of
 * its waypoints. validate writes the list back to the builder before closing; cancel closes
 * without writing. Both paths clear the stored state first. Search results reaching this fragment
 * are passed straight to the list.
 */
package fr.nornetor.views.map;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryFragmentViewModel;
import fr.nornetor.views.search.SearchListener;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class MapItineraryWaypointsSummaryFragment extends Hilt_MapItineraryWaypointsSummaryFragment implements Titlable, ActionBarOverlayed, NoActionBar, SearchListener {

	//region IoC

	// Other
	public ItineraryRequest.Builder givenItineraryRequestBuilder = null;

	// View binding
	protected MapItineraryWaypointDraggableListView lstDraggableWaypoints;

	protected Toolbar tlbItineraryWaypointSummary;

	protected TextView tlbItineraryWaypointSummaryTitle;

	// Listener
	protected MapItineraryWaypointsSummaryView.Listener listener;

	// Others
	public MapItineraryWaypointsSummaryFragmentViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(getActivity()).get(MapItineraryWaypointsSummaryFragmentViewModel.class);
		// A builder kept in the view model wins, so a recreated fragment keeps editing the same
		// builder; otherwise the given one is stored there.
		if (viewModel.itineraryRequestBuilder == null) {
			viewModel.itineraryRequestBuilder = givenItineraryRequestBuilder;
		} else {
			givenItineraryRequestBuilder = viewModel.itineraryRequestBuilder;
		}
	}

	public void init() {
		tlbItineraryWaypointSummaryTitle.setText(getTitle());
		tlbItineraryWaypointSummary.setNavigationIcon(R.drawable.ic_back_arrow);
		tlbItineraryWaypointSummary.setNavigationOnClickListener(v -> {
			cancel();
		});
		// A copy, so reordering or editing rows leaves the builder's list untouched until
		// validate.
		lstDraggableWaypoints.setWaypoints(new ArrayList<>(givenItineraryRequestBuilder.getWaypoints()));
	}

	public void validate() {
		// Read before reset, which clears the list view's stored state.
		List<Waypoint> waypoints = lstDraggableWaypoints.getWaypoints();
		givenItineraryRequestBuilder.waypoints(waypoints);

		this.reset();

		// The listener call travels in the pop event's callback instead of running here.
		bus.post(new PopFragmentEvent(() -> {
			if (listener != null) {
				listener.onWaypointsUpdated(givenItineraryRequestBuilder);
			}
		}));
	}

	public void cancel() {
		this.reset();
		bus.post(new PopFragmentEvent());
	}

	public void reset() {
		// Null checks let reset run before the view model exists or after the view references are
		// cleared.
		if(viewModel != null) {
			viewModel.itineraryRequestBuilder = null;
		}
		if(lstDraggableWaypoints != null) {
			lstDraggableWaypoints.reset();
		}
	}

	public void setListener(MapItineraryWaypointsSummaryView.Listener listener) {
		this.listener = listener;
	}

	//endregion /IoC

	//region MapItineraryWaypointsSummaryFragment

	public void setItineraryRequest(ItineraryRequest.Builder builder) {
		// A null builder is ignored and the previous one kept.
		if (builder != null) {
			this.givenItineraryRequestBuilder = builder;
		}
	}

	//endregion /MapItineraryWaypointsSummaryFragment

	//region SearchListener
	@Override
	public void onSearchSelectGeoAddress(GeoAddress selectedAddress) {
		// The list is null before the view is bound and after onDestroyView clears it; results
		// arriving then are dropped.
		if (lstDraggableWaypoints != null) {
			lstDraggableWaypoints.onSearchSelectGeoAddress(selectedAddress);
		}
	}

	@Override
	public void onSearchRideSelected(Ride selectedRide) {
		if (lstDraggableWaypoints != null) {
			lstDraggableWaypoints.onSearchRideSelected(selectedRide);
		}
	}

	@Override
	public void onSearchGoToGeoAddress(GeoAddress selectedAddress) {
		if (lstDraggableWaypoints != null) {
			lstDraggableWaypoints.onSearchGoToGeoAddress(selectedAddress);
		}
	}

	@Override
	public void onSearchBikeStationSelected(BikeStation selectedBikeStation) {
		if (lstDraggableWaypoints != null) {
			lstDraggableWaypoints.onSearchBikeStationSelected(selectedBikeStation);
		}
	}

	@Override
	public String getTitle() {
		// Fixed title, shown in the toolbar by init.
		return this.appContext.getString(R.string.common_action_edit);
	}

	//endregion /SearchListener


}
