package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import kotlin.math.abs
import kotlin.math.pow

/**
 * Stores each value times 100 as an 8-byte big-endian long, keeping two decimals. For example,
 * 12.345 is stored as 1234 and read back as 12.34.
 */
class ListOfTruncatedDoubleAdapter : ColumnAdapter<List<Double>, ByteArray> {
    override fun decode(databaseValue: ByteArray): List<Double> {
        var accumulator = emptyList<Double>()

        // Decode the bytearray. Each double is transformed from 8 bytes long
        for (i in databaseValue.indices step 8) {
            val long = ((databaseValue[i].toLong() and 0xFF) shl 56) or
                    ((databaseValue[i + 1].toLong() and 0xFF) shl 48) or
                    ((databaseValue[i + 2].toLong() and 0xFF) shl 40) or
                    ((databaseValue[i + 3].toLong() and 0xFF) shl 32) or
                    ((databaseValue[i + 4].toLong() and 0xFF) shl 24) or
                    ((databaseValue[i + 5].toLong() and 0xFF) shl 16) or
                    ((databaseValue[i + 6].toLong() and 0xFF) shl 8) or
                    ((databaseValue[i + 7].toLong() and 0xFF))
            val double = (long / 10.0.pow(TRUNCATION))
            accumulator += double
        }

        // The threshold is 10^-1 = 0.1. If no value is above it in size, the list is taken as
        // unquantized and multiplied back by 100. An empty list stays empty.
        val hasAtLeastOneNonZeroValue = accumulator.any { abs(it) > 10.0.pow(-TRUNCATION + 1) }

        // If the values are too small this probably means that the list has been saved without quantization
        if (!hasAtLeastOneNonZeroValue) {
            accumulator = accumulator.map { it * 10.0.pow(TRUNCATION) }.toMutableList()
        }

        return accumulator
    }

    override fun encode(value: List<Double>): ByteArray {
        // Quantization to compress by reducing the data precision
        return ByteArray(value.size * 8).apply {
            value.forEachIndexed { index, double ->
                // Multiply the double to keep TRUNCATION decimals in the integer part
                val quantizedToLong = (double * 10.0.pow(TRUNCATION)).toLong()

                // Transform each double as a 8 bytes long
                val byteNegation = 0xFFL
                // Bytes are written most significant first, matching the shift order in decode.
                this[index * 8] = ((quantizedToLong shr 56) and byteNegation).toByte()
                this[index * 8 + 1] = ((quantizedToLong shr 48) and byteNegation).toByte()
                this[index * 8 + 2] = ((quantizedToLong shr 40) and byteNegation).toByte()
                this[index * 8 + 3] = ((quantizedToLong shr 32) and byteNegation).toByte()
                this[index * 8 + 4] = ((quantizedToLong shr 24) and byteNegation).toByte()
                this[index * 8 + 5] = ((quantizedToLong shr 16) and byteNegation).toByte()
                this[index * 8 + 6] = ((quantizedToLong shr 8) and byteNegation).toByte()
                this[index * 8 + 7] = (quantizedToLong and byteNegation).toByte()
            }
        }
    }

    companion object {
        private const val TRUNCATION = 2
    }
}
