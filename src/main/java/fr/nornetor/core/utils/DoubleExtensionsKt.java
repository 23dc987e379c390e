/*
 * Converts between degrees and radians: 180 degrees gives π, and π radians gives 180.
 */
package fr.nornetor.core.utils;

@SuppressWarnings("SpellCheckingInspection")
public abstract class DoubleExtensionsKt {
    public static final double toRadian(double degrees) {
        return degrees / 180 * Math.PI;
    }

    public static final double toDegree(double radians) {
        return radians * 180 / Math.PI;
    }


}
