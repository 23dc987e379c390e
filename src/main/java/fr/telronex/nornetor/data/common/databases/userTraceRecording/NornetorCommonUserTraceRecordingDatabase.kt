/*
 * Builds the user-trace recording database from a driver by wiring the shared converters in
 * DatabaseAdapters into each table's Adapter. It then passes those adapters to the interface's
 * invoke operator.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.db.SqlDriver

import fr.telronex.nornetor.data.common.databases.adapters.DatabaseAdapters

public class NornetorCommonUserTraceRecordingDatabase() {
  public companion object {
    /**
     * Every Adapter constructor here takes its converters by position. Changing the order of
     * columns in a table means reordering the arguments below to match.
     */
    public fun createDatabase(driver: SqlDriver): NornetorCommonUserTraceRecordingDB {
      val listOfDoubleAdapter = DatabaseAdapters.listOfDoubleAdapter
      val listOfIntsIntoStringAdapter = DatabaseAdapters.listOfIntsIntoStringAdapter
      val listOfNullableIntsIntoStringAdapter = DatabaseAdapters.listOfNullableIntsIntoStringAdapter
      val instantAdapter = DatabaseAdapters.instantAdapter
      val LocationEventDaoAdapter = LocationEventDao.Adapter(instantAdapter,
          listOfNullableIntsIntoStringAdapter)

      val listOfListOfNullableIntsAdapter = DatabaseAdapters.listOfListOfNullableIntsAdapter
      val dateTimesAdapter = DatabaseAdapters.dateTimesAdapter
      val listOfGeoPointsAdapter = DatabaseAdapters.listOfGeoPointsAdapter
      // Eight converters in constructor order: the list-of-double and instant adapters each appear
      // twice because two columns use the same conversion.
      val UserTraceDaoAdapter = UserTraceDao.Adapter(listOfGeoPointsAdapter,
          DatabaseAdapters.listOfDoubleAdapter, listOfDoubleAdapter, listOfListOfNullableIntsAdapter,
          dateTimesAdapter, DatabaseAdapters.instantAdapter, DatabaseAdapters.instantAdapter,
          listOfIntsIntoStringAdapter)

      // The CurrentSessionDataDao adapter is built inline: the int-list converter goes to
      // pauseIndices and the instant converter to endDateTime, matching the Adapter parameter
      // order.
      return NornetorCommonUserTraceRecordingDB(
          driver = driver,
          CurrentSessionDataDaoAdapter = CurrentSessionDataDao.Adapter(DatabaseAdapters.listOfIntsIntoStringAdapter,
          DatabaseAdapters.instantAdapter),
          LocationEventDaoAdapter = LocationEventDaoAdapter,
          UserTraceDaoAdapter = UserTraceDaoAdapter
      )
    }
  }
}
