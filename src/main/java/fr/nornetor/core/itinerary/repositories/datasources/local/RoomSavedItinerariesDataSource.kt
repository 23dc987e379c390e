/*
 * Wraps each call on a Room DAO for saved itineraries in a Firebase Performance trace, started
 * just before the DAO call and stopped right after it. DAO queries that return counts are turned
 * into booleans by testing for a value above zero. The one-argument get forwards to the
 * two-argument get with maybeSimplified set to false, so the full record is loaded.
 */
package fr.nornetor.core.itinerary.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.itinerary.SavedItinerary

class RoomSavedItinerariesDataSource(
	val context: Context,
	val dao: RoomSavedItineraryDao
) : LocalSavedItineraryDataSource {

	override operator fun get(id: String?): SavedItinerary? {
		val trace = FirebasePerformance.startTrace("SavedItinerary-get")
		// A null id skips the DAO and returns null, but the outer trace is still started and
		// stopped. A non-null id also opens the inner getMaybeSimplified trace.
		val result = id?.let { get(it, false) }
		trace.stop()
		return result
	}

	override fun get(id: String, maybeSimplified: Boolean): SavedItinerary? {
		val trace = FirebasePerformance.startTrace("SavedItinerary-getMaybeSimplified")
		// When maybeSimplified is true, dao.getSimplified is used instead of dao.get.
		val itinerary = if (maybeSimplified) dao.getSimplified(id)
		else dao.get(id)
		trace.stop()
		return itinerary
	}

	override fun exist(id: String): Boolean {
		val trace = FirebasePerformance.startTrace("SavedItinerary-exists")
		// The DAO returns a count, so 0 gives false and 1 or more gives true.
		val result = dao.exist(id) > 0L
		trace.stop()
		return result
	}

	override fun existComputedRoute(computedRouteId: String): Boolean {
		val trace = FirebasePerformance.startTrace("SavedItinerary-existsComputedRoute")
		val result = dao.existComputedRoute(computedRouteId) > 0L
		trace.stop()
		return result
	}

	override fun add(itinerary: SavedItinerary) {
		val trace = FirebasePerformance.startTrace("SavedItinerary-add")
		dao.insert(itinerary)
		trace.stop()
	}

	override fun allFavorites(): List<SavedItinerary> {
		val trace = FirebasePerformance.startTrace("SavedItinerary-allFavorites")
		val result = dao.allFavorites()
		trace.stop()
		return result
	}

	override fun hasFavorites(): Boolean {
		val trace = FirebasePerformance.startTrace("SavedItinerary-hasFavorites")
		// Same rule as exist: hasFavorites is true when the DAO counts at least one favorite.
		val result = dao.hasFavorites() > 0L
		trace.stop()
		return result
	}

	override fun clearUserRelated() {
		val trace = FirebasePerformance.startTrace("SavedItinerary-clearUserRelated")
		dao.clearUserRelated()
		trace.stop()
	}

	override fun remove(id: String) {
		val trace = FirebasePerformance.startTrace("SavedItinerary-remove")
		dao.remove(id)
		trace.stop()
	}

}
