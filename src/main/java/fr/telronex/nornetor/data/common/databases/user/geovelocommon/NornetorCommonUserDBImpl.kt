/*
 * Defines the user database as one object that holds four query classes sharing a single
 * SqlDriver, with transaction support inherited from TransacterImpl, plus a schema that builds
 * four tables on a fresh database. UserDao is the parent table. The options, parameters and token
 * tables each point at UserDao(id) through a UNIQUE owner column declared ON DELETE CASCADE, so
 * each user has at most one row in each, and those rows are declared to go with the user. Callers
 * build instances through the extension functions in NornetorCommonUserDBImplKt.
 */
package fr.telronex.nornetor.data.common.databases.user.geovelocommon

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.common.databases.user.UserDao
import fr.telronex.nornetor.data.common.databases.user.UserOptionsQueries
import fr.telronex.nornetor.data.common.databases.user.UserParametersDao
import fr.telronex.nornetor.data.common.databases.user.UserParametersQueries
import fr.telronex.nornetor.data.common.databases.user.UserQueries
import fr.telronex.nornetor.data.common.databases.user.UserTokenQueries

internal class NornetorCommonUserDBImpl : TransacterImpl, NornetorCommonUserDB {
  override val userQueries: UserQueries

  override val userOptionsQueries: UserOptionsQueries

  override val userParametersQueries: UserParametersQueries

  override val userTokenQueries: UserTokenQueries

  /**
   * The same driver backs the transacter and all four query objects, so their statements can run
   * inside one transaction opened here. Each adapter goes only to the query class whose table
   * needs it.
   */
  constructor(driver: SqlDriver, userDaoAdapter: UserDao.Adapter,
      userParametersDaoAdapter: UserParametersDao.Adapter) : super(driver) {
    this.userQueries = UserQueries(driver, userDaoAdapter)
    this.userOptionsQueries = UserOptionsQueries(driver)
    this.userParametersQueries = UserParametersQueries(driver, userParametersDaoAdapter)
    this.userTokenQueries = UserTokenQueries(driver)
  }

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE UserDao (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    created INTEGER NOT NULL,
          |    username TEXT,
          |    firstName TEXT,
          |    lastName TEXT,
          |    email TEXT
          |)
          """.trimMargin(), 0)
      // ownerId is UNIQUE, so a second options row for the same user fails on insert. All nine
      // flag columns are NOT NULL, so every insert must supply each flag.
      driver.execute(null, """
          |CREATE TABLE UserOptionsDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    ownerId INTEGER NOT NULL UNIQUE,
          |    vocalGuide INTEGER NOT NULL,
          |    notifications INTEGER NOT NULL,
          |    vibrations INTEGER NOT NULL,
          |    automaticRecalcul INTEGER NOT NULL,
          |    saveTraces INTEGER NOT NULL,
          |    shareTraces INTEGER NOT NULL,
          |    activityDetection INTEGER NOT NULL,
          |    receiveEmail INTEGER NOT NULL,
          |    receiveNewsletter INTEGER NOT NULL,
          |    FOREIGN KEY (ownerId) REFERENCES UserDao(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Unlike the options table, every setting here may be NULL. Only ownerId is required, and it
      // is unique.
      driver.execute(null, """
          |CREATE TABLE UserParametersDao (
          |    id INTEGER PRIMARY KEY,
          |    bikeType TEXT,
          |    averageSpeed REAL,
          |    profile TEXT,
          |    eBike INTEGER,
          |    language TEXT,
          |    ownerId INTEGER NOT NULL UNIQUE,
          |    FOREIGN KEY (ownerId) REFERENCES UserDao(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // A UNIQUE userId keeps at most one token per user.
      driver.execute(null, """
          |CREATE TABLE UserTokenDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    userId INTEGER NOT NULL UNIQUE,
          |    token TEXT NOT NULL,
          |    FOREIGN KEY (userId) REFERENCES UserDao(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
