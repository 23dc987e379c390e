/*
 * Replaces MPAndroidChart's linear line drawing with one that colors each point on its own. Runs
 * of equal color become one path, drawn when the color changes. Each change is drawn as two
 * gradient segments through a middle color picked by getMiddleGradientColor from the level and
 * middle color arrays. A data set with a single color is drawn as one path.
 */
package fr.nornetor.views.common.charts;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CubicLineChartRenderer extends LineChartRenderer {

    public int[] lineColors;
    public int[] levelColors;
    public int[] middleGradientColors;

    public CubicLineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                  ViewPortHandler viewPortHandler,
                                  int[] lineColors,
                                  int[] levelColors,
                                  int[] middleGradientColors) {
        super(chart, animator, viewPortHandler);
        this.lineColors = lineColors;
        this.levelColors = levelColors;
        this.middleGradientColors = middleGradientColors;
    }

    @Override
    public void drawLinear(Canvas c, ILineDataSet dataSet) {

        int entryCount = dataSet.getEntryCount();

        final Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        final float phaseY = mAnimator.getPhaseY();

        mRenderPaint.setStyle(Paint.Style.STROKE);

        Canvas canvas;

        // if the data-set is dashed, draw on bitmap-canvas
        if (dataSet.isDashedLineEnabled()) {
            canvas = mBitmapCanvas;
        } else {
            canvas = c;
        }

        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());

        // Round joins and caps smooth the joints where separately drawn paths and gradient
        // segments meet.
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
        mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
        mRenderPaint.setAntiAlias(true);

        mXBounds.set(mChart, dataSet);

        // The fill goes onto c before any line, so lines are painted over it.
        if (dataSet.isDrawFilledEnabled() && entryCount > 0) {
            drawLinearFill(c, dataSet, trans, mXBounds);
        }

        // Pixel positions of the current and prior point; previousPoint is (0,0) when the first
        // point is handled.
        float[] originPoint = new float[2];
        float[] previousPoint = new float[2];

            int lastColor;
            Path path = new Path();
            // State across points: lastColor is the color of the open path, and isGradient marks a
            // transition whose second half is still to be drawn. gradientStartColor holds that
            // transition's middle color.
            if (dataSet.getColors().size() > 1) {
                boolean firstPointColor = true;
                int gradientStartColor = 0;
                boolean isGradient = false;
                lastColor = 0;
                // The range is inclusive: min 2 and range 3 visit indices 2 to 5.
                for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {

                    Entry e = dataSet.getEntryForIndex(j);
                    if (e == null) continue;
                    previousPoint[0] = originPoint[0];
                    previousPoint[1] = originPoint[1];

                    originPoint[0] = e.getX();
                    originPoint[1] = e.getY() * phaseY;
                    // Converts the value pair to pixels in place; phaseY scales y while the chart
                    // animates.
                    trans.pointValuesToPixel(originPoint);

                    // Points arrive left to right, so the first point past the right edge ends the
                    // loop.
                    if (!mViewPortHandler.isInBoundsRight(originPoint[0]))
                        break;

                    // make sure the lines don't do shitty things outside bounds
                    if (!mViewPortHandler.isInBoundsLeft(originPoint[0]) ||
                            (!mViewPortHandler.isInBoundsTop(previousPoint[1]) &&
                                    !mViewPortHandler.isInBoundsBottom(originPoint[1])))
                        continue;

                    // Same color as the previous point: finish a pending gradient or extend the path
                    if (!firstPointColor && lastColor == dataSet.getColor(j)) {

                            // Second half of a color change: middle color to new color on the
                            // segment after the change point. A new path then starts here, because
                            // the path was emptied when the change began.
                            if (isGradient) {
                                mRenderPaint.setShader(new LinearGradient(previousPoint[0], previousPoint[1], originPoint[0], originPoint[1], gradientStartColor, lastColor, Shader.TileMode.CLAMP));
                                canvas.drawLine(previousPoint[0], previousPoint[1], originPoint[0], originPoint[1], mRenderPaint);
                                mRenderPaint.setShader(null);
                                path.moveTo(originPoint[0], originPoint[1]);
                                isGradient = false;
                                gradientStartColor = lastColor;
                            } else {
                                path.lineTo(originPoint[0], originPoint[1]);
                            }
                    } else {
                        // First half of a color change: the old run is drawn in its color. The
                        // segment into the changing point then fades from the old color to the
                        // middle color.
                        if (!firstPointColor) {
                            mRenderPaint.setColor(lastColor);
                            canvas.drawPath(path, mRenderPaint);
                            path.reset();

                            gradientStartColor = getMiddleGradientColor(lastColor, dataSet.getColor(j));

                            // two gradients to leave the middleGradientColor visible
                            mRenderPaint.setShader(new LinearGradient(previousPoint[0], previousPoint[1], originPoint[0], originPoint[1], lastColor, gradientStartColor, Shader.TileMode.CLAMP));
                            canvas.drawLine(previousPoint[0], previousPoint[1], originPoint[0], originPoint[1], mRenderPaint);
                            mRenderPaint.setShader(null);

                            isGradient = true;
                        } else {
                            path.moveTo(originPoint[0], originPoint[1]);
                            firstPointColor = false;
                        }
                        // The new color becomes the run color even when the path is empty, so the
                        // next point can match it.
                        lastColor = dataSet.getColor(j);
                    }
                }
            } else {
                // same color from first to last point
                lastColor = dataSet.getColor(0);
                boolean firstPointColor = true;
                for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {

                    Entry e = dataSet.getEntryForIndex(j);
                    if (e == null) continue;
                    previousPoint[0] = originPoint[0];
                    previousPoint[1] = originPoint[1];

                    originPoint[0] = e.getX();
                    originPoint[1] = e.getY() * phaseY;
                    trans.pointValuesToPixel(originPoint);

                    if (!mViewPortHandler.isInBoundsRight(originPoint[0]))
                        break;

                    // make sure the lines don't do shitty things outside bounds
                    if (!mViewPortHandler.isInBoundsLeft(originPoint[0]) ||
                            (!mViewPortHandler.isInBoundsTop(previousPoint[1]) &&
                                    !mViewPortHandler.isInBoundsBottom(originPoint[1])))
                        continue;

                    // The first visible point starts the path and every later point extends it.
                    if (firstPointColor) {
                        path.moveTo(originPoint[0], originPoint[1]);
                        firstPointColor = false;
                    } else {
                        path.lineTo(originPoint[0], originPoint[1]);
                    }
                }
            }

            // originPoint is the last point transformed. After a break this is the first point
            // past the right edge, so the path reaches it. An empty path (for example right after
            // a color change) draws nothing.
            if (!path.isEmpty()) {
                path.lineTo(originPoint[0], originPoint[1]);
                mRenderPaint.setColor(lastColor);
                canvas.drawPath(path, mRenderPaint);
                path.reset();
            }
    }

    /**
     * Pairs match in either order. With levels L0, L1, L2: L0/L1 gives the first middle color,
     * L1/L2 the second, and any other pair, such as L0/L2 or colors not in levelColors, the third.
     * Both arrays need at least three entries.
     */
    public int getMiddleGradientColor(int beginColor, int endColor) {
        // first and second levels
        if ( (beginColor == levelColors[0] && endColor == levelColors[1])
                || (beginColor == levelColors[1] && endColor == levelColors[0])) {
            return middleGradientColors[0];
        // second and third levels
        } else if ( (beginColor == levelColors[1] && endColor == levelColors[2])
                || (beginColor == levelColors[2] && endColor == levelColors[1])) {
            return middleGradientColors[1];
        // any other pair
        } else {
            return middleGradientColors[2];
        }
    }
}
