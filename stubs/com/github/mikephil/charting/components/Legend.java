// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the charts turn their legend off.
package com.github.mikephil.charting.components;

/**
 * The list of the data sets' labels with their colour, below the chart.
 */
public class Legend extends ComponentBase {
}
