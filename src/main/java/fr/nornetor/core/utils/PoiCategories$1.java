package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.pois.PoiCategory;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<PoiCategory> available at runtime, so Gson can parse JSON
 * lists of it.
 */
class PoiCategories$1 extends TypeToken<ArrayList<PoiCategory>>
{
    public PoiCategories$1() {
    }
}
