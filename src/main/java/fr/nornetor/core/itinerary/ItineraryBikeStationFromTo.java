/*
 * Holds an array of longs, near, and one long, selected, and can be saved through Java
 * serialization or an Android Parcel. For the Parcel, writeToParcel writes near and then selected,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryBikeStationFromTo implements Serializable, Parcelable {

    public long[] near;
    public long selected;

    @Override
    public String toString() {
        return "{" +
                "near=" + near +
                ", selected=" + selected +
                '}';
    }

    public ItineraryBikeStationFromTo() {}

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, the array first and then the
     * long. Any change to one method must be mirrored in the other.
     */
    public ItineraryBikeStationFromTo(Parcel in) {
        near = in.createLongArray();
        selected = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(near);
        dest.writeLong(selected);
    }

    /**
     * Parcel uses this factory to rebuild single objects and to size arrays of this type.
     */
    public static final Creator<ItineraryBikeStationFromTo> CREATOR = new Creator<ItineraryBikeStationFromTo>() {
        @Override
        public ItineraryBikeStationFromTo createFromParcel(Parcel source) {
            return new ItineraryBikeStationFromTo(source);
        }
        @Override
        public ItineraryBikeStationFromTo[] newArray(int size) {
            return new ItineraryBikeStationFromTo[size];
        }
    };

}
