/*
 * Holds a user's itinerary settings (bike type, average speed, electric bike flag, language and
 * profile) as a Serializable bean. The getters substitute defaults for a missing bike type or
 * profile, and cloneParameters builds a new instance with the same field values.
 */
package fr.nornetor.core.user;

import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;

import java.io.Serializable;

public class UserParameters implements Serializable {
    public ItineraryBikeType bikeType;
    public int averageSpeed;
    public boolean eBike;
    public String language;
    public ItineraryBikeProfile profile;

    public ItineraryBikeType getBikeType() {
        // A null bike type is reported as REGULAR without writing the field, so direct field
        // reads, toString and cloneParameters still see null.
        if (bikeType == null) return ItineraryBikeType.REGULAR;
        return bikeType;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public boolean hasElectricBike() {
        return eBike;
    }

    public String getLanguage() { return language; }

    public void setElectricBike(boolean electricBike) { eBike = electricBike; }

    public void setLanguage(String language) { this.language = language; }

    public void setBikeType(ItineraryBikeType bikeType) { this.bikeType = bikeType; }

    public void setAverageSpeed(int averageSpeed) { this.averageSpeed = averageSpeed; }

    public ItineraryBikeProfile getProfile() {
        if (profile == null) return ItineraryBikeProfile.MEDIAN;
        return profile;
    }

    public void setProfile(ItineraryBikeProfile profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset type or profile shows as null, and leaves out
        // language.
        return "UserParameters{" +
                "bikeType=" + bikeType +
                ", bikeAverageSpeed=" + averageSpeed +
                ", bikeProfile=" + profile +
                ", eBike=" + eBike +
                '}';
    }

    /**
     * Copies all five fields into a new instance; the field references are shared rather than
     * deep-copied, and a null type or profile stays null.
     */
    public UserParameters cloneParameters() {
        UserParameters clonedParameters = new UserParameters();
        clonedParameters.averageSpeed = averageSpeed;
        clonedParameters.bikeType = bikeType;
        clonedParameters.profile = profile;
        clonedParameters.eBike = eBike;
        clonedParameters.language = language;
        return clonedParameters;
    }
}
