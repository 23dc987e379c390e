package fr.nornetor.views.common.charty.bar.common.calculations;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;

public abstract class BarCalculationsKt {
    /* Top-left corner of the bar at the given index */

    public static final long getTopLeft_wzdHmys(
            int index,
            float xAxisSpacing,
            float barFraction,
            long canvasSize,
            float yValueRatio,
            float barMaxHeight
    ) {
        // The bar is centred in its slot. With spacing 100, fraction 0.6 and index 2, x is 220.
        // With height 500, ratio 0.5 and max 400, y is 300.
        return OffsetKt.Offset(
                xAxisSpacing * index + (xAxisSpacing * (1 - barFraction) / 2),
                Size.getHeight_impl(canvasSize) - yValueRatio * barMaxHeight
        );
    }
}
