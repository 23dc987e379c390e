/*
 * Persists bike station providers with DBFlow. save replaces the whole table, and getById looks a
 * provider up from an id given as a string.
 */
package fr.nornetor.core.bikestations.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.bikestations.BikeStationProvider_Table;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.utils.Strings;

import java.util.List;

public class DbFlowBikeStationProviderRepository implements BikeStationProviderRepository
{
	public DbFlowBikeStationProviderRepository(Context context) {
	}

	@Override
	public void save(List<BikeStationProvider> providers)
	{
		// The table is emptied before the null check, so passing null clears every provider and
		// inserts nothing.
		new Delete().from(BikeStationProvider.class).execute();

		if (providers == null) {
			return;
		}

		// No listener is passed, so callers get no completion signal from this save.
		DBFlowTransactions.batch(100, providers, null);
	}

	@Override
	public BikeStationProvider getById(String id) {
		// Null or empty ids return null without querying. Any other id must parse as a long: "12"
		// queries id 12, while "abc" makes Long.parseLong throw NumberFormatException.
		if (Strings.isNullOrEmpty(id)) {
			return null;
		}

		return new Select().from(BikeStationProvider.class)
				.where(BikeStationProvider_Table.id.eq(Long.parseLong(id)))
				.querySingle();
	}
}
