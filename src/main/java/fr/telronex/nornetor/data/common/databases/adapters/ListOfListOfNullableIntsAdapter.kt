/*
 * Stores a ListOfListOfNullableInts as a byte blob. Decode and encode both pass the wrapper
 * itself, not its inner list, to the single NestedNullableIntArraysSerializer that the adapter
 * creates.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.telronex.nornetor.data.common.serializers.NestedNullableIntArraysSerializer

class ListOfListOfNullableIntsAdapter : ColumnAdapter<ListOfListOfNullableInts, ByteArray> {

    private val nestedNullableIntArraysSerializer = NestedNullableIntArraysSerializer()

    override fun decode(databaseValue: ByteArray): ListOfListOfNullableInts {
        return nestedNullableIntArraysSerializer.decode(databaseValue)
    }

    override fun encode(value: ListOfListOfNullableInts): ByteArray {
        return nestedNullableIntArraysSerializer.encode(value)
    }
}
