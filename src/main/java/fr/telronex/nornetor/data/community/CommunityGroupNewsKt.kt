/*
 * Formats a news item's publication date as a day, month and year string, in the given language if
 * one is passed, or returns null when no date is set.
 */
@file:JvmName("CommunityGroupNewsKt")

package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.common.dates.TimestampFormatter

fun CommunityGroupNews.publicationDateString(language: String? = null): String? {
    val timestampFormatter = TimestampFormatter()
    return publicationDate?.let {
        timestampFormatter.getFormattedDate(it.epochSeconds, "dd MMMM yyyy", language, null)
    }
}
