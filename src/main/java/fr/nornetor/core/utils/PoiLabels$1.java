package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.pois.PoiLabel;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<PoiLabel> available at runtime, so Gson can parse JSON
 * lists of it.
 */
class PoiLabels$1 extends TypeToken<ArrayList<PoiLabel>>
{
    public PoiLabels$1() {
    }
}
