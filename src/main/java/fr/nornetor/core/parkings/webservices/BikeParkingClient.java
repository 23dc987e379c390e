/*
 * Abstracts parking downloads: loadAll reports through a callback, while loadDetails returns its
 * result directly.
 */
package fr.nornetor.core.parkings.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.parkings.BikeParking;

import java.util.List;

public interface BikeParkingClient {

    void loadAll(final NornetorCallback<List<BikeParking>> callback);

    BikeParking loadDetails(long id);
}
