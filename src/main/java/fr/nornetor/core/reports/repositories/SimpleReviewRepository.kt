/*
 * Holds a context, preferences and a local review data source as mutable properties for
 * ReviewRepository, adding no behavior of its own.
 */
package fr.nornetor.core.reports.repositories

import android.content.Context
import fr.nornetor.core.reports.repositories.datasources.local.LocalReviewDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

internal class SimpleReviewRepository(
    var context: Context,
    var prefs: SharedPreferencesRepository,
    var repository: LocalReviewDataSource
) : ReviewRepository {

    companion object
}
