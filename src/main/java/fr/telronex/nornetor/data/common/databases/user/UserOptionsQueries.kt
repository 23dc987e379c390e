/*
 * Reads and writes the per-owner option flags in the UserOptionsDao table through a SqlDriver.
 * getByUserId returns a Query that binds the owner id each time it runs, and it registers its
 * listeners under the table name. create and update execute their SQL and then emit that same
 * table name. The emit tells registered listeners that the data changed, so observed queries
 * re-run after a write. The generic overload maps cursor columns by position into a caller lambda,
 * and the plain overload feeds that lambda UserOptionsDao's constructor.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class UserOptionsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by index 0 to 10 from SELECT *, so the table's column order must match the
   * lambda's parameter order. Each !! throws if that column comes back null.
   */
  public fun <T : Any> getByUserId(ownerId: Long, mapper: (
    id: Long,
    ownerId: Long,
    vocalGuide: Boolean,
    notifications: Boolean,
    vibrations: Boolean,
    automaticRecalcul: Boolean,
    saveTraces: Boolean,
    shareTraces: Boolean,
    activityDetection: Boolean,
    receiveEmail: Boolean,
    receiveNewsletter: Boolean,
  ) -> T): Query<T> = GetByUserIdQuery(ownerId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getBoolean(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getBoolean(10)!!
    )
  }

  /**
   * Delegates to the generic overload. The lambda parameter is named ownerId_ so it does not
   * shadow the method's ownerId argument.
   */
  public fun getByUserId(ownerId: Long): Query<UserOptionsDao> = getByUserId(ownerId) { id,
      ownerId_, vocalGuide, notifications, vibrations, automaticRecalcul, saveTraces, shareTraces,
      activityDetection, receiveEmail, receiveNewsletter ->
    UserOptionsDao(
      id,
      ownerId_,
      vocalGuide,
      notifications,
      vibrations,
      automaticRecalcul,
      saveTraces,
      shareTraces,
      activityDetection,
      receiveEmail,
      receiveNewsletter
    )
  }

  public fun create(
    ownerId: Long,
    vocalGuide: Boolean,
    notifications: Boolean,
    vibrations: Boolean,
    automaticRecalcul: Boolean,
    saveTraces: Boolean,
    shareTraces: Boolean,
    activityDetection: Boolean,
    receiveEmail: Boolean,
    receiveNewsletter: Boolean,
  ) {
    // id is absent from the column list, so its value comes from the table definition. The ten
    // values bind to zero-based indices 0 to 9 in the order the columns are listed.
    driver.execute(-680210950,
        """
        |INSERT INTO UserOptionsDao(ownerId, vocalGuide, notifications, vibrations, automaticRecalcul, saveTraces, shareTraces, activityDetection, receiveEmail, receiveNewsletter)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindLong(0, ownerId)
          bindBoolean(1, vocalGuide)
          bindBoolean(2, notifications)
          bindBoolean(3, vibrations)
          bindBoolean(4, automaticRecalcul)
          bindBoolean(5, saveTraces)
          bindBoolean(6, shareTraces)
          bindBoolean(7, activityDetection)
          bindBoolean(8, receiveEmail)
          bindBoolean(9, receiveNewsletter)
        }
    // Emitting the table name reaches listeners added through GetByUserIdQuery.addListener, which
    // prompts live queries to reload.
    notifyQueries(-680210950) { emit ->
      emit("UserOptionsDao")
    }
  }

  public fun update(
    vocalGuide: Boolean,
    notifications: Boolean,
    vibrations: Boolean,
    automaticRecalcul: Boolean,
    saveTraces: Boolean,
    shareTraces: Boolean,
    activityDetection: Boolean,
    receiveEmail: Boolean,
    receiveNewsletter: Boolean,
    ownerId: Long,
  ) {
    // ownerId is bound last, at index 9, because it fills the WHERE placeholder after the nine SET
    // values. Every row with that ownerId is changed, and if no row matches, nothing is written.
    driver.execute(-166763065,
        """
        |UPDATE UserOptionsDao
        |SET
        |    vocalGuide = ?,
        |    notifications = ?,
        |    vibrations = ?,
        |    automaticRecalcul = ?,
        |    saveTraces = ?,
        |    shareTraces = ?,
        |    activityDetection = ?,
        |    receiveEmail = ?,
        |    receiveNewsletter = ?
        |WHERE ownerId = ?
        """.trimMargin(), 10) {
          bindBoolean(0, vocalGuide)
          bindBoolean(1, notifications)
          bindBoolean(2, vibrations)
          bindBoolean(3, automaticRecalcul)
          bindBoolean(4, saveTraces)
          bindBoolean(5, shareTraces)
          bindBoolean(6, activityDetection)
          bindBoolean(7, receiveEmail)
          bindBoolean(8, receiveNewsletter)
          bindLong(9, ownerId)
        }
    notifyQueries(-166763065) { emit ->
      emit("UserOptionsDao")
    }
  }

  /**
   * Listeners are keyed only by table name, so a write for any owner notifies every
   * GetByUserIdQuery, whatever ownerId it holds.
   */
  private inner class GetByUserIdQuery<out T : Any>(
    public val ownerId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("UserOptionsDao", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("UserOptionsDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(678086837,
        """
        |SELECT *
        |FROM UserOptionsDao
        |WHERE ownerId = ?
        """.trimMargin(), mapper, 1) {
          bindLong(0, ownerId)
        }

    override fun toString(): String = "UserOptions.sq:getByUserId"
  }
}
