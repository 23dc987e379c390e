package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.rides.Ride;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<Ride> available at runtime, so Gson can parse JSON lists
 * of it.
 */
class Rides$1 extends TypeToken<ArrayList<Ride>>
{
    public Rides$1() {
    }
}
