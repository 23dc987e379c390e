/*
 * Subclass wiring the summary fragment's views. It inflates the layout when the parent supplies no
 * view. Once the view exists, it binds the list, toolbar and title, hooks the validate button and
 * runs init. Bound references are dropped in onDestroyView, showWaiter is pushed to the main
 * thread, and FragmentBuilder_ creates instances carrying the builder's arguments.
 */
package fr.nornetor.views.map;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItineraryWaypointsSummaryFragment_ extends Hilt_MapItineraryWaypointsSummaryFragment_ implements HasViews, OnViewChangedListener {

	public View contentView_;

	public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public final Map beans_ = new HashMap();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped in only around init_ and the parent onCreate. This makes
		// the fragment register with its own notifier, which onViewCreated later fires. The
		// previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

		init_(savedInstanceState);

		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null before onCreateView and after onDestroyView, so lookups then return null.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);

		if (contentView_ == null) {
			// Not attached here, since the fragment manager adds the returned view to the
			// container.
			contentView_ = inflater.inflate(R.layout.frg_map_itinerary_waypoints_summary, container, false);
		}

		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		contentView_ = null;
		// Clearing these lets the parent's null checks in reset and the search callbacks skip work
		// once the view is gone.
		lstDraggableWaypoints = null;
		tlbItineraryWaypointSummary = null;
		tlbItineraryWaypointSummaryTitle = null;
	}

	public final void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Needed for onCreateOptionsMenu to be called.
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static MapItineraryWaypointsSummaryFragment_.FragmentBuilder_ builder() {
		return new MapItineraryWaypointsSummaryFragment_.FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		lstDraggableWaypoints = (MapItineraryWaypointDraggableListView) hasViews.internalFindViewById(R.id.lstDraggableWaypoints);
		tlbItineraryWaypointSummary = (Toolbar) hasViews.internalFindViewById(R.id.tlbItineraryWaypointSummary);
		tlbItineraryWaypointSummaryTitle = (TextView) hasViews.internalFindViewById(R.id.tlbItineraryWaypointSummaryTitle);

		View view_btnValidate = hasViews.internalFindViewById(R.id.btnValidate);

		// The button is optional in the layout; a click runs validate.
		if (view_btnValidate != null) {
			view_btnValidate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					MapItineraryWaypointsSummaryFragment_.this.validate();
				}
			});
		}

		// Runs after binding, since init reads the toolbar, title and list.
		baseAfterView();
		init();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater mfl) {
		mfl.inflate(R.menu.menu_empty, menu);
		super.onCreateOptionsMenu(menu, mfl);
	}

	@Override
	public void showWaiter(final Dialogs.DialogCancelListener listener) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			// Skipped while detached; checked again inside the posted task because the fragment
			// may detach before it runs.
			if (getActivity() != null) {
				super.showWaiter(listener);
			}
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null) {
						MapItineraryWaypointsSummaryFragment_.super.showWaiter(listener);
					}
				}
			}, 0L);
		}
	}

	public static class FragmentBuilder_ extends FragmentBuilder<MapItineraryWaypointsSummaryFragment_.FragmentBuilder_, MapItineraryWaypointsSummaryFragment> {

		@Override
		public MapItineraryWaypointsSummaryFragment build() {
			MapItineraryWaypointsSummaryFragment_ fragment_ = new MapItineraryWaypointsSummaryFragment_();
			// Passes on the arguments set through this builder.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
