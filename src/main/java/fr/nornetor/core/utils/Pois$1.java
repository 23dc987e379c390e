package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.pois.Poi;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<Poi> available at runtime, so Gson can parse JSON lists of
 * it.
 */
class Pois$1 extends TypeToken<ArrayList<Poi>>
{
    public Pois$1() {
    }
}
