package fr.nornetor.core.utils;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.geoagglos.comparators.GeoAggloAreaComparator;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;

import java.util.Collections;
import java.util.List;

/**
 * Class helper for geo agglomerations
 *
 */
public class GeoAgglos {

	/**
	 * A tracking geo agglo must be a geo agglo which has the bounds
	 * under the geo agglo covered by the tracking area boundaries
	 * 
	 * The tracking geo agglo is :
	 *  - if no result ==> null
	 *  - if 1 result ==> the original geo agglo
	 *  - if 2 results ==> the geo agglo which has the smallest area
	 *  - if 3 results or more... ==> the geo agglo which has the biggest area
	 *  
	 * @param iGeoAggloRepository the repository of geo agglos
	 * @param iBounds the tracking area boundaries
	 * @return the tracking geo agglo, or null
	 */
	public static GeoAgglo getTrackingGeoAgglo(GeoAggloRepository iGeoAggloRepository, Bounds iBounds) {
		// The list of intersecting geo agglos
		List<GeoAgglo> lGeoAgglos = iGeoAggloRepository.intersect(iBounds);
		
		// If no intersecting geo agglos, tracking geo agglo must be empty !!
		if (lGeoAgglos.isEmpty()) {
			// Callers get null rather than a fallback agglo and must check for it.
			return null;
			
		// If only 1 intersecting geo agglo, it is the tracking geo agglo
		} else if (lGeoAgglos.size() == 1) {
			return lGeoAgglos.get(0);
			
		// If only 2 intersecting geo agglos, it is the geo agglo which has the smallest area ...
		} else if(lGeoAgglos.size() == 2) {  
			// This sorts the list returned by intersect in place. Index 0 is taken here, while the
			// branch for three or more takes the opposite end.
			Collections.sort(lGeoAgglos, new GeoAggloAreaComparator());
			return lGeoAgglos.get(0);
			
		// If 3 intersecting geo agglos or more, it is the geo agglo which has the biggest area ... 
		} else { // lGeoAgglos.size() > 2 
			// With three or more results the last element after sorting is returned, the reverse
			// of the two-result choice.
			Collections.sort(lGeoAgglos, new GeoAggloAreaComparator());
			return lGeoAgglos.get(lGeoAgglos.size()-1);
		}
	}
}
