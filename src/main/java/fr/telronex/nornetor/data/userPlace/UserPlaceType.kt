/*
 * Three constants that classify a user place as HOME, WORK or OTHER.
 */
package fr.telronex.nornetor.data.userPlace

enum class UserPlaceType {
    HOME, WORK, OTHER
}
