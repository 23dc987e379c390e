// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the chart hands it to CubicLineChartRenderer, which scales y by getPhaseY.
package com.github.mikephil.charting.animation;

/**
 * The progress of a chart's animation.
 */
public class ChartAnimator {

    /**
     * Always 1: the app starts no chart animation, so the data is drawn at its full height.
     */
    public float getPhaseY() {
        return 1f;
    }
}
