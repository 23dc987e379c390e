/*
 * Keeps an in-memory cache of POI categories loaded through DBFlow, limited to the codes listed in
 * the available_poi_categories resource array. The first read goes through ensureInMemory, which
 * runs initInMemory once. That builds an id map, a map from each category to its top ancestor, a
 * descendant list per root and the list of root categories, then derives the displayable ids from
 * show_<code> preferences. Nothing reloads the caches once allList is set; only
 * refreshDisplayableCategoryIds recomputes the displayable ids.
 */
package fr.nornetor.core.pois.repositories;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.R;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.PoiCategoryComposition;
import fr.nornetor.core.pois.PoiCategoryComposition_Table;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DBFlowPoiCategoryRepository implements PoiCategoryRepository {

    /**
     * Maps each cached category id to its topmost ancestor; a root maps to itself, and a category
     * whose parent chain leaves the cache maps to null.
     */
    public LongSparseArray<PoiCategory> highestParents = null;
    /**
     * Keyed by root id; each list holds every cached category under that root, the root itself
     * included, once each and in allList order.
     */
    public LongSparseArray<List<PoiCategory>> children = null;
    public List<PoiCategory> mainCategories = null;
    /**
     * Doubles as the loaded flag: ensureInMemory queries the database only while this is null.
     */
    public List<PoiCategory> allList = null;
    public LongSparseArray<PoiCategory> allMapped = null;
    public IdList displayableCategoryIds = null;
    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowPoiCategoryRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public PoiCategory get(String id) {
        ensureInMemory();

        return allMapped.get(Long.parseLong(id));
    }

    public void initInMemory(List<PoiCategory> categories) {
        // From settings
        String[] ar = context.getResources().getStringArray(R.array.available_poi_categories);
        // Only categories whose code appears in this array are kept; everything else in the
        // database stays out of every cache.
        List<PoiCategoryCodes.Code> available = PoiCategoryCodes.Code.fromStrings(ar);

        // Assigned before the later passes so the get calls made by highestParent find allList set
        // and do not re-enter initInMemory.
        allList = new ArrayList<>();
        for (PoiCategory cat : categories) {
            // A category whose code fails to parse is passed to ExceptionsHandler and skipped, so
            // one bad row does not stop the load.
            try {
                if (available.contains(PoiCategoryCodes.Code.fromString(cat.getCode()))) {
                    allList.add(cat);
                }
            } catch (Exception ex) {
                ExceptionsHandler.handle(ex);
            }
        }

        // Init categories as map
        allMapped = new LongSparseArray<>();
        for (PoiCategory cat : allList) {
            allMapped.put(cat.getId(), cat);
        }

        // Fill category's highest parent cache
        highestParents = new LongSparseArray<>();
        for (PoiCategory category : allList) {
            PoiCategory highestParent = highestParent(category);
            highestParents.put(category.getId(), highestParent);
        }

        // Store children of highest parent category
        children = new LongSparseArray<>();
        // Example: with root A, B under A and C under B, the list stored under A becomes [A, B,
        // C]; categories whose chain resolves to null are left out.
        for (PoiCategory category : allList) {
            PoiCategory cat = highestParent(category);
            if (cat != null) {
                PoiCategory parent = cat;
                List<PoiCategory> list = children.get(parent.getId());
                if (list == null) {
                    list = new ArrayList<>();
                    children.put(parent.getId(), list);
                }
                // Guards against duplicates when the source list holds the same category twice.
                if (!list.contains(category)) {
                    list.add(category);
                }
            }
        }

        // Fill main categories
        mainCategories = new ArrayList<>();
        for (PoiCategory category : allList) {
            if (category.getParent() == null) {
                mainCategories.add(category);
            }
        }

        // Update displayable id list
        refreshDisplayableCategoryIds();
    }

    public List<PoiCategory> all() {
        ensureInMemory();
        return allList;
    }

    public void ensureInMemory() {
        if (allList == null) {
            initInMemory(new Select().from(PoiCategory.class).queryList());
        }
    }

    /**
     * Get list of main categories
     *
     * @return list of main categories
     */
    @Override
    public List<PoiCategory> getMainCategories() {
        ensureInMemory();
        return mainCategories;
    }

    @Override
    public IdList getDisplayableCategoryIds() {
        // Computed lazily on first request, then reused until refreshDisplayableCategoryIds
        // rebuilds it.
        if (displayableCategoryIds == null) {
            refreshDisplayableCategoryIds();
        }
        return displayableCategoryIds;
    }

    @Override
    public void refreshDisplayableCategoryIds() {
        ensureInMemory();

        displayableCategoryIds = new IdList();
        for (PoiCategory mainCategory : getMainCategories()) {
            // A root shows its whole subtree when the boolean preference "show_" plus its code is
            // true, e.g. key show_X for code X; every root has its own list in children, since it
            // is its own top ancestor.
            if (prefs.getBoolean("show_" + mainCategory.getCode())) {
                for (PoiCategory childCategory : children.get(mainCategory.getId())) {
                    displayableCategoryIds.add(childCategory.getId());
                }
            }
        }
    }

    @Override
    public List<PoiCategory> getFromIds(List<Long> ids) {

        // Source validation
        if (ids == null) {
            Logs.warn(this, "ids is null");
            return new ArrayList<>();
        }

        if (ids.size() == 0) {
            Logs.warn(this, "ids is empty");
            return new ArrayList<>();
        }

        ensureInMemory();

        List<PoiCategory> ret = new ArrayList<>();
        for (Long id : ids) {
            // An id missing from the cache adds a null entry, so the result holds one element per
            // input id, in input order.
            ret.add(allMapped.get(id));
        }

        return ret;
    }

    @Override
    public List<Poi> filterByMainCategory(PoiCategory category, List<Poi> pois) {
        ensureInMemory();

        List<Poi> ret = new ArrayList<>();
        if (category != null && pois != null) {
            for (Poi poi : pois) {
                // Keeps a POI when any of its category ids has the given category as top ancestor;
                // the break stops at the first match so each POI is added once.
                for (Long poiCategory : poi.getCategories()) {
                    if (poiCategory != null) {
                        // An id with no cached ancestor keeps its own value, so it matches only
                        // when it equals the given category's id.
                        PoiCategory poiCat = getMainCategoryOfCategoryId(poiCategory);
                        if (poiCat != null) {
                            poiCategory = poiCat.getId();
                        }
                        if (poiCategory != null && Objects.equals(poiCategory, category.getId())) {
                            ret.add(poi);
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns null for ids absent from the cache, including categories filtered out by the
     * resource array.
     */
    public PoiCategory getMainCategoryOfCategoryId(Long categoryId) {
        ensureInMemory();
        return highestParents.get(categoryId);

    }

    /**
     * Get highest parent of a category
     *
     * @param category the category to get highest parent
     * @return the highest parent
     */
    public final PoiCategory highestParent(PoiCategory category) {
        // Climbs through get one parent at a time until a category with a null or empty parent; a
        // parent id missing from the cache makes the whole chain return null.
        if (category == null) {
            return null;
        }
        if (Strings.isNullOrEmpty(category.getParent())) {
            return category;
        } else {
            PoiCategory parent = get(category.getParent());
            return highestParent(parent);
        }
    }

    @Override
    public List<PoiCategory> getRelatedCategories(PoiCategory category){
        ensureInMemory();

        // The returned list is the one stored in children, not a copy, holding the root and all
        // its descendants; a null category or unknown id throws here.
        PoiCategory parent = getMainCategoryOfCategoryId(category.getId());
        return children.get(parent.getId());
    }

    @Override
    public List<PoiCategory> getNonEmptyMainCategories() {
        ensureInMemory();

        // Reads each distinct category id that has at least one POI linked in the composition
        // table.
        List<PoiCategoryComposition> distinctIds = new Select(PoiCategoryComposition_Table.poiCategoryId.distinct()).from(PoiCategoryComposition.class).queryList();

        List<PoiCategory> ret = new ArrayList<>();
        for (PoiCategoryComposition distinctId : distinctIds) {
            // Ids outside the cache give null and are skipped; the contains check keeps each root
            // once, in the order its first linked id appears.
            PoiCategory cat = highestParents.get(distinctId.poiCategoryId);
            if (cat != null && !ret.contains(cat)) {
                ret.add(cat);
            }
        }
        return ret;
    }

    @Override
    public PoiCategory getFromCode(PoiCategoryCodes.Code code) {
        // Linear scan of the cache, comparing parsed codes by identity; returns null when no
        // cached category has that code.
        for (PoiCategory category : this.all()) {
            if (PoiCategoryCodes.Code.fromString(category.getCode()) == code) {
                return category;
            }
        }
        return null;
    }

}
