/*
 * Builds the list of bike facility road types shown to the user and turns each into a row with an
 * icon, a readable title and a description. The init block fills the adapter's backing list once,
 * by filtering the enum values. getView then reads each row's type back through getItem and calls
 * getExplanation to choose its description string.
 */
package fr.nornetor.core.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.nhaarman.listviewanimations.ArrayAdapter

import fr.nornetor.R
import fr.nornetor.core.itinerary.ItineraryInstructionRoadType
import fr.nornetor.core.itinerary.extensions.getResourceDrawable
import fr.nornetor.core.itinerary.extensions.toReadableString

/**
 * The context is kept so that getView can inflate rows and resolve the readable title of each road
 * type.
 */
class FacilitiesAdapter(val context: Context) : ArrayAdapter<ItineraryInstructionRoadType>() {

    init {
        // Items follow the enum's declaration order, since they are added while iterating
        // values(), and the list is never changed after construction.
        for (type : ItineraryInstructionRoadType in ItineraryInstructionRoadType.values()) {
            // Five types are filtered out, so they never get a row; every other enum value is
            // added, including any value added to the enum later.
            if (type != ItineraryInstructionRoadType.SECONDARY &&
                type != ItineraryInstructionRoadType.TERTIARY &&
                type != ItineraryInstructionRoadType.NONE &&
                type != ItineraryInstructionRoadType.UNKNOWN &&
                type != ItineraryInstructionRoadType.FOOTWAY){
                    add(type)
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViewWork = convertView
        // A recycled row is reused as it is, and a layout is inflated only when the list has none
        // to offer. Inflating with attachToRoot false lets the ListView attach the row itself.
        if (convertViewWork == null) {
            val li = LayoutInflater.from(context)
            convertViewWork = li.inflate(R.layout.view_facility_item, parent, false)
        }

        // The cast assumes every item is a road type, which holds because the init block is the
        // only place that adds items.
        val type = getItem(position) as ItineraryInstructionRoadType

        // The non-null assertions expect view_facility_item to contain imgIcon, txtTitle and
        // txtExplanation; a layout without one of them throws here.
        val imgIcon = convertViewWork!!.findViewById<ImageView>(R.id.imgIcon)!!
        imgIcon.setImageResource(type.getResourceDrawable())

        val title = convertViewWork.findViewById<TextView>(R.id.txtTitle)!!
        title.text = type.toReadableString(context)

        val explanation = convertViewWork.findViewById<TextView>(R.id.txtExplanation)!!
        explanation.setText(getExplanation(type))

        return convertViewWork
    }

    /**
     * Returns a string resource id rather than text, so getView passes it to setText(Int). Types
     * that share a description are grouped in one branch.
     */
    fun getExplanation(type: ItineraryInstructionRoadType): Int {
        return when (type) {
            ItineraryInstructionRoadType.CYCLEWAY -> R.string.bikeFacilities_roadType_cycleway_description
            ItineraryInstructionRoadType.LANE -> R.string.bikeFacilities_roadType_lane_description
            ItineraryInstructionRoadType.GREENWAY -> R.string.bikeFacilities_roadType_greenway_description
            ItineraryInstructionRoadType.OPPOSITE -> R.string.bikeFacilities_roadType_opposite_description
            ItineraryInstructionRoadType.SHAREBUSWAY -> R.string.bikeFacilities_roadType_sharedBusWay_description
            ItineraryInstructionRoadType.FOOTWAY, ItineraryInstructionRoadType.PEDESTRIAN -> R.string.bikeFacilities_roadType_pedestrian_description
            ItineraryInstructionRoadType.ZONE30 -> R.string.bikeFacilities_roadType_zone30_description
            ItineraryInstructionRoadType.LIVINGSTREET -> R.string.bikeFacilities_roadType_livingStreet_description
            ItineraryInstructionRoadType.RESIDENTIAL -> R.string.bikeFacilities_roadType_residential_description
            ItineraryInstructionRoadType.STEPS -> R.string.bikeFacilities_roadType_steps_description
            ItineraryInstructionRoadType.FERRY -> R.string.bikeFacilities_roadType_ferry_description
            ItineraryInstructionRoadType.NONE, ItineraryInstructionRoadType.PRIMARY, ItineraryInstructionRoadType.SECONDARY -> R.string.bikeFacilities_roadType_primary_description
            ItineraryInstructionRoadType.SERVICE, ItineraryInstructionRoadType.TERTIARY -> R.string.bikeFacilities_roadType_service_description
            else -> throw IllegalArgumentException("Some ItineraryInstructionRoadType is not readable (missing $type)")
        }
    }
}
