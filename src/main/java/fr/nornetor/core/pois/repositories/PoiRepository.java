package fr.nornetor.core.pois.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.pois.Poi;

import java.util.List;

/**
 * Points of interest: whether they are shown and ready, and those inside an area.
 */
public interface PoiRepository extends RefreshableDataRepository, EnableableRepository {

    boolean isReady();

    List<Poi> inBounds(Bounds bounds);
}
