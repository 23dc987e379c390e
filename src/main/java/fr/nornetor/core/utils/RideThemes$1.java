package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.rides.RideTheme;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<RideTheme> available at runtime, so Gson can parse JSON
 * lists of it.
 */
class RideThemes$1 extends TypeToken<ArrayList<RideTheme>>
{
    public RideThemes$1() {
    }
}
