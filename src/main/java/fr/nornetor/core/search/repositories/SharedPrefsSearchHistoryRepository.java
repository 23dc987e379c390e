/*
 * Keeps short, most-recent-first search histories in shared preferences, with one GeoAddress list
 * per preference key. Each add reads the stored list, puts the entry at the front, trims the list
 * and writes it back, so every update rewrites the whole list. Bike stations are stored in their
 * GeoAddress form.
 */
package fr.nornetor.core.search.repositories;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefsSearchHistoryRepository implements SearchHistoryRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public SharedPrefsSearchHistoryRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void addGeoAddress(GeoAddress geoAddr) {
        // Addresses with neither a title nor an address are not recorded.
        if(geoAddr.hasTitle() || geoAddr.hasAddress())
            addObject("search_history_geoaddresses", geoAddr);
    }

    @Override
    public void addBikeStation(BikeStation station) {
        addObject("search_history_bikestations", station.toGeoAddress());
    }

    public void addObject(String type, GeoAddress addr) {
        List<GeoAddress> objects = getObjects(type);
        // Removing an equal entry first keeps the list free of duplicates and moves a repeated
        // search to the top instead of listing it twice.
        if(objects.contains(addr)) objects.remove(addr);
        objects.add(0, addr);
        saveObjects(type, objects);
    }

    public List<GeoAddress> getObjects(String type) {
        // The TypeToken carries the generic element type, so the stored value can be read back as
        // a list of GeoAddress.
        Type typeOfList = new TypeToken<List<GeoAddress>>(){}.getType();
        List<GeoAddress> result = (List<GeoAddress>) prefs.getObject(type, typeOfList);
        if(result==null) result = new ArrayList<>();
        return result;
    }

    public void saveObjects(String type, List<GeoAddress> objects) {
        // Keeps only the two most recent entries
        if(objects.size()>2) objects = objects.subList(0, 2);
        prefs.editObject(type, objects);
    }

    @Override
    public List<GeoAddress> getGeoAddressesHistory() {
        return getObjects("search_history_geoaddresses");
    }

    @Override
    public List<GeoAddress> getBikeStationsHistory() {
        return getObjects("search_history_bikestations");
    }

    @Override
    public List<GeoAddress> getRidesHistory() {
        return getObjects("search_history_rides");
    }
}
