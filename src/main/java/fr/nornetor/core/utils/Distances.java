package fr.nornetor.core.utils;

import android.content.Context;
import android.location.Location;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Distances {

	

	/**
	 * 	Work pattern of the count instructions by voice
	 * @param context
	 * @param iParameterDistance
	 * @return  count instruction by voice
	 */

	public static String formatForVoice(Context context,
			double iParameterDistance) {

		// The cast truncates toward zero, so 49.9 m becomes 49 and still falls in the 5 m band.
		long lParameterDistance = (long) iParameterDistance;
		/**
		 * If the distance less than 50m then the rounding is five
		 */
		if (lParameterDistance < 50) {
			return Numbers.roundToNearest(lParameterDistance, 5L) + " "
					+ context.getString(R.string.common_unit_meter_many);
		}
		/**
		 * If the distance less than 300m = then the rounding is 10
		 */
		else if (lParameterDistance < 300) {
			return Numbers.roundToNearest(lParameterDistance, 10L) + " "
					+ context.getString(R.string.common_unit_meter_many);
		}
		/**
		 * If the distance less than 1000m = then the rounding is 50
		 */
		else if (lParameterDistance < 1000) {
			return Numbers.roundToNearest(lParameterDistance, 50L) + " "
					+ context.getString(R.string.common_unit_meter_many);
		}
		/**
		 * If the distance less than 10.000m = then the rounding is 100
		 */
		else if (lParameterDistance < 10000) {
			return Numbers.roundToNearest(lParameterDistance, 100L) + " "
					+ context.getString(R.string.common_unit_meter_many);
		}
		
		/** Otherwise, in whole kilometres **/
		else {
			// Rounding to 1000 m happens before the division, so 12999 m becomes 13 kilometres.
			return Numbers.roundToNearest(lParameterDistance, 1000L) / 1000 + " "
					+ context.getString(R.string.common_unit_kilometer_many);
		}
	}

	
	public static String format(double iDistance) {
		// Fractional metres are truncated, not rounded: 99.9 is formatted as 99m.
		return format((long) iDistance);
	}
	
	/**
	 * 
	 * This Format the distance and put it in a string
	 *   
	 * @param parameterDistance 
	 * long variable
	 * @return String 
	 * 
	 */

	public static String format(long parameterDistance) {
		return format(parameterDistance, null);
	}

	/**
	 * This operation determines the display pattern of 
	 * the distance
	 * @param iSuffix
	 * the unit suffix, or null for the default unit
	 * 
	 * @return  string
	 */

	public static String format(long iDistance, String iSuffix) {
		/*
		 ** If the distance is less then 100m,
		 * display the distance in m and not round it to
		 * to any other unit
		 */ 
		if (iDistance < 100) {
			// A non-null suffix replaces the whole unit. The default "m" has no leading space,
			// while the km branches default to " km".
			return iDistance + (iSuffix == null ? "m" : iSuffix);
		/** If the distance is less then 300m, round it to 10 */
		} else if (iDistance < 300) {
			iDistance = Numbers.roundToNearest(iDistance, 10L);
			return iDistance + (iSuffix == null ? "m" : iSuffix);
		/** If the distance is less then 950m, round it to 50 */
		} else if (iDistance < 950) {
			iDistance = Numbers.roundToNearest(iDistance, 50L);
			return iDistance + (iSuffix == null ? "m" : iSuffix);
		/**
		 * If the distance is less then 25km, round it to 
		 *  100 m and display it in km
		 */
		} else if (iDistance < 25000) {
			double value = (double) Numbers.roundToNearest(iDistance, 100L);
			// This converts to kilometres after rounding to 100 m, so 1540 m gives 1500 and then
			// 1.5.
			value = (float) value / 1000;
			boolean isEntier = false;
			// A whole kilometre count drops the decimal pattern, so 2000 m shows "2" and 2300 m
			// shows "2.3".
			if (value == Math.ceil(value)) {
				isEntier = true;
			}

			// DecimalFormat uses the default locale's grouping and decimal separators.
			DecimalFormat df = new DecimalFormat("##,##0"
					+ (isEntier == true ? "" : ".#"));
			return df.format(value) + (iSuffix == null ? " km" : iSuffix);
		/**
		 * If the distance is more then 25km, round it to 
		 * 1km and display it in km
		 */
		} else {
			// Rounding to 1000 m leaves a whole number of kilometres, so no decimal pattern is
			// needed.
			float value = Numbers.roundToNearest(iDistance, 1000L);
			value = value / 1000;

			DecimalFormat df = new DecimalFormat("##,###,###,##0");
			return df.format(value) + (iSuffix == null ? " km" : iSuffix);
		}
	}
	
	
	
	/**
	 * Return the point given a position, a distance and a bearing
	 */
	public static GeoPoint calculatedestinationPoint(GeoPoint iCurrentPoint, final double aDistanceInMeters,
			final float aBearingInDegrees) {
		// This is roughly pi/180 held as a float, so every conversion carries float precision.
		final float degreesToRadians = 0.017453292F;
		// The destination formula treats the Earth as a sphere of this radius.
		double radiusEarthMetres = 6378137;
		double distRatio = aDistanceInMeters / radiusEarthMetres; // angular distance in radians
		double distRatioSine = Math.sin(distRatio);
		double distRatioCosine = Math.cos(distRatio);

		double startLatRad = iCurrentPoint.getLatitude() * degreesToRadians; // convert degrees to radians
		double startLonRad = iCurrentPoint.getLongitude() * degreesToRadians; // convert degrees to radians

		double startLatCos = Math.cos(startLatRad);
		double startLatSin = Math.sin(startLatRad);

		// This is the spherical destination formula: latitude from the start latitude, the angular
		// distance and the bearing.
		double endLatRad = Math.asin((startLatSin * distRatioCosine) + (startLatCos * distRatioSine * Math.cos(degreesToRadians * aBearingInDegrees)));

		// The longitude is not wrapped, so results may fall outside -180..180.
		double endLonRad = startLonRad + Math.atan2(Math.sin(degreesToRadians * aBearingInDegrees) * distRatioSine * startLatCos, distRatioCosine - startLatSin * Math.sin(endLatRad));

		// convert radians to degrees
		return new GeoPoint(endLatRad / degreesToRadians, endLonRad / degreesToRadians);
	}

	
	/**
	 * Returns the list of intermediary points between two positions
	 * @param iCurrentGeoPoint 
	 * the current position 
	 * @param iNextGeoPoint
	 * the reached position 
	 * @param iDistance
	 * the spacing wanted between two intermediary points
	 */
	
	public static List<GeoPoint> getAllIntermediatesPointsBetweenStartAndEnd(GeoPoint iCurrentGeoPoint, GeoPoint iNextGeoPoint, double iDistance){

		double lBearing;
		double lDistance;
		List<GeoPoint> lListPoint = new ArrayList<GeoPoint>();

		/** Bearing and distance to go between the current and the next location */ 
		Location lCurrentLocation = new Location("current");  
		lCurrentLocation.setLatitude(iCurrentGeoPoint.getLatitude());
		lCurrentLocation.setLongitude(iCurrentGeoPoint.getLongitude());

		Location lNextLocation = new Location("next");
		lNextLocation.setLatitude(iNextGeoPoint.getLatitude());
		lNextLocation.setLongitude(iNextGeoPoint.getLongitude());

		lBearing = lCurrentLocation.bearingTo(lNextLocation);
		// Android returns the bearing in degrees east of true north and the distance in metres.
		lDistance = lCurrentLocation.distanceTo(lNextLocation);

		/** We compute the number of intermediary points between the two points */
		int lNumberInstructionBetweenTwoInstruction = (int) (lDistance / iDistance);

		double lDistanceList;
		// The count is truncated, so a segment shorter than the spacing gives an empty list. For
		// 250 m with a 100 m spacing, 2 points are placed 125 m apart and the last lands on the
		// end point.
		for(int i = 0 ; i < lNumberInstructionBetweenTwoInstruction ; i++) {
			lDistanceList = lDistance / lNumberInstructionBetweenTwoInstruction;
			// Each step starts from the previous generated point but reuses the initial bearing
			// from the original start.
			iCurrentGeoPoint = calculatedestinationPoint(iCurrentGeoPoint, lDistanceList, (float) lBearing);
			lListPoint.add(iCurrentGeoPoint);
		}
		return lListPoint;
	}

	

}
