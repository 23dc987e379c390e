/*
 * Stores a list of instants in one blob column by writing each instant's epoch milliseconds as
 * eight big-endian bytes, one after another, and reads them back in the same order. encode and
 * decode must keep the same layout. A list of n instants becomes 8n bytes, and an empty list
 * becomes an empty array. Any precision finer than a millisecond is dropped on encode.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

class DateTimesAdapter : ColumnAdapter<List<Instant>, ByteArray> {

    override fun decode(databaseValue: ByteArray): List<Instant> {
        val list = mutableListOf<Long>()
        // Each epoch-millisecond value is stored as 8 big-endian bytes
        for (i in databaseValue.indices step 8) {
            // Masking each byte with 0xff before widening stops sign extension, so byte -1 adds
            // only 0xFF at its own position. For example, bytes 00 00 00 00 00 00 03 E8 decode to
            // 1000 ms. The loop expects the blob length to be a multiple of eight.
            val value: Long = ((0xff and databaseValue[i].toInt()).toLong() shl 56) or
                    ((0xff and databaseValue[i + 1].toInt()).toLong() shl 48) or
                    ((0xff and databaseValue[i + 2].toInt()).toLong() shl 40) or
                    ((0xff and databaseValue[i + 3].toInt()).toLong() shl 32) or
                    ((0xff and databaseValue[i + 4].toInt()).toLong() shl 24) or
                    ((0xff and databaseValue[i + 5].toInt()).toLong() shl 16) or
                    ((0xff and databaseValue[i + 6].toInt()).toLong() shl 8) or
                    (0xff and databaseValue[i + 7].toInt()).toLong()
            list.add(value)
        }

        return list.map { Instant.fromEpochMilliseconds(it) }
    }

    override fun encode(value: List<Instant>): ByteArray {
        val list = value.map { it.toEpochMilliseconds() }
        // No length header is written, so decode relies on the array length alone to know how many
        // values there are.
        val arr = ByteArray(list.size * 8)
        list.forEachIndexed { index, l ->
            arr[index * 8] = (l shr 56 and 0xFF).toByte()
            arr[index * 8 + 1] = (l shr 48 and 0xFF).toByte()
            arr[index * 8 + 2] = (l shr 40 and 0xFF).toByte()
            arr[index * 8 + 3] = (l shr 32 and 0xFF).toByte()
            arr[index * 8 + 4] = (l shr 24 and 0xFF).toByte()
            arr[index * 8 + 5] = (l shr 16 and 0xFF).toByte()
            arr[index * 8 + 6] = (l shr 8 and 0xFF).toByte()
            // toByte keeps only the low eight bits of each shifted value, which gives exactly one
            // byte of the long per slot.
            arr[index * 8 + 7] = (l and 0xFF).toByte()
        }

        return arr
    }
}
