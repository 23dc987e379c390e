package fr.nornetor

import android.content.Context

class NativeConfig {

    val nornetorApiKey: String by lazy { "".sk(-3) }
    val nornetorDeveloperToken: String by lazy {
        "".noWayYesWay("")
    }
    val nornetorDefaultDevToken: String by lazy { "".sk(-5) }
    val amplitudeAnalyticsToken: String by lazy { "".sk(-2) }
    val batchDevToken: String by lazy { "".sk(-4) }
    val batchProdToken: String by lazy { "".sk(-12) }

    companion object {
        var instance: NativeConfig? = null

        @JvmStatic
        fun getInstance(context: Context): NativeConfig {
            if (instance == null) {
                instance = NativeConfig()
            }

            return instance!!
        }

        /**
         * Derives a byte mask from a key byte, based on the number of bits set in it.
         */
        fun generateMask(value: Int): Int {
            var bitCount = 0
            var temp = value

            while (temp != 0) {
                if ((temp and 1) == 1) bitCount++
                temp = temp shr 1
            }

            val complement = 8 - bitCount
            val mask = (bitCount or (complement shl 4)).let { it xor ((it shl 4) or (it shr 4)) }

            return value xor mask
        }

        /**
         * Decrypts an XOR-encrypted string using a specified key.
         *
         * It performs the following steps:
         *
         * 1. Converts the input string to a ByteArray.
         * 2. Applies a rotational transformation to the key and converts it to a ByteArray.
         * 3. Iterates through the encrypted bytes array and XORs each byte with a corresponding mask derived from the key bytes array.
         * 4. Converts the decrypted byte array back to a UTF-8 string and returns it.
         *
         * @param key The encryption key used to XOR the byte values.
         * @return The decrypted string.
         */
        fun String.noWayYesWay(key: String): String {
            val encryptedBytes = toByteArray()
            val keyBytes = key.sk(-42).toByteArray()

            var j = 0
            for (i in encryptedBytes.indices) {
                if (j == keyBytes.size)
                    j = 0

                encryptedBytes[i] = (encryptedBytes[i].toInt() xor generateMask(keyBytes[j].toInt())).toByte()

                ++j
            }

            return String(encryptedBytes)
        }

        /**
         * An extension function to rotate an alphabet by a given offset.
         *
         * @param offset The number of positions to rotate the alphabet.
         * @return A new string with the alphabet rotated by the specified offset.
         */
        fun String.sk(offset: Int): String {
            val rotatedChars = this.map { char ->
                if (char.isLetter()) {
                    val base = if (char.isLowerCase()) 'a' else 'A'
                    val shift = if (offset < 0) (offset + 26) % 26 else offset // Normalize negative offset
                    val rotatedCode = base + (((char.code - base.code) + shift) % 26)
                    rotatedCode.toChar()
                } else {
                    char
                }
            }
            return rotatedChars.joinToString("")
        }
    }
}
