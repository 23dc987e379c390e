package fr.nornetor.core.pois.repositories.datasources.local;

import fr.nornetor.core.pois.PoiCategory;

import java.util.List;

public interface RoomPoiCategoryDao {

    List<PoiCategory> all();

    /**
     * The categories used by at least one POI.
     */
    List<PoiCategory> getAll();
}
