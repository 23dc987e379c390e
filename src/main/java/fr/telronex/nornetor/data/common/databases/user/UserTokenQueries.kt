/*
 * Runs the SQL for the UserTokenDao table through a SqlDriver. Reads return Query objects that run
 * when executed and register listeners on that table. Each write executes its statement and then
 * calls notifyQueries for the same table, so those listeners run again. The two reads that take a
 * userId use inner classes that keep the value and re-bind it on every run, while getCurrentUserId
 * uses the library's generic Query. Arguments bind by zero-based index, in the order the
 * placeholders appear.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class UserTokenQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The connected user: one token row is kept per signed-in user, the latest first.
   */
  public fun getCurrentUserId(): Query<Long> = Query(-1_187_046_702, arrayOf("UserTokenDao"),
      driver, "UserToken.sq", "getCurrentUserId", """
  |SELECT userId
  |FROM UserTokenDao
  |ORDER BY id DESC
  |LIMIT 1
  """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * EXISTS yields 0 or 1 and never NULL, so the non-null assertion holds. The result is false when
   * no row has this userId.
   */
  public fun hasTokenForId(userId: Long): Query<Boolean> = HasTokenForIdQuery(userId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * The statement has no LIMIT, so it yields one token per matching row. A NULL token column would
   * throw at the assertion.
   */
  public fun getTokenForUserId(userId: Long): Query<String> = GetTokenForUserIdQuery(userId) {
      cursor ->
    cursor.getString(0)!!
  }

  public fun createUserToken(userId: Long, authorizationToken: String) {
    driver.execute(1_540_163_551, """
        |INSERT INTO UserTokenDao(userId, token)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(0, userId)
          bindString(1, authorizationToken)
        }
    notifyQueries(1_540_163_551) { emit ->
      emit("UserTokenDao")
    }
  }

  /**
   * The parameters come as token then userId, the reverse of createUserToken, to match the
   * placeholder order. Every row with this userId receives the new token.
   */
  public fun patchUserToken(token: String, userId: Long) {
    driver.execute(-2_041_811_093, """
        |UPDATE UserTokenDao
        |SET token = ?
        |WHERE userId = ?
        """.trimMargin(), 2) {
          bindString(0, token)
          bindLong(1, userId)
        }
    notifyQueries(-2_041_811_093) { emit ->
      emit("UserTokenDao")
    }
  }

  public fun clearUserToken(userId: Long) {
    driver.execute(436_288_110, """
        |DELETE FROM UserTokenDao
        |WHERE userId = ?
        """.trimMargin(), 1) {
          bindLong(0, userId)
        }
    notifyQueries(436_288_110) { emit ->
      emit("UserTokenDao")
    }
  }

  /**
   * Listeners attach to the whole table, so any write that notifies UserTokenDao makes this query
   * run again, whichever user that write touched.
   */
  private inner class HasTokenForIdQuery<out T : Any>(
    public val userId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTokenDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTokenDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-627_401_853, """
    |SELECT EXISTS(SELECT 1 FROM UserTokenDao WHERE userId = ?)
    """.trimMargin(), mapper, 1) {
      bindLong(0, userId)
    }

    override fun toString(): String = "UserToken.sq:hasTokenForId"
  }

  private inner class GetTokenForUserIdQuery<out T : Any>(
    public val userId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTokenDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTokenDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_703_219_736, """
    |SELECT token
    |FROM UserTokenDao
    |WHERE userId = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, userId)
    }

    override fun toString(): String = "UserToken.sq:getTokenForUserId"
  }
}
