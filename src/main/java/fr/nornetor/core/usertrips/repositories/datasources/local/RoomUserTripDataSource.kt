/*
 * Stores user trips, their steps and POI annotations through a Room DAO, and
 * RetrofitUserTripDataSource fills it after each fetch. Every method wraps its DAO calls in a
 * Firebase Performance trace named after the operation, started before the work and stopped after
 * it. saveTrips is a full replace: it calls clear and then saveTripSteps, so the store ends up
 * holding only the trips that were passed in. Lookups return whatever the DAO returns, with no
 * caching.
 */
package fr.nornetor.core.usertrips.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.usertrips.UserPoiAnnotation
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.UserTripStep

class RoomUserTripDataSource(
    val context: Context,
    private val dao: RoomUserTripDao
) : LocalUserTripDataSource {

    // Replaces every stored trip, annotation and step with the given trips
    override fun saveTrips(userTrips: List<UserTrip>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-save(many)")
        trace.start()
        // Clearing first also drops all annotations, and any stored trip missing from userTrips is
        // removed.
        clear()
        // Steps from all trips are gathered here and written in one pass after every trip row is
        // in place.
        val tripSteps = arrayListOf<UserTripStep>()
        userTrips.iterator().forEach {
            dao.insertUserTrip(it)
            tripSteps.addAll(it.steps)
        }
        // Passing null stops saveTripSteps from calling a listener, so the caller's listener fires
        // only once, below.
        saveTripSteps(tripSteps, null)
        // The listener runs on the calling thread, after every trip and step insert has returned.
        listener?.onTransactionEnd()
        trace.stop()
    }

    /**
     * Replaces all stored steps, for every trip, with the given list; an empty list leaves no
     * steps at all.
     */
    fun saveTripSteps(userTripSteps: List<UserTripStep>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-saveSteps(many)")
        trace.start()
        dao.removeAllUserTripStep()
        userTripSteps.iterator().forEach {
            dao.insertTripSteps(it)
        }
        listener?.onTransactionEnd()
        trace.stop()
    }

    override fun getPoiAnnotations(ids: IdList): List<UserPoiAnnotation> {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-getPoiAnnotations")
        trace.start()
        val result = dao.getPoiAnnotations(ids.toIntList())
        trace.stop()
        return result
    }

    override fun getPoiAnnotation(id: Long): UserPoiAnnotation? {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-getPoiAnnotation")
        trace.start()
        // Uses the single-id DAO overload, which gives null when no annotation has that id.
        val result = dao.getPoiAnnotations(id)
        trace.stop()
        return result
    }

    override fun allTrips(): List<UserTrip> {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-all")
        trace.start()
        val result = dao.all()
        trace.stop()
        return result
    }

    /**
     * Empties the trip, annotation and step tables; saveTrips calls this before it writes.
     */
    fun clear() {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-clear")
        trace.start()
        dao.removeAllUserTrip()
        dao.removeAllUserPoiAnnotation()
        dao.removeAllUserTripStep()
        trace.stop()
    }

    override fun getTripSteps(tripId: Long): List<UserTripStep> {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-getSteps")
        trace.start()
        val result = dao.getTripSteps(tripId)
        trace.stop()
        return result
    }

    override fun saveUserTrip(trip: UserTrip?) {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-save")
        trace.start()
        trip?.let {
            // A trip whose id is already stored is updated in place, otherwise it is inserted; a
            // null trip only records the trace.
            if (exists(it.id)) {
                dao.updateUserTrip(it)
            } else {
                dao.insertUserTrip(it)
            }
        }
        trace.stop()
    }

    override fun savePoiAnnotation(annotation: UserPoiAnnotation?) {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-savePoiAnnotation")
        trace.start()
        // An annotation already stored under its id is replaced; null is ignored.
        annotation?.let { dao.insertPoiAnnotations(it) }
        trace.stop()
    }

    override fun poiAnnotationExist(id: Long): Boolean {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-poiAnnotationExists")
        trace.start()
        // An annotation exists when the same lookup used by getPoiAnnotation returns non-null.
        val result = dao.getPoiAnnotations(id) != null
        trace.stop()
        return result
    }

    fun exists(tripId: Long): Boolean {
        val trace = FirebasePerformance.getInstance().newTrace("UserTrip-exists")
        trace.start()
        // The DAO returns a count of rows with this id, and any positive count means the trip is
        // stored.
        val result = dao.exists(tripId) > 0
        trace.stop()
        return result
    }
}
