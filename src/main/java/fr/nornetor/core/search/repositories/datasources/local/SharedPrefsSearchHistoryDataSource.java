package fr.nornetor.core.search.repositories.datasources.local;

import android.content.Context;

import fr.nornetor.core.search.repositories.SharedPrefsSearchHistoryRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

/**
 * The search history as a local data source: the same shared-preference lists as
 * SharedPrefsSearchHistoryRepository.
 */
public class SharedPrefsSearchHistoryDataSource extends SharedPrefsSearchHistoryRepository implements LocalSearchHistoryDataSource {

    public SharedPrefsSearchHistoryDataSource(Context context, SharedPreferencesRepository prefs) {
        super(context, prefs);
    }
}
