/*
 * Collects the ids of POI categories into an IdList, giving an empty list for null input. It also
 * declares a Gson type token for lists of categories.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.pois.PoiCategory;

import java.util.ArrayList;
import java.util.List;

public class PoiCategories
{
    public static IdList toIds(List<PoiCategory> poiCategories)
    {
        IdList ids = new IdList();
        if (poiCategories != null)
            for (PoiCategory poiCategory : poiCategories)
                ids.add(poiCategory.getId());
        return ids;
    }

    /**
     * Subclassing TypeToken keeps the generic type ArrayList<PoiCategory> available at runtime for
     * Gson.
     */
    static class PoiCategoryListToken extends TypeToken<ArrayList<PoiCategory>>
    {
        public PoiCategoryListToken() {
        }
    }
}
