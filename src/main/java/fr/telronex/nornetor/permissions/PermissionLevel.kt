/*
 * Two need levels, Mandatory then Recommended, in declaration order.
 */
package fr.telronex.nornetor.permissions

enum class PermissionLevel {
    Mandatory,
    Recommended,
}
