/*
 * Reads, writes and deletes rows of the UserDao table through a SqlDriver. The injected adapter
 * converts the created column between Instant and a stored Long. Reads go through GetByIdQuery,
 * which runs its SELECT each time results are requested and listens on the UserDao table. Both
 * writes call notifyQueries afterwards, so listeners registered by such queries are told to
 * re-run.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant

class UserQueries(
  driver: SqlDriver,
  private val UserDaoAdapter: UserDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes follow the SELECT * column order. id and created are asserted non-null, while
   * the four text columns may come back null.
   */
  fun <T : Any> getById(id: Long, mapper: (
    id: Long,
    created: Instant,
    username: String?,
    firstName: String?,
    lastName: String?,
    email: String?,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      UserDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5)
    )
  }

  fun getById(id: Long): Query<UserDao> = getById(id) { id_, created, username, firstName, lastName, email ->
    UserDao(
      id_,
      created,
      username,
      firstName,
      lastName,
      email
    )
  }

  /**
   * The argument is matched against the local id column.
   */
  fun removeByRemoteId(id: Long) {
    driver.execute(-1499747656, """
        |DELETE FROM UserDao
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, id)
        }
    // Listeners on UserOptionsDao, UserParametersDao and UserTokenDao are notified as well,
    // although the statement deletes only from UserDao.
    notifyQueries(-1499747656) { emit ->
      emit("UserDao")
      emit("UserOptionsDao")
      emit("UserParametersDao")
      emit("UserTokenDao")
    }
  }

  fun saveOrUpdate(
    id: Long?,
    created: Instant,
    username: String?,
    firstName: String?,
    lastName: String?,
    email: String?,
  ) {
    // A row whose id already exists is replaced whole. A null id is bound as NULL.
    driver.execute(1433861317, """
        |INSERT OR REPLACE INTO UserDao (id, created, username, firstName, lastName, email)
        |VALUES (?, ?, ? ,?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(0, id)
          bindLong(1, UserDaoAdapter.createdAdapter.encode(created))
          bindString(2, username)
          bindString(3, firstName)
          bindString(4, lastName)
          bindString(5, email)
        }
    // Only UserDao listeners are notified here.
    notifyQueries(1433861317) { emit ->
      emit("UserDao")
    }
  }

  /**
   * The id captured here is bound on every execution.
   */
  private inner class GetByIdQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("UserDao", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("UserDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1610429652, """
    |SELECT *
    |FROM UserDao
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "User.sq:getById"
  }
}
