package fr.telronex.nornetor.specifics

/**
 * Random UUID in its 36-character hyphenated text form. A new value on every call.
 */
actual fun UUID(): String = java.util.UUID.randomUUID().toString()
