/*
 * Declares a single check: whether this mode lets the display follow the user.
 */
package fr.nornetor.views.common;

public interface OrientationMode {

    boolean allowFollowUser();

}
