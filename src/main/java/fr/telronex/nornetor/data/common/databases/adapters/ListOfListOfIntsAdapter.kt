/*
 * Stores nested Int lists as a byte blob, and both decode and encode go through the one
 * NestedIntArraysSerializer that each adapter instance creates and keeps.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.telronex.nornetor.data.common.serializers.NestedIntArraysSerializer

class ListOfListOfIntsAdapter : ColumnAdapter<List<List<Int>>, ByteArray> {

    private val nestedIntArraysSerializer = NestedIntArraysSerializer()

    override fun decode(databaseValue: ByteArray): List<List<Int>> {
        return nestedIntArraysSerializer.decode(databaseValue)
    }

    override fun encode(value: List<List<Int>>): ByteArray {
        return nestedIntArraysSerializer.encode(value)
    }
}
