/*
 * Robolectric tests of EditItemTouchHelperCallback over WaypointsSummaryAdapter, which shows the
 * waypoints followed by an add-step row, so three waypoints occupy positions 0 to 3. laidOut
 * measures and lays out a RecyclerView so that holders exist for every row. Tests either call
 * onMove directly, rebind a holder to another position, or drive a real ItemTouchHelper with a
 * touch event.
 */
package fr.nornetor.views.itinerary.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;

/**
 * Itinerary planning, edit waypoints: dragging a waypoint row reorders the waypoints, and
 * the trailing add-step row can neither be moved nor be dropped on, nor shows a close button;
 * releasing a dragged row tells the owner the waypoints changed.
 */
@RunWith(RobolectricTestRunner.class)
public class EditItemTouchHelperCallbackTest {

    private final Waypoint a = new Waypoint("A", 48.1, 2.1);
    private final Waypoint b = new Waypoint("B", 48.2, 2.2);
    private final Waypoint c = new Waypoint("C", 48.3, 2.3);

    /**
     * Without measure and layout, no rows are bound and findViewHolderForAdapterPosition returns
     * null; a 1080 by 1920 area is large enough for all four rows.
     */
    private RecyclerView laidOut(WaypointsSummaryAdapter adapter) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    @Test
    public void draggingTheFirstWaypointOntoTheLastMovesItThereAndTheAddRowStaysPut() {
        // A resizable copy, since moving an element out and back in would fail on the fixed-size
        // list from Arrays.asList.
        List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(a, b, c));
        WaypointsSummaryAdapter adapter = new WaypointsSummaryAdapter(RuntimeEnvironment.getApplication(), waypoints, null, null);
        RecyclerView recyclerView = laidOut(adapter);
        EditItemTouchHelperCallback callback = new EditItemTouchHelperCallback(adapter);

        // Moving position 0 onto 2 inserts rather than swaps: a, b, c becomes b, c, a, whereas a
        // swap would give c, b, a.
        callback.onMove(recyclerView, recyclerView.findViewHolderForAdapterPosition(0), recyclerView.findViewHolderForAdapterPosition(2));
        assertEquals(Arrays.asList(b, c, a), adapter.getWaypoints());

        // Row 3 is the add-step row: a drag from it, or onto it, leaves the waypoints as they are.
        callback.onMove(recyclerView, recyclerView.findViewHolderForAdapterPosition(3), recyclerView.findViewHolderForAdapterPosition(0));
        // The first call drags from the add-step row, the second drops onto it; both leave b, c, a
        // unchanged.
        callback.onMove(recyclerView, recyclerView.findViewHolderForAdapterPosition(1), recyclerView.findViewHolderForAdapterPosition(3));
        assertEquals(Arrays.asList(b, c, a), adapter.getWaypoints());
    }

    @Test
    public void aWaypointRowRecycledAsTheAddRowShowsNoCloseButton() {
        List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(a, b, c));
        WaypointsSummaryAdapter adapter = new WaypointsSummaryAdapter(RuntimeEnvironment.getApplication(), waypoints, null, null);
        // A waypoint row at position 0 first shows its close button.
        WaypointsSummaryAdapter.StepViewHolder row = (WaypointsSummaryAdapter.StepViewHolder) laidOut(adapter).findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.btnAction.getVisibility());

        // The list recycles the first waypoint's row as the add-step row.
        adapter.bindViewHolder(row, 3);
        // Not VISIBLE accepts either GONE or INVISIBLE for the add-step row.
        assertNotEquals(View.VISIBLE, row.btnAction.getVisibility());
    }

    @Test
    public void releasingADraggedRowTellsTheOwnerTheWaypointsChanged() {
        AtomicInteger changes = new AtomicInteger();
        // Only onDataChanged is counted; the other two callbacks are left empty.
        WaypointsSummaryAdapter.StepsAdapterListener owner = new WaypointsSummaryAdapter.StepsAdapterListener() {
            @Override public void onStepClicked(int index, Waypoint waypoint) {}
            @Override public void onAddStep() {}
            @Override public void onDataChanged() { changes.incrementAndGet(); }
        };
        WaypointsSummaryAdapter adapter = new WaypointsSummaryAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(a, b, c)), null, owner);
        RecyclerView recyclerView = laidOut(adapter);
        // A real ItemTouchHelper is attached so that the release goes through the helper's own
        // drag-end path rather than a direct callback call.
        ItemTouchHelper helper = new ItemTouchHelper(new EditItemTouchHelperCallback(adapter));
        helper.attachToRecyclerView(recyclerView);

        // The handle's touch starts the drag, as MapItineraryWaypointDraggableListView does; then
        // the finger is lifted.
        helper.startDrag(recyclerView.findViewHolderForAdapterPosition(0));
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP with equal down and event times, at (10, 10), ends the drag that startDrag
        // began.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling for a second lets work that the helper posts after the release run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one change notification is expected for a single release.
        assertEquals(1, changes.get());
    }
}
