/*
 * Encodes text in UTF-8 URL form, turning empty input or a failure into the literal "null".
 */
package fr.nornetor.views.common.extensions

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun URLEncoderKt.Companion.encode(s: String): String {
	if (s == "") return "null"
	return try {
		URLEncoder.encode(s, StandardCharsets.UTF_8.toString())
	} catch (e: Exception) {
		"null"
	}
}
