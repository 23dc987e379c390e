/*
 * Reads a test resource file by relative path, choosing its folder from platformDirectory.
 */
package fr.nornetor.core.plateforms.specifics

import java.io.File

class Resource(path: String) {
    private val filePath = path
    var platformDirectory: String = "commonTest"

    /**
     * Rebuilt on every access, so a later directory change still applies.
     */
    private val file get() = File("src/$platformDirectory/resources/$filePath")

    fun exists() = file.exists()

    fun readAsString() =
        try {
            file.readText()
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }
}
