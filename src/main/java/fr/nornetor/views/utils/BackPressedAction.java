/*
 * The three back-press behaviours a view can choose from: LOCK, SYSTEM or CUSTOM.
 */
package fr.nornetor.views.utils;

public enum BackPressedAction {
    LOCK, SYSTEM, CUSTOM
}
