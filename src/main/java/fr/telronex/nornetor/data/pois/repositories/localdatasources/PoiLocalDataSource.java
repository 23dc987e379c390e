/*
 * Blocking local store that saves Poi records and reads one back by int id.
 */
package fr.telronex.nornetor.data.pois.repositories.localdatasources;

import fr.telronex.nornetor.data.pois.Poi;

public interface PoiLocalDataSource {

    Poi get(int poiId);

    void save(Poi poi);

}
