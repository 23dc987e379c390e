/*
 * Renders an elevation profile for the first bike section of an itinerary or for a recorded user
 * trace, along with gain, loss and, for itineraries, calories. setItinerary and setUserTrace fill
 * the shared elevations field and call display, which draws only once the chart view is bound and
 * data exists. displayAltimetry thins the points with getOnlyWideElevations and splits them into
 * rising runs with getDeviations. It colours each point by the grade of the run that covers it,
 * using getDeviation and segmentColor, then configures the LineChart and its custom renderer. init
 * draws once views are bound, and reset clears the data but leaves the chart as drawn.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.common.charts.CubicLineChartRenderer;
import fr.telronex.nornetor.units.Distances;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
@EView
public class ItineraryElevationsView extends Hilt_ItineraryElevationsView {

	/**
	 * displayAltimetry checks this for null before logging, so a missing logger only skips the
	 * message.
	 */
	@Inject
	protected Logs logger;

	/**
	 * These stay null until the layout is inflated and the subclass's onViewChanged assigns them,
	 * which is why display checks the chart first.
	 */
	@ViewById(R.id.viewLineChartElevations)
	protected LineChart viewLineChartElevations;
	@ViewById(R.id.txtPositiveElevationValue)
	protected TextView txtPositiveElevationValue;
	@ViewById(R.id.txtNegativeElevationValue)
	protected TextView txtNegativeElevationValue;
	@ViewById(R.id.layCalories)
	protected ConstraintLayout layCalories;
	@ViewById(R.id.txtCaloriesValue)
	protected TextView txtCaloriesValue;

	/**
	 * Points along the plotted path, each with its distance from the start. They are written by
	 * setItinerary or setUserTrace, cleared by reset and drawn through display.
	 */
	protected List<ItineraryElevation> elevations;
	/**
	 * Only setUserTrace reads this, to sum the distances between consecutive points.
	 */
	protected List<GeoPoint> geometry;

	public ItineraryElevationsView(Context context) {
		super(context);
	}

	public ItineraryElevationsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItineraryElevationsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Runs once the views are bound and is skipped in the layout editor preview; before any data
	 * is set, display does nothing.
	 */
	@AfterViews
	@UiThread
	public void init() {
		if (!isInEditMode()) {
			display();
		}
	}

	@UiThread
	public void display() {
		// Both checks are needed: the chart is null before binding, and elevations is null until a
		// setter runs or after reset.
		if (viewLineChartElevations != null && elevations != null) {
			displayAltimetry();
		}
	}

	public void displayAltimetry() {
		// An empty list would make getDeviations fail on get(0), so the method stops here and the
		// chart keeps whatever it showed before.
		if (elevations == null || elevations.size() == 0) {
			if (logger != null)
				logger.e(this, "elevations is empty");
			return;
		}

		// The thinned list is never empty here, because getOnlyWideElevations always keeps the
		// first point; every index below refers to this list, not to elevations.
		List<ItineraryElevation> wideElevations = getOnlyWideElevations(elevations);

		List<Entry> entries = new ArrayList<>();
		LinkedList<ElevationDeviation> deviations = getDeviations(wideElevations);

		// One colour per plotted point, indexed like entries; the same array goes to setColors and
		// to the renderer.
		int[] colors = new int[wideElevations.size()];

		// Base and transition palettes handed to CubicLineChartRenderer along with colors; index
		// 0, green, is also the fallback below.
		int[] segmentColors = new int[] {
			ContextCompat.getColor(appContext, R.color.secondary_elevation_green),
			ContextCompat.getColor(appContext, R.color.secondary_elevation_orange),
			ContextCompat.getColor(appContext, R.color.secondary_elevation_red)
		};
		int[] transitionColors = new int[] {
			ContextCompat.getColor(appContext, R.color.secondary_elevation_green_orange),
			ContextCompat.getColor(appContext, R.color.secondary_elevation_orange_red),
			ContextCompat.getColor(appContext, R.color.secondary_elevation_green_red)
		};

		// Seeded with the int extremes so that the first point replaces both.
		double minElevation = Integer.MAX_VALUE;
		double maxElevation = Integer.MIN_VALUE;

		for (int i = 0; i < wideElevations.size(); i++) {
			ItineraryElevation itineraryElevationStep = wideElevations.get(i);
			double elevation = itineraryElevationStep.getElevation();
			Entry entry = new Entry(itineraryElevationStep.getDistanceFromItineraryStart(), (float)elevation);
			// The entry carries its index in wideElevations, which is also its index in colors.
			entry.setData(i);
			entries.add(entry);
			minElevation = Math.min(minElevation, itineraryElevationStep.getElevation());
			maxElevation = Math.max(maxElevation, itineraryElevationStep.getElevation());

			// A point takes the grade colour of the rising run whose distance range holds it.
			// Points on descents, and each run's last point (the end is exclusive), get the green
			// fallback.
			ElevationDeviation item = getDeviation(deviations, itineraryElevationStep);
			if (item != null) {
				colors[i] = segmentColor(item.begin.getElevation(), item.end.getElevation(),
						item.begin.getDistanceFromItineraryStart(), item.end.getDistanceFromItineraryStart());
			} else {
				colors[i] = segmentColors[0];
			}
		}

		// Pads the axis so it spans at least 50 in elevation. For example, min 100 and max 120
		// give a range of 20 and a margin of 30, so the axis runs from 85 to 135; a range of 50 or
		// more gets no margin.
		double baseElevationRangeHeight = 50;
		double elevationRangeHeight = maxElevation - minElevation;
		double marginHeight = Math.max(baseElevationRangeHeight - elevationRangeHeight, 0);

		int leftMin = (int)Math.floor(minElevation - (marginHeight / 2.0));
		int leftMax = (int)Math.ceil(maxElevation + (marginHeight / 2.0));

		LineDataSet lineDataSet = new LineDataSet(entries, "Altimetry");
		lineDataSet.setMode(LineDataSet.Mode.LINEAR);
		lineDataSet.setColors(colors);
		lineDataSet.setLineWidth(2f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setDrawCircles(false);
		lineDataSet.setDrawValues(false);
		lineDataSet.setDrawFilled(false);
		lineDataSet.setFillAlpha(1);
		// The data is drawn against the right axis, so the bounds computed above go on rightAxis
		// and the left axis is disabled.
		lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

		ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
		lineDataSets.add(lineDataSet);

		XAxis xAxis = viewLineChartElevations.getXAxis();
		xAxis.setAxisLineColor(Color.TRANSPARENT);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setLabelCount(4, false);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				// X values are distances from the start, truncated to int before formatting.
				return Distances.INSTANCE.format((int)value, false, false);
			}
		});
		xAxis.setTextColor(ContextCompat.getColor(uiContext, R.color.primary_medium_gray));

		YAxis rightAxis = viewLineChartElevations.getAxisRight();
		rightAxis.setSpaceTop(15f);
		rightAxis.setDrawZeroLine(true);
		rightAxis.setLabelCount(4, false);
		rightAxis.setDrawAxisLine(false);
		rightAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return Distances.INSTANCE.format(value, true, false);
			}
		});
		rightAxis.setTextColor(ContextCompat.getColor(uiContext, R.color.primary_medium_gray));
		// Fixed bounds taken from the padded range; autoscale is switched off below.
		rightAxis.setAxisMinimum(leftMin);
		rightAxis.setAxisMaximum(leftMax);

		YAxis leftAxis = viewLineChartElevations.getAxisLeft();
		leftAxis.setDrawAxisLine(false);
		leftAxis.setEnabled(false);

		LineData lineData = new LineData(lineDataSets);

		Description description = new Description();
		description.setText("");

		// Installs a new renderer on each call, passing it the per-point colours and both
		// palettes.
		viewLineChartElevations.setRenderer(new CubicLineChartRenderer(viewLineChartElevations, viewLineChartElevations.getAnimator(), viewLineChartElevations.getViewPortHandler(), colors, segmentColors, transitionColors));

		viewLineChartElevations.setData(lineData);
		viewLineChartElevations.getLegend().setEnabled(false);
		viewLineChartElevations.setDoubleTapToZoomEnabled(false);
		viewLineChartElevations.setPinchZoom(false);
		viewLineChartElevations.setDrawMarkers(false);
		viewLineChartElevations.setScaleXEnabled(false);
		viewLineChartElevations.setScaleYEnabled(false);
		viewLineChartElevations.setAutoScaleMinMaxEnabled(false);
		viewLineChartElevations.setDescription(description);
		// Shown while the chart holds no data.
		viewLineChartElevations.setNoDataText(appContext.getString(R.string.common_loading));
		viewLineChartElevations.setDragEnabled(false);
		viewLineChartElevations.setHighlightPerTapEnabled(false);
		viewLineChartElevations.setHighlightPerDragEnabled(false);
		viewLineChartElevations.setScaleEnabled(false);
		viewLineChartElevations.setDrawGridBackground(false);
		viewLineChartElevations.setBackgroundColor(ContextCompat.getColor(uiContext, R.color.primary_white));

		// Requests a redraw with the new data and settings.
		viewLineChartElevations.invalidate();
	}

	/**
	 * Returns a color from the grade in percent between two points. Example: rising 30 m over
	 * 600 m gives 5.0, which is orange-red. Any descent gives green.
	 */
	public final int segmentColor(double previousElevation, double currentElevation, double previousDistance, double currentDistance) {
		// The sum is zero only when both distances are zero, as for two points at the very start.
		if ( (previousDistance + currentDistance) == 0) {
			return ContextCompat.getColor(appContext, R.color.secondary_elevation_green);
		}
		double elevationDiff = currentElevation - previousElevation;
		double lengthDiff = currentDistance - previousDistance;
		// Grade in percent, with a sign: rising 15 over 500 gives 3.0, which falls in the yellow
		// band from 2.5 up to 4.0.
		double slope = elevationDiff * 100d / lengthDiff;

		// Bands: below 2.5 green, below 4 yellow, below 5 orange, below 6 orange-red, otherwise
		// red.
		if (slope < 2.5) {
			return ContextCompat.getColor(appContext, R.color.secondary_elevation_green);
		} else if (slope < 4.0) {
			return ContextCompat.getColor(appContext, R.color.secondary_elevation_yellow);
		} else if (slope < 5.0) {
			return ContextCompat.getColor(appContext, R.color.secondary_elevation_orange);
		} else if (slope < 6.0) {
			return ContextCompat.getColor(appContext, R.color.secondary_elevation_orange_red);
		} else {
			return ContextCompat.getColor(appContext, R.color.secondary_elevation_red);
		}
	}

	/**
	 * A run of points from begin to end. getDeviations moves end in place, and one-point runs are
	 * found by comparing begin and end by identity.
	 */
	public static class ElevationDeviation {
		public ItineraryElevation begin;
		public ItineraryElevation end;

		public ElevationDeviation(ItineraryElevation begin, ItineraryElevation end) {
			this.begin = begin;
			this.end = end;
		}
	}

	/**
	 * Splits the elevation points into rising deviations, dropping the single point ones
	 */
	public static LinkedList<ElevationDeviation> getDeviations(List<ItineraryElevation> elevations) {
		// Requires a non-empty list. The seed run is the first point alone, and the loop's first
		// pass sets end to that same point, since an equal elevation extends a run.
		ItineraryElevation min = elevations.get(0);
		LinkedList<ElevationDeviation> res = new LinkedList<>();
		res.add(new ElevationDeviation(min, min));
		for(ItineraryElevation elevation: elevations) {
			// The open run is taken off and put back only if it is kept, so the last element is
			// always the run being built.
			ElevationDeviation lastItem = res.removeLast();
			// A point that is not lower than the run's end extends the run, so flat stretches stay
			// inside it.
			if(lastItem.end.getElevation() <= elevation.getElevation()) {
				lastItem.end = elevation;
				res.add(lastItem);
			}
			else {
				// On a drop, the finished run is kept only when the new point is not below the
				// run's start; either way a new run starts at the new point. Example: 10, 20, 15,
				// 25 gives the runs 10..20 and 15..25.
				if(lastItem.begin.getElevation() <= elevation.getElevation()) {
					res.add(lastItem);
				}
				min = elevation;
				res.add(new ElevationDeviation(min, elevation));
			}
		}
		// Eliminate empty deviations (point a and b are at same local min and max or at the end)
		for(Iterator<ElevationDeviation> i = res.iterator(); i.hasNext();) {
			ElevationDeviation item = i.next();
			if(item.begin == item.end) {
				i.remove();
			}
		}
		return res;
	}

	/**
	 * Keeps the first point and each point that differs from its predecessor by more than 0.25.
	 * When a point is kept after its predecessor was skipped, the predecessor goes in first so the
	 * step starts in the right place. Example: 100, 100.1, 100.2, 101 gives 100, 100.2, 101.
	 */
	public static ArrayList getOnlyWideElevations(List<ItineraryElevation> elevations) {
		ArrayList<ItineraryElevation> res = new ArrayList<>();
		for (int i = 0; i < elevations.size(); i++) {
			// The 2 for the first point is never used, since i == 0 passes the test on its own.
			double deltaElevation = i == 0 ? 2 : Math.abs(elevations.get(i - 1).getElevation() - elevations.get(i).getElevation());
			if (i == 0 || deltaElevation > 0.25) {
				// The test needs i > 1 because at i == 1 the predecessor is the first point, which
				// is always kept; the comparison is by identity.
				if (i > 1 && res.get(res.size() - 1) != elevations.get(i - 1)) res.add(elevations.get(i - 1));
				res.add(elevations.get(i));
			}
		}
		return res;
	}

	/**
	 * Linear scan that returns the first run whose distance range, begin inclusive and end
	 * exclusive, holds the step, or null. It is called once per point, so the cost grows with the
	 * number of points times the number of runs.
	 */
	public ElevationDeviation getDeviation(LinkedList<ElevationDeviation> deviations, ItineraryElevation step) {
		for(ElevationDeviation item: deviations) {
			if(item.begin.getDistanceFromItineraryStart() <= step.getDistanceFromItineraryStart()
					&& item.end.getDistanceFromItineraryStart() > step.getDistanceFromItineraryStart())
				return item;
		}
		return null;
	}

	/**
	 * The text views must already be bound, or setText fails. If there is no BIKE section,
	 * elevations and geometry keep their previous values and display redraws them.
	 */
	public void setItinerary(Itinerary itinerary) {
		if (itinerary != null) {
			txtPositiveElevationValue.setText(Distances.INSTANCE.format(itinerary.getVerticalGain(), false, false));
			txtNegativeElevationValue.setText(Distances.INSTANCE.format(itinerary.getVerticalLoss(), false, false));
			layCalories.setVisibility(View.VISIBLE);
			// %d needs an integral value from getKiloCalories, and the result follows the default
			// locale.
			txtCaloriesValue.setText(String.format("%d", itinerary.getKiloCalories()));

			for(ItinerarySection section : itinerary.getSections()) {
				if(section.getTransportMode().equals(TransportMode.BIKE)) {
					elevations = section.getElevations();
					geometry = section.getGeometry();
					break;
				}
			}
			display();
		}
	}

	/**
	 * Works like setItinerary but hides the calories and builds the elevation points itself. When
	 * the trace has no elevations, only the totals change and the chart keeps its old data.
	 */
	public void setUserTrace(UserTrace userTrace) {
		if(userTrace != null) {
			txtPositiveElevationValue.setText(Distances.INSTANCE.format(userTrace.getVerticalGain(), false, false));
			txtNegativeElevationValue.setText(Distances.INSTANCE.format(userTrace.getVerticalLoss(), false, false));
			layCalories.setVisibility(View.GONE);

			if(userTrace.getElevations() != null) {
				geometry = userTrace.getGeometry();
				elevations = new ArrayList<>();
				// Summed as a double and truncated only when stored, so truncation does not build
				// up: two steps of 10.6 store 10, then 21.
				double distanceFromItineraryStart = 0;
				for (int i = 0; i < userTrace.getElevations().size(); i++) {
					ItineraryElevation itineraryElevation = new ItineraryElevation();
					itineraryElevation.setIndexInGeometry(i);
					itineraryElevation.setElevation(userTrace.getElevations().get(i).doubleValue());
					// Point i uses geometry points up to i, so geometry must be at least as long
					// as the elevation list.
					distanceFromItineraryStart += i > 0 ? geometry.get(i - 1).distanceTo(geometry.get(i)) : 0;
					itineraryElevation.setDistanceFromItineraryStart((int) distanceFromItineraryStart);
					elevations.add(itineraryElevation);
				}
				display();
			}
		}
	}

	/**
	 * Clears only the data; the chart and the text keep what was last shown.
	 */
	public void reset() {
		elevations = null;
		geometry = null;
	}
}
