/*
 * Shows an itinerary's instructions as horizontal snapping cards, with go-straight steps folded
 * into their neighbours, and reports which card is in view. setItinerary triggers display. display
 * builds a renumbered list without go-straight steps, a new adapter and layout manager, a snap
 * helper and a scroll listener. Scrolling picks the first fully visible card, and
 * onInstructionSelected posts a ShowItineraryPreviewInstructionEvent for it after a 200 ms pause.
 * reset clears the itinerary, the list and the adapter.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.views.map.adapters.ItineraryInstructionCardViewRecycleAdapter;
import fr.nornetor.views.map.events.ShowItineraryPreviewInstructionEvent;
import fr.nornetor.views.map.utils.ItineraryInstructionExtensionsKt;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class MapItineraryPreviewInstructionsView extends fr.nornetor.views.map.Hilt_MapItineraryPreviewInstructionsView {

    protected RecyclerView lstinstructions;

    public Itinerary itinerary;
    public List<ItineraryInstruction> instructions;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the view. Sharing
     * this single handler lets each new selection cancel the one still pending.
     */
    public final Handler handlerOnScroll = new Handler();

    // CONSTRUCTOR

    public MapItineraryPreviewInstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void display() {
        // itinerary must be non-null here; setItinerary only calls display after checking.
        instructions = itinerary.getInstructions();
        instructions = removeGoStraights(instructions);

        lstinstructions.removeAllViews();

        ItineraryInstructionCardViewRecycleAdapter adapter = new ItineraryInstructionCardViewRecycleAdapter(uiContext, instructions);

        // display can run many times, so the divider is added only while no decoration exists.
        if (lstinstructions.getItemDecorationCount() == 0) {
            lstinstructions.addItemDecoration(new DividerItemDecoration(uiContext, DividerItemDecoration.HORIZONTAL));
        }
        final LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
        lstinstructions.setLayoutManager(horizontalLayoutManager);
        SnapHelper mSnapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws if a fling listener is already set, so the previous snap
        // helper's listener is cleared first. Old scroll listeners are cleared too, so each
        // display leaves exactly one.
        lstinstructions.setOnFlingListener(null);
        lstinstructions.clearOnScrollListeners();
        mSnapHelper.attachToRecyclerView(lstinstructions);
        lstinstructions.setAdapter(adapter);

        lstinstructions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The result is negative (NO_POSITION) when no card is fully visible, and that
                // case is ignored.
                int pos = horizontalLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos >= 0) {
                    onInstructionSelected(pos);
                }
            }
        });
    }

    /**
     * Returns a new list of copies with every GO_STRAIGHT after the first entry removed and its
     * distances merged into its neighbours, then renumbered from 0. The loop walks backward from
     * the last index down to 1, so a removal never shifts an index not yet visited, and entry 0 is
     * kept even if it is GO_STRAIGHT.
     */
    public static List<ItineraryInstruction> removeGoStraights(List<ItineraryInstruction> instructions) {
        // First duplicate to not impact original itinerary
        List<ItineraryInstruction> instructionsDuplicate = new ArrayList<>();

        for (ItineraryInstruction instruction : instructions) {
            instructionsDuplicate.add(new ItineraryInstruction(instruction));
        }

        // Proceed to remove go straights but keep total distance
        for (int i = instructionsDuplicate.size() - 1; i > 0; i--) {

            ItineraryInstruction nextInstruction = null;
            ItineraryInstruction previousInstruction = instructionsDuplicate.get(i - 1);
            ItineraryInstruction instruction = instructionsDuplicate.get(i);
            // The last entry has no next, so only the previous one receives distance.
            if (i < instructionsDuplicate.size() - 1) {
                nextInstruction = instructionsDuplicate.get(i + 1);
            }

            // For example, take A (toNext 100), S as GO_STRAIGHT (fromPrev 100, toNext 50) and B
            // (fromPrev 50). At S, A.toNext becomes 150 and B.fromPrev becomes 150, and S is
            // removed to give [A, B]. With consecutive go-straights, the later one merges into the
            // earlier one first, which then carries the combined distance into A.
            if (instruction.getType().equals(ItineraryInstructionType.GO_STRAIGHT)) {
                // Copy distance to previous instructions
                previousInstruction.setDistanceToNextInstruction(previousInstruction.getDistanceToNextInstruction() + instruction.getDistanceToNextInstruction());

                // Same well for next instruction
                if (nextInstruction != null) {
                    nextInstruction.setDistanceFromPreviousInstruction(nextInstruction.getDistanceFromPreviousInstruction() + instruction.getDistanceFromPreviousInstruction());
                }

                instructionsDuplicate.remove(i);
            }
        }

        // Reset indexes
        int index = 0;
        // After removals the old indexes have gaps, so they are rewritten to match list positions
        // 0 to n−1.
        for (ItineraryInstruction instruction : instructionsDuplicate) {
            instruction.setIndex(index);
            index++;
        }

        return instructionsDuplicate;
    }

    public void onInstructionSelected(int index) {
        if (handlerOnScroll != null) {
            // Drops any selection still waiting, so during a scroll only the position reached 200
            // ms after the last movement is posted.
            handlerOnScroll.removeCallbacksAndMessages(null);
            Runnable runnable = () -> {
                // Checked again when the runnable runs, because reset or a new display may have
                // replaced or cleared instructions during the delay.
                if (instructions != null && index < instructions.size()) {
                    ItineraryInstruction instruction = instructions.get(index);
                    // Entries after the first also send geometry taken from this instruction and
                    // the full list; the first entry is posted on its own.
                    if (index > 0) {
                        // Display only geometry for current instruction
                        ArrayList<GeoPoint> geometry = ItineraryInstructionExtensionsKt.getGeometryBeforeInstruction(instruction, instructions);
                        bus.post(new ShowItineraryPreviewInstructionEvent(instruction, geometry));
                    } else {
                        bus.post(new ShowItineraryPreviewInstructionEvent(instruction));
                    }
                }
            };

            handlerOnScroll.postDelayed(runnable, 200);
        }
    }

    // PUBLIC METHODS

    public void setItinerary(Itinerary itinerary) {
        // A null itinerary is ignored, and the current cards stay.
        if (itinerary != null) {
            this.itinerary = itinerary;
            display();
        }
    }

    public void reset() {
        itinerary = null;
        instructions = null;
        // The list can still be unbound when reset is called. A selection still pending afterwards
        // finds instructions null and posts nothing.
        if (lstinstructions != null) {
            lstinstructions.removeAllViews();
            lstinstructions.setAdapter(null);
        }
    }

}
