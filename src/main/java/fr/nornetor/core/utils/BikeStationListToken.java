/*
 * Gson TypeToken that keeps the ArrayList<BikeStation> type past erasure for deserialization.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.bikestations.BikeStation;

import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
class BikeStationListToken extends TypeToken<ArrayList<BikeStation>> { }
