// Stand-in for MapLibre's UiSettings (map renderer, its native part cannot load here): keeps the
// compass, logo and attribution settings the app gives; the stand-in draws none of these.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private boolean compassEnabled = true;
    private boolean logoEnabled = true;
    /**
     * Both gravities start at 0 and all margins at zero in this stub, while MapLibre sets the logo
     * and attribution from the map options, at the bottom-start corner by default.
     */
    private int logoGravity;
    private final int[] logoMargins = new int[4];
    private boolean attributionEnabled = true;
    private int attributionGravity;
    private final int[] attributionMargins = new int[4];

    UiSettings() {
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        this.logoEnabled = enabled;
    }

    public void setLogoGravity(int gravity) {
        this.logoGravity = gravity;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
        set(logoMargins, left, top, right, bottom);
    }

    public int getLogoMarginLeft() {
        return logoMargins[0];
    }

    public int getLogoMarginTop() {
        return logoMargins[1];
    }

    public int getLogoMarginRight() {
        return logoMargins[2];
    }

    public int getLogoMarginBottom() {
        return logoMargins[3];
    }

    public void setAttributionEnabled(boolean enabled) {
        this.attributionEnabled = enabled;
    }

    public void setAttributionGravity(int gravity) {
        this.attributionGravity = gravity;
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        set(attributionMargins, left, top, right, bottom);
    }

    public int getAttributionMarginLeft() {
        return attributionMargins[0];
    }

    public int getAttributionMarginTop() {
        return attributionMargins[1];
    }

    public int getAttributionMarginRight() {
        return attributionMargins[2];
    }

    public int getAttributionMarginBottom() {
        return attributionMargins[3];
    }

    private static void set(int[] margins, int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }
}
