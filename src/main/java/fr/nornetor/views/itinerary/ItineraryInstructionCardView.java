/*
 * Renders one step of a bike itinerary as a card, in one of two layouts chosen by whether a
 * preceding instruction is known. setInstruction stores the pair of steps and calls display. With
 * a previous step, display fills the from/to group: both road names, the travel time and distance,
 * and the road-type icons. With no previous step, it fills the cardinal-direction group instead.
 * The view fields stay null until the subclass ItineraryInstructionCardView_ binds them in
 * onViewChanged and then calls init, so display is run again once the layout exists.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionRoadTypeAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Itineraries;
import fr.nornetor.core.utils.Strings;
import fr.telronex.nornetor.units.Distances;

@AndroidEntryPoint
public class ItineraryInstructionCardView extends Hilt_ItineraryInstructionCardView {
	protected ImageView imgCardinalDirection;

	protected TextView txtCardinalDirection;

	protected ImageView imgCardinalDirectionRoadType;

	protected ImageView imgFrom;

	protected ImageView imgTo;

	protected View imgFromTo;

	protected TextView txtStreetFrom;

	protected TextView txtStreetTo;

	protected TextView txtDistanceDuration;

	protected ImageView imgFacilityFrom;

	protected ImageView imgFacilityTo;

	protected Group grpCardinalDirection;

	protected Group grpFromTo;

	/**
	 * Previous step; when null, display shows the cardinal-direction layout instead of the from/to
	 * layout.
	 */
	protected ItineraryInstruction instructionFrom;
	/**
	 * Step the card describes; display draws nothing while it is null.
	 */
	protected ItineraryInstruction instructionTo;

	public ItineraryInstructionCardView(Context context) {
		super(context);
	}

	public ItineraryInstructionCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItineraryInstructionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void init() {
		// Skipped in the layout editor preview, where there is no instruction to show.
		if (!isInEditMode()) {
			display();
		}
	}

	public void display() {
		try {
			// txtStreetFrom serves as the check that the views are bound: if setInstruction runs
			// before inflation, nothing is drawn, and init redraws once the views exist.
			if (txtStreetFrom != null && instructionTo != null) {
				if (instructionFrom != null) {
					grpCardinalDirection.setVisibility(GONE);
					grpFromTo.setVisibility(VISIBLE);
					txtStreetFrom.setText(Html.fromHtml(ItineraryInstructionAndroidExtensionsKt.getRoadName(instructionFrom, getContext())));
					String strToRoadName = ItineraryInstructionAndroidExtensionsKt.getRoadName(instructionTo, getContext());

					// A destination step whose road name is null or empty gets the localized
					// reached-destination text instead of a blank line.
					if (Strings.isNullOrEmpty(strToRoadName) && instructionTo.getType().equals(ItineraryInstructionType.REACHED_YOUR_DESTINATION)) {
						strToRoadName = appContext.getString(R.string.gv_navigation_reached_destination);
					}

					txtStreetTo.setText(Html.fromHtml(strToRoadName));
					// Duration is estimated at the beginner profile's average speed over the
					// distance since the previous instruction, whatever the rider's own profile;
					// the same distance is shown beside it as "time (distance)".
					String strTime = Durations.format(Itineraries.getTimeToTravel(instructionTo.getDistanceFromPreviousInstruction(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()));
					String strDistance = Distances.INSTANCE.format(instructionTo.getDistanceFromPreviousInstruction(), false, false);
					txtDistanceDuration.setText(strTime + " (" + strDistance + ")");

					// A road-type drawable of -1 means there is no icon; INVISIBLE rather than
					// GONE keeps the icon's space in the layout.
					if (ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instructionFrom.getRoadType()) != -1) {
						imgFacilityFrom.setVisibility(VISIBLE);
						imgFacilityFrom.setImageResource(ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instructionFrom.getRoadType()));
					} else {
						imgFacilityFrom.setVisibility(INVISIBLE);
					}

					imgTo.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(instructionTo.getType()));

					if (ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instructionTo.getRoadType()) != -1) {
						imgFacilityTo.setVisibility(VISIBLE);
						imgFacilityTo.setImageResource(ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instructionTo.getRoadType()));
					} else {
						imgFacilityTo.setVisibility(INVISIBLE);
					}

				} else {
					// Without a previous step, only the direction text and the target's road-type
					// icon are shown.
					grpCardinalDirection.setVisibility(VISIBLE);
					grpFromTo.setVisibility(GONE);
					txtCardinalDirection.setText(Html.fromHtml(ItineraryInstructionAndroidExtensionsKt.toReadableCardinalDirectionHtmlString(instructionTo, getContext())));

					if (ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instructionTo.getRoadType()) != -1) {
						imgCardinalDirectionRoadType.setVisibility(VISIBLE);
						imgCardinalDirectionRoadType.setImageResource(ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(instructionTo.getRoadType()));
					} else {
						imgCardinalDirectionRoadType.setVisibility(INVISIBLE);
					}
				}
			}

		} catch (Exception e) {
			// Any failure while filling the card goes to ExceptionsHandler instead of propagating,
			// which can leave the card partly filled.
			ExceptionsHandler.handle(e);
		}
	}

	public void setInstruction(ItineraryInstruction instructionFrom, ItineraryInstruction instructionTo) {
		// A null target is ignored and the card keeps its previous pair; a null instructionFrom is
		// accepted and selects the cardinal-direction layout.
		if (instructionTo != null) {
			this.instructionFrom = instructionFrom;
			this.instructionTo = instructionTo;
			display();
		}
	}
}
