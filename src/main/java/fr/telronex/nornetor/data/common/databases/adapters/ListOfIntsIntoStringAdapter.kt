/*
 * Stores a list of Ints as one colon-joined string; for example, [3, 14, 7] becomes "3:14:7".
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter

class ListOfIntsIntoStringAdapter : ColumnAdapter<List<Int>, String> {

    /**
     * Empty text means an empty list; splitting it would give [""], and toInt would throw on that
     * part.
     */
    override fun decode(databaseValue: String): List<Int> {
        return if (databaseValue.isEmpty()) emptyList() else
            databaseValue.split(":").map { it.toInt() }
    }

    override fun encode(value: List<Int>): String {
        return value.joinToString(":")
    }
}
