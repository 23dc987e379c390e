package fr.nornetor.core.pois.repositories.datasources.remote;

import fr.nornetor.core.pois.Poi;

public interface RemotePoiDataSource {

    /**
     * The full POI from the server, or null; blocks until the answer.
     */
    Poi loadDetails(long poiId);
}
