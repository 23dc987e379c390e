/*
 * Shows the signed-in user's trip statistics: all-time totals, a bar chart of distance for one
 * week, month or year, and cards for the trips in that period. init builds the period tabs and a
 * PeriodRequest for the current week. When the user is connected, it starts one background task
 * for the all-time totals and another for the selected period. Tabs and the previous/next buttons
 * change that single PeriodRequest in place, then call refreshGraphPeriodTitle and refreshStats.
 * The period task passes its result to displayStatsGraph and displayAllUserTraces, and tapping a
 * bar filters the stored trace list down to that day. Signed-out users get the not-connected
 * layout instead of the stats group.
 */
package fr.nornetor.views.stats;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.common.webservices.PeriodRequest;
import fr.nornetor.core.stats.StatPeriod;
import fr.nornetor.core.stats.StatUnit;
import fr.nornetor.core.stats.UserTraceStat;
import fr.nornetor.core.stats.UserTraceStatDataItem;
import fr.nornetor.core.stats.webservices.StatsClient;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.DateTimeExtensionsKt;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.common.VisibleBottomNavigationBar;
import fr.nornetor.views.common.charts.ChartPopupMarkerView;
import fr.nornetor.views.common.charts.DayIndexAxisValueFormatter;
import fr.nornetor.views.common.charts.DayNameAxisValueFormatter;
import fr.nornetor.views.common.charts.MonthNameAxisValueFormatter;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.favorites.FavoritesFragment_;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment_;
import fr.nornetor.views.settings.SettingsMainFragment_;
import fr.nornetor.views.stats.adapters.UserTraceCardsAdapter;
import fr.nornetor.views.stats.events.OnUserTraceSelectedEvent;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@EFragment(R.layout.fragment_stats)
public class StatsFragment extends BaseFragment
    implements Titlable, ActionBarOverlayed, NoActionBar, VisibleBottomNavigationBar {

    /**
     * These are filled by inject() through the application's injector, not by a constructor. The
     * upload task also reads several of them directly from the fragment.
     */
    @Inject public AccountManager accountManager;
    @Inject public StatsClient statsClient;
    @Inject public ActivityRecognitionManager activityRecognitionManager;
    @Inject public UserTraceManager userTraceManager;
    @Inject public UserTraceRepository userTraceRepository;
    @Inject public UserTraceClient userTraceClient;
    @Inject public SharedPreferencesRepository prefs;
    @Inject public ToastManager toastManager;
    @Inject public Analytics analytics;
    @Inject public UserTraceLogger userTraceLogger;
    @Inject public UserOptionsManager userOptionsManager;

    @ViewById(R.id.imgFavorites)
    public View imgFavorites;

    @ViewById(R.id.tlbStats)
    public Toolbar tlbStats;

    @ViewById(R.id.grpStats)
    public Group grpStats;

    @ViewById(R.id.layNotConnected)
    public ViewGroup layNotConnected;

    @ViewById(R.id.layUserTraces)
    public ViewGroup layUserTraces;

    @ViewById(R.id.layUserTracesNotUploaded)
    public ViewGroup layUserTracesNotUploaded;

    @ViewById(R.id.txtUserName)
    public TextView txtUserName;

    /**
     * Holds three tabs whose tags are StatPeriod values. getCurrentPeriod reads the tag of the
     * selected tab, so every tab must carry one.
     */
    @ViewById(R.id.tabStatPeriods)
    public TabLayout tabStatPeriods;

    /**
     * Visible only while the request reports a next period. refreshGraphPeriodTitle updates it
     * after each period change.
     */
    @ViewById(R.id.btnNextPeriod)
    public AppCompatImageButton btnNextPeriod;

    /**
     * Rebuilt by every displayStatsGraph call, with one bar per day for weeks and months and one
     * bar per month for years.
     */
    @ViewById(R.id.viewData)
    public BarChart viewData;

    @ViewById(R.id.pgbStatsWaiter)
    public ProgressBar pgbStatsWaiter;

    @ViewById(R.id.txtPeriodDistance)
    public TextView txtPeriodDistance;

    @ViewById(R.id.txtPeriodDuration)
    public TextView txtPeriodDuration;

    @ViewById(R.id.txtPeriodTraceNumber)
    public TextView txtPeriodTraceNumber;

    @ViewById(R.id.txtCurrentPeriod)
    public TextView txtCurrentPeriod;

    /**
     * Shows the full period range by default, or only the chosen day after a tap on a bar with
     * data.
     */
    @ViewById(R.id.txtCurrentFullPeriod)
    public TextView txtCurrentFullPeriod;

    @ViewById(R.id.txtAllTimeTraceNumber)
    public TextView txtAllTimeTraceNumber;

    @ViewById(R.id.txtAllTimeDistance)
    public TextView txtAllTimeDistance;

    @ViewById(R.id.txtAllTimeAverageSpeed)
    public TextView txtAllTimeAverageSpeed;

    @ViewById(R.id.txtAllTimeDuration)
    public TextView txtAllTimeDuration;

    @ViewById(R.id.txtUserTracesNotUploaded)
    public TextView txtUserTracesNotUploaded;

    /**
     * State
     */
    public PeriodRequest currentRequestPeriod;
    /**
     * The last stats passed to displayStatsGraph. filterUserTraces reads its start and end dates
     * to restore the full-range label.
     */
    public UserTraceStat currentStats;
    /**
     * The complete trace list for the displayed period, kept so bar taps can filter it without
     * another request. It is null for years because the period task loads no traces for them.
     */
    public List<UserTrace> currentUserTraces;
    /**
     * The task currently loading period data. refreshStats cancels it before starting a new one;
     * AsyncTask then skips onPostExecute for the cancelled task, so an older response does not
     * overwrite a newer one.
     */
    public RefreshStatsForPeriodAsyncTask refreshStatsForPeriodAsyncTask;
    /**
     * Set to true after a tap on a bar that has data. It lets onNothingSelected restore the full
     * list only when a filter was actually applied.
     */
    public boolean isBarItemSelected;

    @Override
    public void inject() {
        // appContext comes from BaseFragment and must be the App instance for this cast to
        // succeed.
        App App = (App) appContext;
        App.getDirectInjector().inject(this);
    }

    @Override
    public String getTitle() {
        return appContext.getString(R.string.community_stats_title);
    }

    @AfterViews
    public void init() {

        // The toolbar is configured but kept hidden. Its back arrow would post PopFragmentEvent to
        // leave the screen.
        this.tlbStats.setVisibility(View.GONE);
        this.tlbStats.setTitle(this.getTitle());
        this.tlbStats.setNavigationIcon(R.drawable.ic_menu_back);
        this.tlbStats.setNavigationOnClickListener(v -> this.bus.post(new PopFragmentEvent()));

        // WEEKS is added first, so TabLayout selects it automatically. The listener is attached
        // afterwards and does not fire for this initial selection, which is why the default
        // request is built by hand further down.
        this.tabStatPeriods.addTab(this.tabStatPeriods.newTab().setTag(StatPeriod.WEEKS).setText(this.appContext.getString(R.string.common_week_many)));
        this.tabStatPeriods.addTab(this.tabStatPeriods.newTab().setTag(StatPeriod.MONTHS).setText(this.appContext.getString(R.string.common_month_many)));
        this.tabStatPeriods.addTab(this.tabStatPeriods.newTab().setTag(StatPeriod.YEARS).setText(this.appContext.getString(R.string.common_year_many)));
        this.tabStatPeriods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Switching tabs always jumps back to the period that contains now and drops any
                // earlier previous/next navigation. Weeks and months use daily units; years use
                // monthly ones.
                StatPeriod period = (StatPeriod) tab.getTag();
                DateTime now = new DateTime();

                StatsFragment.this.currentRequestPeriod.setPeriod(period);

                if (period == StatPeriod.WEEKS) {
                    StatsFragment.this.currentRequestPeriod.setUnit(StatUnit.DAY);
                    StatsFragment.this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfWeek(now));
                    StatsFragment.this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfWeek(now));
                } else if (period == StatPeriod.MONTHS) {
                    StatsFragment.this.currentRequestPeriod.setUnit(StatUnit.DAY);
                    StatsFragment.this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfMonth(now));
                    StatsFragment.this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfMonth(now));
                } else if (period == StatPeriod.YEARS) {
                    StatsFragment.this.currentRequestPeriod.setUnit(StatUnit.MONTH);
                    StatsFragment.this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfYear(now));
                    StatsFragment.this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfYear(now));
                }

                // The title is refreshed first so the next-button visibility matches the new
                // range; then the data is fetched again.
                StatsFragment.this.refreshGraphPeriodTitle();
                StatsFragment.this.refreshStats();
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });

        DateTime now = new DateTime();

        // The default request is the current week, by day, matching the preselected WEEKS tab. It
        // must exist before any refresh runs, because every refresh path dereferences it.
        this.currentRequestPeriod = new PeriodRequest();
        this.currentRequestPeriod.setPeriod(StatPeriod.WEEKS);

        this.currentRequestPeriod.setUnit(StatUnit.DAY);
        this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfWeek(now));
        this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfWeek(now));

        if (this.accountManager.isUserConnected()) {

            // grpStats is shown here, but refreshStats hides it again straight away.
            // displayUserTraces makes it visible once the period data arrives.
            this.grpStats.setVisibility(View.VISIBLE);
            this.pgbStatsWaiter.setVisibility(View.VISIBLE);
            this.imgFavorites.setVisibility(View.VISIBLE);
            this.layNotConnected.setVisibility(View.GONE);

            // All-time totals are fetched once per view creation. Period stats are fetched again
            // on every period change and on every resume.
            new RefreshStatsForAllTimeAsyncTask(this.statsClient, this)
                .execute();

            this.refreshGraphPeriodTitle();
            this.refreshStats();

        } else {

            this.pgbStatsWaiter.setVisibility(View.GONE);
            this.txtUserName.setVisibility(View.GONE);
            this.grpStats.setVisibility(View.GONE);
            this.imgFavorites.setVisibility(View.GONE);
            this.layNotConnected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs after init on first display, so the period task started there is
        // cancelled and restarted by this refreshStats call. It also updates the pending-upload
        // banner, which init does not do.
        if (this.accountManager.isUserConnected()) {

            this.txtUserName.setText(this.accountManager.getUser().getShortUsername());
            this.refreshStats();
            this.refreshUserTracesNotUploaded();
        }
    }

    @Click(R.id.btnPrevPeriod)
    public void previousPeriod() {

        // Steps back one unit from the current start, then recomputes both bounds from that date
        // so the range stays aligned. For a month, it takes the start minus one month, then the
        // first and last day of that month.
        StatPeriod period = this.getCurrentPeriod();

        if (period == StatPeriod.WEEKS) {
            DateTime date = this.currentRequestPeriod.getStartDateTime().minusWeeks(1);
            this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfWeek(date));
            this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfWeek(date));

        } else if (period == StatPeriod.MONTHS) {
            DateTime date = this.currentRequestPeriod.getStartDateTime().minusMonths(1);
            this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfMonth(date));
            this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfMonth(date));

        } else if (period == StatPeriod.YEARS) {
            DateTime date = this.currentRequestPeriod.getStartDateTime().minusYears(1);
            this.currentRequestPeriod.setStartDateTime(DateTimeExtensionsKt.firstDayOfYear(date));
            this.currentRequestPeriod.setEndDateTime(DateTimeExtensionsKt.lastDayOfYear(date));
        }

        this.refreshGraphPeriodTitle();
        this.refreshStats();
    }

    @Click(R.id.btnNextPeriod)
    public void nextPeriod() {

        // When hasNextPeriod is false, the button is already hidden, and this check leaves the
        // request unchanged.
        if (this.currentRequestPeriod.hasNextPeriod()) {
            // continue
        } else {
            return;
        }

        // PeriodRequest moves its own bounds forward. Unlike previousPeriod, the stepping logic
        // lives in that class.
        this.currentRequestPeriod.updateToNextPeriod();

        this.refreshGraphPeriodTitle();
        this.refreshStats();
    }

    public StatPeriod getCurrentPeriod() {

        // Relies on a tab being selected and on the StatPeriod tags set in init.
        TabLayout.Tab selectedTab = this.tabStatPeriods.getTabAt(this.tabStatPeriods.getSelectedTabPosition());
        StatPeriod period = (StatPeriod) selectedTab.getTag();

        return period;
    }

    @Subscribe
    public void onUserTraceSelected(OnUserTraceSelectedEvent event) {
        // Otto bus handler. Opens the details screen for the chosen trace, passing its id and
        // title as builder arguments.
        this.bus.post(new ShowFragmentEvent(StatsDetailsFragment_.builder().userTraceId(event.userTrace.getId()).userTraceTitle(event.userTrace.getTitle()).build()));
    }

    public void refreshGraphPeriodTitle() {

        StatPeriod period = this.getCurrentPeriod();
        DateTime startedDate = this.currentRequestPeriod.getStartDateTime();

        // Uses the same hasNextPeriod check that nextPeriod relies on, so the button is hidden
        // whenever a click would do nothing.
        this.btnNextPeriod.setVisibility(this.currentRequestPeriod.hasNextPeriod() ? View.VISIBLE : View.GONE);

        // The label is built from the start date. Weeks show day and month padded to two digits
        // (day 4 of month 3 gives "04 / 03"). Months show the padded month and the year, and years
        // show the year alone.
        DecimalFormat zeroPad2 = new DecimalFormat("00");
        if (period == StatPeriod.WEEKS) {
            this.txtCurrentPeriod.setText(
                    zeroPad2.format(startedDate.getDayOfMonth()) + " / " + zeroPad2.format(startedDate.getMonthOfYear()));

        } else if (period == StatPeriod.MONTHS) {
            this.txtCurrentPeriod.setText(
                    zeroPad2.format(startedDate.getMonthOfYear()) + " / " + startedDate.getYear());

        } else if (period == StatPeriod.YEARS) {
            this.txtCurrentPeriod.setText(
                    startedDate.getYear() + "");
        }
    }

    public void refreshStats() {

        if (this.refreshStatsForPeriodAsyncTask != null) {
            this.refreshStatsForPeriodAsyncTask.cancel(true);
        }

        // The task keeps only a weak reference to the fragment, so it does not hold the fragment
        // in memory while it waits on the network.
        this.refreshStatsForPeriodAsyncTask = new RefreshStatsForPeriodAsyncTask(this.statsClient, this.currentRequestPeriod, this);

        this.refreshStatsForPeriodAsyncTask.execute();

        // Hides the stats group while loading. displayUserTraces shows it again when the result
        // arrives.
        if (this.grpStats != null) {
            this.grpStats.setVisibility(View.GONE);
        }
    }

    public void refreshUserTracesNotUploaded() {

        // Counts the traces stored in the local repository, which this screen reports as pending
        // upload. The count is read on the calling thread, which is the UI thread when called from
        // onResume or from onPostExecute.
        final int count = this.userTraceRepository.count();

        if (this.layUserTracesNotUploaded != null) {
            // post defers the update to the view's message queue. The field is checked again
            // inside the runnable because the runnable runs later.
            this.layUserTracesNotUploaded.post(() -> {

                if (this.layUserTracesNotUploaded != null) {

                    // A count of 0 hides the banner. Otherwise the text is the plural trip count
                    // followed by the pending-upload message.
                    this.layUserTracesNotUploaded.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    this.txtUserTracesNotUploaded.setText(
                        this.appContext.getResources().getQuantityString(R.plurals.common_trip_withCount_android, count, count) + " "
                        + this.appContext.getString(R.string.stats_userTrace_feedback_pendingUpload));
                }
            });
        }
    }

    public void showLogin() {

        MyAccountAuthenticationFragment fr = MyAccountAuthenticationFragment_.builder().build();
        // After a successful login, the listener posts an event to show a new StatsFragment, whose
        // init then sees a connected user and loads the stats.
        fr.setAuthenticationListener((authenticationMethod) -> this.bus.post(new ShowRootPlusFragmentEvent(StatsFragment_.builder().build())));

        this.bus.post(new ShowFragmentEvent(fr));
    }

    @Click(R.id.btnUploadTraces)
    public void forceUploadTraces() {

        // The banner is hidden before any check. On the no-internet and disabled-saving paths, it
        // stays hidden until refreshUserTracesNotUploaded runs again.
        this.layUserTracesNotUploaded.setVisibility(View.GONE);

        if (!Internet.isAvailable(this.appContext)) {
            Dialogs.notifyInternetNeeded(this.uiContext);
            return;
        }

        // If trace saving is off, the user is asked to enable it. The dialog callback turns it on,
        // saves the options and calls this method again, which then passes this check.
        if (this.userOptionsManager.getUserOptions().saveTraces == false) {
            Dialogs.ask(
                this.uiContext,
                this.appContext.getString(R.string.settings_userTrace_save_alert_description),
                this.appContext.getString(R.string.common_action_enable),
                this.appContext.getString(R.string.common_action_close),
                viw -> {

                    UserOptions userOptions = this.userOptionsManager.getUserOptions();
                    userOptions.saveTraces = true;

                    this.userOptionsManager.saveUserOptions(userOptions);
                    this.forceUploadTraces();
                });
            return;
        }

        // Runs the upload worker off the UI thread. The task shows the waiter before the upload
        // and refreshes the banner after it.
        new UploadUserTracesAsyncTask(this)
            .execute();
    }

    @Click(R.id.imgFavorites)
    public void showFavorites() {

        // Each menu action logs a fixed analytics label before navigating.
        this.analytics.menuClick("FavoritesMain");
        this.bus.post(new ShowRootPlusFragmentEvent(FavoritesFragment_.builder().build()));
    }

    @Click(R.id.txtSettings)
    public void showSettings() {

        this.analytics.menuClick("MenuSliderSettings");
        this.bus.post(new ShowFragmentEvent(SettingsMainFragment_.builder().build()));
    }

    @Click(R.id.txtAssistance)
    public void showAssistance() {

        this.analytics.menuClick("MenuSliderHelpAndComments");
        this.bus.post(new ShowFragmentEvent(SettingsHelpAndCommentsFragment_.builder().build()));
    }

    @Click(R.id.txtShop)
    public void showShop() {

        this.analytics.menuClick("MenuShop");
        Urls.goTo(this.uiContext, this.appContext.getString(R.string.url_shop));
    }

    public void displayAllTimeStats(final UserTraceStat stats) {

        // A null result leaves the previous all-time texts in place.
        if (stats != null) {

            // The count is cast to int and passed twice: once to choose the plural form and once
            // as the format argument.
            this.txtAllTimeTraceNumber.setText(
                "" + this.appContext.getResources().getQuantityString(R.plurals.common_trip_withCount_android, (int) stats.getCount(), (int) stats.getCount()));

            this.txtAllTimeDistance.setText(Distances.format(stats.getDistance()));
            this.txtAllTimeDuration.setText(Durations.format(stats.getDuration()));
            // Average speed is truncated, not rounded, so 17.8 shows as "17 km/h".
            this.txtAllTimeAverageSpeed.setText((int) stats.getAvgSpeed() + " km/h");
        }
    }

    public void displayAllUserTraces(final List<UserTrace> userTraces) {

        // Stores the full list before displaying it, so later bar taps and onNothingSelected have
        // the unfiltered source.
        this.currentUserTraces = userTraces;
        this.displayUserTraces(userTraces);
    }

    public void displayUserTraces(final List<UserTrace> userTraces) {

        // Cards are rebuilt from scratch each time. The adapter is used only to inflate one view
        // per trace, appended in list order. A null list leaves the container empty but still
        // shows the stats group.
        this.layUserTraces.removeAllViews();
        this.grpStats.setVisibility(View.VISIBLE);

        if (userTraces != null) {

            UserTraceCardsAdapter adapter = new UserTraceCardsAdapter(uiContext, userTraces);

            for (int idx = 0; idx < userTraces.size(); idx++) {

                View userTraceView = adapter.getView(idx, null, this.layUserTraces);
                this.layUserTraces.addView(userTraceView);
            }
        }
    }

    @Click(R.id.txtRecordingIssues)
    public void recordingIssues() {

        UserTraceUtils.displayRecordingIssues(
            this.uiContext,
            this.bus,
            this.prefs,
            this.userTraceManager,
            this.activityRecognitionManager,
            this.toastManager
        );
    }

    /**
     * Narrows the card list to the trips started on one day. unit is a yyyy-MM-dd key taken from a
     * chart data item; null or empty means the whole period is shown again.
     */
    public void filterUserTraces(String unit, StatPeriod period) {

        // Years are skipped, because their units are yyyy-MM keys and no trace list is loaded for
        // them.
        if (period == StatPeriod.WEEKS || period == StatPeriod.MONTHS) {
            // continue
        } else {

            return;
        }

        // Reset path: restores the full-range label from currentStats and shows the stored list
        // again. currentStats is set in displayStatsGraph before the chart listener that calls
        // this method is attached.
        if (Strings.isNullOrEmpty(unit) || this.currentUserTraces == null) {

            String startDate = DateTimes.simpleFormat(this.currentStats.getStartDateTime(), "dd/MM/yyyy");
            String endDate   = DateTimes.simpleFormat(this.currentStats.getEndDateTime(), "dd/MM/yyyy");
            this.txtCurrentFullPeriod.setText(startDate + " - " + endDate);

            this.displayUserTraces(this.currentUserTraces);

        } else {

            final List<UserTrace> fUserTraces = new ArrayList<>();

            for (UserTrace userTrace : this.currentUserTraces) {

                // Each trace's start is formatted to the same yyyy-MM-dd key as the unit. Every
                // trace started on that day matches, and the filtered list keeps the original
                // order.
                String startedDateTime = DateTimes.simpleFormat(userTrace.getStartDateTime(), "yyyy-MM-dd");

                if (startedDateTime.equals(unit)) {
                    fUserTraces.add(userTrace);
                }
            }

            // The unit is parsed back into a date only to show it as dd/MM/yyyy. A unit not in
            // yyyy-MM-dd form would make parseDateTime throw.
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime date = dtf.parseDateTime(unit);
            this.txtCurrentFullPeriod.setText(DateTimes.simpleFormat(date, "dd/MM/yyyy"));

            this.displayUserTraces(fUserTraces);
        }
    }

    public void displayStatsGraph(final UserTraceStat stats) {

        // Null stats are logged and ignored, leaving the previous chart and currentStats in place.
        if (stats == null) {

            Logs.warn(this, "currentStats is NULL");
            return;
        }

        // Stored before drawing so that filterUserTraces can rebuild the range label later.
        this.currentStats = stats;

        this.txtPeriodTraceNumber.setText(
            "" + this.appContext.getResources().getQuantityString(R.plurals.common_trip_withCount_android, (int) stats.getCount(), (int) stats.getCount()));

        this.txtPeriodDistance.setText(Distances.format(stats.getDistance()));
        this.txtPeriodDuration.setText(Durations.format(stats.getDuration()));

        String startDate = DateTimes.simpleFormat(stats.getStartDateTime(), "dd/MM/yyyy");
        String endDate   = DateTimes.simpleFormat(stats.getEndDateTime(), "dd/MM/yyyy");
        this.txtCurrentFullPeriod.setText(startDate + " - " + endDate);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        int xAxisLabelCount = 0;
        ValueFormatter xFormatter = null;

        /*
         * Show stats for one week
         */
        DateTime currentDate = stats.getStartDateTime();

        // Week: seven bars, one per day, starting from the stats start date. For each day, the
        // data items are scanned for a unit equal to that day's yyyy-MM-dd key. The first match
        // gives the bar height (its distance) and stores the item's index as entry data, so a tap
        // can find that item again.
        if (stats.getPeriod() == StatPeriod.WEEKS) {

            String dataPattern = "yyyy-MM-dd";
            int dataLength = 7;
            int dataIdx = 0;
            xAxisLabelCount = dataLength;
            xFormatter = new DayNameAxisValueFormatter(stats.getStartDateTime());

            for (int idx = 0; idx < dataLength; idx++) {

                xVals.add(DateTimes.simpleFormat(currentDate, "E"));

                String dtPattern = DateTimes.simpleFormat(currentDate, dataPattern);

                BarEntry barEntry = null;
                // dataIdx counts the items scanned, so on a match it equals the item's position in
                // stats.getData(). It is reset for each day.
                dataIdx = 0;

                for (UserTraceStatDataItem data : stats.getData()) {

                    if (data.unit.equals(dtPattern)) {

                        barEntry = new BarEntry(idx, data.distance);
                        barEntry.setData(dataIdx); // custom data : data idx in UserTraceStat
                        break;

                    } else {

                        barEntry = null;
                    }

                    dataIdx++;
                }

                // A day without data gets a zero-height bar with null data. Tapping it resets the
                // filter instead of narrowing it.
                if (barEntry == null) {

                    barEntry = new BarEntry(idx, 0);
                    barEntry.setData(null);
                }

                yVals.add(barEntry);

                currentDate = currentDate.plusDays(1);
            }
        }

        /*
         * Show stats for one month
         */
        else if (stats.getPeriod() == StatPeriod.MONTHS) {

            String dataPattern = "yyyy-MM-dd";
            // The bar count is the month's length, taken from the start date; for example, 30 for
            // a 30-day month. The x-axis asks for half as many labels, which is 15 here; 31 also
            // gives 15 through integer division.
            int dataLength = stats.getStartDateTime().dayOfMonth().getMaximumValue();
            int dataIdx = 0;
            xAxisLabelCount = dataLength / 2;
            xFormatter = new DayIndexAxisValueFormatter();

            for (int idx = 0; idx < dataLength; idx++) {

                xVals.add(DateTimes.simpleFormat(currentDate, "E")); // Sat Sun Mon...

                String dtPattern = DateTimes.simpleFormat(currentDate, dataPattern);

                BarEntry barEntry = null;
                dataIdx = 0;

                for (UserTraceStatDataItem data : stats.getData()) {

                    if (data.unit.equals(dtPattern)) {

                        barEntry = new BarEntry(idx, data.distance);
                        barEntry.setData(dataIdx); // custom data : data idx in UserTraceStat
                        break;

                    } else {

                        barEntry = null;
                    }

                    dataIdx++;
                }

                if (barEntry == null) {

                    barEntry = new BarEntry(idx, 0);
                    barEntry.setData(null);
                }

                yVals.add(barEntry);

                currentDate = currentDate.plusDays(1);
            }

        }

        /*
         * Show stats for one year, one bar per month
         */
        else if (stats.getPeriod() == StatPeriod.YEARS) {

            // Year: twelve bars, stepping one month at a time from the start date and matched on
            // yyyy-MM keys. Entry data works as it does for weeks.
            String dataPattern = "yyyy-MM";
            int dataLength = 12;
            int dataIdx    = 0;
            xAxisLabelCount = dataLength;
            xFormatter = new MonthNameAxisValueFormatter(stats.getStartDateTime());

            for (int idx = 0; idx < dataLength; idx++) {

                xVals.add(DateTimes.simpleFormat(currentDate, "M"));

                String dtPattern = DateTimes.simpleFormat(currentDate, dataPattern);

                BarEntry barEntry = null;
                dataIdx = 0;

                for (UserTraceStatDataItem data : stats.getData()) {

                    if (data.unit.equals(dtPattern)) {

                        barEntry = new BarEntry(idx, data.distance);
                        barEntry.setData(dataIdx); // custom data : data idx in UserTraceStat
                        break;

                    } else {

                        barEntry = null;
                    }

                    dataIdx++;
                }

                if (barEntry == null) {

                    barEntry = new BarEntry(idx, 0);
                    barEntry.setData(null);
                }

                yVals.add(barEntry);

                currentDate = currentDate.plusMonths(1);
            }
        }

        BarDataSet set1 = new BarDataSet(yVals, "Altimetry");
        // Bars are bound to the right axis, which is the only axis left enabled below. Values are
        // not drawn on top of the bars.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setColor(ContextCompat.getColor(this.appContext, R.color.nornetor_primary));
        set1.setHighLightColor(ContextCompat.getColor(this.appContext, R.color.nornetor_primary_lighten));
        set1.setHighLightAlpha(255);
        set1.setDrawValues(false);
        set1.setBarShadowColor(ContextCompat.getColor(this.appContext, R.color.nornetor_gray_lighten));

        List<IBarDataSet> data = new ArrayList<>();
        data.add(set1);

        ChartPopupMarkerView marker = new ChartPopupMarkerView(this.uiContext, R.layout.view_chart_highlight_marker);
        marker.setChartView(this.viewData);
        this.viewData.setMarker(marker);

        BarData barData = new BarData(data);
        // A bar width of 0.9 x-units leaves a small gap between adjacent bars.
        barData.setBarWidth(0.9f);

        Description desc = new Description();
        desc.setText("");

        // Clears any highlight from the previous dataset so no old bar stays selected after a
        // reload.
        this.viewData.highlightValue(null);
        this.viewData.setHighlightPerTapEnabled(true);

        this.viewData.dispatchSetSelected(true);
        this.viewData.setSelected(false);

        this.viewData.setDescription(desc);
        this.viewData.getLegend().setEnabled(false);
        // Zoom, drag and pinch are turned off so the chart stays fixed. Touch stays on so taps can
        // still highlight bars and trigger the listener.
        this.viewData.setDoubleTapToZoomEnabled(false);
        this.viewData.setDragEnabled(false);
        this.viewData.setPinchZoom(false);
        this.viewData.setScaleEnabled(false);
        this.viewData.setDrawGridBackground(false);
        this.viewData.setDrawMarkerViews(false);
        this.viewData.setTouchEnabled(true);
        this.viewData.setDrawMarkers(true);
        this.viewData.setBackgroundColor(ContextCompat.getColor(this.uiContext, R.color.stats_background));

        this.viewData.getAxisLeft().setEnabled(false);
        this.viewData.getAxisLeft().setDrawAxisLine(false);
        this.viewData.getAxisLeft().setStartAtZero(false);

        YAxis yAxis = this.viewData.getAxisRight();
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setStartAtZero(false);
        // Asks for two labels, not forced, with the minimum pinned to 0 and 15% headroom above the
        // tallest bar. The formatter truncates each value to int before formatting it as a
        // distance.
        yAxis.setLabelCount(2, false);
        yAxis.setAxisMinimum(0);
        yAxis.setSpaceTop(15f);
        yAxis.setTextColor(ContextCompat.getColor(this.uiContext, R.color.stats_text_dark));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Distances.format((int) value);
            }
        });

        XAxis xAxis = this.viewData.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With force set to false, the chart may draw fewer labels than requested when they do not
        // fit.
        xAxis.setLabelCount(xAxisLabelCount, false);
        xAxis.setValueFormatter(xFormatter);
        xAxis.setTextColor(ContextCompat.getColor(this.uiContext, R.color.stats_text_dark));

        OnChartValueSelectedListener chartListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (stats == null) {
                    return;
                }

                // Entry data is the item index set while building the bars, or null for days with
                // no data. Null, and the -1 index, reset the view to the full list.
                if (e.getData() != null) {

                    int idx = (int) e.getData();

                    if (idx != -1) {

                        isBarItemSelected = true;
                        // The index refers to the stats captured when this chart was built. Each
                        // displayStatsGraph call installs a new listener with its own stats, so
                        // the index and the list always belong together.
                        UserTraceStatDataItem bar = stats.getData().get(idx);

                        filterUserTraces(bar.unit, stats.getPeriod());

                    } else {

                        filterUserTraces(null, stats.getPeriod());
                    }

                } else {

                    filterUserTraces(null, stats.getPeriod());
                }
            }

            @Override
            public void onNothingSelected() {

                // Restores the unfiltered list only when a filter was applied. The full-range
                // label is not changed here.
                if (isBarItemSelected) {
                    displayAllUserTraces(currentUserTraces);
                    isBarItemSelected = false;
                }
            }
        };

        this.viewData.setOnChartValueSelectedListener(chartListener);
        // The data is set after the listener and axes are configured, and invalidate then redraws
        // the chart with the new data and settings.
        this.viewData.setData(barData);
        this.viewData.invalidate();
    }

    /**
     * Loads the stats and, except for years, the trace list for one PeriodRequest on a background
     * thread, then passes both to the fragment on the UI thread.
     */
    public static class RefreshStatsForPeriodAsyncTask extends AsyncTask<String, Void, RefreshStatsForPeriodAsyncTask.RefreshStatsResult> {

        public StatsClient statsClient;
        public WeakReference<StatsFragment> viewReference;
        public PeriodRequest currentRequestPeriod;

        public RefreshStatsForPeriodAsyncTask(StatsClient statsClient, PeriodRequest currentRequestPeriod, StatsFragment view) {

            this.statsClient = statsClient;
            this.currentRequestPeriod = currentRequestPeriod;
            this.viewReference = new WeakReference<>(view);
        }

        /*******
         * <p>
         * ASYNC
         *******/
        @Override
        public RefreshStatsResult doInBackground(String... params) {

            // The fragment is fetched again from the weak reference in each phase. If it has been
            // collected or is being removed, the task ends with a null result, which onPostExecute
            // ignores.
            StatsFragment fragView = this.viewReference.get();

            if (fragView == null || fragView.isRemoving()) {

                return null;
            }

            UserTraceStat stats = this.statsClient.getTracesStats(this.currentRequestPeriod);
            List<UserTrace> userTraces = null;

            // Year requests skip the trace list and leave userTraces null, so displayAllUserTraces
            // shows no cards.
            if (this.currentRequestPeriod.getPeriod() != StatPeriod.YEARS) {

                userTraces = fragView.userTraceClient.load(this.currentRequestPeriod);
            }

            RefreshStatsResult result = new RefreshStatsResult();
            result.stats = stats;
            result.userTraces = userTraces;

            return result;
        }

        @Override
        public void onPostExecute(RefreshStatsResult result) {

            StatsFragment fragView = this.viewReference.get();

            if (fragView != null && !fragView.isRemoving() && result != null) {

                // The graph is drawn first, so currentStats is set before the trace list is stored
                // and shown.
                fragView.displayStatsGraph(result.stats);
                fragView.displayAllUserTraces(result.userTraces);
            }
        }

        /**
         * Bundles the two background results into a single return value.
         */
        public static class RefreshStatsResult {

            public UserTraceStat stats;
            public List<UserTrace> userTraces;
        }
    }

    /**
     * Fetches the all-time totals once on a background thread. If the fragment is gone or being
     * removed, nothing is displayed.
     */
    public static class RefreshStatsForAllTimeAsyncTask extends AsyncTask<String, Void, UserTraceStat> {

        public StatsClient statsClient;
        public WeakReference<StatsFragment> viewReference;

        public RefreshStatsForAllTimeAsyncTask(StatsClient statsClient, StatsFragment view) {

            this.statsClient = statsClient;
            this.viewReference = new WeakReference<>(view);
        }

        /*******
         * <p>
         * ASYNC
         *******/
        @Override
        public UserTraceStat doInBackground(String... params) {

            StatsFragment fragView = this.viewReference.get();

            if (fragView == null || fragView.isRemoving()) {

                return null;
            }

            UserTraceStat stats = this.statsClient.getAllTimeTracesStats();

            return stats;
        }

        @Override
        public void onPostExecute(UserTraceStat stats) {

            StatsFragment fragView = this.viewReference.get();

            if (fragView == null || fragView.isRemoving()) {

                return;
            }

            fragView.displayAllTimeStats(stats);
        }
    }

    /**
     * Forces an immediate upload of the stored traces, using the fragment's injected dependencies,
     * with the waiter shown for the duration.
     */
    public static class UploadUserTracesAsyncTask extends AsyncTask<String, Void, Boolean> {

        public WeakReference<StatsFragment> viewReference;

        public UploadUserTracesAsyncTask(StatsFragment view) {

            this.viewReference = new WeakReference<>(view);
        }

        /*******
         * <b>UI THREAD</b>
         *******/
        @Override
        public void onPreExecute() {

            super.onPreExecute();

            StatsFragment fragView = this.viewReference.get();

            if (fragView == null || fragView.isRemoving()) {

                return;
            }

            fragView.showWaiter();
        }

        /*******
         * <p>
         * ASYNC
         *******/
        @Override
        public Boolean doInBackground(String... params) {

            StatsFragment fragView = this.viewReference.get();

            if (fragView == null || fragView.isRemoving()) {

                // Returns TRUE on every path; onPostExecute ignores the value.
                return Boolean.TRUE;
            }

            // Runs the worker synchronously on this background thread. Its dependencies are read
            // from the fragment here, while the fragment is known to still exist.
            UploadUserTracesWorker.doWorkImmediately(
                fragView.appContext,
                fragView.prefs,
                fragView.userTraceLogger,
                fragView.analytics,
                fragView.userTraceClient,
                fragView.userOptionsManager,
                fragView.userTraceRepository
            );

            return Boolean.TRUE;
        }

        /*******
         * <b>UI THREAD</b>
         *******/
        @Override
        public void onPostExecute(Boolean success) {

            StatsFragment fragView = this.viewReference.get();

            if (fragView == null || fragView.isRemoving()) {

                return;
            }

            // Refreshing the count shows whether any traces remain stored after the upload.
            fragView.hideWaiter();
            fragView.refreshUserTracesNotUploaded();
        }
    }

    @Override
    public Type getBottomNavigationBarType() {
        return Type.STATS;
    }
}
