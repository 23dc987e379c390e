package fr.telronex.nornetor.data.common

/**
 * File content together with its name.
 *
 * @property content file content.
 * @property fileName file name.
 */
data class CommonFile(val content: ByteArray, val fileName: String)
