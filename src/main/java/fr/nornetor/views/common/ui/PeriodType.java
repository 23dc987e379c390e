/*
 * Lists weekly, monthly, yearly and global periods as plain constants.
 */
package fr.nornetor.views.common.ui;

public enum PeriodType {
    Weekly,
    Monthly,
    Yearly,
    Global
}
