package fr.telronex.nornetor.specifics

/**
 * Marks a class to be made Parcelable.
 */
internal annotation class Parcelize()
