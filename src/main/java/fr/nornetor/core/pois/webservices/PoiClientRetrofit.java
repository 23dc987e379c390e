/*
 * Builds a PoiContract from the given Retrofit instance and keeps it beside the POI, category and
 * label repositories in public fields, all assigned once in the constructor.
 */
package fr.nornetor.core.pois.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiLabelRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.injects.bus.AppBus;

import retrofit2.Retrofit;

public class PoiClientRetrofit implements PoiClient {

    public Context context;
    public PoiContract client;
    public PoiRepository poiRepository;
    public PoiCategoryRepository poiCategoryRepository;
    public PoiLabelRepository poiLabelRepository;


    public PoiClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, AccountManager accountManager,
                             PoiRepository poiRepository, PoiCategoryRepository poiCategoryRepository, PoiLabelRepository poiLabelRepository)
    {
        this.context = context;
        // Retrofit turns the annotated PoiContract methods into HTTP calls that use restAdapter's
        // base URL and converters.
        client = restAdapter.create(PoiContract.class);
        this.poiRepository = poiRepository;
        this.poiCategoryRepository = poiCategoryRepository;
        this.poiLabelRepository = poiLabelRepository;
    }
}
