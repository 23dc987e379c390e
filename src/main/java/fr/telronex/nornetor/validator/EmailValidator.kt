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
}
