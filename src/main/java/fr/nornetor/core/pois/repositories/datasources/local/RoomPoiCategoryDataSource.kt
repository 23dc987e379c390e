/*
 * Serves point-of-interest categories from an in-memory copy of the Room table, which is built
 * from the dao on first use and then read by every lookup. initInMemory keeps only the rows whose
 * code is enabled in the app's resources and fills tables keyed by category id: the kept
 * categories, each one's top parent, each top parent's family and the sub-categories. Each lookup
 * reaches ensureInMemory before reading the tables, either directly or through all() or get().
 * getNonEmptyMainCategories is the one lookup that also queries the dao afterwards. Most methods
 * run inside a Firebase Performance trace that is stopped before each return.
 */
package fr.nornetor.core.pois.repositories.datasources.local

import android.content.Context
import androidx.collection.LongSparseArray
import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.R
import fr.nornetor.core.common.IdList
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.pois.PoiCategory
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.PoiCategoryCodes
import fr.nornetor.core.utils.PoiCategoryCodes.Code
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

internal class RoomPoiCategoryDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomPoiCategoryDao
) : LocalPoiCategoryDataSource {
    /**
     * Answers from allMapped, so an id whose category was filtered out at load time gives null.
     */
    override fun get(id: Long): PoiCategory? {
        val trace = FirebasePerformance.startTrace("PoiCategory-get")
        ensureInMemory()
        val poiCategory = this.allMapped.get(id)
        trace.stop()
        return poiCategory
    }

    /**
     * Returns the in-memory list itself, in dao order minus the disabled codes, so callers see it
     * cleared and refilled by a later initInMemory.
     */
    fun all(): List<PoiCategory> {
        val trace = FirebasePerformance.startTrace("PoiCategory-all")
        ensureInMemory()
        val list = this.allList
        trace.stop()
        return list
    }

    override fun getDisplayableCategoryIds(): IdList {
        val trace = FirebasePerformance.startTrace("PoiCategory-getDisplayableCategoryIds")
        ensureInMemory()
        // Read from the switches on each call, into a new list: a category shows when the map's
        // layers switch its own code on ("show_" + code), or its main category's, which then
        // shows the whole family.
        val categoryIdList = IdList()
        for (poiCategory in this.allList) {
            // For a sub-category coded X whose top category is coded Y, this checks show_X, then
            // show_Y. A top category is its own top parent, so its code is checked twice. A null
            // code is dropped.
            val codes = listOfNotNull(poiCategory.code, this.highestParents[poiCategory.id]?.code)
            if (codes.any { prefs.getBoolean("show_$it") }) categoryIdList.add(poiCategory.id)
        }
        trace.stop()
        return categoryIdList
    }

    override fun getFromIds(ids: List<Long>): List<PoiCategory> {
        val trace = FirebasePerformance.startTrace("PoiCategory-getFromIds")
        ensureInMemory()
        val foundCategories = ArrayList<PoiCategory>()
        // Keeps the order of ids, repeats a category for a repeated id and skips ids with no kept
        // category, so the result can be shorter than ids.
        for (longValue in ids) {
            val poiCategory = this.allMapped[longValue.toLong()]
            if (poiCategory != null) {
                foundCategories.add(poiCategory)
            }
        }
        trace.stop()
        return foundCategories
    }

    /**
     * Example: a poi with categories [5, 9], where category 5's top parent is 2, is kept when
     * category.id is 2. Pois with a null category list and null ids are skipped.
     */
    override fun filterByMainCategory(
        category: PoiCategory,
        pois: List<Poi>
    ): List<Poi> {
        val trace = FirebasePerformance.startTrace("PoiCategory-filterByMainCategory")
        ensureInMemory()
        val matchingPois: MutableList<Poi> = ArrayList()
        for (poi in pois) {
            val categories = poi.categories
            if (categories != null) {
                for (poiCategoryId in categories) {
                    if (poiCategoryId != null) {
                        // The category id itself is used when no main category is known. A poi is
                        // added once, at its first matching category id.
                        var mainCategoryId: Long = poiCategoryId
                        val mainCategoryOfCategoryId =
                            getMainCategoryOfCategoryId(poiCategoryId)
                        if (mainCategoryOfCategoryId != null) {
                            mainCategoryId = mainCategoryOfCategoryId.id
                        }
                        if (mainCategoryId == category.id) {
                            matchingPois.add(poi)
                            break
                        }
                    }
                }
            }
        }
        trace.stop()
        return matchingPois
    }

    /**
     * Reads highestParents, which gives the top category, or the category itself when it is
     * top-level. It gives null when the id was not kept or its parent chain could not be resolved.
     */
    fun getMainCategoryOfCategoryId(
        categoryId: Long
    ): PoiCategory? {
        val trace = FirebasePerformance.startTrace("PoiCategory-getMainCategoryOfCategoryId")
        ensureInMemory()
        val poiCategory = this.highestParents.get(categoryId)
        trace.stop()
        return poiCategory
    }

    /**
     * Returns the family list stored in children for the top category, which is the cached list
     * itself and holds the top category too. An unknown or unresolved category gives a new empty
     * list.
     */
    override fun getRelatedCategories(
        poiCategory: PoiCategory
    ): List<PoiCategory> {
        val trace = FirebasePerformance.startTrace("PoiCategory-getRelatedCategories")
        ensureInMemory()
        val mainCategoryOfCategoryId = getMainCategoryOfCategoryId(
            poiCategory.id
        )
        return if (mainCategoryOfCategoryId != null) {
            val mainCategoryChildren =
                this.children[mainCategoryOfCategoryId.id]
            if (mainCategoryChildren != null) {
                trace.stop()
                mainCategoryChildren
            } else {
                val noCategories = ArrayList<PoiCategory>()
                trace.stop()
                noCategories
            }
        } else {
            val noCategories = ArrayList<PoiCategory>()
            trace.stop()
            noCategories
        }
    }

    /**
     * Walks every dao row rather than the in-memory list, so rows filtered out at load time find
     * null in highestParents and are skipped. Each top category is added once, in the order its
     * first member appears.
     */
    override fun getNonEmptyMainCategories(): List<PoiCategory> {
        val trace = FirebasePerformance.startTrace("PoiCategory-getNonEmptyMainCategories")
        ensureInMemory()
        val mainCategories: MutableList<PoiCategory> = ArrayList()
        for (poiCategory in dao.getAll()) {
            val mainCategory = this.highestParents[poiCategory.id]
            if (mainCategory != null && !mainCategories.contains(mainCategory)) {
                mainCategories.add(mainCategory)
            }
        }
        trace.stop()
        return mainCategories
    }

    /**
     * Scans all() in order and returns the first kept category whose stored code converts to code
     * through Code.valueOf. Categories with a null code are passed over.
     */
    override fun getFromCode(code: Code): PoiCategory? {
        val trace = FirebasePerformance.startTrace("PoiCategory-getFromCode")
        for (poiCategory in all()) {
            if (poiCategory.code != null &&
                Code.valueOf(poiCategory.code!!) == code
            ) {
                trace.stop()
                return poiCategory
            }
        }
        trace.stop()
        return null
    }

    /**
     * isInit marks that a load has started, so ensureInMemory does not load again.
     * isInitInProgress makes a call to initInMemory that arrives during a build return at once.
     */
    private var isInit = false
    private var isInitInProgress = false

    // Keeps only the categories enabled in the resources and rebuilds the lookup tables.
    fun initInMemory(
        poiCategories: List<PoiCategory>
    ) {
        val trace = FirebasePerformance.startTrace("PoiCategory-initInMemory")
        if (isInitInProgress) {
            trace.stop()
            return
        }
        isInitInProgress = true
        val availableCodes = PoiCategoryCodes.Code.fromStrings(
            context.resources.getStringArray(R.array.available_poi_categories)
        )
        // Set before the tables are filled: highestParent below calls get, which calls
        // ensureInMemory, and with isInit still false that would query the dao on every lookup
        // made during the build.
        isInit = true
        allList.clear()
        for (poiCategory in poiCategories) {
            try {
                // Any exception from reading a code is passed to ExceptionsHandler, and only that
                // category is dropped.
                if (availableCodes.contains(Code.fromString(poiCategory.code))) {
                    allList.add(poiCategory)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        }
        // The lookup tables are cleared and rebuilt from allList alone.
        allMapped.clear()
        highestParents.clear()
        children.clear()
        subCategoriesPoiList.clear()
        val listIterator: MutableListIterator<PoiCategory> =
            allList.listIterator()
        while (listIterator.hasNext()) {
            val keptCategory = listIterator.next()
            // highestParent resolves parents through allMapped, which this loop is still filling,
            // so a parent is found only when it comes before its child in allList; otherwise the
            // child's top parent is null and it joins no family. Example: with 2 (no parent) then
            // 5 (parent "2"), highestParents maps both 2 and 5 to 2, and children[2] becomes [2,
            // 5].
            val highestParent = highestParent(keptCategory)
            allMapped.put(keptCategory.id, keptCategory)
            highestParents.put(keptCategory.id, highestParent)
            if (highestParent != null) {
                var highestParentChildren =
                    children.get(highestParent.id)
                if (highestParentChildren == null) {
                    highestParentChildren = ArrayList()
                    children.put(highestParent.id, highestParentChildren)
                }
                if (!highestParentChildren.contains(keptCategory)) {
                    highestParentChildren.add(keptCategory)
                }
            }
            // Categories with any parent string are listed as sub-categories, even when their top
            // parent was not found.
            if (keptCategory.parent != null) {
                subCategoriesPoiList.add(keptCategory)
            }
        }
        isInitInProgress = false
        trace.stop()
    }

    private val mainCategoriesPoiList =
        mapOf(
            "ACCOMODATION" to listOf(
                "CAMPING",
                "HOTEL",
                "RESIDENCE",
                "HOLIDAY_VILLAGE",
                "BnB",
                "COLLECTIVE"
            ),
            "TO_DO_TO_SEE" to listOf(
                "SMALL_HERITAGE",
                "GARDEN",
                "MUSEUM",
                "CAVE",
                "VIEWPOINT",
                "BEACH",
                "SPORT",
                "LEISURE_PARK",
                "ANTICS",
                "REMARKABLE_CITY",
                "RELIGIOUS",
                "CASTLE",
                "RUINS",
                "INDUSTRY",
                "TOURISM_OFFICE"
            ),
            "USEFULL" to listOf(
                "BICYCLE_RENTAL",
                "BICYCLE_REPAIR",
                "BICYCLE_PUMP",
                "BICYCLE_HOME",
                "DRINKING_WATER",
                "TOILETS",
                "PICNIC",
                "CHARGING_STATION"
            ),
            "EVENT" to listOf(
                "EVENT_CULTURAL",
                "EVENT_LOCAL",
                "EVENT_VISIT",
                "EVENT_SPORT",
                "EVENT_FLEA_MARKET",
                "EVENT_MARKET"
            )
        )

    private val subCategoriesPoiList =
        ArrayList<PoiCategory>()
    /**
     * Maps category id to top category. A null value is stored when the chain breaks, so a null
     * result means either an unknown id or a broken chain.
     */
    private val highestParents =
        LongSparseArray<PoiCategory?>()
    /**
     * Maps top category id to its family, the top category included, without duplicates.
     */
    private val children: LongSparseArray<ArrayList<PoiCategory>> =
        LongSparseArray<ArrayList<PoiCategory>>()
    /**
     * allList keeps load order for scans, and allMapped gives the same categories by id.
     */
    private val allList =
        ArrayList<PoiCategory>()
    private val allMapped = LongSparseArray<PoiCategory>()

    // Returns the category's top parent, or the category itself when it has none.
    fun highestParent(
        poiCategory: PoiCategory
    ): PoiCategory? {
        val trace = FirebasePerformance.startTrace("PoiCategory-highestParent")
        val parent: String? = poiCategory.parent
        if (parent != null) {
            // toLong throws NumberFormatException for a non-numeric parent. Parents are followed
            // up to the top category.
            val parentCategory = get(parent.toLong())
            trace.stop()
            // A parent id with no kept category ends the walk with null rather than with the
            // category itself.
            return parentCategory?.let { highestParent(it) }
        }
        trace.stop()
        return poiCategory
    }

    @Synchronized
    fun ensureInMemory() {
        // Loads from the dao only on first use. Later data reaches the tables only through a
        // direct initInMemory call. Synchronized, so a caller on another thread waits until the
        // first load has built the tables instead of reading them while they fill.
        if (!this.isInit) {
            initInMemory(this.dao.all())
        }
    }
}
