/*
 * A Gson TypeToken subclass that keeps the full ArrayList<RideTheme> type, which erasure would
 * otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.rides.RideTheme;

import java.util.ArrayList;

public class RideThemes
{
    static class RideThemeListToken extends TypeToken<ArrayList<RideTheme>>
    {
        public RideThemeListToken() {
        }
    }
}
