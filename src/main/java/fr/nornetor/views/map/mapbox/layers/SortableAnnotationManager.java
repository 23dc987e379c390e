/*
 * Lists the map layer kinds in one fixed order and converts each kind to an int priority and back.
 * A constant's priority is its position in the list. Most constants also carry a type string in
 * layerType. getConstant maps an int back to a constant by scanning the whole list.
 */
package fr.nornetor.views.map.mapbox.layers;

public class SortableAnnotationManager {
    /**
     * Declaration order is the priority: getPriority returns the ordinal, so inserting, removing or
     * moving a constant shifts the priority of every constant after it. Constants declared without a
     * type keep a null layerType.
     */
    public enum LayerPriority {
        /**
         * Priority 0 and first in the list; MAP_EVENTS at the end has priority 45.
         */
        SCALE_BAR,
        USER_LOCATION_MARKER,
        /**
         * The one-argument constructor stores the string; for example, DEV_LOCATION_RADIUS gets
         * priority 2 and layer type FILL.
         */
        DEV_LOCATION_RADIUS("FILL"),
        ITINERARY_INSTRUCTION_MARKERS("SYMBOL"),
        ITINERARY_MARKERS("SYMBOL"),
        ITINERARY_EDIT_MARKERS("SYMBOL"),
        POI_ANNOTATIONS_MARKERS("SYMBOL"),
        POI_MARKERS("SYMBOL"),
        BIKE_STATION_MARKERS("SYMBOL"),
        REPORT_MARKERS("SYMBOL"),
        REPORT_LIVE_MARKERS("SYMBOL"),
        REPORT_POINTS("CIRCLE"),
        RIDE_SET_MARKERS("SYMBOL"),
        RIDE_MARKERS("SYMBOL"),
        RIDE_ITINERARY_MARKERS("SYMBOL"),
        RIDE_STEP_MARKERS("SYMBOL"),
        PARKING_MARKERS("SYMBOL"),
        PARKING_STATION_MARKERS("SYMBOL"),
        GEO_AGGLO_MARKERS("SYMBOL"),
        USER_PLACE_MARKERS("SYMBOL"),
        USER_TRIP_MARKERS("SYMBOL"),
        MARKERS("SYMBOL"),
        DEV_MARKERS("SYMBOL"),
        RADIUS_ZONE("CIRCLE"),
        DEV_RADIUS("FILL"),
        /**
         * No type is given, so getLayerType returns null here, as it does for SCALE_BAR,
         * USER_LOCATION_MARKER and the last four constants.
         */
        ROAD_NAMES,
        ITINERARY_INSTRUCTION_LINESTRING("LINE"),
        ITINERARY_EDIT_LINESTRING("LINE"),
        ITINERARY_MAIN_LINESTRING("LINE"),
        ITINERARY_SECONDARY_LINESTRING("LINE"),
        ITINERARY_MAIN_PEDESTRIAN("LINE"),
        ITINERARY_SECONDRY_PEDESTRIAN("LINE"),
        ITINERARY_MAIN_PUBLIC_TRANSPORT("LINE"),
        ITINERARY_SECONDARY_PUBLIC_TRANSPORT("LINE"),
        ITINERARY_FLYOVER("LINE"),
        USER_TRACE_MARKER("SYMBOL"),
        USER_TRACE_KALMAN_LINE("LINE"),
        USER_TRACE_DEBUG_LINE("LINE"),
        USER_TRACE_LINE("LINE"),
        CYCLABILITY_LINESTRING("LINE"),
        RIDE_LINESTRING("LINE"),
        RIDE_SET_DETAILS_LINESTRING("LINE"),
        RIDE_SET_LINESTRING,
        FACILITIES,
        MAP_BASE_TILES,
        MAP_EVENTS;

        /**
         * Public and final, so reading the field and calling getLayerType give the same value,
         * fixed at construction.
         */
        public final String layerType;


        LayerPriority() {
            this.layerType = null;
        }

        LayerPriority(String layerType) {
            this.layerType = layerType;
        }

        public String getLayerType() {
            return layerType;
        }

        public int getPriority() {
            return this.ordinal();
        }

        /**
         * Linear scan over all constants. Any value outside 0..45 (46 constants) returns null, so
         * callers must handle a missing constant.
         */
        public static LayerPriority getConstant(int priority) {
            // values() returns a new array on each call, so every lookup copies the list and then
            // scans up to 46 entries; getConstant(2) stops at the third entry.
            for (LayerPriority declination : LayerPriority.values()) {
                if (declination.getPriority() == priority)
                    return declination;
            }
            return null;
        }

    }
}
