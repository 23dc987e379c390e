/*
 * Stores a ListOfNullableInts as colon-joined text, with null entries written as the word "null";
 * for example, [4, null, 9] becomes "4:null:9".
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter

class ListOfNullableIntsIntoStringAdapter : ColumnAdapter<ListOfNullableInts, String> {

    override fun decode(databaseValue: String): ListOfNullableInts {
        return if (databaseValue.isEmpty()) ListOfNullableInts(emptyList()) else {
            val list = databaseValue.split(":").map { string ->
                if (string == "null") null else string.toInt()
            }
            ListOfNullableInts(list)
        }
    }

    override fun encode(value: ListOfNullableInts): String {
        return value.list.joinToString(":")
    }
}
