/*
 * Shows one community group's activity for a period (a week, a month or a year) next to the period
 * before it, as four total labels and a grouped bar chart. bind stores the group and period once
 * and starts a background task that loads or refreshes the activity lists of both periods through
 * the community manager and sums their distances and trace counts. On the UI thread the task
 * passes these results to display, which fills the labels and calls displayActivities to build the
 * chart. The refresh flag passed at construction decides whether the manager refreshes or only
 * loads.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.core.utils.DateTimeExtensionsKt;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.common.charts.ChartPopupMarkerView;
import fr.nornetor.views.common.charts.DayIndexAxisValueFormatter;
import fr.nornetor.views.common.charts.DayNameAxisValueFormatter;
import fr.nornetor.views.common.charts.MonthNameAxisValueFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;

@EViewGroup(R.layout.view_community_group_period_page)
public class CommunityGroupPeriodPageView extends BaseConstraintLayout {

	@ViewById
	ViewGroup layCurrentChallenges;
	@ViewById
	BarChart viewBarChartActivity;
	@ViewById
	TextView txtCurrentPeriodDistance;
	@ViewById
	TextView txtCurrentPeriodNbTraces;
	@ViewById
	TextView txtPreviousPeriodDistance;
	@ViewById
	TextView txtPreviousPeriodNbTraces;
	@ViewById
	TextView txtLoading;
	@ViewById
	Group grpActivity;
	/**
	 * Read by the background task off the UI thread, so it must have been injected before bind
	 * starts the load.
	 */
	@Inject
	CommunityManager communityManager;
	/**
	 * Only the (Context, boolean) constructor sets this; the two layout constructors leave it
	 * false, so those instances always load rather than refresh.
	 */
	private boolean refresh;
	/**
	 * Also serves as the bound marker: bind acts only while this is null, so any later bind call,
	 * even with another group or period, is ignored.
	 */
	private CommunityGroup communityGroup;
	/**
	 * Picks which branch runs in displayActivities; any value other than week, month or year
	 * leaves both bar lists empty and the x axis spanning 0 to 0.
	 */
	private ApiStatPeriod currentPeriod;

	public CommunityGroupPeriodPageView(Context context, boolean refresh) {
		super(context);
		this.refresh = refresh;
	}

	public CommunityGroupPeriodPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommunityGroupPeriodPageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void inject() {
		((App) appContext).getDirectInjector().inject(this);
	}

	@AfterViews
	@UiThread
	void init() {
	}

	/**
	 * Called from the task's onPostExecute, so it runs on the UI thread before it touches any
	 * view.
	 */
	void display(List<CommunityGroupActivity> currentPeriodActivity, List<CommunityGroupActivity> lastPeriodActivity, long currentPeriodTotalDistance, long currentPeriodTotalTraces, long lastPeriodTotalDistance, long lastPeriodTotalTraces) {

		this.txtCurrentPeriodDistance.setText(Distances.format(currentPeriodTotalDistance));
		// The count is cast to int only to choose the plural form, while the long itself is
		// formatted; with 1 trace the singular form is chosen and shows "1".
		this.txtCurrentPeriodNbTraces.setText(appContext.getResources().getQuantityString(R.plurals.common_trip_withCount_android, (int) currentPeriodTotalTraces, currentPeriodTotalTraces));
		this.txtPreviousPeriodDistance.setText(Distances.format(lastPeriodTotalDistance));
		this.txtPreviousPeriodNbTraces.setText(appContext.getResources().getQuantityString(R.plurals.common_trip_withCount_android, (int) lastPeriodTotalTraces, lastPeriodTotalTraces));

		// Undoes onPreExecute by showing the chart group and hiding the loading label.
		grpActivity.setVisibility(View.VISIBLE);
		txtLoading.setVisibility(View.GONE);
		displayActivities(currentPeriodActivity, lastPeriodActivity);
	}

	@UiThread
	void displayActivities(List<CommunityGroupActivity> currentPeriodActivity, List<CommunityGroupActivity> lastPeriodActivity) {

		// Both period starts come from the current time; for CURRENT_MONTH, for example, period 1
		// starts on the first day of this month and period 2 on the first day of the month before.
		DateTime now = new DateTime();
		DateTime firstDayPeriod1 = null;
		DateTime firstDayPeriod2 = null;

		if (currentPeriod == ApiStatPeriod.CURRENT_WEEK) {
			firstDayPeriod1 = DateTimeExtensionsKt.firstDayOfWeek(now);
			firstDayPeriod2 = DateTimeExtensionsKt.firstDayOfWeek(firstDayPeriod1.minusWeeks(1));
		} else if (currentPeriod == ApiStatPeriod.CURRENT_MONTH) {
			firstDayPeriod1 = DateTimeExtensionsKt.firstDayOfMonth(now);
			firstDayPeriod2 = DateTimeExtensionsKt.firstDayOfMonth(firstDayPeriod1.minusMonths(1));
		} else if (currentPeriod == ApiStatPeriod.CURRENT_YEAR) {
			firstDayPeriod1 = DateTimeExtensionsKt.firstDayOfYear(now);
			firstDayPeriod2 = DateTimeExtensionsKt.firstDayOfYear(firstDayPeriod1.minusYears(1));
		}

		ArrayList<String> vXAxis = new ArrayList<>();
		ArrayList<BarEntry> vData1 = new ArrayList<>();
		ArrayList<BarEntry> vData2 = new ArrayList<>();

		int maxXCount = 0;
		ValueFormatter xValueFormatter = null;
		boolean centerAxisLabels = true;

		if (currentPeriod == ApiStatPeriod.CURRENT_WEEK) {
			maxXCount = 7;
			// Only the current period fills the label list; the previous period passes null, so
			// its bars get no labels.
			vData1 = getWeekValues(firstDayPeriod1, currentPeriodActivity, vXAxis);
			vData2 = getWeekValues(firstDayPeriod2, lastPeriodActivity, null);
			xValueFormatter = new DayNameAxisValueFormatter(firstDayPeriod1);
		} else if (currentPeriod == ApiStatPeriod.CURRENT_MONTH) {
			// The slot count is the longer of the two months, so both sets fit one axis; comparing
			// a 31-day month with a 28-day month gives 31 slots, and the shorter set stops after
			// 28 bars.
			int nbDays = Math.max(firstDayPeriod1.dayOfMonth().getMaximumValue(), firstDayPeriod2.dayOfMonth().getMaximumValue());
			maxXCount = nbDays;
			vData1 = getMonthValues(firstDayPeriod1, currentPeriodActivity, vXAxis);
			vData2 = getMonthValues(firstDayPeriod2, lastPeriodActivity, null);
			xValueFormatter = new DayIndexAxisValueFormatter();
			// Month bars are labelled by day index right on the tick, not centred like the week
			// and year labels.
			centerAxisLabels = false;
		} else if (currentPeriod == ApiStatPeriod.CURRENT_YEAR) {
			maxXCount = 12;
			vData1 = getYearValues(firstDayPeriod1, currentPeriodActivity, vXAxis);
			vData2 = getYearValues(firstDayPeriod2, lastPeriodActivity, null);
			xValueFormatter = new MonthNameAxisValueFormatter(firstDayPeriod1);
			centerAxisLabels = true;
		}

		// Both sets use the right axis because the left one is disabled below; set1 is the current
		// period in the primary colour and set2 the previous period in gray.
		BarDataSet set1 = new BarDataSet(vData1, "");
		set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
		set1.setColor(ContextCompat.getColor(appContext, R.color.nornetor_primary));
		set1.setHighLightColor(ContextCompat.getColor(appContext, R.color.nornetor_primary_lighten));
		set1.setHighLightAlpha(255);
		set1.setHighlightEnabled(true);
		set1.setDrawValues(false);
		set1.setBarShadowColor(ContextCompat.getColor(appContext, R.color.nornetor_gray_light));

		BarDataSet set2 = new BarDataSet(vData2, "");
		set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
		set2.setColor(ContextCompat.getColor(appContext, R.color.nornetor_gray_light));
		set2.setHighLightColor(Color.parseColor("#FFCCCCCC"));
		set2.setHighLightAlpha(255);
		set2.setHighlightEnabled(true);
		set2.setDrawValues(false);
		set2.setBarShadowColor(ContextCompat.getColor(appContext, R.color.nornetor_gray_lighten));

		// create a data object with the data sets
		List<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1);
		dataSets.add(set2);
		BarData data = new BarData(dataSets);
		data.setBarWidth(0.40f);

		// Shows a popup marker for the bar the user taps; the chart is tied to the marker before
		// the marker is installed.
		ChartPopupMarkerView mv = new ChartPopupMarkerView(uiContext, R.layout.view_chart_highlight_marker);
		mv.setChartView(viewBarChartActivity);
		viewBarChartActivity.setMarker(mv);

		viewBarChartActivity.setData(data);

		// Description.
		Description description = new Description();
		description.setText("");

		// Clears any earlier highlight so that new data never keeps a stale marker.
		viewBarChartActivity.highlightValue(null);
		viewBarChartActivity.setHighlightPerTapEnabled(true);
		viewBarChartActivity.dispatchSetSelected(true);
		viewBarChartActivity.setSelected(false);
		viewBarChartActivity.setDescription(description);
		viewBarChartActivity.getLegend().setEnabled(false);
		viewBarChartActivity.setDoubleTapToZoomEnabled(false);
		viewBarChartActivity.setDragEnabled(false);
		viewBarChartActivity.setPinchZoom(false);
		viewBarChartActivity.setScaleEnabled(false);
		viewBarChartActivity.setDrawGridBackground(false);
		viewBarChartActivity.setTouchEnabled(true);
		viewBarChartActivity.setDrawMarkers(true);
		viewBarChartActivity.setBackgroundColor(ContextCompat.getColor(uiContext, R.color.community_background));

		YAxis yLeft = viewBarChartActivity.getAxisLeft();
		yLeft.setEnabled(false);
		yLeft.setDrawAxisLine(false);
		yLeft.setStartAtZero(false);

		YAxis yRight = viewBarChartActivity.getAxisRight();
		yRight.setDrawGridLines(true);
		yRight.setDrawAxisLine(false);
		yRight.setStartAtZero(false);
		yRight.setLabelCount(3, false);
		yRight.setAxisMinimum(0f);
		yRight.setSpaceTop(15f);
		yRight.setTextColor(ContextCompat.getColor(uiContext, R.color.community_text_dark));
		// Values are cut to int before formatting with the " km" suffix, so 12.9 is labelled as
		// 12.
		yRight.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return Distances.format((int) value, " km");
			}
		});

		// Group width is (0.4 + 0.05) × 2 + 0.10 = 1.0, so each pair of bars fills exactly one x
		// unit starting from 0; this matches the 0 to maxXCount axis range and granularity of 1
		// set below.
		BarData barData = viewBarChartActivity.getBarData();
		barData.setBarWidth(0.4f);
		float groupSpace = 0.10f;
		float barSpace = 0.05f;
		viewBarChartActivity.groupBars(0f, groupSpace, barSpace); // perform the "explicit" grouping

		XAxis xAxis = viewBarChartActivity.getXAxis();
		xAxis.setAxisMinimum(0);
		xAxis.setAxisMaximum(maxXCount);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setValueFormatter(null);
		xAxis.setGranularity(1.0f);
		xAxis.setCenterAxisLabels(centerAxisLabels);
		// Forces maxXCount + 1 ticks, one per unit boundary; a week gives 8 ticks from 0 to 7, and
		// centred labels move to the middle of each of the 7 groups.
		xAxis.setLabelCount(maxXCount + 1, true);
		xAxis.setTextColor(ContextCompat.getColor(uiContext, R.color.community_text_dark));
		xAxis.setValueFormatter(xValueFormatter);

		viewBarChartActivity.invalidate();

	}

	/**
	 * Builds seven entries with x values 0 to 6, one per day from date, for which the caller
	 * passes the first day of the week. Each day's yyyy-MM-dd text is matched against activityDay
	 * by a linear scan; the first match gives the bar value and keeps the day string as entry
	 * data. A day with no match gets 0 and null data, and an empty list gives seven zero bars.
	 */
	public ArrayList<BarEntry> getWeekValues(DateTime date, List<CommunityGroupActivity> activities, ArrayList<String> vXAxis) {
		ArrayList<BarEntry> result = new ArrayList<>();

		int iDay = 0;
		for (int i = 0; i < 7; i++) {

			if (vXAxis != null) {
				vXAxis.add(DateTimes.simpleFormat(date, "E"));
			}

			String dayString = DateTimes.simpleFormat(date, "yyyy-MM-dd");

			CommunityGroupActivity currentGroupActivityFind = null;

			boolean find = false;
			for (CommunityGroupActivity communityGroupActivity : activities) {
				if (communityGroupActivity.activityDay.equals(dayString)) {
					currentGroupActivityFind = communityGroupActivity;
					find = true;
					break;
				}
			}

			BarEntry chartItem = null;

			if (find) {
				chartItem = new BarEntry(iDay, currentGroupActivityFind.distance);
				chartItem.setData(dayString);
			} else {
				chartItem = new BarEntry(iDay, 0.0f);
				chartItem.setData(null);
			}

			result.add(chartItem);

			// Steps one calendar day, so the dayString of the next pass moves on even across a
			// month or year end.
			date = date.plusDays(1);
			iDay++;

		}

		return result;

	}

	/**
	 * Same matching as getWeekValues, but the number of entries is the length of date's own month,
	 * so the result has 28 to 31 bars depending on the month, not the slot count used for the
	 * axis.
	 */
	public ArrayList<BarEntry> getMonthValues(DateTime date, List<CommunityGroupActivity> activities, ArrayList<String> vXAxis) {
		ArrayList<BarEntry> result = new ArrayList<>();

		int iDay = 0;
		int maxDaysInMonth = date.dayOfMonth().getMaximumValue();
		for (int i = 0; i < maxDaysInMonth; i++) {

			if (vXAxis != null) {
				vXAxis.add(DateTimes.simpleFormat(date, "E"));
			}

			String dayString = DateTimes.simpleFormat(date, "yyyy-MM-dd");

			CommunityGroupActivity currentGroupActivityFind = null;

			boolean find = false;
			for (CommunityGroupActivity communityGroupActivity : activities) {
				if (communityGroupActivity.activityDay.equals(dayString)) {
					currentGroupActivityFind = communityGroupActivity;
					find = true;
					break;
				}
			}

			BarEntry chartItem = null;

			if (find) {
				chartItem = new BarEntry(iDay, currentGroupActivityFind.distance);
				chartItem.setData(dayString);
			} else {
				chartItem = new BarEntry(iDay, 0.0f);
				chartItem.setData(null);
			}

			result.add(chartItem);

			date = date.plusDays(1);
			iDay++;

		}

		return result;

	}

	/**
	 * Builds twelve entries, one per month from date, each summing the distances of every activity
	 * in that month; unlike the day builders, a month with no activity still gets a 0 bar, and the
	 * entry data is the month index i, not a string.
	 */
	public ArrayList<BarEntry> getYearValues(DateTime date, List<CommunityGroupActivity> activities, ArrayList<String> vXAxis) {

		ArrayList<BarEntry> result = new ArrayList<>();

		for (int i = 0; i < 12; i++) {

			if (vXAxis != null) {
				vXAxis.add(DateTimes.simpleFormat(date, "M"));
			}

			String monthString = DateTimes.simpleFormat(date, "yyyy-MM");

			long distanceSum = 0;

			for (CommunityGroupActivity communityGroupActivity : activities) {
				// A prefix match on the yyyy-MM text counts every day of the month, since each day
				// string of that month begins with the month's text.
				if (communityGroupActivity.activityDay.startsWith(monthString)) {
					distanceSum = distanceSum + communityGroupActivity.distance;
				}
			}

			BarEntry chartItem = new BarEntry(i, distanceSum);
			chartItem.setData(i);
			result.add(chartItem);
			date = date.plusMonths(1);
		}

		return result;

	}

	/**
	 * Only the first call takes effect; it records the period before the task starts, because the
	 * task reads both fields from the view.
	 */
	public void bind(CommunityGroup communityGroup, ApiStatPeriod currentPeriod) {
		if (this.communityGroup == null) {
			this.communityGroup = communityGroup;
			this.currentPeriod = currentPeriod;

			LoadGoupActivityByPeriodAsyncTask loadGroupTask = new LoadGoupActivityByPeriodAsyncTask(this);
			loadGroupTask.execute();
		}
	}

	/**
	 * Loads the data for one view; no params are passed to execute, and results reach the view
	 * through DatasetChanges.
	 */
	static class LoadGoupActivityByPeriodAsyncTask extends AsyncTask<List<CommunityGroupChallengeUserProgress>, Void, LoadGoupActivityByPeriodAsyncTask.DatasetChanges> {

		/**
		 * Carries both periods' lists and their summed totals from the background thread to
		 * onPostExecute.
		 */
		static class DatasetChanges {
			List<CommunityGroupActivity> currentPeriodActivity;
			long currentPeriodTotalDistance;
			long currentPeriodTotalTraces;

			List<CommunityGroupActivity> lastPeriodActivity;
			long lastPeriodTotalDistance;
			long lastPeriodTotalTraces;
		}

		/**
		 * Holds the view weakly so that a pending load does not keep a discarded view alive; each
		 * step checks for null before using it.
		 */
		private WeakReference<CommunityGroupPeriodPageView> viewReference;

		LoadGoupActivityByPeriodAsyncTask(CommunityGroupPeriodPageView view) {
			viewReference = new WeakReference<>(view);
		}

		/**
		 * Runs on the UI thread before the load, hiding the chart group until display shows it
		 * again.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			CommunityGroupPeriodPageView activity = viewReference.get();
			if (activity != null) {
				activity.txtLoading.setVisibility(View.VISIBLE);
				activity.grpActivity.setVisibility(View.GONE);
			}
		}

		@SafeVarargs
		@Override
		protected final DatasetChanges doInBackground(List<CommunityGroupChallengeUserProgress>... params) {
			CommunityGroupPeriodPageView view = viewReference.get();
			if (view != null) {
				DatasetChanges dataset = new DatasetChanges();

				// Both calls fetch the bound period and its previous() period with the same mode,
				// refresh or load.
				if (view.refresh) {
					dataset.currentPeriodActivity = view.communityManager.refreshGroupActivities(view.communityGroup.id, view.currentPeriod);
					dataset.lastPeriodActivity = view.communityManager.refreshGroupActivities(view.communityGroup.id, view.currentPeriod.previous());
				} else {
					dataset.currentPeriodActivity = view.communityManager.loadGroupActivities(view.communityGroup.id, view.currentPeriod);
					dataset.lastPeriodActivity = view.communityManager.loadGroupActivities(view.communityGroup.id, view.currentPeriod.previous());
				}

				// Null results become empty lists so the sums below and the chart builders can
				// iterate without checks, drawing all-zero bars.
				if (dataset.currentPeriodActivity == null) {
					dataset.currentPeriodActivity = new ArrayList<>();
				}

				if (dataset.lastPeriodActivity == null) {
					dataset.lastPeriodActivity = new ArrayList<>();
				}

				// Totals are summed as long; for example, two activities of 1200 and 800 with 1
				// and 2 traces give 2000 and 3.
				dataset.currentPeriodTotalDistance = 0;
				dataset.currentPeriodTotalTraces = 0;
				for (CommunityGroupActivity groupActivity : dataset.currentPeriodActivity) {
					dataset.currentPeriodTotalDistance += groupActivity.distance;
					dataset.currentPeriodTotalTraces += groupActivity.nbTraces;
				}

				dataset.lastPeriodTotalDistance = 0;
				dataset.lastPeriodTotalTraces = 0;
				for (CommunityGroupActivity groupActivity : dataset.lastPeriodActivity) {
					dataset.lastPeriodTotalDistance += groupActivity.distance;
					dataset.lastPeriodTotalTraces += groupActivity.nbTraces;
				}

				return dataset;
			}
			return null;
		}

		@Override
		protected void onPostExecute(DatasetChanges dataset) {

			// Runs on the UI thread; if the view is gone it does nothing, otherwise it passes the
			// results on to display.
			CommunityGroupPeriodPageView view = viewReference.get();

			if (view != null) {
				view.display(dataset.currentPeriodActivity, dataset.lastPeriodActivity, dataset.currentPeriodTotalDistance, dataset.currentPeriodTotalTraces, dataset.lastPeriodTotalDistance, dataset.lastPeriodTotalTraces);
			}

		}
	}

}
