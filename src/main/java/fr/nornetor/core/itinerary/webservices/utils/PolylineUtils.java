package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class PolylineUtils {

	
	//---------------------------------------------------------
	public static List<GeoPoint> decode(String encodedPolyline) {

		return decode(encodedPolyline, null);
	}
	
	
    //---------------------------------------------------------
    /**
     * Decodes an encoded path string (polyline format, precision 1e-6) into a sequence of GeoPoint.
     * @param encodedPolyline the encoded path
     * @param output list to fill, or null to create a new one
     * @return the GeoPoint list, or null if the encoded path is null or empty
     */
    public static List<GeoPoint> decode(String encodedPolyline, List<GeoPoint> output) {
    	
        // Null or empty input returns null even when an output list was passed, and that list is
        // left untouched.
        if(Strings.isNullOrEmpty(encodedPolyline)) {
            return null;
        }
        
        // A supplied list is appended to and is not cleared first.
        if (null == output) {
        	output = new ArrayList<GeoPoint>();
        }

        int index			= 0;
        double lat			= 0;
        double lng			= 0;
        int shift			= 0;
        int result			= 0;
        int encodedLength	= encodedPolyline.length();
        
        int c;
        // Each point is two varints, a latitude delta then a longitude delta. They are added to
        // running totals, so the points come out absolute.
        while (index < encodedLength) {
            shift = 0;
            result = 0;
            while (true) {
                // Each character minus 63 gives 5 data bits, least significant chunk first, plus a
                // continuation flag 0x20. A string that ends mid-value makes charAt throw
                // StringIndexOutOfBoundsException.
                c = (int) encodedPolyline.charAt(index++) - 63;
                result |= (c & 0x1f) << shift;
                shift += 5;
                if (c < 0x20)
                    break;
            }
            
            // The low bit holds the sign. For example, 3 decodes to ~1 = -2 and 4 decodes to 2.
            // Dividing by 1e6 makes one unit 0.000001 degree.
            lat += ((result & 0x01) != 0 ? ~(result >> 1) : result >> 1) / 1e6;

            shift = 0;
            result = 0;
            while (true) {
                c = (int) encodedPolyline.charAt(index++) - 63;
                result |= (c & 0x1f) << shift;
                shift += 5;
                if (c < 0x20)
                    break;
            }
            lng += ((result & 0x01) != 0 ? ~(result >> 1) : result >> 1) / 1e6;

            output.add(new GeoPoint(lat, lng));
        }

        return output;
    }

    /**
     * Encodes a sequence of GeoPoint into an encoded path string.
     *
     * @param path a sequence of GeoPoint.
     * @return a String containing the encoded path, or {@code null} if {@code path} is null.
     */
    public static String encode(final List<GeoPoint> path) {

    	if (null == path) {
    		return null;
    	}
    	
        // Deltas start from zero, so the first point is encoded with its absolute value.
        long lastLat = 0;
        long lastLng = 0;

        final StringBuffer result = new StringBuffer();

        for (final GeoPoint point : path) {
            // Rounding to 1e-6 degree matches decode's scale. Coordinates survive a round trip to
            // within half a unit.
            long lat = Math.round(point.getLatitude() * 1e6);
            long lng = Math.round(point.getLongitude() * 1e6);

            long dLat = lat - lastLat;
            long dLng = lng - lastLng;

            encode(dLat, result);
            encode(dLng, result);

            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }
    
    public static void encode(long v, StringBuffer result) {
        // Zigzag step: -2 becomes ~(-4) = 3 and 2 becomes 4, so small magnitudes of either sign
        // stay short.
        v = v < 0 ? ~(v << 1) : v << 1;
        
        // Emits 5 bits at a time, low chunk first, setting 0x20 on every chunk but the last.
        // Adding 63 keeps the characters printable, so 3 becomes 'B' and 4 becomes 'C'.
        while (v >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
            v >>= 5;
        }    
        result.append(Character.toChars((int) (v + 63)));
    }
    
    
}
