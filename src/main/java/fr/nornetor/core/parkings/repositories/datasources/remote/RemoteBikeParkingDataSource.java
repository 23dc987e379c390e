package fr.nornetor.core.parkings.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.parkings.BikeParking;

import java.util.List;

public interface RemoteBikeParkingDataSource {

    /**
     * Loads the parkings of the app's area and stores them.
     */
    void loadAll(NornetorCallback<List<BikeParking>> callback);

    /**
     * The full parking from the server, or null; blocks until the answer.
     */
    BikeParking loadDetails(long id);
}
