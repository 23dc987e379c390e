/*
 * Packs a list of integer lists into bytes and back as big-endian 32-bit ints: the outer count,
 * then each inner list's length and its values, read back in the same order.
 */
package fr.telronex.nornetor.data.common.serializers

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class NestedIntArraysSerializer {
    fun encode(value: List<List<Int>>): ByteArray {
        val baos = ByteArrayOutputStream()
        val dos = DataOutputStream(baos)
        try {
            // For [[1,2],[]] the ints written are 2, 2, 1, 2, 0, giving 20 bytes.
            dos.writeInt(value.size)
            for (innerList in value) {
                dos.writeInt(innerList.size)
                for (num in innerList) {
                    dos.writeInt(num)
                }
            }
            return baos.toByteArray()
        } catch (_: IOException) {
        } finally {
            dos.close()
        }
        return byteArrayOf()
    }

    fun decode(value: ByteArray): List<List<Int>> {
        val answer = mutableListOf<List<Int>>()
        val bais = ByteArrayInputStream(value)
        val dis = DataInputStream(bais)
        try {
            val n1 = dis.readInt()
            for (i in 0 until n1) {
                val n2: Int = dis.readInt()
                val innerList = mutableListOf<Int>()
                for (j in 0 until n2) {
                    innerList.add(dis.readInt())
                }
                answer.add(innerList)
            }
            return answer
        } catch (_: IOException) {
        } finally {
            dis.close()
        }
        return listOf()
    }
}
