/*
 * Returns a new random UUID in its hyphenated string form.
 */
package fr.telronex.nornetor.specifics

fun UUID(): String = java.util.UUID.randomUUID().toString()
