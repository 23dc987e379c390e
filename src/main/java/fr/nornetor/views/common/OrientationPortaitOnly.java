/*
 * Marker interface with no members; implementing it only tags a class with this type.
 */
package fr.nornetor.views.common;

public interface OrientationPortaitOnly {}
