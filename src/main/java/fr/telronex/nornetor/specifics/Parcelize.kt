package fr.telronex.nornetor.specifics

/**
 * Each platform target must supply a matching actual declaration.
 */
internal expect annotation class Parcelize()
