package fr.nornetor.core.utils;

@SuppressWarnings("SpellCheckingInspection")
public abstract class DoubleExtensionsKt {
    /**
     * Example: 180 degrees becomes Math.PI.
     */
    public static final double toRadian(double $this$toRadian) {
        return $this$toRadian / 180 * Math.PI;
    }

    public static final double toDegree(double $this$toDegree) {
        return $this$toDegree * 180 / Math.PI;
    }


}
