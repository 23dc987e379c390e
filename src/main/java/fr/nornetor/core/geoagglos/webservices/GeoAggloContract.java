/*
 * Declares the single Retrofit GET endpoint that returns the full geo-agglo list as JSON.
 */
package fr.nornetor.core.geoagglos.webservices;

import fr.nornetor.core.geoagglos.GeoAgglo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GeoAggloContract {

    @GET("api/v2/geoagglos")
    Call<ArrayList<GeoAgglo>> getGeoAgglos();

}
