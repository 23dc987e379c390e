/*
 * Static helpers that summarize an itinerary by scanning its sections in order. Bike settings such
 * as profile, type and speed come from the first section with bike details, and fall back to fixed
 * defaults when none has them. Text, instructions, elevation, calories and geometry are gathered
 * across sections, and bike details win over pedestrian details when a section has both. Each
 * method reads only the passed itinerary, keeps no state and expects its sections list to be
 * non-null.
 */
package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.engine.GeoMultiLineString;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class ItineraryUtils {

    /**
     * Returns the profile of the first section that has bike details, even if that profile is
     * null, or the default profile when no section has them.
     */
    public static String getBikeProfile(Itinerary itinerary){
        for (ItinerarySection section : itinerary.sections){
            if (section.bikeDetails != null){
                return section.bikeDetails.bikeProfile;
            }
        }
        return getDefaultProfile();
    }

    /**
     * Builds ",A,B" by prefixing each summary with a comma, then drops the first character, so
     * bike "A" and pedestrian "B" give "A,B". A bike summary wins; a section whose bike summary is
     * empty falls through to its pedestrian summary. No summaries gives "".
     */
    public static String getMainDirections(Itinerary itinerary){
        String directions="";
        for (ItinerarySection section : itinerary.sections){
            if (section.bikeDetails != null && !Strings.isNullOrEmpty(section.bikeDetails.summary)){
                directions+=","+section.bikeDetails.summary;
                continue;
            }
            if (section.pedestrianDetails != null && !Strings.isNullOrEmpty(section.pedestrianDetails.summary)) {
                directions+=","+section.pedestrianDetails.summary;
            }
        }
        return (!Strings.isNullOrEmpty(directions)) ? directions.substring(1, directions.length()) : directions;
    }

    public static String getBikeType(Itinerary itinerary){
        for (ItinerarySection section : itinerary.sections){
            if (section.bikeDetails != null){
                return section.bikeDetails.bikeType;
            }
        }
        // Used only when no section carries bike details.
        return "REGULAR";
    }

    public static int getBikeAverageSpeed(Itinerary itinerary){
        for (ItinerarySection section : itinerary.sections){
            if (section.bikeDetails != null){
                return section.bikeDetails.averageSpeed;
            }
        }
        // Used only when no section carries bike details.
        return 15;
    }


    /**
     * Collects distinct non-null transport modes in first-seen order, so modes WALK, BIKE, WALK
     * give [WALK, BIKE].
     */
    public static List<String> getTransportModes(Itinerary itinerary){
        List<String> speeds = new ArrayList<>();
        for (ItinerarySection section : itinerary.sections){
            if (section.transportMode != null && !speeds.contains(section.transportMode)){
                speeds.add(section.transportMode);
            }
        }
        return speeds;
    }

    /**
     * Find the minimal distance to a GeoPoint parameter into itineraries sections.
     *
     * @param geoPoint Parameter's GeoPoint.
     * @return distance.
     */
    public static double distanceToGeoPoint(Itinerary itinerary, GeoPoint geoPoint) {
        // Starting at Double.MAX_VALUE lets the first section win; an itinerary with no sections
        // returns Double.MAX_VALUE.
        double distance = Double.MAX_VALUE;
        for (ItinerarySection section : itinerary.sections) {
            double currentDistance = ItinerarySectionUtils.distanceTo(section, geoPoint);
            if (currentDistance < distance) {
                distance = currentDistance;
            }
        }
        return distance;
    }

    /**
     * Wraps each non-null section geometry in its own line string, so the parts stay separate
     * instead of being joined into one line.
     */
    public static GeoMultiLineString getGeometryAsGeoMultiLineString(Itinerary itinerary){
        GeoMultiLineString geoMultiLineString = new GeoMultiLineString();

        for (ItinerarySection section : itinerary.sections){
            if (section.geometry != null){
                GeoLineString geoLineString = new GeoLineString();

                geoLineString.addAll(section.geometry);

                geoMultiLineString.add(geoLineString);
            }
        }


        return geoMultiLineString;
    }

    public static List<ItineraryInstruction> getAllSectionsInstructions(Itinerary itinerary){
        List<ItineraryInstruction> instructions = new ArrayList<>();
        for (ItinerarySection section : itinerary.sections){
            // A section with bike details adds only its bike instructions, even if that list is
            // empty, and its pedestrian instructions are skipped.
            if (section.bikeDetails != null){
                instructions.addAll(section.bikeDetails.instructions);
                continue;
            }
            if (section.pedestrianDetails != null){
                instructions.addAll(section.pedestrianDetails.instructions);
            }
        }
        return instructions;
    }

    /**
     * True as soon as any section with bike details is marked as electric-adapted.
     */
    public static boolean isElectricAdapted(Itinerary itinerary){
        for (ItinerarySection section : itinerary.sections)
            if (section.bikeDetails != null  && section.bikeDetails.isElectricAdapted)
                return true;
        return false;
    }

    /**
     * Returns the first itinerary whose type equals the given one, or null when none matches;
     * itineraries with a null type are skipped.
     */
    public static Itinerary getItineraryFromType(List<Itinerary> itineraries, String itinerayType) {
        for (Itinerary itinerary: itineraries) {
            if (itinerary.type != null && itinerary.type.equals(itinerayType)) {
                return itinerary;
            }
        }

        return null;
    }

    public static String getDefaultProfile(){
        return "MEDIAN";
    }

    public static String getDefaultType(){
        return "SHARED";
    }

    public static boolean isTouristic(Itinerary itinerary) {
        // Only the exact type "RIDE" counts; a null type gives false.
        return itinerary.type != null  &&  itinerary.type.contentEquals("RIDE");
    }

    public static double getVerticalGain(Itinerary itinerary) {
        double vGain = 0;

        for (ItinerarySection section : itinerary.sections){
            // Bike values take precedence; pedestrian gain counts only for sections without bike
            // details, so no section is counted twice.
            if (section.bikeDetails != null){
                vGain +=  section.bikeDetails.verticalGain;
            } else if (section.pedestrianDetails != null){
                vGain +=  section.pedestrianDetails.verticalGain;
            }
        }
        return vGain;
    }

    public static double getVerticalLoss(Itinerary itinerary) {
        double vLoss = 0;

        for (ItinerarySection section : itinerary.sections){
            // Same precedence as the vertical gain sum.
            if (section.bikeDetails != null){
                vLoss +=  section.bikeDetails.verticalLoss;
            } else if (section.pedestrianDetails != null){
                vLoss +=  section.pedestrianDetails.verticalLoss;
            }
        }
        return vLoss;
    }

    public static double getCalories(Itinerary itinerary) {
        double calories = 0;

        // Only bike sections contribute; pedestrian sections add nothing.
        for (ItinerarySection section : itinerary.sections){
            if (section.bikeDetails != null){
                calories +=  section.bikeDetails.calories;
            }
        }
        // A positive total is divided by 1000, so 2500 gives 2.5; a zero total is returned
        // unchanged.
        return (calories > 0) ? calories / 1000 : calories;
    }

    /**
     * Get Itinerary geometry as a list of GeoPoint
     * @return list of GeoPoint
     */
    public static List<GeoPoint> getGeometry(Itinerary itinerary) {
        // Concatenates the section geometries into one flat list in section order, unlike the
        // multi-line form, which keeps them apart.
        List<GeoPoint> geometryList = new ArrayList<>();

        for (ItinerarySection section : itinerary.sections) {

            if (section.geometry != null)
                geometryList.addAll(section.geometry);
        }

        return geometryList;
    }
}
