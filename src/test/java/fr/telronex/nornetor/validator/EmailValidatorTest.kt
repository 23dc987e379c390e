/*
 * Checks that EmailValidator accepts ordinary addresses and well-formed IPv4 and IPv6 literals in
 * brackets. Host names without a dot and malformed literals are refused.
 */
package fr.telronex.nornetor.validator

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E-mail addresses checked at sign-up, including bracketed IP literals for the domain.
 */
class EmailValidatorTest {

    @Test
    fun hostNamesAndIpLiteralsAreAcceptedOnlyWhenWellFormed() {
        assertTrue(EmailValidator.validate("ana.b+velo@mail.example.org"))
        assertTrue(EmailValidator.validate("ana@[192.168.0.12]"))
        assertTrue(EmailValidator.validate("ana@[2001:db8::1]"))
        assertTrue(EmailValidator.validate("ana@[::ffff:192.0.2.1]"))

        // A bare host name with no dot is refused.
        assertFalse(EmailValidator.validate("ana@localhost"))
        // 256 is outside the 0–255 range of an IPv4 octet.
        assertFalse(EmailValidator.validate("ana@[256.1.1.1]"))
        // An IPv4 literal needs four parts.
        assertFalse(EmailValidator.validate("ana@[1.2.3]"))
        // "::" may appear only once in an IPv6 address.
        assertFalse(EmailValidator.validate("ana@[2001:db8::1::2]"))
        // Nine groups is more than the eight an IPv6 address has.
        assertFalse(EmailValidator.validate("ana@[1:2:3:4:5:6:7:8:9]"))
    }
}
