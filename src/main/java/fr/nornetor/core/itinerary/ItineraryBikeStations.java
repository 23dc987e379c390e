/*
 * Groups a from and a to ItineraryBikeStationFromTo with a bike sharing system name. It can be
 * saved through Java serialization or through an Android Parcel. For the Parcel, writeToParcel
 * stores the two nested objects and then the name, and the Parcel constructor reads them back in
 * that order. Each nested object goes through its own Parcelable code.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryBikeStations implements Serializable, Parcelable {

    public ItineraryBikeStationFromTo from;
    public ItineraryBikeStationFromTo to;

    /**
     * This name is carried through the Parcel, but toString leaves it out.
     */
    public String bikeSharingSystemName;

    @Override
    public String toString() {
        return "{" +
                "from='" + from + '\'' +
                ", to=" + to +
                '}';
    }

    public ItineraryBikeStations() {}

    /**
     * The nested type's class loader is passed so readParcelable can find
     * ItineraryBikeStationFromTo's CREATOR. The read order from, to, name must match
     * writeToParcel.
     */
    public ItineraryBikeStations(Parcel in) {
        from = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
        to = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
        bikeSharingSystemName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written through its own writeToParcel, with the same flags passed
        // on.
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeString(bikeSharingSystemName);
    }

    public static final Creator<ItineraryBikeStations> CREATOR = new Creator<ItineraryBikeStations>() {
        @Override
        public ItineraryBikeStations createFromParcel(Parcel source) {
            return new ItineraryBikeStations(source);
        }
        @Override
        public ItineraryBikeStations[] newArray(int size) {
            return new ItineraryBikeStations[size];
        }
    };

}
