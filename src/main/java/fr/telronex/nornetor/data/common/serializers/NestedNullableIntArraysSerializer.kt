/*
 * Converts a wrapped list of nullable integer lists to bytes and back. The outer count and each
 * inner length are 32-bit ints. Each element gets a marker byte: 1 followed by the int value, or 0
 * alone for null.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.telronex.nornetor.data.common.databases.adapters.ListOfListOfNullableInts
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class NestedNullableIntArraysSerializer {
    fun encode(value: ListOfListOfNullableInts): ByteArray {
        val baos = ByteArrayOutputStream()
        val dos = DataOutputStream(baos)
        try {
            dos.writeInt(value.list.size)
            for (innerList in value.list) {
                dos.writeInt(innerList.size)
                for (num in innerList) {
                    // [[5,null]] writes ints 1 and 2, then byte 1, int 5 and byte 0: 4+4+1+4+1 =
                    // 14 bytes.
                    if (num != null) {
                        dos.writeByte(1)
                        dos.writeInt(num)
                    } else {
                        dos.writeByte(0)
                    }
                }
            }
            return baos.toByteArray()
        } catch (_: IOException) {
        } finally {
            dos.close()
        }
        return byteArrayOf()
    }

    fun decode(value: ByteArray): ListOfListOfNullableInts {
        val answer = mutableListOf<List<Int?>>()
        val bais = ByteArrayInputStream(value)
        val dis = DataInputStream(bais)
        try {
            val n1: Int = dis.readInt()
            for (i in 0 until n1) {
                val n2: Int = dis.readInt()
                val innerList = mutableListOf<Int?>()
                for (j in 0 until n2) {
                    // Any marker other than 1 is read as null, and no further bytes are consumed
                    // for that element.
                    if (dis.readByte().toInt() == 1) {
                        innerList.add(dis.readInt())
                    } else {
                        innerList.add(null)
                    }
                }
                answer.add(innerList)
            }
            return ListOfListOfNullableInts(answer)
        } catch (_: IOException) {
        } finally {
            dis.close()
        }
        return ListOfListOfNullableInts(listOf())
    }
}
