/*
 * Declares the Retrofit calls for points of interest: the POI list inside a west/east/north/south
 * box given as strings, the full category and label lists, and one POI's details fetched by id
 * from the v2 path.
 */
package fr.nornetor.core.pois.repositories.datasources.remote;

import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.PoiLabel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PoiContract {

    @GET("api/v1/pois")
    Call<ArrayList<Poi>> getPoisInBounds(@Query("west") String west, @Query("east") String east, @Query("north") String north, @Query("south") String south);

    @GET("api/v1/poi_categories")
    Call<ArrayList<PoiCategory>> getPoiCategories();

    @GET("api/v1/poi_labels")
    Call<ArrayList<PoiLabel>> getPoiLabels();

    @GET("api/v2/pois/{id}")
    Call<Poi> loadDetails(@Path("id") long id);

}
