/*
 * Stores the user's favorite bike stations in a DBFlow table and answers lookups synchronously.
 * Favorites are found through the bike station id column, so isFavorite is a null check on get. A
 * full save replaces the table's contents and records the refresh time in shared preferences,
 * while add and remove act on single rows.
 */
package fr.nornetor.core.bikestations.repositories;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.UserBikeStation_Table;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Allows to insert, update, query and delete user favorite bike stations. This is the Synchronous local access, using
 * DBFlow
 */

public class DBFlowUserBikeStationRepository implements UserBikeStationRepository
{
	public Context context;
	public SharedPreferencesRepository prefs;

	public DBFlowUserBikeStationRepository(Context context, SharedPreferencesRepository prefs)
	{
		this.context = context;
		this.prefs = prefs;
	}

	/**
	 * Matches on idBikeStation, so the argument is a bike station id; returns null when no
	 * favorite has that id.
	 */
	@Override
	public UserBikeStation get(final long userBikeStationId)
	{
		return new Select().from(UserBikeStation.class)
				.where(UserBikeStation_Table.idBikeStation.eq(userBikeStationId))
				.querySingle();
	}

	@Override
	public boolean isFavorite(long bikeStationId) {
		return get(bikeStationId) != null;
	}

	@Override
	public void add(UserBikeStation userBikeStation)
	{
		// DBFlow's save inserts the row or updates it if it already exists.
		userBikeStation.save();
	}

	/**
	 * All existing favorites are deleted before the new list goes to DBFlowTransactions.batch, so
	 * the list replaces the table rather than merging with it. The
	 * "user_bike_station_date_last_refresh" timestamp is written as soon as batch returns.
	 */
	@Override
	public void save(List<UserBikeStation> userBikeStations, RepositoryTransactionListener transactionListener)
	{
		new Delete().from(UserBikeStation.class).execute();
		DBFlowTransactions.batch(10, userBikeStations, transactionListener);
		prefs.editLong("user_bike_station_date_last_refresh", new DateTime().getMillis());
	}

	@Override
	public List<UserBikeStation> all() {
		return SQLite.select().from(UserBikeStation.class).queryList();
	}

	/**
	 * Counts the rows and reports empty only when the count is zero.
	 */
	@Override
	public boolean isEmpty()
	{
		try
		{
			return new Select(Method.count()).from(UserBikeStation.class).longValue()  == 0;

		} catch ( SQLiteException e) {
			// The error is reported and the table is treated as empty.
			ExceptionsHandler.handle(e);
			return true;
		}
	}

	@Override
	public void remove(UserBikeStation userBikeStation) {
		// Deletes the row backing this model.
		userBikeStation.delete();
	}
}
