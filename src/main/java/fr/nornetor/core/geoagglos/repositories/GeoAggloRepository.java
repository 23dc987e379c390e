package fr.nornetor.core.geoagglos.repositories;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.geoagglos.GeoAgglo;

import java.util.List;

/**
 * Gateway for {@link GeoAgglo} persistence.
 * 
 */
public interface GeoAggloRepository {

    /** Save {@link GeoAgglo}'s in repository. */
    public void save(List<GeoAgglo> agglos);

    /** Find {@link GeoAgglo} by id. */
    public GeoAgglo getById(String id);

    /** Find all {@link GeoAgglo}'s. */
    public List<GeoAgglo> all();

    /** Find {@link GeoAgglo} with bounds intersecting. */
    public List<GeoAgglo> intersect(Bounds bounds);
}
