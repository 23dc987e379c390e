/*
 * Wraps a Room review DAO, context and preferences as the LocalReviewDataSource implementation,
 * declaring no members of its own.
 */
package fr.nornetor.core.reports.repositories.datasources.local

import android.content.Context
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

internal class RoomReviewDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomReviewDao
) : LocalReviewDataSource
