/*
 * Only stores the context, preference store, review client and review repository it is given. No
 * method in this class reads or uses any of them.
 */
package fr.nornetor.core.reports.managers;

import android.content.Context;

import fr.nornetor.core.reports.repositories.ReviewRepository;
import fr.nornetor.core.reports.webservices.ReviewClient;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class SimpleReviewManager implements ReviewManager {

    public Context context;
    public ReviewRepository repository;
    public ReviewClient client;
    public SharedPreferencesRepository prefs;

    /**
     * The constructor does no checks, so null arguments are stored as given in the public fields.
     */
    public SimpleReviewManager(Context context,
                               SharedPreferencesRepository prefs,
                               ReviewClient client,
                               ReviewRepository repository) {
        this.context = context;
        this.prefs = prefs;
        this.repository = repository;
        this.client = client;
    }
}
