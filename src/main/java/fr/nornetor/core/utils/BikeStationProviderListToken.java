/*
 * Gson TypeToken that keeps the ArrayList<BikeStationProvider> type past erasure for
 * deserialization.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.bikestations.BikeStationProvider;

import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
class BikeStationProviderListToken extends TypeToken<ArrayList<BikeStationProvider>> { }
