/*
 * Reads and replaces the locally stored rides through DBFlow query builders on the Ride table, and
 * keeps two derived values in shared preferences. save wipes the table, records the distinct theme
 * ids of the incoming rides, passes the rides to DBFlowTransactions.batch and stamps a refresh
 * time; refreshThemesInDatabase rebuilds the same theme-id list from what is already stored. List
 * queries load the reduced column set from getSimplifiedSelect. When a location is given, search
 * and orderByLocation add a computed column "distance_to_location": the smallest squared degree
 * distance from that point to the ride's center, start or end, which is then used for ordering.
 */
package fr.nornetor.core.rides.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.PropertyFactory;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.Ride_Table;
import fr.nornetor.core.rides.comparators.RideDistanceToPointComparator;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.StringsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.search.RideSearchFilter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public class DBFlowRideRepository
        implements RideRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowRideRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }


    @Override
    public Ride get(long id, boolean simplified) {
        // With simplified set, only the columns listed in getSimplifiedSelect are read, so other
        // fields of the returned Ride stay unfilled; a plain Select reads every column. DBFlow's
        // querySingle gives null when no row has this id.
        Select rideSelect = (simplified) ? getSimplifiedSelect() : new Select();
        return rideSelect.from(Ride.class).where(Ride_Table.id.eq(id)).querySingle();
    }

    @Override
    public Ride get(long id) {
        // Callers of this overload always get the full row.
        return get(id, false);
    }

    /**
     * Writes nothing; rides reach the database only through the list overload below.
     */
    @Override
    public void save(Ride object) {
        // Do Nothing
    }

    @Override
    public void save(List<Ride> rides, final RepositoryTransactionListener listener) {
        // Every stored ride is deleted first, so the list replaces the table rather than merging
        // into it; rides absent from the list are gone afterwards.
        new Delete().from(Ride.class).execute();

        // The set collapses theme ids shared by several rides, e.g. rides with themes [a,b] and
        // [b,c] give {a,b,c}. This loop does not skip null theme lists the way
        // refreshThemesInDatabase does, so each incoming ride is expected to return a non-null
        // getThemes().
        Set<String> themesId = new HashSet<>();
        for (Ride ride : rides) {
            themesId.addAll(ride.getThemes());
        }

        IdList themesIdList = new IdList();
        themesIdList.addAll(themesId);
        // Same key that refreshThemesInDatabase writes, so both keep a single list of the theme
        // ids present in the table.
        prefs.editObject("ride_theme_in_database", themesIdList);

        // Inserting the rides and notifying the listener are left to DBFlowTransactions.batch.
        DBFlowTransactions.batch(10, rides, listener);

        // Milliseconds since the epoch; DBFlowRideSetRepository.save writes the same key, so
        // either save moves this one shared timestamp.
        prefs.editLong("ride_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public void refreshThemesInDatabase() {
        // Only the themes column is read, so each returned Ride carries just its themes; rows
        // without themes give null and are skipped below.
        List<Ride> rides = new Select(Ride_Table.themes).from(Ride.class).queryList();

        Set<String> themesId = new HashSet<>();
        for (Ride ride : rides) {
            if (ride.getThemes() != null) {
                themesId.addAll(ride.getThemes());
            }
        }

        IdList themesIdList = new IdList();
        themesIdList.addAll(themesId);
        prefs.editObject("ride_theme_in_database", themesIdList);
    }

    /**
     * Shared by get(simplified), getHighlights, and search or orderByLocation without a location;
     * those two methods repeat this list plus the distance column when a location is given, so a
     * column added here must be added there as well.
     */
    private static Select getSimplifiedSelect() {
        return new Select(Ride_Table.id, Ride_Table.title,
                Ride_Table.distance, Ride_Table.duration, Ride_Table.is_loop,
                Ride_Table.geo_point_a, Ride_Table.geo_point_a_title,
                Ride_Table.geo_point_b, Ride_Table.geo_point_b_title,
                Ride_Table.geo_point_center,
                Ride_Table.photos, Ride_Table.themes);
    }

    @Override
    public List<Ride> inBounds(Bounds bounds) {
        // A ride matches when any of its three points (center, start a, end b) lies strictly
        // inside the bounds: each point is an AND of four strict comparisons and the three groups
        // are ORed, so a point exactly on an edge does not count. Results carry only id, start
        // point and center.
        OperatorGroup latLonCondition = OperatorGroup.clause();
        latLonCondition
                .or(OperatorGroup.clause().andAll(Ride_Table.latitude_center.lessThan(bounds.getNorth()), Ride_Table.longitude_center.lessThan(bounds.getEast()), Ride_Table.latitude_center.greaterThan(bounds.getSouth()), Ride_Table.longitude_center.greaterThan(bounds.west)))
                .or(OperatorGroup.clause().andAll(Ride_Table.latitude_a.lessThan(bounds.getNorth()), Ride_Table.longitude_a.lessThan(bounds.getEast()), Ride_Table.latitude_a.greaterThan(bounds.getSouth()), Ride_Table.longitude_a.greaterThan(bounds.west)))
                .or(OperatorGroup.clause().andAll(Ride_Table.latitude_b.lessThan(bounds.getNorth()), Ride_Table.longitude_b.lessThan(bounds.getEast()), Ride_Table.latitude_b.greaterThan(bounds.getSouth()), Ride_Table.longitude_b.greaterThan(bounds.west)));
        return new Select(Ride_Table.id, Ride_Table.geo_point_a, Ride_Table.geo_point_center)
                .from(Ride.class)
                .where(latLonCondition)
                .queryList();
    }

    @Override
    public List<Ride> getHighlights() {
        // Highlighted rides with the reduced columns, in no particular order and with no limit.
        return getSimplifiedSelect().from(Ride.class)
                .where(Ride_Table.is_highlighted.eq(true))
                .queryList();
    }

    @Override
    public List<Ride> search(RideSearchFilter filter, int maxResults) {
        Select select = getSimplifiedSelect();

        // The location is used twice: for the computed distance column here and for the bounding
        // box further down; both require hasGeoLocation.
        if ((filter.closeToLocation != null) && (filter.closeToLocation.hasGeoLocation())) {
            // Squared distance between the location and the ride center
            IProperty distanceToCenter = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_center.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLongitude())) + ") *  (" + Ride_Table.longitude_center.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLongitude())) + ")) + ((" + Ride_Table.latitude_center.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLatitude())) + ") * (" + Ride_Table.latitude_center.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLatitude())) + "))").build());

            // Squared distance between the location and the ride start
            IProperty distanceToStart = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_a.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLongitude())) + ") *  (" + Ride_Table.longitude_a.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLongitude())) + ")) + ((" + Ride_Table.latitude_a.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLatitude())) + ") * (" + Ride_Table.latitude_a.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLatitude())) + "))").build());

            // Squared distance between the location and the ride end
            IProperty distanceToEnd = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_b.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLongitude())) + ") *  (" + Ride_Table.longitude_b.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLongitude())) + ")) + ((" + Ride_Table.latitude_b.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLatitude())) + ") * (" + Ride_Table.latitude_b.withTable().minus(PropertyFactory.from(filter.closeToLocation.getLatitude())) + "))").build());
            // Each raw expression is (column longitude − longitude)² + (column latitude −
            // latitude)² in degrees, not meters: a center 0.3° east and 0.4° north of the location
            // gives 0.09 + 0.16 = 0.25. SQLite's multi-argument min keeps the smallest of the
            // three, so a ride whose start is closest is ranked by its start.
            select = new Select(Ride_Table.id, Ride_Table.title,
                    Ride_Table.distance, Ride_Table.duration, Ride_Table.is_loop,
                    Ride_Table.geo_point_a, Ride_Table.geo_point_a_title,
                    Ride_Table.geo_point_b, Ride_Table.geo_point_b_title,
                    Ride_Table.geo_point_center,
                    Ride_Table.photos, Ride_Table.themes,
                    Method.min(distanceToCenter, distanceToStart, distanceToEnd).as("distance_to_location"));
        }

        // A title is required for every result, whatever the filter holds.
        Where where = select.from(Ride.class)
                .where(Ride_Table.title.isNotNull());

        // The filter text goes through StringsUtils.normalize and is wrapped in % so it matches
        // anywhere inside title_sanitized.
        if (!Strings.isNullOrEmpty(filter.title)) {
            where = where.and(Ride_Table.title_sanitized.like("%" + StringsUtils.normalize(filter.title) + "%"));
        }

        // Both length bounds are strict and apply together: min 5 and max 20 keep only distances
        // with 5 < d < 20. A null or negative value turns that bound off.
        if ((filter.rideMaxlength != null) && (filter.rideMaxlength >= 0)) {
            where = where.and(Ride_Table.distance.lessThan(filter.rideMaxlength));
        }

        if ((filter.rideMinlength != null) && (filter.rideMinlength >= 0)) {
            where = where.and(Ride_Table.distance.greaterThan(filter.rideMinlength));
        }

        // Themes from the filter are ORed, so a ride having any one selected theme qualifies.
        // Anchoring on brackets and commas stops partial ids from matching: id 1 does not match
        // "[12,3]", because "[1,%" and "%,1,%" both fail on it.
        if ((filter.rideThemes != null) && (!filter.rideThemes.isEmpty())) {
            // Add a condition for every theme id like: "[abc,%" OR "%,abc,%" OR "%,abc]" OR "[abc]"
            OperatorGroup or = OperatorGroup.clause();
            for (RideTheme rideTheme : filter.rideThemes) {
                or = or.or(Ride_Table.themes.invertProperty().like("[" + rideTheme.getId() + ",%"))
                        .or(Ride_Table.themes.invertProperty().like("%," + rideTheme.getId() + ",%"))
                        .or(Ride_Table.themes.invertProperty().like("%," + rideTheme.getId() + "]"))
                        .or(Ride_Table.themes.invertProperty().like("[" + rideTheme.getId() + "]"));
            }

            where = where.and(or);
        }

        if ((filter.closeToLocation != null) && filter.closeToLocation.hasGeoLocation()) {
            // Candidates are limited to a box built by Bounds.fromGeoPoint around the location,
            // tested against the ride center only, while ordering uses the nearest of the three
            // points; a ride whose start is inside the box but whose center is outside is dropped.
            Bounds searchBounds = Bounds.fromGeoPoint(filter.closeToLocation.toGeoPoint(), 100 * 1000);
            OperatorGroup latLonCondition = OperatorGroup.clause();
            latLonCondition.andAll(
                    Ride_Table.latitude_center.lessThan(searchBounds.getNorth()),
                    Ride_Table.longitude_center.lessThan(searchBounds.getEast()),
                    Ride_Table.latitude_center.greaterThan(searchBounds.getSouth()),
                    Ride_Table.longitude_center.greaterThan(searchBounds.west));
            where = where.and(latLonCondition).orderBy(OrderBy.fromString("`distance_to_location`").ascending());
        }

        where = where.limit(maxResults);

        // The limit is applied after ordering, so with a location the maxResults closest rides are
        // kept; without one, the row order is whatever SQLite returns.
        return where.queryList();
    }

    @Override
    public boolean exists(long rideId) {
        // True when at least one row has this id; only the id column is selected.
        return new Select(Ride_Table.id).from(Ride.class)
                .where(Ride_Table.id.eq(rideId))
                .count()>0;
    }

    @Override
    public List<Ride> orderByLocation(IdList ids, GeoPoint geoPoint, int maxResults) {

        Select select;

        // With a null geoPoint there is no distance column and no ordering, and rides keep the
        // database row order.
        if (geoPoint != null) {
            // Squared distance between the location and the ride center
            IProperty distanceToCenter = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ") *  (" + Ride_Table.longitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ")) + ((" + Ride_Table.latitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + ") * (" + Ride_Table.latitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + "))").build());

            // Squared distance between the location and the ride start
            IProperty distanceToStart = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ") *  (" + Ride_Table.longitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ")) + ((" + Ride_Table.latitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + ") * (" + Ride_Table.latitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + "))").build());

            // Squared distance between the location and the ride end
            IProperty distanceToEnd = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ") *  (" + Ride_Table.longitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ")) + ((" + Ride_Table.latitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + ") * (" + Ride_Table.latitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + "))").build());
            select = new Select(Ride_Table.id, Ride_Table.title,
                    Ride_Table.distance, Ride_Table.duration, Ride_Table.is_loop,
                    Ride_Table.geo_point_a, Ride_Table.geo_point_a_title,
                    Ride_Table.geo_point_b, Ride_Table.geo_point_b_title,
                    Ride_Table.geo_point_center,
                    Ride_Table.photos, Ride_Table.themes,
                    Method.min(distanceToCenter, distanceToStart, distanceToEnd).as("distance_to_location"));
        }
        else {
            select = getSimplifiedSelect();
        }
        OperatorGroup idsCondition = OperatorGroup.clause();

        //This condition allows ids to be null to be able to sort all rides by location
        if (ids != null) {
            idsCondition.or(Ride_Table.id.in(ids));
        }

        Where where = select.from(Ride.class)
                .where(idsCondition);

        if (geoPoint != null) {
            where = where.orderBy(OrderBy.fromString("`distance_to_location`").ascending());
        }

        // Zero or a negative maxResults means no limit.
        if (maxResults > 0) {
            where = where.limit(maxResults);
        }

        List<Ride> rides = where.queryList();

        if (geoPoint != null) {
            // The SQL ordering decides which rides survive the limit;
            // RideDistanceToPointComparator then decides the final order the caller sees.
            Collections.sort(rides, new RideDistanceToPointComparator(geoPoint));
        }

        return rides;
    }

}
