/*
 * Fills a list view with one row per itinerary step. Row 0 is the departure, and each instruction
 * appears at its list index plus one. Rows reuse their convert view, with child lookups cached in
 * a ViewHolder stored in the view's tag. In navigation mode, the latest NavigationProgress given
 * to setCurrentState decides which instruction rows are dimmed as already passed. Changes to that
 * progress only show once getView runs again for a row.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionRoadTypeAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.utils.Dialogs;
import fr.telronex.nornetor.units.Distances;

import java.util.List;

public class ItineraryInstructionsAdapter extends ArrayAdapter<ItineraryInstruction> {
    /**
     * Caches a row's child views so findViewById runs once per inflated row; numInstruction holds
     * the instruction index for instruction rows and -1 otherwise.
     */
    public static class ViewHolder {
        public ViewGroup layDistance;
        public TextView txtDistance;
        public TextView txtDirection;
        public ImageView imgDirection;
        public ImageView imgFacility;
        public View viewLastMargin;
        public int numInstruction;
    }

    public interface InstructionListener {
    }

    public final Context context;
    public final Itinerary itinerary;
    /**
     * Raw list, cast to ItineraryInstruction on each read; its size fixes the row count and the
     * mapping from rows to instructions.
     */
    public final List instructions;
    public NavigationProgress currentState;
    /**
     * Read in getView; while false, getView applies no alpha to the row.
     */
    public boolean isNavigationMode = false;

    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            final InstructionListener listener = ItineraryInstructionsAdapter.this.listener;
        }
    };

    /**
     * Shared by every facility icon; opens the facilities explanation dialog for the adapter's
     * context.
     */
    public final View.OnClickListener onFacilityClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            Dialogs.showFacilitiesExplanation(context);
        }
    };

    private InstructionListener listener;

    public ItineraryInstructionsAdapter(Context context, Itinerary itinerary, List<ItineraryInstruction> instructions, InstructionListener listener) {
        // The base adapter receives only the layout id; row count and row content come from the
        // overridden getCount and getView over instructions.
        super(context, R.layout.view_roadmap_step_item);
        this.context = context;
        this.itinerary = itinerary;
        this.instructions = instructions;
    }

    public int getCount() {
        return instructions.size() + 1; // Ajout du départ
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_roadmap_step_item, null);

            holder = new ViewHolder();
            holder.layDistance = (ViewGroup)view.findViewById(R.id.layDistance);
            holder.txtDistance = (TextView)view.findViewById(R.id.txtDistance);
            holder.txtDirection = (TextView)view.findViewById(R.id.txtDirection);
            holder.imgDirection = (ImageView)view.findViewById(R.id.imgDirection);
            holder.imgFacility = (ImageView)view.findViewById(R.id.imgFacility);
            holder.viewLastMargin = view.findViewById(R.id.viewLastMargin);
        } else {
            // A recycled row already carries the holder that was stored in its tag at the end of
            // the previous getView call.
            holder = (ViewHolder)view.getTag();
        }

        // The departure row gets -1, and instruction rows map back to their list index; for
        // example, position 4 is instruction 3.
        if (position == 0) {
            holder.numInstruction = -1;
        } else if (position == instructions.size() + 1) {
            holder.numInstruction = -1;
        } else {
            holder.numInstruction = position - 1;
        }

        if (position == 0) {
            // INVISIBLE rather than GONE keeps the distance area's space in the departure row's
            // layout.
            holder.layDistance.setVisibility(View.INVISIBLE);
            holder.imgFacility.setVisibility(View.GONE);
            holder.viewLastMargin.setVisibility(View.GONE);
            holder.imgDirection.setImageResource(R.drawable.ic_itinerary_departure);
            holder.txtDirection.setText(itinerary.getDeparture().getTitle());
        } else if (position == instructions.size() + 1) {
            holder.layDistance.setVisibility(View.VISIBLE);
            holder.txtDistance.setVisibility(View.INVISIBLE);
            holder.imgFacility.setVisibility(View.GONE);
            holder.viewLastMargin.setVisibility(View.VISIBLE);
            holder.imgDirection.setImageResource(R.drawable.gv_ic_itinerary_arrival);
            holder.txtDirection.setText(itinerary.getArrival().getTitle());
        } else {
            int instructionPosition = position - 1;
            ItineraryInstruction instruction = (ItineraryInstruction) instructions.get(instructionPosition);
            if (instruction != null) {
                holder.viewLastMargin.setVisibility(View.GONE);
                holder.layDistance.setVisibility(View.VISIBLE);
                holder.imgFacility.setVisibility(View.VISIBLE);
                // The first instruction hides its distance while keeping its space; its text is
                // still set on the next step.
                if (instructionPosition == 0) { //first instruction
                    holder.txtDistance.setVisibility(View.INVISIBLE);
                } else {
                    holder.txtDistance.setVisibility(View.VISIBLE);
                }
                holder.txtDistance.setText(Html.fromHtml(Distances.INSTANCE.format(instruction.getDistanceFromPreviousInstruction(), false, false)));

                // The first instruction is worded as a cardinal heading and later ones as regular
                // readable text; both are HTML strings rendered through Html.fromHtml.
                if (instructionPosition == 0) {
                    holder.txtDirection.setText(Html.fromHtml(ItineraryInstructionAndroidExtensionsKt.toReadableCardinalDirectionHtmlString(instruction, context)));
                } else {
                    holder.txtDirection.setText(Html.fromHtml(ItineraryInstructionAndroidExtensionsKt.toReadableHtmlString(instruction, context)));
                }

                holder.imgDirection.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(instruction.getType()));
                // A drawable id of -1 means the road type has no icon; in that case the icon is
                // hidden but keeps its space.
                if (ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instruction.getRoadType()) != -1) {
                    holder.imgFacility.setVisibility(View.VISIBLE);
                    holder.imgFacility.setImageResource(ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instruction.getRoadType()));
                } else {
                    holder.imgFacility.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Navigation mode
        if (isNavigationMode) {
            // All instructions
            view.setAlpha(1f);

            // Alpha is reset to 1 just above so a recycled row does not carry over dimming from
            // the row it showed before. After that reset, the departure row is always dimmed.
            boolean isBeginningStep = position == 0;
            boolean isFinishingStep = position == (instructions.size() + 1);
            boolean isInstructionStep = !isBeginningStep && !isFinishingStep;

            if (isBeginningStep) {
                view.setAlpha(0.40f);
            } else if (isFinishingStep) {
                view.setAlpha(1f);
            } else if (isInstructionStep) {
                // Until a progress has been set, instruction rows stay at the full alpha applied
                // above.
                ItineraryInstruction instruction = (ItineraryInstruction) instructions.get(position - 1);
                // Check if we already passed
                if (this.currentState != null) {
                    // An instruction counts as passed when the current one lies in a later
                    // section, or in the same section at a higher geometry index. For example,
                    // current section 2 against instruction section 1 is passed, and the same
                    // section with geometry index 40 against 25 is also passed.
                    boolean isBehindInstruction = (currentState.getCurrentInstruction().section.getIndex() > instruction.section.getIndex()) || (currentState.getCurrentInstruction().section.getIndex() == instruction.section.getIndex() && currentState.getCurrentInstruction().getIndexInGeometry() > instruction.getIndexInGeometry());
                    // When distance to arrival falls below 30, in whatever unit
                    // getDistanceToArrival uses, every instruction row is dimmed whether or not it
                    // was passed.
                    boolean isCloseToDestination = currentState.getDistanceToArrival() < 30;
                    if (isBehindInstruction || isCloseToDestination) {
                        // WE ALREADY PASSED THAT
                        view.setAlpha(0.40f);
                    } else {
                        view.setAlpha(1f);
                    }
                }
            }
        }

        // Facility click
        holder.imgFacility.setOnClickListener(onFacilityClickListener);

        // Item click
        view.setOnClickListener(onClickListener);

        // Store holder
        view.setTag(holder);

        return view;
    }

    public void setCurrentState(NavigationProgress navigationProgress) {
        // Only stores the progress; rows pick it up the next time getView binds them.
        currentState = navigationProgress;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so id 0 is always the departure row.
        return position;
    }
}
