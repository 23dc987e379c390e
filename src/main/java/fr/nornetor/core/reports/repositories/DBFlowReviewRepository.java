/*
 * Only stores the context and preference store it is given; no method here reads or writes
 * reviews.
 */
package fr.nornetor.core.reports.repositories;

import android.content.Context;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class DBFlowReviewRepository implements ReviewRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowReviewRepository(Context context,
                                  SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }


}
