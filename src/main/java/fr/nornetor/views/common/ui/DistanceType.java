/*
 * Lists four distance units as plain constants carrying no conversion values.
 */
package fr.nornetor.views.common.ui;

public enum DistanceType {
    Meter,
    Kilometer,
    Feet,
    Mile
}
