/*
 * Synchronous DBFlow access to stored bike stations: full replacement of the table, lookups,
 * geographic and name searches, and availability updates. Full saves and availability updates each
 * record a timestamp in shared preferences under their own key. Availability updates are split
 * into sublists of at most 300, each applied row by row with SQL UPDATE statements. If a sublist's
 * updates raise a SQLiteException, that sublist falls back to loading, modifying and saving each
 * station. Area, name and id-list searches return only OPEN stations, while get by id and remove
 * work on any status.
 */
package fr.nornetor.core.bikestations.repositories;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStation_Table;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.StringsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Access {@link BikeStation} persistence backend synchronously.
 */

public class DbFlowBikeStationRepository implements BikeStationRepository
{
	public Context context;
	public SharedPreferencesRepository prefs;

	public DbFlowBikeStationRepository(Context context, SharedPreferencesRepository prefs)
	{
		this.context = context;
		this.prefs = prefs;
	}

	/**
	 * Deletes every station before batching in the new list, so the list replaces the table.
	 * transactionListener must be non-null because the completion lambda calls it.
	 * "bss_date_last_refresh" is written once batch returns.
	 */
	@Override
	public void save(List<BikeStation> stations, final RepositoryTransactionListener transactionListener)
	{
		new Delete().from(BikeStation.class).execute();

		DBFlowTransactions.batch(
				300,
				stations,
				() -> transactionListener.onTransactionEnd());

		prefs.editLong("bss_date_last_refresh", new DateTime().getMillis());
	}

	@Override
	public BikeStation get(long id) {
		return SQLite.select().from(BikeStation.class).where(BikeStation_Table.id.eq(id)).querySingle();
	}

	/**
	 * Used by search when simplified is true; only these ten columns are read from the table.
	 */
	public static Select selectSimplified() {
		return new Select(BikeStation_Table.id,
				BikeStation_Table.latitude,
				BikeStation_Table.longitude,
				BikeStation_Table.availableBikes,
				BikeStation_Table.availablePlaces,
				BikeStation_Table.address,
				BikeStation_Table.label,
				BikeStation_Table.providerId,
				BikeStation_Table.status,
				BikeStation_Table.capacity);
	}

	public void save(BikeStation station)
	{
		station.save();
	}


	@Override
	public void updateAvailabilities(List<BikeStationAvailability> availabilities, RepositoryTransactionListener transactionListener)
	{
		// Null or empty input only notifies the listener, and it returns before the timestamp is
		// written, so "bss_availability_date_last_refresh" is left unchanged.
		if ((availabilities == null) || (availabilities.size() == 0))
		{
			if (transactionListener != null) {
				transactionListener.onTransactionEnd();
			}
			return;

		} else if (availabilities.size() > 300)
		{
			// update in batches of 300, the last one holding the remainder
			boolean lastBatch = false;
			// For 700 entries the loop handles [0,300), then [300,600), then clamps endIdx to 700
			// and marks lastBatch for [600,700). For exactly 600 it stops after [300,600) because
			// endIdx equals the size.
			int startIdx = 0, endIdx = 300;

			while(true)
			{
				List<BikeStationAvailability> batch = availabilities.subList(startIdx, endIdx);

				batchUpdateAvailabilities(batch);

				if (lastBatch || endIdx == availabilities.size())
				{
					break;

				} else {
					startIdx += 300;
					endIdx += 300;

					if ((startIdx < availabilities.size()) && (endIdx > availabilities.size())) {
						endIdx = availabilities.size();
						lastBatch = true;
					}
				}
			}

			// The listener is notified once after all sublists, not once per sublist.
			if (transactionListener != null) {
				transactionListener.onTransactionEnd();
			}
		} else {
			// One to 300 entries are updated as a single sublist.
			batchUpdateAvailabilities(availabilities);
			if (transactionListener != null) {
				transactionListener.onTransactionEnd();
			}
		}

		prefs.editLong("bss_availability_date_last_refresh", new DateTime().getMillis());
	}

	/**
	 * Issues one UPDATE per availability, setting bikes, places and the updated time on the row
	 * with the matching id; an id with no row changes nothing. If any statement throws
	 * SQLiteException, the error is reported and every availability in this sublist is reapplied
	 * through updateStationAvailability, including ones already written.
	 */
	public void batchUpdateAvailabilities(List<BikeStationAvailability> availabilities)
	{
		try
		{
			for(BikeStationAvailability availability : availabilities)
			{
				SQLite.update(BikeStation.class)
						.set(BikeStation_Table.availableBikes.eq(availability.getAvailableBikes()),
								BikeStation_Table.availablePlaces.eq(availability.getAvailablePlaces()),
								BikeStation_Table.updated.eq(availability.getUpdated()))
						.where(BikeStation_Table.id.eq(availability.getId())).query();
			}
		}
		catch(SQLiteException e)
		{
			ExceptionsHandler.handle(e);
			for(BikeStationAvailability availability : availabilities) {
				updateStationAvailability(availability);
			}
		}
	}

	@Override
	public BikeStation updateStationAvailability(BikeStationAvailability availability) {
		BikeStation station = get(availability.getId());
		if (station != null) {
			station.updateAvailability(availability);
			save(station);
		}
		return station;
	}

	@Override
	public List<BikeStation> inBounds(Bounds bounds) {
		// -1 means no limit, because the overload applies only positive limits.
		return inBounds(bounds, -1);
	}

	@Override
	public List<BikeStation> inBounds(Bounds bounds, int limit)
	{
		// Null bounds log a warning and return a new empty list.
		if (bounds == null)
		{
			Logs.warn(this, "bounds are null");
			return new ArrayList<>();
		}

		// All comparisons are strict, so a station lying exactly on an edge of the bounds is
		// excluded; only OPEN stations match.
		Where where = SQLite
				.select()
				.from(BikeStation.class)
				.where(BikeStation_Table.latitude.lessThan(bounds.getNorth()),
						BikeStation_Table.longitude.lessThan(bounds.getEast()),
						BikeStation_Table.latitude.greaterThan(bounds.getSouth()),
						BikeStation_Table.longitude.greaterThan(bounds.west),
						BikeStation_Table.status.eq(BikeStation.Status.OPEN));
		if (limit > 0) {
			where.limit(limit);
		}
		return where.queryList();
	}

	@Override
	public List<BikeStation> search(String name, boolean simplified) {
		return search(name, null, simplified);
	}

	@Override
	public List<BikeStation> search(String name, Integer limit, boolean simplified)
	{
		// The normalized name is wrapped in % wildcards, so it may appear anywhere within
		// label_sanitized.
		Select select = simplified ? selectSimplified() : new Select();
		Where where = select.from(BikeStation.class)
				.where(BikeStation_Table.label_sanitized.like("%"+StringsUtils.normalize(name)+"%"))
				.and(BikeStation_Table.status.eq(BikeStation.Status.OPEN));

		// A null limit returns every match.
		if (limit != null) {
			where = where.limit(limit);
		}

		return where.queryList();
	}

	@Override
	public List<BikeStation> get(IdList userBikeStationsIds) {

		// Ids are matched against the station id column, and only OPEN stations are returned.
		return new Select().from(BikeStation.class)
				.where(BikeStation_Table.id.in(userBikeStationsIds))
				.and(BikeStation_Table.status.eq(BikeStation.Status.OPEN))
				.queryList();
	}

	@Override
	public void remove(long bikeStationId)
	{
		// Unknown ids are ignored.
		BikeStation station = get(bikeStationId);
		if (station != null) {
			station.delete();
		}
	}
}
