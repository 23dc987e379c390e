/*
 * Lists day, hour, minute and second units as plain constants.
 */
package fr.nornetor.views.common.ui;

public enum TimeUnitType {
    Day,
    Hour,
    Minute,
    Second
}
