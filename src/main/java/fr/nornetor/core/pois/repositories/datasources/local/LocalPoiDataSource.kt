package fr.nornetor.core.pois.repositories.datasources.local

import fr.nornetor.core.common.IdList
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.utils.PoiCategoryCodes.Code

/**
 * Points of interest kept on the device.
 */
interface LocalPoiDataSource {

    operator fun get(id: Long): Poi?

    /**
     * The POIs of the displayable categories inside the bounds, not ended yet.
     */
    suspend fun inBounds(bounds: Bounds): List<Poi>

    fun getFromIds(poiIds: IdList): List<Poi>

    /**
     * Among the given POIs, those of the category with this code or of a related category.
     */
    fun getFromIdsAndCategoryCode(ids: IdList?, poiCategoryCode: Code): List<Poi>
}
