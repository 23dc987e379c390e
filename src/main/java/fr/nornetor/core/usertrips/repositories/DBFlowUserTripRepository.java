/*
 * Stores user trips, their steps and POI annotations in the local database using DBFlow query
 * builders and model save calls. Trips and steps are separate rows linked by userTripId, and steps
 * are read back ordered by day. saveUserTrip writes one trip and then its steps. saveTrips
 * replaces every stored trip, then writes the trips and their steps in two chained transactions,
 * and notifies the caller's listener only after the steps.
 */
package fr.nornetor.core.usertrips.repositories;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserPoiAnnotation_Table;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.UserTripStep_Table;
import fr.nornetor.core.usertrips.UserTrip_Table;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.ArrayList;
import java.util.List;

public class DBFlowUserTripRepository implements UserTripRepository {

    public Context context;

    public DBFlowUserTripRepository(Context context) {
        this.context = context;
    }

    @Override
    public List<UserTripStep> getTripSteps(long tripId) {
        // The true flag sorts by dayIndex in ascending order, so the first day comes first.
        return new Select().
                from(UserTripStep.class).
                where(UserTripStep_Table.userTripId.eq(tripId)).
                orderBy(UserTripStep_Table.dayIndex, true).
                queryList();
    }

    @Override
    public void saveUserTrip(UserTrip trip) {
        // The trip row is written before its steps; a null step list saves only the trip.
        trip.save();

        if (trip.steps != null) {
            for (UserTripStep step : trip.steps) {
                step.save();
            }
        }
    }

    @Override
    public void savePoiAnnotation(final UserPoiAnnotation poiAnnotation) {
        poiAnnotation.save();
    }

    @Override
    public boolean poiAnnotationExist(long poiAnnotationId) {
        try {
            // A count query answers the question without loading the row itself.
            long count = new Select(Method.count()).from(UserPoiAnnotation.class).
                    where(UserPoiAnnotation_Table.id.eq(poiAnnotationId)).longValue();
            return count > 0;
        }
        catch (SQLiteException e) {
            ExceptionsHandler.handle(e);
            return false;
        }
    }

    @Override
    public void saveTrips(final List<UserTrip> userTrips, final RepositoryTransactionListener listener) {

        // Every stored trip row is removed first, so any trip absent from the new list disappears
        // locally.
        new Delete().from(UserTrip.class).execute();

        // Called once all trips are saved, then saves their steps
        final RepositoryTransactionListener tripCallback = () -> {
            List<UserTripStep> pendingSteps = new ArrayList<>();
            for (UserTrip userTrip : userTrips) {
                if (userTrip.steps != null) {
                    pendingSteps.addAll(userTrip.steps);
                }
            }
            // When no trip has steps, no second transaction runs, so the listener (which may be
            // null) is called directly.
            if (pendingSteps.isEmpty()) {
                if (listener != null) {
                    listener.onTransactionEnd();
                }
            }
            else {
                // The caller's listener is attached to the step batch, so it fires only after the
                // steps are written.
                DBFlowTransactions.batch(10, pendingSteps, listener);
            }
        };

        DBFlowTransactions.batch(10, userTrips, tripCallback);
    }

    @Override
    public List<UserPoiAnnotation> getPoiAnnotations(IdList ids) {
        return new Select().from(UserPoiAnnotation.class).where(UserTrip_Table.id.in(ids)).queryList();
    }

    @Override
    public UserPoiAnnotation getPoiAnnotation(final long poiAnnotationId) {
        return new Select().from(UserPoiAnnotation.class).where(UserTrip_Table.id.eq(poiAnnotationId)).querySingle();
    }

    @Override
    public List<UserTrip> allTrips() {
        return new Select().from(UserTrip.class).queryList();
    }
}
