/*
 * Enumerates trip values, from distance and duration to a paused flag.
 */
package fr.nornetor.wear.utils;

public enum WearAttributes
{
    DISTANCE,
    DURATION,
    AVGSPEED,
    CALORIES,
    TIMETOARRIVAL,
    DISTANCETOARRIVAL,
    ISPAUSED
}
