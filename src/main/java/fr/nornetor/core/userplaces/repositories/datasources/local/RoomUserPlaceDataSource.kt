/*
 * Stores user places through a Room DAO. Each operation is wrapped in a Firebase Performance trace
 * named after it. A bulk save replaces the whole table, notifies the optional listener and then
 * records the refresh time in preferences. Home and work lookups fall back to GeoAddress objects
 * kept in preferences when the table has no matching row. recognize matches an address by its text
 * first and then by its coordinates.
 */
package fr.nornetor.core.userplaces.repositories.datasources.local

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import org.joda.time.DateTime

class RoomUserPlaceDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomUserPlaceDao
) : LocalUserPlaceDataSource {

    override fun get(id: Long): UserPlace? {
        val userPlace: UserPlace?
        val trace = FirebasePerformance.startTrace("UserPlace-get")
        userPlace  = dao.get(id)
        trace.stop()
        return userPlace
    }

    override fun save(userPlace: UserPlace) {
        val trace = FirebasePerformance.startTrace("UserPlace-save")
        dao.insert(userPlace)
        trace.stop()
    }

    /**
     * This replaces rather than merges. clear empties the table first, then each place goes
     * through the single save, which opens its own trace inside this one. An empty list leaves the
     * table empty.
     */
    override fun save(userPlaces: List<UserPlace>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.startTrace("UserPlace-save(many)")
        clear()

        for (userPlace in userPlaces) {
            save(userPlace)
        }

        // Save refresh date
        listener?.onTransactionEnd()
        // Writes the current time in epoch milliseconds. This happens after the listener has
        // already been told the transaction ended.
        prefs.editLong("user_place_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    override fun all(): List<UserPlace> {
        val userPlace: List<UserPlace>
        val trace = FirebasePerformance.startTrace("UserPlace-all")
        userPlace = dao.all()
        trace.stop()
        return userPlace
    }

    /**
     * Wraps each row from allWithoutHomeAndWork. Every result has isFavorite true, and its home
     * and work flags follow the place's type.
     */
    override fun favoriteOnlyAsGeoAddresses(): List<GeoAddress> {
        val geoAddresses: MutableList<GeoAddress> = ArrayList()
        for (userPlace in allWithoutHomeAndWork()) {
            geoAddresses.add(userPlace.toGeoAddress())
        }
        return geoAddresses
    }

    override fun allWithoutHomeAndWork(): List<UserPlace> {
        val userPlaces: List<UserPlace>
        val trace = FirebasePerformance.startTrace("UserPlace-allWithoutHomeAndWork")
        userPlaces = dao.getFavoriteOnly()
        trace.stop()
        return userPlaces
    }


    override fun clear() {
        val trace = FirebasePerformance.startTrace("UserPlace-clear")
        dao.removeAll()
        trace.stop()
    }

    override fun isEmpty(): Boolean {
        val isEmpty: Boolean
        val trace = FirebasePerformance.startTrace("UserPlace-isEmpty")
        // The DAO count is a Long, so it is compared with 0L.
        isEmpty = dao.count() == 0L
        trace.stop()
        return isEmpty
    }

    override fun remove(userPlace: UserPlace?) {
        val trace = FirebasePerformance.startTrace("UserPlace-remove")
        // A null place is ignored. Otherwise only its id is used, so the other fields need not
        // match the stored row.
        if (userPlace != null) {
            dao.remove(userPlace.id)
        }
        trace.stop()
    }

    override fun recognize(address: GeoAddress): UserPlace? {
        val userPlace: UserPlace?
        val trace = FirebasePerformance.startTrace("UserPlace-recognize")
        // When the address has text and a row is stored under that exact text, that row wins.
        // Otherwise the coordinates decide. For example, an address whose text matches no row but
        // whose position matches a saved place returns that place.
        userPlace = if (address.hasAddress()) {
            val foundUserPlace = address.address?.let { dao.getFromAddress(it) }
            val isFindFromName = foundUserPlace != null
            if (isFindFromName) foundUserPlace
            else dao.getFromPosition(address.latitude, address.longitude)
        } else {
            dao.getFromPosition(address.latitude, address.longitude)
        }
        trace.stop()
        return userPlace
    }

    override fun getHome(): UserPlace? {
        var userPlace: UserPlace?
        val trace = FirebasePerformance.startTrace("UserPlace-getHome")

        userPlace = dao.getHome()

        // The fallback converts the GeoAddress stored under the user_home_address preference. The
        // resulting place has id 0 and no title, and it is not written to the table.
        if (userPlace == null) {
            val homeAddress =
                prefs.getObject("user_home_address", GeoAddress::class.java) as GeoAddress?
            if (homeAddress != null) userPlace = UserPlace.fromGeoAddress(homeAddress)
        }

        trace.stop()

        return userPlace
    }

    override fun getWork(): UserPlace? {
        var userPlace: UserPlace?
        val trace = FirebasePerformance.startTrace("UserPlace-getWork")
        userPlace = dao.getWork()

        // This is the same fallback as getHome, reading the user_work_address preference. The
        // place it builds is typed WORK only if the stored address has isWork set and isHome
        // clear.
        if (userPlace == null) {
            val homeAddress =
                prefs.getObject("user_work_address", GeoAddress::class.java) as GeoAddress?
            if (homeAddress != null) userPlace = UserPlace.fromGeoAddress(homeAddress)
        }

        trace.stop()

        return userPlace
    }
}
