package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.rides.RideSet;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<RideSet> available at runtime, so Gson can parse JSON
 * lists of it.
 */
class RideSets$1 extends TypeToken<ArrayList<RideSet>>
{
    public RideSets$1() {
    }
}
