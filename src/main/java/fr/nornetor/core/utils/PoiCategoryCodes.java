package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.pois.PoiCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Several codes share one Representation, so changing a Representation affects every code mapped
 * to it.
 */
public class PoiCategoryCodes {

/**
 * POI category codes and how each is drawn.
 */
public enum Code {
	/** Default code, used for unknown values */
	DEFAULT(Representation.DEFAULT),
	/**
	 * Matching is by constant name, so only this exact spelling (in any case) resolves here.
	 */
	ACCOMODATION(Representation.HOTEL),
	HOTEL(Representation.HOTEL),
	RESIDENCE(Representation.HOTEL),
	CAMPING(Representation.ACCOMODATION_CAMPING),
	/**
	 * Matching ignores case, so "BNB" and "bnb" both resolve to BnB.
	 */
	BnB(Representation.HOTEL),
	HOLIDAY_VILLAGE(Representation.HOTEL),
	COLLECTIVE(Representation.ACCOMODATION_COLLECTIVE),
	RESTAURANT(Representation.RESTAURANT),
	GARDEN(Representation.PARC),
	TO_DO_TO_SEE(Representation.TO_DO_TO_SEE),
	VIEWPOINT(Representation.TO_DO_TO_SEE_VIEWPOINT),
	MUSEUM(Representation.TO_DO_TO_SEE_MONUMENT),
	SMALL_HERITAGE(Representation.TO_DO_TO_SEE),
	CAVE(Representation.TO_DO_TO_SEE),
	BEACH(Representation.TO_DO_TO_SEE),
	LEISURE_PARK(Representation.TO_DO_TO_SEE),
	SPORT(Representation.TO_DO_TO_SEE),
	CASTLE(Representation.TO_DO_TO_SEE_CASTLE),
	RELIGIOUS(Representation.TO_DO_TO_SEE_RELIGIOUS),
	INDUSTRY(Representation.TO_DO_TO_SEE_INDUSTRY),
	RUINS(Representation.TO_DO_TO_SEE_RUINS),
	ANTICS(Representation.TO_DO_TO_SEE_ANTICS),
	REMARKABLE_CITY(Representation.TO_DO_TO_SEE_REMARKABLE_CITY),
	USEFUL(Representation.USEFUL),
	BICYCLE_RENTAL(Representation.USEFUL_BICYCLE_RENTAL),
	BICYCLE_REPAIR(Representation.USEFUL_BICYCLE_REPAIR),
	BICYCLE_PUMP(Representation.USEFUL_BICYCLE_PUMP),
	BICYCLE_HOME(Representation.USEFUL),
	DRINKING_WATER(Representation.DRINKING_WATER),
	TOURISM_OFFICE(Representation.USEFUL_TOURISM_OFFICE),
	PICNIC(Representation.PICNIC),
	TOILETS(Representation.TOILETS),
	CHARGING_STATION(Representation.CHARGING_STATION),
	ROADWORK(Representation.ROADWORK),
	EVENT(Representation.EVENT),
	EVENT_CULTURAL(Representation.EVENT),
	EVENT_LOCAL(Representation.EVENT),
	EVENT_VISIT(Representation.EVENT),
	EVENT_SPORT(Representation.EVENT),
	EVENT_FLEA_MARKET(Representation.EVENT),
	EVENT_MARKET(Representation.EVENT);
	
	/**
	 * Get Code enumeration value from a String<br>
	 * 
	 * @param iCode		String
	 * @return Code 	The Code enumeration value
	 */
	public static Code fromString(String iCode) {
		// Check each code
		for (Code bCode : Code.values()) {
			// A null code never matches, because equalsIgnoreCase(null) is false, so the method
			// falls through to DEFAULT.
			if (bCode.name().equalsIgnoreCase(iCode)) {
				return bCode;
			}
		}
		// Return unknown code by default
		return DEFAULT;
	}
	/**
	 * The category title for a code, singular for 1 and plural above (PoiCategory's wording).
	 */
	public static String getTitle(Context context, int number, Code code) {
		return new PoiCategory(0, null, null, code.name(), null).getTitle(context, number);
	}

	/**
	 * The title of a map category (ui.map.DisplayablePoiCategory), matched by its constant name.
	 * Parkings, bike stations and pumps have their own wording; the others are POI codes.
	 */
	public static String getTitleFromDisplayablePoiCategory(Context context, int number, Enum<?> displayablePoiCategory) {
		switch (displayablePoiCategory.name()) {
			case "PARKING":
				return context.getResources().getQuantityString(R.plurals.poi_poiCategory_bikeparking_android, number, 1);
			case "BIKESTATION":
				return context.getResources().getQuantityString(R.plurals.poi_poiCategory_bikestation_android, number, 1);
			case "PUMP":
				return getTitle(context, number, BICYCLE_PUMP);
			default:
				return getTitle(context, number, fromString(displayablePoiCategory.name()));
		}
	}

	/**
	 * Get List of Code enumeration values from an array of String<br>
	 * 
	 * @param iCodes	An array of String
	 * @return Code 	The list of Code enumeration value
	 */
	public static List<Code> fromStrings(String[] iCodes) {
		// Create a new instance
		List<Code> lCodes = new ArrayList<Code>();
		// Check each code
		for (Code bCode : Code.values()) {
			// Results follow enum declaration order, not input order. Unknown strings are dropped
			// rather than mapped to DEFAULT, a code repeated in the input appears repeatedly, and
			// a null array throws NullPointerException.
			for(String bString : iCodes) {
				if (bCode.name().equalsIgnoreCase(bString)) {
					lCodes.add(bCode);
				}
			}
		}		
		// Return the result
		return lCodes;
	}
	
	/**
	 * Enumeration that represents the rendering to display<br>
	 *
	 */
	public enum Representation {
		/**
		 * Each entry holds an icon drawable, a map marker drawable and a color resource, in that
		 * order.
		 */
		DEFAULT(R.drawable.ic_place, R.drawable.ic_marker_poi_default, R.color.nornetor_gray),
		HOTEL(R.drawable.ic_poi_hotel, R.drawable.ic_marker_poi_accomodation, R.color.poi_accomodation),
		ACCOMODATION_CAMPING(R.drawable.ic_poi_camping, R.drawable.ic_marker_poi_camping, R.color.poi_accomodation),
		ACCOMODATION_COLLECTIVE(R.drawable.ic_poi_collective, R.drawable.ic_marker_poi_collective, R.color.poi_accomodation),
		RESTAURANT(R.drawable.ic_poi_restaurant, R.drawable.ic_marker_poi_restaurant, R.color.poi_restaurant),
		PARC(R.drawable.ic_poi_parc, R.drawable.ic_marker_poi_parc, R.color.poi_parc),
		TO_DO_TO_SEE(R.drawable.ic_poi_to_do_to_see, R.drawable.ic_marker_poi_to_do_to_see, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_VIEWPOINT(R.drawable.ic_poi_viewpoint, R.drawable.ic_marker_poi_viewpoint, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_MONUMENT(R.drawable.ic_poi_museum, R.drawable.ic_marker_poi_museum, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_RELIGIOUS(R.drawable.ic_poi_religious, R.drawable.ic_marker_poi_religious, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_INDUSTRY(R.drawable.ic_poi_industry, R.drawable.ic_marker_poi_industry, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_REMARKABLE_CITY(R.drawable.ic_poi_remarkable_city, R.drawable.ic_marker_poi_remarkable_city, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_CASTLE(R.drawable.ic_poi_castle, R.drawable.ic_marker_poi_castle, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_RUINS(R.drawable.ic_poi_ruins, R.drawable.ic_marker_poi_ruins, R.color.poi_to_do_to_see),
		TO_DO_TO_SEE_ANTICS(R.drawable.ic_poi_antics, R.drawable.ic_marker_poi_antics, R.color.poi_to_do_to_see),
		USEFUL(R.drawable.ic_poi_useful, R.drawable.ic_marker_poi_useful, R.color.poi_useful),
		USEFUL_BICYCLE_PUMP(R.drawable.ic_poi_bike_pump, R.drawable.ic_marker_poi_bike_pump, R.color.poi_useful),
		USEFUL_BICYCLE_RENTAL(R.drawable.ic_poi_store, R.drawable.ic_marker_poi_rental, R.color.poi_useful),
		USEFUL_BICYCLE_STORE(R.drawable.ic_poi_store, R.drawable.ic_marker_poi_rental, R.color.poi_useful),
		/**
		 * Repair reuses the generic useful icon but has its own marker.
		 */
		USEFUL_BICYCLE_REPAIR(R.drawable.ic_poi_useful, R.drawable.ic_marker_poi_bike_repair, R.color.poi_useful),
		USEFUL_TOURISM_OFFICE(R.drawable.ic_poi_tourism_office, R.drawable.ic_marker_poi_tourism_office, R.color.poi_useful),
		DRINKING_WATER(R.drawable.ic_poi_drinking_water, R.drawable.ic_marker_poi_drinking_water, R.color.poi_useful),
		PICNIC(R.drawable.ic_poi_picnic, R.drawable.ic_marker_poi_picnic, R.color.poi_useful),
		CHARGING_STATION(R.drawable.ic_poi_charging_station, R.drawable.ic_marker_poi_charging_station, R.color.poi_useful),
		TOILETS(R.drawable.ic_poi_toilets, R.drawable.ic_marker_poi_toilets, R.color.poi_useful),
		EVENT(R.drawable.ic_poi_event, R.drawable.ic_marker_poi_event, R.color.poi_event),
		ROADWORK(R.drawable.ic_poi_roadwork, R.drawable.ic_marker_poi_roadwork, R.color.poi_roadwork);
		
		/** The icon resource */
		public int icon;
		/** The marker ressource */
		public int marker;
		/** The dominant color */
		public int color;
		/** An icon drawn in the category colour, when the art has one; null otherwise. */
		public Integer coloredIcon;
		
		/**
		 * Arguments are bound by position, so swapping two resource ids compiles silently.
		 */
		private Representation(int iIcon, int iMarker, int iSColor) {
			this.icon = iIcon;
			this.marker = iMarker;
			this.color = iSColor;
		}
		/**
		 * Get icon
		 * @return
		 */
		public int getIcon() {
			return icon;
		}
		/**
		 * Get marker
		 * @return
		 */
		public int getMarker() {
			return marker;
		}
		/**
		 * Get color
		 * @return
		 */
		public int getColor() {
			return color;
		}
		
	}
	
	/** The representation */
	public Representation representation;
	
	/**
	 * Get the representation of the code
	 * 
	 * @return Representation
	 */
	public Representation getRepresentation() {
		return this.representation;
	}
	
	/**
	 * The representation is fixed per constant when the enum class loads.
	 */
	private Code(Representation iRepresentation) {
		this.representation = iRepresentation;
	}
}
}
