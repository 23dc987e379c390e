/*
 * Gives the stored POI labels for an array of label ids.
 */
package fr.nornetor.core.pois.repositories.datasources.local;

import fr.nornetor.core.pois.PoiLabel;

import java.util.List;

public interface LocalPoiLabelDataSource {

    List<PoiLabel> getFromIds(Long[] ids);
}
