/*
 * A Gson TypeToken subclass that keeps the full ArrayList<RideSet> type, which erasure would
 * otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.rides.RideSet;

import java.util.ArrayList;

public class RideSets
{
    static class RideSetListToken extends TypeToken<ArrayList<RideSet>>
    {
        public RideSetListToken() {
        }
    }
}
