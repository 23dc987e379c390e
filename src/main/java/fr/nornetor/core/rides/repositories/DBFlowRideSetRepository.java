/*
 * Stores ride sets and their composition rows, which link a ride set to its rides, through DBFlow,
 * and attaches those compositions to sets read back. save clears both tables, batches the sets and
 * then the compositions collected from each set's getRides(), and stamps the refresh time shared
 * with rides. get and getFromRideId read full rows and then issue one RideSetComposition query per
 * set to fill setRides. orderByLocation joins sets to rides through the composition table to rank
 * each set by its nearest ride.
 */
package fr.nornetor.core.rides.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.PropertyFactory;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideSetComposition;
import fr.nornetor.core.rides.RideSetCompositionList;
import fr.nornetor.core.rides.RideSetComposition_Table;
import fr.nornetor.core.rides.RideSet_Table;
import fr.nornetor.core.rides.Ride_Table;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DBFlowRideSetRepository
        implements RideSetRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowRideSetRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public RideSet get(long id) {
        // Compositions are attached only when a row was found; a missing id returns null.
        RideSet rideSet = new Select().from(RideSet.class).where(RideSet_Table.id.eq(id)).<RideSet>querySingle();
        return rideSet == null ? null : addRideSetCompositions(rideSet);
    }

    @Override
    public void save(List<RideSet> rideSets, final RepositoryTransactionListener listener) {
        // Both tables are cleared, so compositions of sets missing from the new list do not
        // linger.
        new Delete().from(RideSet.class).execute();
        new Delete().from(RideSetComposition.class).execute();

        // Sets go first in batches of 10, then compositions in batches of 20; the same listener is
        // passed to both batch calls.
        DBFlowTransactions.batch(10, rideSets, listener);

        List<RideSetComposition> rideSetCompositions = new ArrayList<>();
        // getRides() must be non-null for each incoming set, since its items are added straight
        // into the list.
        for (RideSet rideSet : rideSets) {
            rideSetCompositions.addAll(rideSet.getRides());
        }

        DBFlowTransactions.batch(20, rideSetCompositions, listener);

        // Same key as DBFlowRideRepository.save, so saving rides or sets moves one shared
        // timestamp.
        prefs.editLong("ride_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public List<RideSet> inBounds() {
        // No bounds filter is applied: every set is returned with the reduced columns and without
        // compositions.
        return getSimplifiedSelect()
                .from(RideSet.class)
                .queryList();
    }

    @Override
    public List<RideSet> getFromRideId(String rideId) {
        // ridesId is matched as a bracketed comma-separated list, as ride themes are: rideId 7
        // matches "[3,7,9]" through "%,7,%" but not "[17]". A set whose ridesId equals an empty
        // IdList matches every rideId.
        OperatorGroup ridesIds = OperatorGroup.clause()
                .or(RideSet_Table.ridesId.is(new IdList()))
                .or(RideSet_Table.ridesId.invertProperty().like("[" + rideId + ",%"))
                .or(RideSet_Table.ridesId.invertProperty().like("%," + rideId + ",%"))
                .or(RideSet_Table.ridesId.invertProperty().like("%," + rideId + "]"))
                .or(RideSet_Table.ridesId.invertProperty().like("[" + rideId + "]"));

        List<RideSet> rideSets = new Select().from(RideSet.class)
                .where(ridesIds)
                .queryList();

        // Each found set gets its compositions, at the cost of one extra query per set.
        return addRideSetCompositions(rideSets);
    }

    /**
     * Reduced columns read by inBounds.
     */
    private static Select getSimplifiedSelect() {
        return new Select(RideSet_Table.id, RideSet_Table.icon,
                RideSet_Table.geometryCondensed, RideSet_Table.geoPointIcon, RideSet_Table.themePrimaryColor);
    }

    @Override
    public List<RideSet> orderByLocation(GeoPoint geoPoint) {
        // geoPoint is dereferenced right away, so it must be non-null. Distances come from the
        // Ride columns of the join, not from the set.
        Select select;
        // Squared distance between the location and the ride center
        IProperty distanceToCenter = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ") *  (" + Ride_Table.longitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ")) + ((" + Ride_Table.latitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + ") * (" + Ride_Table.latitude_center.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + "))").build());

        // Squared distance between the location and the ride start
        IProperty distanceToStart = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ") *  (" + Ride_Table.longitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ")) + ((" + Ride_Table.latitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + ") * (" + Ride_Table.latitude_a.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + "))").build());

        // Squared distance between the location and the ride end
        IProperty distanceToEnd = PropertyFactory.from(NameAlias.rawBuilder("((" + Ride_Table.longitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ") *  (" + Ride_Table.longitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLongitude())) + ")) + ((" + Ride_Table.latitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + ") * (" + Ride_Table.latitude_b.withTable().minus(PropertyFactory.from(geoPoint.getLatitude())) + "))").build());
        // Columns are table-qualified because RideSet and Ride are both in the join and share
        // names such as id, title and distance. The inner three-argument min is per ride; the
        // outer single-argument min is the aggregate over the group, so distance_to_location is
        // the nearest point of any ride in the set.
        select = new Select(RideSet_Table.id.withTable(), RideSet_Table.title.withTable(),
                RideSet_Table.distance.withTable(),
                RideSet_Table.icon.withTable(), RideSet_Table.geoPointIcon.withTable(), RideSet_Table.themePrimaryColor.withTable(),
                RideSet_Table.themeSecondaryColor.withTable(),
                Method.min(Method.min(distanceToCenter, distanceToStart, distanceToEnd)).as("distance_to_location"));

        // Inner joins drop sets with no composition rows and compositions whose ride is not
        // stored; grouping by set id gives one row per remaining set.
        return select.from(RideSet.class)
                .join(RideSetComposition.class, Join.JoinType.INNER)
                .on(RideSet_Table.id.withTable().eq(RideSetComposition_Table.rideSetId.withTable()))
                .join(Ride.class, Join.JoinType.INNER)
                .on(Ride_Table.id.withTable().eq(RideSetComposition_Table.rideId.withTable()))
                .groupBy(RideSet_Table.id.withTable())
                .orderBy(OrderBy.fromString("`distance_to_location`").ascending()).queryList();
    }

    @Override
    public int getRideSetStepsCount(long ridedsetId) {
        // Counts composition rows for the set, so a ride listed twice counts twice.
        return (int) new Select(Method.count())
                .from(RideSetComposition.class)
                .where(RideSetComposition_Table.rideSetId.eq(ridedsetId))
                .longValue();
    }

    @Override
    public IdList getRideIds(RideSet rideSet) {
        // Reads only the ridesId column of the stored row for rideSet.getId().
        return new Select(RideSet_Table.ridesId).from(RideSet.class).where(RideSet_Table.id.eq(rideSet.getId())).<RideSet>querySingle().ridesId;
    }

    /**
     * The list is changed in place and returned as the same instance.
     */
    public List<RideSet> addRideSetCompositions(List<RideSet> rideSets) {
        for (RideSet rideSet : rideSets) {
            addRideSetCompositions(rideSet);
        }
        return rideSets;
    }

    public RideSet addRideSetCompositions(RideSet rideSet) {
        // Whatever compositions the set already held are replaced by the stored ones; a set with
        // no rows ends up with an empty list, not null.
        RideSetCompositionList rideSetCompositions = new RideSetCompositionList();
        rideSetCompositions.addAll(new Select().from(RideSetComposition.class).where(RideSetComposition_Table.rideSetId.eq(rideSet.getId())).queryList());
        rideSet.setRides(rideSetCompositions);
        return rideSet;
    }
}
