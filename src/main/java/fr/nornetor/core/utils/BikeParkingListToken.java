/*
 * Gson TypeToken that keeps the ArrayList<BikeParking> type past erasure for deserialization.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.parkings.BikeParking;

import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
class BikeParkingListToken extends TypeToken<ArrayList<BikeParking>> { }
