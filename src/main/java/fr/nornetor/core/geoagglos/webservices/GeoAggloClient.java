package fr.nornetor.core.geoagglos.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geoagglos.GeoAgglo;

import java.util.List;

/**
 * Callers may pass a null callback. The Retrofit implementation persists before calling onSuccess.
 */
public interface GeoAggloClient {

    /** Retrieve all {@link GeoAgglo}'s from server and store them in a repository. */
    public void loadGeoAgglos(final NornetorCallback<List<GeoAgglo>> callback);

}
