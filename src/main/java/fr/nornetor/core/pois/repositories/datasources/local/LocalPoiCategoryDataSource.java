package fr.nornetor.core.pois.repositories.datasources.local;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.utils.PoiCategoryCodes;

import java.util.List;

public interface LocalPoiCategoryDataSource {

    PoiCategory get(long id);

    /**
     * Ids of the categories shown to the user.
     */
    IdList getDisplayableCategoryIds();

    List<PoiCategory> getFromIds(List<Long> ids);

    /**
     * The POIs having a category whose main category is the given one.
     */
    List<Poi> filterByMainCategory(PoiCategory category, List<Poi> pois);

    /**
     * The categories sharing the main category of the given one.
     */
    List<PoiCategory> getRelatedCategories(PoiCategory poiCategory);

    List<PoiCategory> getNonEmptyMainCategories();

    PoiCategory getFromCode(PoiCategoryCodes.Code code);
}
