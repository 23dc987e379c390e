package fr.nornetor.core.pois.repositories;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.utils.PoiCategoryCodes;

import java.util.List;

public interface PoiCategoryRepository {

    /**
     * Get a poi category by its id.
     * @param id
     * @return poi category associated to given id
     */
    PoiCategory get(String id);

    /**
     * Get list of main categories
     * @return list of main categories
     */
    public List<PoiCategory> getMainCategories();


    /**
     * Get poi category ids which should be displayed to user
     *
     * @return the non null Id List
     */
    public IdList getDisplayableCategoryIds();

    /**
     * Refresh poi category ids cache which should be displayed to user
     */
    public void refreshDisplayableCategoryIds() ;


    /**
     * Get multiple poi categories from ids
     * @param ids
     * @return list of poi categories
     */
    public List<PoiCategory> getFromIds(List<Long> ids);


    /**
     * Pois having at least one category whose main category is the given one; empty when category
     * or pois is null.
     */
    public List<Poi> filterByMainCategory(PoiCategory category, List<Poi> pois);

    /**
     * Categories sharing the given category's main category.
     */
    public List<PoiCategory> getRelatedCategories(PoiCategory category);

    /**
     * Main categories of the categories in use by at least one poi.
     */
    public List<PoiCategory> getNonEmptyMainCategories();

    /**
     * Category matching the code, or null.
     */
    public PoiCategory getFromCode(PoiCategoryCodes.Code code);
}
