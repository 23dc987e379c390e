/*
 * Reads a file from src/<platformDirectory>/resources/<path>, relative to the working directory,
 * with commonTest by default; readAsString wraps any failure in a RuntimeException.
 */
package fr.telronex.nornetor.specifics

import java.io.File

class Resource(private val path: String) {

    var platformDirectory = "commonTest"

    private fun getFile() = File("src/$platformDirectory/resources/$path")

    fun exists() = getFile().exists()

    fun readAsString() = try {
        getFile().readText()
    } catch (e: Throwable) {
        throw RuntimeException(e)
    }

}
