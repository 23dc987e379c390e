/*
 * Decodes UTF-8 URL-encoded text, treating the literal "null" and malformed input as null.
 */
package fr.nornetor.views.common.extensions

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

fun URLDecoderKt.Companion.decodeOrNull(s: String): String? {
	if (s == "null") return null
	return try {
		URLDecoder.decode(s, StandardCharsets.UTF_8.toString())
	} catch (e: Exception) {
		null
	}
}
