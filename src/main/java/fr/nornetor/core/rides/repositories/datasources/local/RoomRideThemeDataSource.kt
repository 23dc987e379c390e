/*
 * Stores ride themes in Room with Firebase Performance traces and works out which themes to list
 * as non-empty. That list matches the theme ids the ride data source saves under
 * "ride_theme_in_database" against all stored themes. It is cached in memory once a call produces
 * a non-empty result.
 */
package fr.nornetor.core.rides.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.common.IdList
import fr.nornetor.core.rides.RideTheme
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import org.joda.time.DateTime

class RoomRideThemeDataSource(
        val context: Context,
        val prefs: SharedPreferencesRepository,
        private val dao: RoomRideThemeDao
) : LocalRideThemeDataSource {

    /**
     * Cache for getNonEmptyRideThemes; it is filled only while empty, so once populated it is
     * returned unchanged for the life of this instance.
     */
    private var nonEmptyRideThemes = mutableListOf<RideTheme>()

    override fun get(rideThemeId: Long): RideTheme? {
        val trace = FirebasePerformance.startTrace("RideTheme-get")
        val ret = dao.get(rideThemeId)
        trace.stop()
        return ret
    }

    override fun getFromIds(ids: Array<Long>): List<RideTheme> {
        val trace = FirebasePerformance.startTrace("RideTheme-getFromIds")
        // The ids go through IdList to reach the integer list the DAO query takes.
        val idsList = IdList(ids.toLongArray())
        return dao.getFromIdList(idsList.toIntList()).apply {
            trace.stop()
        }
    }

    /**
     * Replaces every stored theme, then stores the refresh time; unlike the other bulk saves it
     * takes no listener.
     */
    override fun save(rideThemes: List<RideTheme>) {
        val trace = FirebasePerformance.startTrace("RideTheme-save")
        this.clear()
        for (rideTheme in rideThemes) {
            dao.insert(*arrayOf(rideTheme))
        }
        this.prefs.editLong("ride_theme_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    override fun all(): List<RideTheme> {
        val trace = FirebasePerformance.startTrace("RideTheme-all")
        val list = dao.all()
        trace.stop()
        return list
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("RideTheme-clear")
        dao.removeAll()
        trace.stop()
    }

    override fun getNonEmptyRideThemes(): List<RideTheme> {
        val trace = FirebasePerformance.startTrace("RideTheme-getNonEmptyRideThemes")
        if (nonEmptyRideThemes.isEmpty()) {
            (this.prefs.getObject("ride_theme_in_database", IdList::class.java) as IdList?)?.let { themesInDatabaseList ->
                all()?.let { allthemes ->
                    for (theme in allthemes) {
                        // A theme is kept when some stored ride uses it, except a theme titled
                        // véloroutes (in any case) while the ride sets feature is available. If
                        // the id list preference is missing, nothing is added and the next call
                        // tries again.
                        if (themesInDatabaseList.contains(theme.id)
                                && !(theme.title.equals("véloroutes", true) && AppFeature.RIDESETS.isAvailable(context))) {
                            nonEmptyRideThemes.add(theme)
                        }
                    }
                }
            }
        }
        return nonEmptyRideThemes.apply {
            trace.stop()
        }
    }
}
