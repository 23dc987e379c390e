/*
 * Three location access grades, with ordinals rising from NONE through COARSE to FINE.
 */
package fr.telronex.nornetor.permissions

enum class PermissionLocationType {
    NONE,
    COARSE,
    FINE,
}
