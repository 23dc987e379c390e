/*
 * Stores a list of Longs as one colon-joined string; for example, [1000, 2500] becomes
 * "1000:2500".
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter

class ListOfLongsIntoStringAdapter : ColumnAdapter<List<Long>, String> {

    /**
     * Empty text decodes to an empty list, because splitting it gives one blank part that toLong
     * would reject.
     */
    override fun decode(databaseValue: String): List<Long> {
        return if (databaseValue.isEmpty()) emptyList() else
            databaseValue.split(":").map { it.toLong() }
    }

    override fun encode(value: List<Long>): String {
        return value.joinToString(":")
    }
}
