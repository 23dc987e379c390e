/*
 * Reads and writes the per-owner parameters row of the UserParametersDao table through a
 * SQLDelight driver. getByUserId returns a live Query that selects rows by ownerId and decodes the
 * bike type and profile strings through the adapter, while create and update encode the same enums
 * back to strings before binding. Both writes notify the table name, which is the key that query
 * listeners register under, so observers re-run after each change.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryBikeType

class UserParametersQueries(
    driver: SqlDriver,
    private val UserParametersDaoAdapter: UserParametersDao.Adapter
) : TransacterImpl(driver) {
    /**
     * Columns are read by position from SELECT *, so the mapper relies on the table's column order
     * (id, bikeType, averageSpeed, profile, eBike, language, ownerId), and id and ownerId throw on
     * a null column.
     */
    public fun <T : Any> getByUserId(ownerId: Long, mapper: (
        id: Long,
        bikeType: ItineraryBikeType?,
        averageSpeed: Double?,
        profile: ItineraryBikeProfile?,
        eBike: Boolean?,
        language: String?,
        ownerId: Long,
    ) -> T): Query<T> = GetByUserIdQuery(ownerId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)?.let { UserParametersDaoAdapter.bikeTypeAdapter.decode(it) },
            cursor.getDouble(2),
            cursor.getString(3)?.let { UserParametersDaoAdapter.profileAdapter.decode(it) },
            cursor.getBoolean(4),
            cursor.getString(5),
            cursor.getLong(6)!!
        )
    }

    /**
     * Builds a UserParametersDao directly from the decoded columns, in the same order they are
     * read.
     */
    public fun getByUserId(ownerId: Long): Query<UserParametersDao> = getByUserId(ownerId) { id,
            bikeType, averageSpeed, profile, eBike, language, ownerId_ ->
        UserParametersDao(
            id,
            bikeType,
            averageSpeed,
            profile,
            eBike,
            language,
            ownerId_
        )
    }

    public fun create(
        id: Long?,
        bikeType: ItineraryBikeType?,
        averageSpeed: Double?,
        profile: ItineraryBikeProfile?,
        eBike: Boolean?,
        language: String?,
        ownerId: Long,
    ) {
        driver.execute(-1917184606, """
            |INSERT INTO UserParametersDao(id, bikeType, averageSpeed, profile, eBike, language, ownerId)
            |VALUES (?, ?,?,?,?,?,?)
            """.trimMargin(), 7) {
            bindLong(0, id)
            bindString(1, bikeType?.let { UserParametersDaoAdapter.bikeTypeAdapter.encode(it) })
            bindDouble(2, averageSpeed)
            bindString(3, profile?.let { UserParametersDaoAdapter.profileAdapter.encode(it) })
            bindBoolean(4, eBike)
            bindString(5, language)
            bindLong(6, ownerId)
        }
        // Signals every listener registered under this table name, so any active getByUserId query
        // re-executes and sees the new row.
        notifyQueries(-1917184606) { emit ->
            emit("UserParametersDao")
        }
    }

    public fun update(
        bikeType: ItineraryBikeType?,
        averageSpeed: Double?,
        profile: ItineraryBikeProfile?,
        eBike: Boolean?,
        language: String?,
        ownerId: Long,
    ) {
        // Changes every row whose ownerId matches and inserts nothing when none does; each null
        // argument writes NULL, so callers must pass all current values to keep them.
        driver.execute(-1403736721, """
            |UPDATE UserParametersDao
            |SET
            |    bikeType = ?,
            |    averageSpeed = ?,
            |    profile = ?,
            |    eBike = ?,
            |    language = ?
            |WHERE ownerId = ?
            """.trimMargin(), 6) {
            bindString(0, bikeType?.let { UserParametersDaoAdapter.bikeTypeAdapter.encode(it) })
            bindDouble(1, averageSpeed)
            bindString(2, profile?.let { UserParametersDaoAdapter.profileAdapter.encode(it) })
            bindBoolean(3, eBike)
            bindString(4, language)
            bindLong(5, ownerId)
        }
        notifyQueries(-1403736721) { emit ->
            emit("UserParametersDao")
        }
    }

    private inner class GetByUserIdQuery<out T : Any>(
        public val ownerId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listeners are keyed by table name, not by ownerId, so a write for any owner re-runs
         * every open query.
         */
        override fun addListener(listener: Listener) {
            driver.addListener("UserParametersDao", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("UserParametersDao", listener = listener)
        }

        /**
         * Runs on each execution with this query's ownerId bound to the single placeholder,
         * handing every matching row to the mapper.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-603452915, """
      |SELECT *
      |FROM UserParametersDao
      |WHERE ownerId = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, ownerId)
    }

        override fun toString(): String = "UserParameters.sq:getByUserId"
    }
}
