package fr.nornetor.core.itinerary.comparators;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.Comparator;

public class ItineraryBikeProfileComparator implements Comparator<Itinerary> {

    /**
     * Orders by OrderedBikeProfile ordinal, so CARGO comes first. Itineraries whose profile cannot
     * be mapped sort after all mapped ones, and two unmapped ones compare equal.
     */
    @Override
    public int compare(Itinerary rhs, Itinerary lhs) {

        OrderedBikeProfile rhsOrderedBikeProfile = valueOfOrderedBikeProfile(rhs);
        OrderedBikeProfile lhsOrderedBikeProfile = valueOfOrderedBikeProfile(lhs);

        if (rhsOrderedBikeProfile != null && lhsOrderedBikeProfile != null) {
            return Integer.compare(rhsOrderedBikeProfile.ordinal(), lhsOrderedBikeProfile.ordinal());
        } else if (rhsOrderedBikeProfile == null && lhsOrderedBikeProfile == null){
            return 0;
        } else if (rhsOrderedBikeProfile != null) {
            return -1;
        } else {
            return 1;
        }

    }

    /**
     * Returns the OrderedBikeProfile corresponding to the specified itinerary's bike profile
     *
     * @param itinerary The itinerary to gets profile.
     * @return          The OrderedBikeProfile corresponding to itinerary's profile, or
     *                  null if it can't be mapped.
     */
    public OrderedBikeProfile valueOfOrderedBikeProfile(Itinerary itinerary) {
        // Stays null when mapping fails, and compare sorts null last.
        OrderedBikeProfile result = null;

        ItineraryBikeProfile itineraryBikeProfile = itinerary.getBikeProfile();

        // valueOf throws for a name outside the enum, and a null bike profile throws in toString.
        // Both are reported and yield null.
        try {
            result = OrderedBikeProfile.valueOf(itineraryBikeProfile.toString());
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }

        return result;
    }

    /**
     * The possible values are ordered based on their enum value's ordinal value.
     */
    public enum OrderedBikeProfile {
        CARGO,
        VTC,
        MEDIAN,
        BEGINNER ,
        EXPERT,
        RIDE
    }
}
