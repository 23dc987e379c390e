/*
 * Labels a user place as home, work or another location.
 */
package fr.nornetor.core.userplaces;

public enum UserPlaceType {
    HOME, WORK, OTHER
}
