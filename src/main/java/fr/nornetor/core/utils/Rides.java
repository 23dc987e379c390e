/*
 * A Gson TypeToken subclass that keeps the full ArrayList<Ride> type, which erasure would
 * otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.rides.Ride;

import java.util.ArrayList;

public class Rides
{
    static class RideListToken extends TypeToken<ArrayList<Ride>>
    {
        public RideListToken() {
        }
    }
}
