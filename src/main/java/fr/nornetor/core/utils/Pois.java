/*
 * A Gson TypeToken subclass that keeps the full ArrayList<Poi> type, which erasure would otherwise
 * lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.pois.Poi;

import java.util.ArrayList;

public class Pois
{
    static class PoiListToken extends TypeToken<ArrayList<Poi>>
    {
        public PoiListToken() {
        }
    }
}
