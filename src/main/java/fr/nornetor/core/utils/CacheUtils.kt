/*
 * Measures and clears the app's cache storage: the context cache directory, the external cache
 * directory (which falls back to the internal one when absent) and the OkHttp cache.
 * clearCache(context) deletes each of these in turn. getCacheSize adds up recursive directory
 * sizes, counting a shared directory once. format turns a byte count into a one-decimal string
 * with a unit letter. Deletion and size errors go to ExceptionsHandler instead of being thrown to
 * the caller.
 */
package fr.nornetor.core.utils

import android.content.Context
import okhttp3.OkHttpCacheUtils
import java.io.File
import java.text.CharacterIterator
import java.text.StringCharacterIterator

class CacheUtils {

    companion object {

        fun clearCache(context: Context) {
            // The File overload catches its own errors, so this outer catch covers the directory
            // lookups and the OkHttp deletion.
            try {
                // Clear internals caches
                clearCache(getInternalCacheDir(context))
                // Clear externals caches
                clearCache(getExternalCacheDir(context))
                // Clear OkHttp caches
                OkHttpCacheUtils.delete(context)
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        }

        fun clearCache(cacheDir: File) {
            try {
                // Removes the directory itself along with everything under it.
                cacheDir.deleteRecursively()
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        }

        fun getCacheSize(context: Context): Long {
            var cacheSize: Long = 0

            // Get internal cache size in byte, plus the external one when it is a distinct directory
            cacheSize += if(getInternalCacheDir(context) != getExternalCacheDir(context))
                // When there is no external cache dir, both getters return context.cacheDir, so
                // File equality is true and that directory is counted only once rather than
                // doubled.
                getDirectorySize(getInternalCacheDir(context))
                    .plus(getDirectorySize(getExternalCacheDir(context)))
            else
                getDirectorySize(getInternalCacheDir(context))

            // Get external cache size in byte
            cacheSize += getDirectorySize(OkHttpCacheUtils.getExternalCacheDirectory(context))

            return cacheSize
        }

        fun getDirectorySize(dir: File): Long {
            var size: Long = 0
            try {
                // If listFiles returns null because the directory is missing or unreadable,
                // iterating throws, and the catch returns the size gathered so far, 0 in that
                // case.
                for (midFile in dir.listFiles()) {
                    if (midFile != null && midFile.isDirectory) {
                        size += getDirectorySize(midFile)
                    } else if (midFile != null && midFile.isFile) {
                        size += midFile.length()
                    }
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
            return size
        }


        fun format(bytes: Long): String {
            val unit = 1024
            // Math.abs(Long.MIN_VALUE) stays negative, so it is clamped to Long.MAX_VALUE to keep
            // the threshold comparisons valid.
            val absBytes = if (bytes == Long.MIN_VALUE) {
                Long.MAX_VALUE
            } else {
                Math.abs(bytes)
            }

            if (absBytes < unit) {
                // Values under 1024 in magnitude keep their sign and are shown as raw bytes, e.g.
                // -500 gives "-500 B".
                return "$bytes B"
            }

            val iterator: CharacterIterator = StringCharacterIterator("KMGTPE")

            var value = absBytes
            var i = 40
            // Each pass divides the value by 1024 through a 10-bit shift and moves to the next
            // unit letter, for at most five passes. The final division by 1024.0 supplies one more
            // step, which is why the iterator starts on K.
            while (i >= 0 && absBytes > 0xfffccccccccccccL shr i) {
                value = value shr 10
                iterator.next()
                i -= 10
            }
            // The sign is reapplied here. The unit letter is followed by a literal 'o', so K
            // prints as "Ko".
            return String.format("%.1f %co", value * java.lang.Long.signum(bytes) / 1024.0, iterator.current())
        }

        fun getExternalCacheDir(context: Context): File {
            // A null result, with no external storage available, falls back to the internal cache
            // dir.
            val externalCacheDirectory = context.externalCacheDir
            return if (externalCacheDirectory == null) {
                // Default to cache dir:
                context.cacheDir
            } else externalCacheDirectory
        }

        fun getInternalCacheDir(context: Context): File {
            return context.cacheDir
        }
    }
}
