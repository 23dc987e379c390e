/*
 * Shows an itinerary's waypoints in a reorderable list and lets the user replace or add a waypoint
 * through a search screen. The rows come from an activity-scoped view model, seeded from
 * givenWaypoints when it holds none. The adapter reports edits through onDataChanged, which
 * refreshes the list and tells the listener. Tapping a row records its index before the search
 * opens, so the result replaces that row; with no index recorded, the result is appended.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.itinerary.adapters.EditItemTouchHelperCallback;
import fr.nornetor.views.itinerary.adapters.OnStartDragListener;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;
import fr.nornetor.views.map.viewmodels.MapItineraryDraggableWaypointsListViewModel;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchFragment_;
import fr.nornetor.views.search.SearchListener;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class MapItineraryWaypointDraggableListView extends Hilt_MapItineraryWaypointDraggableListView implements OnStartDragListener, SearchListener, WaypointsSummaryAdapter.StepsAdapterListener {

	//region IoC

	// Bindings
	protected RecyclerView lstWaypoints;

	// Others
	protected WaypointsSummaryAdapter lstWaypointsAdapter;
	protected ItemTouchHelper itemTouchHelper;
	/**
	 * Obtained from the host activity in init, so its waypoints and pending index survive this
	 * view being rebuilt and are shared with other views of that activity.
	 */
	public MapItineraryDraggableWaypointsListViewModel viewModel;
	/**
	 * Fallback list, used only when the view model holds no waypoints yet.
	 */
	public ArrayList<Waypoint> givenWaypoints;

	// Listener
	public Listener listener;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	//endregion /IoC

	//region MapItineraryWaypointDraggableListView
	public MapItineraryWaypointDraggableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init() {
		// Resolves the activity behind uiContext; the cast fails if it is not an
		// AppCompatActivity.
		viewModel = new ViewModelProvider((AppCompatActivity) FragmentComponentManager.findActivity(this.uiContext)).get(MapItineraryDraggableWaypointsListViewModel.class);
		// A list already held by the view model is kept, so a rebuilt view shows the edited order
		// rather than the one first given.
		if(viewModel.waypoints == null) {
			viewModel.waypoints = givenWaypoints;
		}
		lstWaypoints.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(uiContext);
		lstWaypoints.setLayoutManager(mLayoutManager);
		// This view serves as both drag starter and step listener, so row taps, add requests and
		// data changes come back here.
		lstWaypointsAdapter = new WaypointsSummaryAdapter(uiContext, viewModel.waypoints, this, this);
		lstWaypoints.setAdapter(lstWaypointsAdapter);
		ItemTouchHelper.Callback callback = new EditItemTouchHelperCallback(lstWaypointsAdapter);
		itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(lstWaypoints);
		refreshList();
	}

	public void refreshList() {
		lstWaypointsAdapter.notifyDataSetChanged();
	}

	public void updateWaypoint(int indexStep) {
		String hint = null;
		// Index 0 is the departure, the last index the arrival, any other a step: with three
		// waypoints 0 gives departure, 2 arrival, 1 step; with one waypoint index 0 still gives
		// departure because it is tested first.
		if (indexStep == 0) {
			hint = appContext.getString(R.string.itinerary_search_hint_selectDeparture);
		}
		else if (viewModel.waypoints != null && indexStep == viewModel.waypoints.size() - 1) {
			hint = appContext.getString(R.string.itinerary_search_hint_selectArrival);
		}
		else {
			hint = appContext.getString(R.string.itinerary_search_hint_selectStep);
		}

		// Recorded before the search opens so that onSearchSelectGeoAddress replaces this row
		// instead of appending.
		viewModel.numWaypointToUpdateAfterSearch = indexStep;
		SearchFragment_.FragmentBuilder_ builder = SearchFragment_.builder()
				.allowSelectionOnMap(Boolean.TRUE)
				.allowSelectionFlyover(Boolean.FALSE)
				.allowCurrentLocationSelection(Boolean.TRUE)
				.searchHint(hint)
				.searchSource(SearchFragment.SearchSource.MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__UPDATE);
		SearchFragment searchFragment = builder.build();
		searchFragment.setListener(this);
		bus.post(new ShowFragmentEvent(searchFragment));
	}

	/**
	 * The pending index is left as it is; it is null after any completed search or reset, so the
	 * result is appended.
	 */
	public void addWaypoint() {
		SearchFragment_.FragmentBuilder_ builder = SearchFragment_.builder()
				.allowSelectionOnMap(Boolean.TRUE)
				.allowSelectionFlyover(Boolean.FALSE)
				.allowCurrentLocationSelection(Boolean.TRUE)
				.searchHint(appContext.getString(R.string.itinerary_search_hint_selectStep))
				.searchSource(SearchFragment.SearchSource.MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__ADD);
		SearchFragment searchFragment = builder.build();
		searchFragment.setListener(this);
		bus.post(new ShowFragmentEvent(searchFragment));
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		itemTouchHelper.startDrag(viewHolder);
	}

	//endregion /MapItineraryWaypointDraggableListView

	//region SearchListener

	@Override
	public void onSearchSelectGeoAddress(GeoAddress selectedAddress) {
		try {
			// Any exception here or in the adapter call goes to ExceptionsHandler rather than out
			// of the callback.
			Waypoint waypoint = new Waypoint(selectedAddress.getTitle(appContext), selectedAddress.getLatitude(), selectedAddress.getLongitude());
			if (viewModel.numWaypointToUpdateAfterSearch != null) {
				lstWaypointsAdapter.updateStep(viewModel.numWaypointToUpdateAfterSearch, waypoint);
			} else {
				lstWaypointsAdapter.addWaypoint(waypoint);
			}
		} catch (Exception ex) {
			ExceptionsHandler.handle(ex);
		}
		// Cleared after the try, even on failure, so a later add is not taken for an update of the
		// old row.
		viewModel.numWaypointToUpdateAfterSearch = null;
	}

	@Override
	public void onSearchRideSelected(Ride selectedRide) {}

	@Override
	public void onSearchBikeStationSelected(BikeStation selectedBikeStation) {}

	@Override
	public void onSearchGoToGeoAddress(GeoAddress selectedAddress) {
		onSearchSelectGeoAddress(selectedAddress);
	}

	//endregion /SearchListener

	//region StepsAdapterListener
	@Override
	public void onStepClicked(int indexStep, Waypoint step) {
		updateWaypoint(indexStep);
	}

	@Override
	public void onAddStep() {
		addWaypoint();
	}

	@Override
	public void onDataChanged() {
		refreshList();
		// Hands the adapter's current list to the listener once the rows are redrawn.
		if(this.listener != null)
			this.listener.onWaypointsUpdated((ArrayList<Waypoint>) getWaypoints());
	}

	public List<Waypoint> getWaypoints() {
		return lstWaypointsAdapter.getWaypoints();
	}

	//endregion /StepsAdapterListener

	public void setWaypoints(ArrayList<Waypoint> waypoints) {
		// Writing the view model too makes the new list replace one kept from before; the first
		// call, with no adapter yet, builds everything through init.
		this.givenWaypoints = waypoints;
		if(this.viewModel != null) {
			this.viewModel.waypoints = waypoints;
		}
		if(lstWaypointsAdapter != null) {
			lstWaypointsAdapter.setWaypoints(waypoints);
		} else {
			init();
		}
	}

	public void reset() {
		// Clearing the list lets the next init seed from givenWaypoints again.
		if(viewModel.waypoints != null) {
			viewModel.waypoints = null;
			viewModel.numWaypointToUpdateAfterSearch = null;
		}
	}

	public interface Listener {
		void onWaypointsUpdated(ArrayList<Waypoint> waypoints);
	}


}
