/*
 * Lists the three FmdType kinds: daily, distance and fixed.
 */
package fr.telronex.nornetor.data.companies

enum class FmdType {
    DAILY,
    DISTANCE,
    FIXED
}
