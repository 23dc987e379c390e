/*
 * Suspending server calls for Poi data, giving either minimal entries for a Bounds and a list of
 * PoiCategory or one full Poi by id.
 */
package fr.telronex.nornetor.data.pois.repositories.remotedatasources;

import fr.nornetor.core.engine.Bounds;
import fr.telronex.nornetor.data.pois.MinimalPoi;
import fr.telronex.nornetor.data.pois.Poi;
import fr.telronex.nornetor.data.pois.PoiCategory;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PoiRemoteDataSource {

    Object loadInBounds(Bounds bounds, List<? extends PoiCategory> categories,
            Continuation<? super List<MinimalPoi>> continuation);

    /**
     * Takes an int id, unlike the long parking ids.
     */
    Object get(int poiId, Continuation<? super Poi> continuation);

}
