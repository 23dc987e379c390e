/*
 * Packs a list of doubles into a blob with eight big-endian bytes per element, using the same byte
 * layout as the instant list adapter. Values pass through Long in both directions, so only the
 * whole-number part survives: encode truncates, and decode converts the stored long back to a
 * double.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter

class ListOfDoubleAdapter : ColumnAdapter<List<Double>, ByteArray> {

    override fun decode(databaseValue: ByteArray): List<Double> {
        val list = mutableListOf<Double>()
        // Each value is stored as a whole number in 8 big-endian bytes
        for (i in databaseValue.indices step 8) {
            val value: Long = ((0xff and databaseValue[i].toInt()).toLong() shl 56) or
                    ((0xff and databaseValue[i + 1].toInt()).toLong() shl 48) or
                    ((0xff and databaseValue[i + 2].toInt()).toLong() shl 40) or
                    ((0xff and databaseValue[i + 3].toInt()).toLong() shl 32) or
                    ((0xff and databaseValue[i + 4].toInt()).toLong() shl 24) or
                    ((0xff and databaseValue[i + 5].toInt()).toLong() shl 16) or
                    ((0xff and databaseValue[i + 6].toInt()).toLong() shl 8) or
                    (0xff and databaseValue[i + 7].toInt()).toLong()
            // A decoded value such as 2 comes back as 2.0, whatever fraction the original double
            // had.
            list.add(value.toDouble())
        }

        return list
    }

    override fun encode(value: List<Double>): ByteArray {
        val arr = ByteArray(value.size * 8)
        value.forEachIndexed { index, d ->
            val l = d.toLong()
            arr[index * 8] = (l shr 56 and 0xFF).toByte()
            arr[index * 8 + 1] = (l shr 48 and 0xFF).toByte()
            arr[index * 8 + 2] = (l shr 40 and 0xFF).toByte()
            arr[index * 8 + 3] = (l shr 32 and 0xFF).toByte()
            arr[index * 8 + 4] = (l shr 24 and 0xFF).toByte()
            arr[index * 8 + 5] = (l shr 16 and 0xFF).toByte()
            arr[index * 8 + 6] = (l shr 8 and 0xFF).toByte()
            arr[index * 8 + 7] = (l and 0xFF).toByte()
        }

        return arr
    }

}
