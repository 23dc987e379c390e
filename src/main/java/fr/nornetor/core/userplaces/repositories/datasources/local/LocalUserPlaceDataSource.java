/*
 * Local storage contract for user places, covering saving, removal, lookups by id, home or work
 * role, and address recognition.
 */
package fr.nornetor.core.userplaces.repositories.datasources.local;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.userplaces.UserPlace;

import java.util.List;

public interface LocalUserPlaceDataSource {

    void save(UserPlace userPlace);
    /**
     * The batch save returns nothing and reports its outcome through the transaction listener
     * instead.
     */
    void save(List<UserPlace> userPlaces, RepositoryTransactionListener listener);
    void remove(UserPlace userPlace);
    List<UserPlace> all();
    List<UserPlace> allWithoutHomeAndWork();
    UserPlace getHome();
    UserPlace getWork();
    UserPlace get(long userPlaceId);
    boolean isEmpty();
    void clear();
    /**
     * Tries to match a geo address to a stored user place.
     */
    UserPlace recognize(GeoAddress geoAddress);
    List<GeoAddress> favoriteOnlyAsGeoAddresses();
}
