/*
 * A Gson TypeToken subclass that keeps the full ArrayList<PoiLabel> type, which erasure would
 * otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.pois.PoiLabel;

import java.util.ArrayList;

public class PoiLabels
{
    static class PoiLabelListToken extends TypeToken<ArrayList<PoiLabel>>
    {
        public PoiLabelListToken() {
        }
    }
}
