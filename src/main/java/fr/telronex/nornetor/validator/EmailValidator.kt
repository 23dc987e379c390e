package fr.telronex.nornetor.validator

import io.ktor.utils.io.core.toByteArray
import kotlin.text.Charsets
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * E-mail address validator.
 *
 * An address is valid when it has a user part matching [userRegex], an '@',
 * and a domain part that is either a host name matching [domainRegex]
 * or a bracketed IP address literal matching [literalRegex].
 */
object EmailValidator {

    // Basically "^$userPattern@$domainPattern$"

    val userRegex = Regex(pattern = "(^[\\w!#\$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#\$%&'*+/=?^_`{|}~-]+)*\$|\"(?:[\\x01-\\x08\\x0b\\x0c\\x0e-\\x1f\\x21\\x23-\\x5b\\x5d-\\x7f]|\\\\[\\x01-\\x09\\x0b\\x0c\\x0e-\\x7f])*\")",
        options = setOf(RegexOption.IGNORE_CASE))
    /**
     * Each label is 1–63 characters with no leading or trailing hyphen, and at least one dot is
     * required, so "a.bc" passes and "localhost" fails.
     */
    val domainRegex = Regex(pattern = "((?:[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z0-9-]{2,63}(?<!-))",
        options = setOf(RegexOption.IGNORE_CASE))
    val literalRegex = Regex(pattern = "\\[([A-f0-9:.]+)]",
        options = setOf(RegexOption.IGNORE_CASE))

    fun isValidIPAddress(ip: String): Boolean {
        return isIPv4(ip.toByteArray(Charsets.UTF_8)) || isIPv6(ip.toByteArray(Charsets.UTF_8))
    }

    fun validate(email: String?): Boolean {
        // Addresses longer than 320 characters are rejected before any regex runs.
        if (email.isNullOrEmpty() || !email.contains('@') || email.length > 320) return false
        // Split at the last '@' because a quoted user part may itself contain '@': "\"a@b\"@x.org"
        // gives user "\"a@b\"" and domain "x.org".
        val p = email.lastIndexOf('@')
        if (p == -1) return false
        val user = email.substring(startIndex = 0, endIndex = p)
        val domain = email.substring(startIndex = p + 1, endIndex = email.length)
        if (!userRegex.matches(input = user)) return false
        return validateDomainPart(domain = domain)
    }

    fun validateDomainPart(domain: String): Boolean {
        // First, check for hostname
        if (domainRegex.matches(input = domain)) return true

        // Next,check IP address
        val s = literalRegex.matchEntire(input = domain)
        if (s != null) {
            val ip = s.groupValues[1]
            if (isValidIPAddress(ip)) return true
        }

        return false
    }

    /**
     * Four dot-separated decimal numbers from 0 to 255, as in "192.168.0.1".
     */
    private fun isIPv4(address: ByteArray): Boolean {
        val parts = address.decodeToString().split('.')
        return parts.size == 4 && parts.all { part ->
            part.length in 1..3 && part.all { it.isDigit() } && part.toInt() <= 255
        }
    }

    /**
     * Eight groups of 1 to 4 hex digits separated by ':', where one "::" may stand for one or more
     * zero groups and the last two groups may be written as an IPv4 address.
     */
    private fun isIPv6(address: ByteArray): Boolean {
        val text = address.decodeToString()
        val halves = text.split("::")
        if (halves.size > 2) return false
        fun groups(part: String): List<String>? = if (part.isEmpty()) emptyList() else part.split(':')
        val head = groups(halves[0]) ?: return false
        val tail = if (halves.size == 2) groups(halves[1]) ?: return false else emptyList()
        val all = head + tail
        var count = all.size
        if (all.isNotEmpty() && all.last().contains('.')) {
            if (!isIPv4(all.last().encodeToByteArray())) return false
            count++
        }
        val hexGroups = if (all.isNotEmpty() && all.last().contains('.')) all.dropLast(1) else all
        if (!hexGroups.all { group -> group.length in 1..4 && group.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' } }) return false
        return if (halves.size == 2) count < 8 else count == 8
    }
}
