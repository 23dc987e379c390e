/*
 * Lists the navigation destinations, each constant's name serving as its route string.
 */
package fr.nornetor.wear.gms

enum class Navigate {
    MainScreen,
}
