/*
 * Three map camera modes: none, following position, or following orientation.
 */
package fr.nornetor.views.map.ui.enums;

public enum MapCameraMode {
    NONE,
    FOLLOW_POSITION,
    FOLLOW_ORIENTATION;
}
