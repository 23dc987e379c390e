/*
 * Associates each ride theme with a fixed numeric id; the ids are not contiguous.
 */
package fr.telronex.nornetor.data.rides

enum class RideTheme(val id: Int) {
    CULTURAL(1),
    WILD(2),
    SPORTS(5),
    MOUNTAIN(40),
    URBAN(41),
    COASTAL(42),
    FAMILY(43),
    GOURMET(44)
}
