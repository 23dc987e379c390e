/*
 * Queries POIs through DBFlow, using the injected category repository to turn a category code or
 * the display preferences into category ids. Id lookups may load a reduced column set. inBounds
 * loads only id, coordinates and categories for POIs strictly inside the bounds, linked to a
 * displayable category, and with either no end date or one passing the timestamp check. Null or
 * empty input returns an empty list after a warning.
 */
package fr.nornetor.core.pois.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.PoiCategoryComposition;
import fr.nornetor.core.pois.PoiCategoryComposition_Table;
import fr.nornetor.core.pois.Poi_Table;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.PoiCategories;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DBFlowPoiRepository implements PoiRepository {

    public Context context;
    public SharedPreferencesRepository prefs;
    public PoiCategoryRepository poiCategoryRepository;

    public DBFlowPoiRepository (Context context, final SharedPreferencesRepository prefs, final PoiCategoryRepository poiCategoryRepository){
        this.context = context;
        this.prefs = prefs;
        this.poiCategoryRepository = poiCategoryRepository;


    }

    @Override
    public Poi get(Long id) {
        // querySingle yields null when no row has this id.
        return (Poi)new Select()
                .from(Poi.class)
                .where(Poi_Table.id.eq(id))
                .querySingle();
    }


    @Override
    public List<Poi> getFromIds(IdList ids) {
        return getFromIds(ids, false);
    }

    /**
     * With simpleFields true, only the six columns from getSimplifiedSelect are read from the
     * database for each POI.
     */
    public List<Poi> getFromIds(IdList ids, boolean simpleFields) {
        if (ids == null) {
            Logs.warn(this, "ids is null");
            return new ArrayList<>();
        }

        if (ids.isEmpty()) {
            Logs.warn(this, "ids is empty");
            return new ArrayList<>();
        }

        Select req = simpleFields ? getSimplifiedSelect() : new Select();
        return req.from(Poi.class).where(Poi_Table.id.in(ids)).queryList();
    }


    @Override
    public List<Poi> getFromIdsAndCategoryCode(IdList ids, PoiCategoryCodes.Code code) {
        if (ids == null || ids.isEmpty()) {
            Logs.warn(this, "ids is null or empty");
            return new ArrayList<>();
        }

        // An unknown code makes getFromCode return null, and getRelatedCategories then throws on
        // it.
        PoiCategory category = poiCategoryRepository.getFromCode(code);
        List<PoiCategory> relatedCategories = poiCategoryRepository.getRelatedCategories(category);

        relatedCategories.add(category);
        // The code's own category plus every category under its root gives the ids a POI may be
        // linked to.
        IdList relatedCategoryIds = PoiCategories.toIds(relatedCategories);

        // The subquery keeps composition rows whose POI is among the requested ids and whose
        // category is in that set; a POI linked to several matches still comes back once.
        return getSimplifiedSelect().from(Poi.class)
                .where(
                    Poi_Table.id.in(
                        new Select(PoiCategoryComposition_Table.poiId).from(PoiCategoryComposition.class)
                        .where(PoiCategoryComposition_Table.poiId.in(ids)).and(PoiCategoryComposition_Table.poiCategoryId.in(relatedCategoryIds)))
                        ).queryList();
    }

    @Override
    public List<Poi> inBounds(Bounds bounds) {
        // Validation of the source data.
        if (bounds == null) {
            Logs.warn(this, "bounds are null");
            return new ArrayList<>();
        }

        // Ids come from the category repository's show_<code> preferences, so turning every root
        // off yields an empty map result.
        IdList displayedPoiCategories = poiCategoryRepository.getDisplayableCategoryIds();

        if (displayedPoiCategories == null || displayedPoiCategories.isEmpty()) {
            Logs.warn(this, "No poi Category to display");
            return new ArrayList<>();
        }

        OperatorGroup query = null;
        if (displayedPoiCategories.size() > 0) {
            // Restricts to POIs linked through the composition table to at least one displayable
            // category.
            query = OperatorGroup.clause().and(Poi_Table.id.in(new Select(PoiCategoryComposition_Table.poiId).from(PoiCategoryComposition.class).where(PoiCategoryComposition_Table.poiCategoryId.in(displayedPoiCategories))));
        }
        Where<Poi> where = new Select(new IProperty[]{Poi_Table.id, Poi_Table.latitude, Poi_Table.longitude, Poi_Table.categories})
                .from(Poi.class)
                .where(Poi_Table.latitude.lessThan(bounds.getNorth()),
                        Poi_Table.longitude.lessThan(bounds.getEast()),
                        Poi_Table.latitude.greaterThan(bounds.getSouth()),
                        Poi_Table.longitude.greaterThan(bounds.west));

        if (query != null) {
            where = where.and(query);
        }

        // Keep only pois without end date or not yet ended
        String now = new DateTime().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'.999Z'");
        where.and(OperatorGroup.clause().or(Poi_Table.endDate.isNull()).or(OperatorGroup.clause().
                and(Poi_Table.endDate.invertProperty().greaterThanOrEq(now))));

        where.getQuery();

        // The end-date clause added above compares endDate with the current UTC time written as
        // yyyy-MM-dd'T'HH:mm:ss and a fraction fixed at .999.
        return where.queryList();
    }

    /**
     * Reads only id, coordinates, title, photos and categories, for list and map uses that need no
     * other POI field.
     */
    private static Select getSimplifiedSelect() {
        return new Select(Poi_Table.id, Poi_Table.longitude, Poi_Table.latitude, Poi_Table.title, Poi_Table.photos, Poi_Table.categories);
    }

}
