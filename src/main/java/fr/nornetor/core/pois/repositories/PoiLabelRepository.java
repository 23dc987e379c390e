package fr.nornetor.core.pois.repositories;

import fr.nornetor.core.pois.PoiLabel;

import java.util.List;

/**
 * Poi label repository - access to labels of points of interest.
 *
 */
public interface PoiLabelRepository {

    /**
     * Get multiple poi labels from ids
     * @param ids
     * @return list of poi labels
     */
    public List<PoiLabel> getFromIds(Long[] ids);
}
