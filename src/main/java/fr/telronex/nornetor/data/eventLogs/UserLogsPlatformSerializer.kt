/*
 * Converts UserLogsPlatform values to and from a single string for kotlinx.serialization. Writing
 * emits an upper-case name, and reading accepts that name in any letter case.
 */
package fr.telronex.nornetor.data.eventLogs

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UserLogsPlatformSerializer : KSerializer<UserLogsPlatform> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("dateTime")

    override fun serialize(encoder: Encoder, value: UserLogsPlatform) {

        // The output is upper case, and deserialize reads it back because it lowercases the text
        // before matching.
        encoder.encodeString(
            when (value) {
                UserLogsPlatform.Website -> "WEBSITE"
                UserLogsPlatform.Android -> "ANDROID"
                UserLogsPlatform.Iphone -> "IPHONE"
                UserLogsPlatform.All -> "ALL"
            }
        )
    }

    override fun deserialize(decoder: Decoder): UserLogsPlatform {
        // Lowercasing with Locale.ROOT makes matching case-insensitive and independent of the
        // device locale, so "IPHONE", "iPhone" and "iphone" all decode to Iphone; any other text
        // throws IllegalArgumentException.
        return when (val value = decoder.decodeString().lowercase(Locale.ROOT)) {
            "website" -> UserLogsPlatform.Website
            "android" -> UserLogsPlatform.Android
            "iphone" -> UserLogsPlatform.Iphone
            "all" -> UserLogsPlatform.All
            else -> throw IllegalArgumentException("Value $value doesn't match any known platform")
        }

    }

}
