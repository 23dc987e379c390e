/*
 * Hosts the app's single fragment container and drives navigation between its screens. A raw
 * LinkedList `fragments` mirrors the support FragmentManager back stack, with the root map
 * fragment first and the visible fragment last. `lastFragmentShown` lets showFragment skip a
 * repeated show. Otto @Subscribe handlers (showFragment, popFragment, showRootFragment,
 * showRootPlusFragment, clearFragments, replaceRootFragment) change the list and the back stack
 * together, then updateLogoAndUp and refreshBackStackFragmentsVisibility restyle the toolbar,
 * bottom bar, orientation and menus from marker interfaces on the top fragment. Bottom-bar taps go
 * through showMainView, which mostly posts events back onto the bus, while recording status, voice
 * guide, permissions, activity results and deep links are also routed here.
 */
package fr.nornetor.views;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.batch.android.Batch;
import com.google.android.material.navigation.NavigationBarView;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.events.ShowGrantMissingUserTracePermissionsDialogEvent;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.update.InAppUpdateManager;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Devices;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.KeyboardUtils;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.core.utils.Objects;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.UserPermissionsUtils;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.injects.base.BasePreferenceFragment;
import fr.nornetor.injects.base.ComposeFragment;
import fr.nornetor.services.deeplink.DeepLinkData;
import fr.nornetor.services.deeplink.DeepLinkListener;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.acounts.AuthenticationListener;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.AppThemeUtils;
import fr.nornetor.views.common.ContextDependantBottomNavigationBar;
import fr.nornetor.views.common.FragmentActivityExtensionsKt;
import fr.nornetor.views.common.Iconable;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.OrientationMode;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.common.VisibleBottomNavigationBar;
import fr.nornetor.views.common.adapters.MainBottomNavigationView;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.nornetor.views.community.ComposeCommunityFragment;
import fr.nornetor.views.events.ClearFragmentsEvent;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.events.HideActionBarEvent;
import fr.nornetor.views.events.KillAppEvent;
import fr.nornetor.views.events.OnBaseAppDataLoadedEvent;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ReplaceActivityEvent;
import fr.nornetor.views.events.ReplaceRootFragmentEvent;
import fr.nornetor.views.events.RestartActivityEvent;
import fr.nornetor.views.events.SetActionBarAsOverlayEvent;
import fr.nornetor.views.events.ShowActionBarEvent;
import fr.nornetor.views.events.ShowActivityEvent;
import fr.nornetor.views.events.ShowCrispActivityEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowMessageInfoEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.events.UnsetActionBarAsOverlayEvent;
import fr.nornetor.views.events.UserTraceRecordingStatusEvent;
import fr.nornetor.views.explore.ComposeExploreFragment;
import fr.nornetor.views.favorites.FavoritesFragment_;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment;
import fr.nornetor.views.map.MapMainFragment;
import fr.nornetor.views.map.MapMainFragment_;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;
import fr.nornetor.views.map.events.OnMapHomeSelectedEvent;
import fr.nornetor.views.map.events.ShowRecordViewEvent;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.nornetor.views.menu.StartUpMenuView;
import fr.nornetor.views.menu.StartUpMenuView_;
import fr.nornetor.views.profile.ComposeProfileFragment;
import fr.nornetor.views.record.ComposeRecordFragment;
import fr.nornetor.views.reports.MessageInfoView;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchFragment_;
import fr.nornetor.views.utils.BackPressedAction;
import fr.nornetor.views.utils.SplashScreenLoader;
import fr.telronex.nornetor.battery.DeviceBatteryService;
import fr.telronex.nornetor.data.userInterruption.services.DoNotDisturbSource;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.units.LocaleUnits;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;

import java.util.Iterator;
import java.util.LinkedList;

import javax.inject.Inject;

/**
 * Main activity of the App
 */

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements DeepLinkListener {
    /**
     * Top-level screens that showMainView can open. The bottom bar listener maps the tourism item
     * to TOURISM and the stats item to STATS, and maps no item to FAVORITE.
     */
    public enum MainView {
        MAP,
        TOURISM,
        RECORD,
        FAVORITE,
        COMMUNITY,
        STATS
    }

    @Inject
    protected RemoteConfigManager remoteConfigManager;
    @Inject
    protected DeviceBatteryService deviceBatteryService;
    @Inject
    protected UserInterruptionService userInterruptionService;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected RideRepository ridesManager;
    @Inject
    protected RideRepository rideRepository;
    @Inject
    protected LocalRideDataSource ridesRepository;
    @Inject
    protected UserTraceRecordingService userTraceRecordingService;
    @Inject
    protected BikeStationRepository bssManager;
    @Inject
    protected LocalBikeStationDataSource bssRepository;
    @Inject
    protected PoiRepository poiRepository;
    @Inject
    protected LocalPoiDataSource localPoiDataSource;
    @Inject
    protected LocalBikeParkingDataSource parkingRepository;
    @Inject
    protected BikeParkingRepository parkingManager;
    @Inject
    protected Logs logger;
    @Inject
    protected UserTraceRepository userTraceRepository;
    @Inject
    protected UserOptionsRepository userOptionsRepository;
    @Inject
    protected UserTraceLogger userTraceLogger;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected NavigationManager navigationManager;
    @Inject
    protected ToastManager toastManager;
    @Inject
    protected InAppUpdateManager inAppUpdateManager;
    @Inject
    protected LocalUserTraceDataSource localUserTraceDataSource;
    @Inject
    protected DeepLinkManager deepLinkManager;
    @Inject
    protected SplashScreenLoader splashScreenLoader;
    @Inject
    protected Speecher speecher;
    @Inject
    protected NavigationVoiceFeedBackManager navigationVoiceFeedBackManager;
    @Inject
    protected LocationEventRepository locationEventRepository;
    @Inject
    protected AccountRepository accountRepository;

    /**
     * View references used by bind and the event handlers. They must be non-null before bind runs,
     * because bind and updateLogoAndUp dereference them without checks.
     */
    protected ViewGroup layStartUpMenu;
    protected View viewActionBarPadding;
    protected StartUpMenuView startUpMenuView;
    protected CoordinatorLayout laySnackbar;
    protected MainBottomNavigationView btvNavigationView;
    protected Toolbar acbToolbar;
    protected TextView acbToolbarTitle;
    protected MessageInfoView viewMessageInfo;
    protected MapBaseDataLoadedView viewBaseDataLoaded;

    /**
     * Snapshot of wall-clock time, battery level and battery percentage, refreshed in each
     * onStart.
     */
    protected long startTime;
    protected long onCreateBatteryUsage;
    protected long onCreateBatteryPercent;

    /**
     * Decides which branch displayFirstFragment takes. When it is null the stack is built fresh;
     * otherwise the list is rebuilt from the fragments the FragmentManager restored. handleIntent
     * nulls it to force a fresh build.
     */
    public Bundle lastSavedInstanceState;


    /**
     * Class name of the fragment most recently shown or left on top. showFragment ignores an event
     * whose fragment name equals it. clearFragments resets it so that the next show is never
     * skipped.
     */
    public String lastFragmentShown = null;
    /**
     * Ordered mirror of the back stack: index 0 is the root, getLast() is the visible fragment,
     * and size 1 means only the root remains. getLast() throws NoSuchElementException on an empty
     * list, so code that reads the top needs at least one entry.
     */
    public LinkedList fragments = new LinkedList();
    /**
     * Set by the first back press at the root and cleared by a handler 2000 ms later. A second
     * press inside that window finishes the activity.
     */
    public boolean doubleBackToExitPressedOnce;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate so that the splash screen and the window feature are
        // requested before the activity's window content is created.
        SplashScreenLoader.Companion.installSplashScreen(this);
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        ExceptionsHandler.logActivity("onCreate(" + Devices.getRotation(uiContext).name() + ")");
        // While this activity is in front, the hardware volume keys adjust the media stream
        // instead of the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        lastSavedInstanceState = savedInstanceState;
        LocaleUnits.INSTANCE.updateMeasurementSystem(prefs.getInt("app_units"));
        // The order here is meter, kilometer, feet, mile. It is passed as a positional array, so
        // reordering it would mislabel distances.
        LocaleUnits.INSTANCE.updateDistancesUnitsStr(new String[]{getString(R.string.common_unit_meter_many), getString(R.string.common_unit_kilometer_many), getString(R.string.common_unit_feet_many), getString(R.string.common_unit_mile_many)});
        prefs.editBoolean("is_miui_12", Devices.isMiui12());
        splashScreenLoader.setupSplashScreen(this);
        // When a recording is already running as the activity is created, for example after
        // recreation, do-not-disturb mode is entered again with the recording as its source.
        if (userTraceRecordingService.isRunning()) {
            userInterruptionService.enterDoNotDisturbMode(DoNotDisturbSource.Recording);
        }
    }

    /**
     * Toolbar up-arrow handler. It pops one fragment only when something sits above the root and
     * the top fragment did not consume the back action (CUSTOM). A LOCK or SYSTEM result leaves
     * the stack as it is.
     */
    public void up() {
        if (fragments.size() > 1 && lastFragmentOnBackPressed() == BackPressedAction.CUSTOM) {
            popFragment(new PopFragmentEvent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A plain launcher intent (MAIN plus LAUNCHER, as from tapping the app icon) is ignored,
        // so reopening the app keeps the current stack. Any other intent is stored with setIntent
        // first, because handleIntent and displayFirstFragment read getIntent() rather than their
        // parameter.
        if (!Intent.ACTION_MAIN.equals(intent.getAction()) || !intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            setIntent(intent);
            Batch.onNewIntent(this, intent);
            handleIntent(intent);
        }
    }

    public void handleIntent(Intent intent) {
        if (intent != null) {
            try {
                // Parses the intent stored by onNewIntent, passing this activity as the
                // DeepLinkListener. Any fragment on the returned data is dropped here, and
                // onReceiveDeeplinkData shows only data that carries a fragment.
                DeepLinkData deepLinkData = deepLinkManager.getDeepLinkData(getIntent(), this);

                if (deepLinkData != null) {
                    deepLinkData.fragment = null;
                }
                ViewModelProvider viewModelProvider = new ViewModelProvider(this);
                MapMainFragmentViewModel mapMainFragmentViewModel = viewModelProvider.get(MapMainFragmentViewModel.class);
                // Marks the map view model's deep link data as not yet handled, so the map
                // fragment built for the new intent processes it once more.
                mapMainFragmentViewModel.hasExtraDeepLinkDataBeenHandled = false;

                // Nulling the saved state sends displayFirstFragment down the fresh-start branch.
                // clearFragments empties the list and the back stack before the map root is pushed
                // again.
                this.lastSavedInstanceState = null;
                clearFragments(null);
                this.displayFirstFragment();
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        ExceptionsHandler.logActivity("onResume()");
        // Refreshes the Record tab on every resume, because recording may have started or stopped
        // while the activity was paused.
        updateBottomBarRecordingStatus(new UserTraceRecordingStatusEvent(true));
        // A recording in progress without active navigation brings the user straight back to the
        // Record screen.
        if (userTraceRecordingService.isStarted() && !navigationManager.isStarted()) {
            showMainView(MainView.RECORD);
        }
        // A SearchFragment may hold a listener that points at a fragment instance from before a
        // pause or recreation. This points it at the instance now in the list.
        reBindSearchListener();
    }


    public void bind() {
        // The in-app update check runs only when the feature is enabled and neither a recording
        // nor navigation is in progress, so the update UI does not interrupt either one.
        if (AppFeature.INCENTIVE_STARTUP_POPUP.isAvailable(appContext) && !userTraceRecordingService.isStarted() && !navigationManager.isRunning()) {
            inAppUpdateManager.updateApplication(this, laySnackbar);
        }
        acbToolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        acbToolbar.setTitle("");
        setSupportActionBar(acbToolbar);
        acbToolbar.setNavigationOnClickListener(v -> up());
        btvNavigationView.setOnItemSelectedListener(bottomNavigationBarListener);
        // A null tint list keeps the menu icons' own drawable colors, which the Record tab needs
        // for its running and selector icons.
        btvNavigationView.setItemIconTintList(null);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Restyles the toolbar and the bottom bar after every FragmentManager back stack change,
        // including the system back handling that Compose fragments use (SYSTEM in onBackPressed).
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            try {
                updateLogoAndUp();
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
        });
        // Builds the first screen only after the toolbar and the bottom bar listener are set,
        // because both are used during it.
        this.displayFirstFragment();
    }

    public void displayFirstFragment() {
        DeepLinkData deepLinkData = deepLinkManager.getDeepLinkData(getIntent(), null);

        if (deepLinkData != null) {
            deepLinkData.fragment = null;
        }

        if (this.lastSavedInstanceState == null) {
            // setSelectedItemId behaves like a tap. With the listener attached in bind, this also
            // runs showMainView(RECORD).
            if (userTraceRecordingService.isStarted() && !navigationManager.isStarted()) {
                btvNavigationView.setSelectedItemId(R.id.itmNavigationRecord);
            }
            // The map fragment is always the first entry pushed on a fresh start, so it becomes
            // the root that showRootFragment and popFragment keep. It gets the current intent so
            // it can read deep link extras.
            this.showFragment(new ShowFragmentEvent(MapMainFragment_.builder().intent(getIntent()).build()));
            // The splash loader receives showFragment as a callback, so any fragment it decides to
            // open is pushed through the same path and stays in the list.
            this.splashScreenLoader.loadingTasks(getIntent(), this::showFragment, this);
            if (AppFeature.STARTUP_MENU.isAvailable(this.appContext)) {
                this.startUpMenuView = StartUpMenuView_.build(this.uiContext);
                // The startup menu overlay is added once here and revealed after 500 ms by
                // displayStartUpMenu. showFragment, showRootFragment, showRootPlusFragment and
                // clearFragments hide it again.
                this.layStartUpMenu.addView(this.startUpMenuView);
                displayStartUpMenu();
            }
        } else {
            getSupportFragmentManager().findFragmentByTag(MapMainFragment_.class.getName());
            // After a restore, the list is rebuilt from the fragments the FragmentManager
            // re-created, and the last one becomes the duplicate-check name.
            fragments = new LinkedList(getSupportFragmentManager().getFragments());
            if (fragments.getLast() != null)
                lastFragmentShown = ((Fragment) fragments.getLast()).getClass().getName();
        }
    }

    /**
     * Opens a top-level screen. Most cases post events that this class handles itself. STATS
     * pushes on top of the current stack, while FAVORITE, TOURISM and sign-in go through
     * ShowRootPlusFragmentEvent, which first drops everything above the root. MAP pops back to the
     * root and then posts OnMapHomeSelectedEvent.
     */
    public void showMainView(MainActivity.MainView view) {
        switch (view) {
            case MAP:
                this.showRootFragment(new ShowRootFragmentEvent(() -> this.bus.post(new OnMapHomeSelectedEvent())));
                break;

            case COMMUNITY:
                // Without a signed-in user, the sign-in screen is shown above the root instead.
                // Its listener then opens the requested screen after authentication succeeds.
                if (this.accountRepository.isUserConnected()) {
                    this.bus.post(new ShowFragmentEvent(new ComposeCommunityFragment()));
                } else {
                    MyAccountAuthenticationFragment accountAuthenticationFragment = MyAccountAuthenticationFragment_.builder().build();
                    accountAuthenticationFragment.setAuthenticationListener(method -> bus.post(new ShowFragmentEvent(new ComposeCommunityFragment())));
                    this.bus.post(new ShowRootPlusFragmentEvent(accountAuthenticationFragment));
                }
                break;

            case STATS:
                bus.post(new ShowFragmentEvent(new ComposeProfileFragment()));
                break;
            case FAVORITE:
                if (this.accountRepository.isUserConnected()) {
                    this.bus.post(new ShowRootPlusFragmentEvent(FavoritesFragment_.builder().build()));
                } else {
                    MyAccountAuthenticationFragment accountAuthenticationFragment = MyAccountAuthenticationFragment_.builder().build();
                    accountAuthenticationFragment.setAuthenticationListener(method -> bus.post(new ShowRootPlusFragmentEvent(FavoritesFragment_.builder().build())));
                    this.bus.post(new ShowRootPlusFragmentEvent(accountAuthenticationFragment));
                }
                break;
            case RECORD:
                // Nothing opens unless canLaunchRecording approves. When optional permissions are
                // missing, the permissions dialog appears first, and cancelling it still opens the
                // Record screen, without the bottom slide animation used in the other branch.
                if (UserTraceUtils.INSTANCE.canLaunchRecording(this.uiContext, this.bus, UserTraceRecordSource.MANUAL, this.geoLocationManager, this.userTraceRepository)) {
                    if (UserPermissionsUtils.isMissingOptionalPermission(this.appContext, this.userTraceRepository)) {
                        Dialogs.showUserTracePermissionsNeeded(this.uiContext, this.bus, this.prefs, UserPermissionsUtils.getMissingOptionalPermissions(this.appContext, this.userTraceRepository), new Dialogs.DialogCancelListener() {
                            @Override
                            public void onCancel() {
                                MainActivity.this.bus.post(new ShowFragmentEvent(new ComposeRecordFragment()));
                            }
                        }, false);
                    } else {
                        ShowFragmentEvent event = new ShowFragmentEvent(new ComposeRecordFragment());
                        event.setHasBottomAnimation(Boolean.TRUE);
                        this.bus.post(event);
                    }
                }
                break;
            case TOURISM:
                this.bus.post(new ShowRootPlusFragmentEvent(new ComposeExploreFragment()));
                break;
        }
    }

    /**
     * Syncs the bottom bar with the type reported by the top fragment. The listener is detached
     * meanwhile because setSelectedItemId acts like a tap and would otherwise run showMainView and
     * open a screen again. Unknown types select the map item, and RIDE selects the tourism item.
     */
    public void updateBottomNavigationViewSelection(VisibleBottomNavigationBar.Type type) {
        btvNavigationView.setOnItemSelectedListener(null);
        updateBottomBarRecordingStatus(new UserTraceRecordingStatusEvent());
        switch (type) {
            case MAP:
            default:
                btvNavigationView.setSelectedItemId(R.id.itmNavigationMap);
                break;

            case COMMUNITY:
                btvNavigationView.setSelectedItemId(R.id.itmNavigationCommunity);
                break;

            case STATS:
                btvNavigationView.setSelectedItemId(R.id.itmNavigationStats);
                break;

            case RECORD:
                btvNavigationView.setSelectedItemId(R.id.itmNavigationRecord);
                break;

            case RIDE:
                btvNavigationView.setSelectedItemId(R.id.itmNavigationTourism);
                break;
        }
        btvNavigationView.setOnItemSelectedListener(bottomNavigationBarListener);

    }

    /**
     * Re-tapping the selected item returns false and does nothing. Any other item opens its screen
     * and returns true so the bar marks it selected. Ids not listed fall to MAP.
     */
    public NavigationBarView.OnItemSelectedListener bottomNavigationBarListener = item -> {
        if (btvNavigationView.getSelectedItemId() == item.getItemId()) return false;
        switch (item.getItemId()) {
            case R.id.itmNavigationCommunity:
                showMainView(MainView.COMMUNITY);
                break;

            case R.id.itmNavigationMap:
            default:
                showMainView(MainView.MAP);
                break;

            case R.id.itmNavigationRecord:
                showMainView(MainView.RECORD);
                break;

            case R.id.itmNavigationStats:
                showMainView(MainView.STATS);
                break;

            case R.id.itmNavigationTourism:
                showMainView(MainView.TOURISM);
                break;
        }
        return true;
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
        AppThemeUtils.applyAppThemeAtStartup(this, this.prefs);
    }

    @Override
    public void onBackPressed() {
        switch (lastFragmentOnBackPressed()) {
            case CUSTOM: {
                if (fragments.size() > 1)
                    popFragment(new PopFragmentEvent());
                else {
                    if (AppFeature.STARTUP_MENU.isAvailable(this.appContext) && this.startUpMenuView.getVisibility() != View.VISIBLE) {
                        displayStartUpMenu();
                        return;
                    }
                    if (doubleBackToExitPressedOnce) {
                        // MainActivity must not be visible anymore
                        finish();
                        return;
                    }
                    doubleBackToExitPressedOnce = true;
                    toastManager.show(R.string.common_feedback_doubleTapToExit);
                    new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                }
                break;
            }
            case SYSTEM:
                super.onBackPressed();
                break;
            case LOCK:
                break;
        }
    }

    /**
     * Maps the top fragment to a back action. A true return from onBackPressed means the fragment
     * consumed the press (LOCK). Compose fragments get SYSTEM, and any other fragment gets CUSTOM.
     * The check on preference fragments calls the static BasePreferenceFragment.onBackPressed
     * rather than an instance method. An empty list throws here.
     */
    public BackPressedAction lastFragmentOnBackPressed() {
        Fragment lastFragment = (Fragment) fragments.getLast();

        if (lastFragment instanceof BasePreferenceFragment) {
            return BasePreferenceFragment.onBackPressed() ? BackPressedAction.LOCK : BackPressedAction.CUSTOM;
        } else if (lastFragment instanceof BaseFragment) {
            return ((BaseFragment) lastFragment).onBackPressed() ? BackPressedAction.LOCK : BackPressedAction.CUSTOM;
        } else if (lastFragment instanceof ComposeFragment) {
            return BackPressedAction.SYSTEM;
        } else {
            return BackPressedAction.CUSTOM;
        }
    }

    public void displayStartUpMenu() {
        // The menu is posted on its own view with a 500 ms delay, so the change happens on the UI
        // thread after pending layout work.
        this.startUpMenuView.postDelayed(() -> startUpMenuView.setVisibility(View.VISIBLE), 500);
    }

    public MainBottomNavigationView getBtvNavigationView() {
        return btvNavigationView;
    }

    /*
     * Events
     */

    @Subscribe
    public void popFragment(PopFragmentEvent event) {
        // Two modes. With `until`, the named fragment and everything above it are removed, never
        // the root. For [Map, A, B, C] and until = B, the index is 2, so C and B go and [Map, A]
        // remains; for until = A only [Map] remains. The flag 1 passed to the FragmentManager is
        // POP_BACK_STACK_INCLUSIVE, matching that. Otherwise up to `number` entries are popped one
        // at a time, stopping at the root.
        if (fragments.size() > 1) {
            if (!Strings.isNullOrEmpty(event.until)) {
                int backStackEntryNumber = isInBackstack(event.until);
                if (backStackEntryNumber != -1) {
                    while (fragments.size() > 1 && fragments.size() > backStackEntryNumber) { fragments.removeLast(); }
                    resumeLastFragment();
                    FragmentActivityExtensionsKt.safePopSupportBackStackImmediate(this, event.until, 1);
                }
            } else {
                for (int i = 0; i < event.number; i++) {
                    if (fragments.size() > 1) {
                        fragments.pollLast();
                        FragmentActivityExtensionsKt.safePopSupportBackStackImmediate(this);
                    }
                }
                resumeLastFragment();
            }
        }

        // The pop listener runs even when nothing was popped, for example when only the root
        // remains or `until` was not found.
        if (event != null && event.listener != null) event.listener.onFragmentPop();

        // Records the new top as the last shown, so a request to show that same class right away
        // is ignored by showFragment.
        lastFragmentShown = fragments.getLast().getClass().getName();

        KeyboardUtils.hide(this);

        refreshBackStackFragmentsVisibility();
    }

    /**
     * Returns the list index of the first fragment whose exact runtime class name matches, or -1.
     * Subclasses do not match, so callers must pass the concrete class name that was pushed.
     */
    public int isInBackstack(String fragmentClassName) {
        int i = 0;
        for (Iterator<Fragment> it = fragments.iterator(); it.hasNext(); i++) {
            Fragment entry = it.next();
            if (fragmentClassName.equals(entry.getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    @Subscribe
    public void showCrispActivity(ShowCrispActivityEvent event) {
        // CRISP
        // initialize CRISP
        Crisp.configure(this, "YOUR_CRISP_WEBSITE_ID");
        // set user data
        if (accountRepository.isUserConnected()) {
            // The nickname and email of the signed-in user are attached to the chat session.
            // Anonymous users open the chat without them.
            Crisp.setUserNickname(accountRepository.getUser().username);
            Crisp.setUserEmail(accountRepository.getUser().email);
        }
        //Save session
        Crisp.setSessionString("plateform", "android");
        // Session strings describe the app version, OS release and SDK level, device model and
        // brand, so support can see the client's environment.
        Crisp.setSessionString("app_version", AppUtils.getVersion(this));
        Crisp.setSessionString("os_version", Build.VERSION.RELEASE);
        Crisp.setSessionString("os_sdk", String.valueOf(Build.VERSION.SDK_INT));
        Crisp.setSessionString("device", Devices.getModel());
        Crisp.setSessionString("brand", Build.BRAND);
        Crisp.setSessionString("android", "chat");
        //show CRISP
        startActivity(new Intent(this, ChatActivity.class));
    }

    /**
     * Pushes a fragment. An event whose fragment name equals lastFragmentShown is dropped. The
     * current top gets a direct onPause call, which resumeLastFragment later pairs with onResume.
     * In replace mode the top back stack entry and the list's last entry are both removed before
     * the add. Only events with addToBackStack are appended to the list; otherwise the fragment is
     * added to the container without being tracked there. Exceptions are passed to
     * ExceptionsHandler, and the transaction may then be left uncommitted.
     */
    @Subscribe
    public void showFragment(ShowFragmentEvent event) {
        try {
            if (event.getFragmentName().equals(lastFragmentShown)) {
                if (logger != null) logger.w(this, "Fragment already showing");
                return;
            }
            if (AppFeature.STARTUP_MENU.isAvailable(this.appContext))
                this.startUpMenuView.setVisibility(View.GONE);
            KeyboardUtils.hide(this);


            lastFragmentShown = event.getFragmentName();
            if (fragments.size() > 0) ((Fragment) fragments.get(fragments.size() - 1)).onPause();

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            if (event.getReplace()) {
                Fragment lastFragment = (Fragment) fragments.getLast();
                supportFragmentManager.popBackStackImmediate();
                transaction = transaction.add(R.id.fragment_container, event.getFragment());
                fragments.removeLast();
            } else {
                if (event.getHasBottomAnimation()) {
                    transaction = transaction.setCustomAnimations(
                            R.anim.slide_in_bottom, R.anim.slide_out_top,
                            R.anim.slide_in_bottom, R.anim.slide_out_top);
                }
                transaction = transaction.add(R.id.fragment_container, event.getFragment());
            }
            if (event.getAddToBackStack()) {
                transaction = transaction.addToBackStack(event.getFragmentName());
                fragments.addLast(event.getFragment());
            }

            // commitAllowingStateLoss lets bus events commit even after the state was saved, at
            // the price that such a transaction may be lost if the activity is restored.
            transaction.commitAllowingStateLoss();

            logCurrentView(event.getFragment());

            if (event.getListener() != null) { /* Nothing */ }

            refreshBackStackFragmentsVisibility();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void replaceActivity(ReplaceActivityEvent event) {
        // The new activity is started before this one finishes, so the task always has a screen to
        // show.
        startActivity(event.intent);
        finish();
    }

    @Subscribe
    public void showRecordView(ShowRecordViewEvent event) {
        // Without a signed-in user, the sign-in screen comes first, and its listener calls this
        // method again, so the connection is checked a second time before the Record screen opens.
        if (this.accountRepository.isUserConnected()) {
            ShowFragmentEvent showFragmentEvent = new ShowFragmentEvent(new ComposeRecordFragment());
            showFragmentEvent.setHasBottomAnimation(Boolean.TRUE);
            this.bus.post(showFragmentEvent);
        } else {
            MyAccountAuthenticationFragment accountAuthenticationFragment = MyAccountAuthenticationFragment_.builder().build();
            accountAuthenticationFragment.setAuthenticationListener(method -> showRecordView(event));
            this.bus.post(new ShowRootPlusFragmentEvent(accountAuthenticationFragment));
        }
    }

    @Subscribe
    public void showActivity(ShowActivityEvent event) {
        startActivity(event.intent);
    }

    @Subscribe
    public void replaceRootFragment(ReplaceRootFragmentEvent event) {
        // Rebuilds the stack as [Map, target]. clearFragments resets lastFragmentShown, so the map
        // push is not skipped as a duplicate. When the target is the map class itself, only the
        // map is pushed.
        clearFragments(new ClearFragmentsEvent());
        KeyboardUtils.hide(this);
        showFragment(new ShowFragmentEvent(MapMainFragment_.builder().build()));
        if (!event.fragmentName.equals(MapMainFragment_.class.getName()))
            showFragment(new ShowFragmentEvent(event.fragment));
        refreshBackStackFragmentsVisibility();
    }

    @Subscribe
    public void showRootFragment(ShowRootFragmentEvent event) {
        try {
            if (AppFeature.STARTUP_MENU.isAvailable(this.appContext))
                this.startUpMenuView.setVisibility(View.GONE);
            if (fragments.size() > 1) {
                KeyboardUtils.hide(this);
                while (fragments.size() > 1) {
                    fragments.removeLast();
                }
                getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
                resumeLastFragment();
                lastFragmentShown = fragments.getLast().getClass().getName();
            }

            if (event != null && event.getListener() != null) {
                event.getListener().onRootFragmentShown();
            }

            refreshBackStackFragmentsVisibility();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void showRootPlusFragment(ShowRootPlusFragmentEvent event) {
        try {
            if (AppFeature.STARTUP_MENU.isAvailable(this.appContext))
                this.startUpMenuView.setVisibility(View.GONE);
            KeyboardUtils.hide(this);

            lastFragmentShown = event.fragmentName;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            while (fragments.size() > 1) {
                // popBackStack only queues the pop, which removes the fragment before the add
                // runs; a remove in the add's transaction would bring it back when that is popped.
                supportFragmentManager.popBackStack();
                fragments.removeLast();
            }

            // The added fragment always goes onto the back stack and into the list, so a later
            // back press returns to the root.
            transaction = transaction.add(R.id.fragment_container, event.fragment);
            transaction = transaction.addToBackStack(event.fragmentName);
            fragments.addLast(event.fragment);

            transaction.commitAllowingStateLoss();

            logCurrentView(event.fragment);

            refreshBackStackFragmentsVisibility();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void clearFragments(ClearFragmentsEvent event) {
        try {
            if (AppFeature.STARTUP_MENU.isAvailable(this.appContext))
                this.startUpMenuView.setVisibility(View.GONE);
            fragments.clear();
            lastFragmentShown = "";
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            KeyboardUtils.hide(this);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void hideActionBar(HideActionBarEvent event) {
        // updateLogoAndUp calls this and showActionBar directly with a null event. They rely on
        // the support action bar set in bind.
        getSupportActionBar().hide();
    }

    @Subscribe
    public void showActionBar(ShowActionBarEvent event) {
        getSupportActionBar().show();
    }

    public void setActionBarAlpha(float alpha) {
        acbToolbar.setAlpha(alpha);
        acbToolbar.invalidate();
        acbToolbar.requestLayout();
    }

    @Subscribe
    public void setActionBarAsOverlay(SetActionBarAsOverlayEvent event) {
        // Only the toolbar's background drawable becomes transparent, so the title and icons stay
        // visible over the content below. unsetActionBarAsOverlay restores full opacity with 255.
        acbToolbar.getBackground().setAlpha(0);
    }

    @Subscribe
    public void unsetActionBarAsOverlay(UnsetActionBarAsOverlayEvent event) {
        acbToolbar.getBackground().setAlpha(255);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == inAppUpdateManager.getRequestCode()) {
            inAppUpdateManager.onActivityResult(resultCode);
        }

        if (this.fragments != null && this.fragments.size() > 0) {
            Fragment fragment = (Fragment) this.fragments.getLast();
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void enableVoiceGuide(EnableVoiceGuideEvent event) {

        // When the speech engine initialized, the guide is unmuted and the option is saved.
        // Otherwise only a voice-data check is started with request code 2011, and the option
        // stays unchanged. A dialog explains that speech is needed when no activity can run that
        // check.
        if (event.enable) {

            if (this.speecher.getState() == Speecher.State.INITIALIZATION_SUCCESS) {
                if (logger != null) logger.w(this, "Enable voice guide");

                navigationVoiceFeedBackManager.setMute(false);
                UserOptions userOptions = userOptionsRepository.getUserOptions();
                userOptions.vocalGuide = true;
                userOptionsRepository.saveUserOptions(userOptions);

            } else {
                try {
                    if (logger != null) logger.w(this, "Enable voice guide");
                    Intent intent = new Intent();
                    intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                    this.uiContext.startActivityForResult(intent, 2011);
                } catch (ActivityNotFoundException ex) {
                    if (logger != null) logger.w(this, "can not checkIfTtsIsAvailable");
                    Dialogs.notifyTextToSpeechNeeded(this.uiContext);
                }
            }
        } else {
            if (logger != null) logger.w(this, "Disable voice guide");

            UserOptions userOptions = userOptionsRepository.getUserOptions();
            userOptions.vocalGuide = false;

            navigationVoiceFeedBackManager.setMute(true);

            userOptionsRepository.saveUserOptions(userOptions);
        }
        // Posted after every branch, including the one that only started the voice-data check.
        bus.post(new NavigationSettingsUpdatedEvent());
    }

    /**
     * CHECK_VOICE_DATA_PASS means the speech engine has its data. Any other result code shows the
     * dialog explaining that text-to-speech is needed.
     */
    public void onTtsAvailabilityChecked(int resultCode) {
        switch (resultCode) {
            case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
                break;
            default:
                Dialogs.notifyTextToSpeechNeeded(this.uiContext);
                break;
        }
    }

    @Subscribe
    public void killApp(KillAppEvent event) {
        // finishAffinity closes this task's activities that share the affinity, then
        // System.exit(0) ends the process.
        finishAffinity();
        System.exit(0);
    }

    @Subscribe
    public void displayBaseDataLoaded(OnBaseAppDataLoadedEvent event) {
        this.viewBaseDataLoaded.showForAFewTime();
    }

    @Subscribe
    public void restartActivity(RestartActivityEvent event) {
        recreate();
    }

    @Subscribe
    public void requestPermission(RequestPermissionEvent event) {
        // A single-entry array matching the marker checked here selects the notification path: on
        // API 33 and above the push SDK asks for POST_NOTIFICATIONS only when it is not granted
        // and no rationale is due, and below API 33 nothing is requested. Any other array is
        // requested directly, and the answer arrives in onRequestPermissionsResult.
        if (event.permissions.length == 1 && event.permissions[0] == "") {

            // Request notification permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionsUtils.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)
                        && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    Batch.Push.requestNotificationPermission(this);
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, event.permissions, event.requestCode);
        }

    }


    @Subscribe
    public void showGrantMissingUserTracePermissionsDialog(ShowGrantMissingUserTracePermissionsDialogEvent event) {
        // The dialog appears only while this window has focus. It has no cancel listener, unlike
        // the one used in showMainView.
        if (hasWindowFocus())
            Dialogs.showUserTracePermissionsNeeded(this.uiContext, this.bus, this.prefs, UserPermissionsUtils.getMissingPermissions(this.appContext, this.userTraceRepository), null, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.fragments != null && this.fragments.size() > 0) {
            Fragment fragment = (Fragment) this.fragments.getLast();
            if (fragment != null)
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*
     * Methods
     */

    public void refreshBackStackFragmentsVisibility() {
        // Only the top fragment's options menu stays visible, so fragments beneath it do not add
        // menu items. For three entries, indices 0 and 1 are hidden and 2 is shown.
        // invalidateOptionsMenu then rebuilds the menu.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);
            fragment.setMenuVisibility(i == fragments.size() - 1);
        }
        super.invalidateOptionsMenu();
    }


    public void reBindSearchListener() {
        // The search source recorded on the SearchFragment selects the fragment that should
        // receive its results. That fragment is looked up by type in the list.
        SearchFragment searchFragment = (SearchFragment) getFragmentOfType(SearchFragment_.class);
        if (searchFragment != null && searchFragment.getSearchSource() != null) {
            SearchFragment.SearchSource searchSource = searchFragment.getSearchSource();
            switch (searchSource) {
                case MAP_MAIN_FRAGMENT:
                    searchFragment.setListener((MapMainFragment) getFragmentOfType(MapMainFragment_.class));
                    break;
                case MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__ADD:
                case MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__UPDATE:
                    searchFragment.setListener((MapItineraryWaypointsSummaryFragment) getFragmentOfType(MapItineraryWaypointsSummaryFragment.class));
                    break;
                case MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__ADD:
                case MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__UPDATE:
                    searchFragment.setListener(((MapMainFragment) getFragmentOfType(MapMainFragment.class)).viewItineraryWaypointsSummary);
                    break;
            }
        }
    }

    public Fragment getFragmentOfType(Class fragmentClass) {
        // Uses isInstance, so a subclass matches the class passed in. For example,
        // MapMainFragment.class also finds a MapMainFragment_ instance. Returns the match nearest
        // the root, or null.
        for (Fragment fragment : (LinkedList<Fragment>) fragments) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Gives the new top a direct onResume, paired with the onPause that showFragment calls on the
     * old top, then restyles the chrome and logs the view. An empty list does nothing.
     */
    public void resumeLastFragment() {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            Fragment fragment = (Fragment) this.fragments.getLast();

            if (fragment != null) {
                fragment.onResume();
                updateLogoAndUp();
                logCurrentView(fragment);;
            }
        }
    }

    /**
     * Logs the name of the fragment passed in. The list's top is checked only to require a
     * non-empty list, not to choose what is logged.
     */
    public void logCurrentView(Fragment fragment) {
        try {
            if (this.fragments != null && !this.fragments.isEmpty()) {
                Fragment lastFragment = (Fragment) this.fragments.getLast();
                if (lastFragment != null) {
                    // Log View
                    ExceptionsHandler.logFragment(Objects.name(fragment));
                }
            }
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    @Subscribe
    public void updateBottomBarRecordingStatus(UserTraceRecordingStatusEvent event) {
        MenuItem itmRecord = btvNavigationView.getMenu().findItem(R.id.itmNavigationRecord);
        View recordView = btvNavigationView.findViewById(R.id.itmNavigationRecord);

        int recordTitleColorId;
        String recordTitle = getString(R.string.livetracker_action_start);

        if (userTraceRecordingService.isStarted()) {
            itmRecord.setIcon(R.drawable.ic_bottom_navigation_bar_record_running);
            if (!animatorTabRecord.isStarted()) {
                animatorTabRecord = ObjectAnimator.ofInt(recordView, "backgroundColor",
                        new int[]{getColor(R.color.primary_white),
                                getColor(R.color.secondary_recording_bottom_bar_background_red)});
                animatorTabRecord.setDuration(1000);
                animatorTabRecord.setEvaluator(new ArgbEvaluator());
                animatorTabRecord.setRepeatMode(ValueAnimator.REVERSE);
                animatorTabRecord.setRepeatCount(ValueAnimator.INFINITE);
                animatorTabRecord.start();
            }
            recordTitleColorId = R.color.secondary_recording_bottom_bar_title_red;
        } else {
            // Animator ended if has been started
            if (animatorTabRecord.isStarted()) {
                animatorTabRecord.end();
            }

            recordTitleColorId = userTraceRecordingService.isStopped() && !itmRecord.isChecked()
                    ? R.color.primary_medium_gray : R.color.primary_dark_green;
            itmRecord.setIcon(R.drawable.selector_navigation_bar_record);
            recordView.setBackgroundColor(ContextCompat.getColor(this.uiContext, R.color.primary_white));
        }

        // Record color title
        SpannableString colouredTitle = new SpannableString(recordTitle);
        colouredTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.uiContext, recordTitleColorId)), 0, colouredTitle.length(), 0);
        itmRecord.setTitle(colouredTitle);

        if (event.getUpdateBottomBarVisibility()) {
            updateLogoAndUp();
        }
    }

    /**
     * Starts as an unstarted animator, so the isStarted checks above work before the first
     * recording.
     */
    protected ObjectAnimator animatorTabRecord = new ObjectAnimator();

    @Subscribe
    public void showMessageInfo(ShowMessageInfoEvent event) {
        this.viewMessageInfo.show(event.getDuration(), event.getMessage(), event.isError());
    }

    /**
     * Restyles the chrome from what the top fragment implements.
     * ContextDependantBottomNavigationBar decides at runtime, and its cast to
     * VisibleBottomNavigationBar requires both interfaces; otherwise the catch below skips the
     * rest of the update. Hiding the bar also detaches its listener, which
     * updateBottomNavigationViewSelection re-attaches once the bar is shown again.
     */
    public void updateLogoAndUp() {
        try {

            // Bottom navigation bar visibility
            if (fragments.size() > 0) {
                Fragment fragment = (Fragment) fragments.getLast();

                if (fragment != null && fragment instanceof ContextDependantBottomNavigationBar) {
                    if (((ContextDependantBottomNavigationBar) fragment).shouldShowBottomNavigationBar()) {
                        btvNavigationView.showWithoutDelay();
                        updateBottomNavigationViewSelection(((VisibleBottomNavigationBar) fragment).getBottomNavigationBarType());
                    } else {
                        btvNavigationView.setOnItemSelectedListener(null);
                        btvNavigationView.hideWithoutDelay();
                    }
                } else if (fragment != null && fragment instanceof VisibleBottomNavigationBar) {
                    btvNavigationView.showWithoutDelay();
                    updateBottomNavigationViewSelection(((VisibleBottomNavigationBar) fragment).getBottomNavigationBarType());
                } else {
                    btvNavigationView.hideWithoutDelay();
                }

                // Screen orientation follow user on map fragment
                if (fragment != null && fragment instanceof OrientationMode && ((OrientationMode) fragment).allowFollowUser())
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER); // Screen orientation follows the user's preferred orientation
                else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Screen orientation is always portrait

                // Icon
                if (fragment != null && fragment instanceof Iconable) {
                    int iconId = ((Iconable) fragment).getIcon();
                    getSupportActionBar().setIcon(iconId);
                } else {
                    getSupportActionBar().setIcon(null);
                }

                if (fragment != null) {
                    // Overlayed fragments hide the padding view so their content runs under the
                    // toolbar. NoActionBar hides the bar, and any other fragment shows it and
                    // resets the alpha to 1, undoing a fade left by a previous screen.
                    if (fragment instanceof ActionBarOverlayed) {
                        viewActionBarPadding.setVisibility(View.GONE);
                    } else {
                        viewActionBarPadding.setVisibility(View.VISIBLE);
                    }

                    if (fragment instanceof NoActionBar) {
                        hideActionBar(null);
                    } else {
                        this.showActionBar(null);
                        this.setActionBarAlpha(1);
                    }
                }

            } else {
                getSupportActionBar().setIcon(null);
            }

            // Title
            if (fragments.size() > 0) {
                Fragment fragment = (Fragment) fragments.getLast();
                // Only Titlable fragments set the title, so a fragment without it keeps the
                // previous text. A failing getTitle is ignored.
                if (fragment != null && fragment instanceof Titlable) {
                    try {
                        String fragmentTitle = ((Titlable) fragment).getTitle();
                        acbToolbarTitle.setText(fragmentTitle);
                    } catch (Exception ex) {
                        // Nothing to do
                    }
                }
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ExceptionsHandler.logActivity("onStart()");
        // Captures the battery level, battery percentage and start time at every start, not only
        // the first.
        onCreateBatteryUsage = deviceBatteryService.getBatteryLevel();
        onCreateBatteryPercent = deviceBatteryService.getBatteryPercentage();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        ExceptionsHandler.logActivity("onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        ExceptionsHandler.logActivity("onStop()");
        // The update listener is removed at every stop, and the first-launch flag is cleared so
        // later launches are not treated as the first.
        inAppUpdateManager.removeUpdateListener();
        this.prefs.editBoolean("is_first_time_launch", false);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs inside a try, so super.onDestroy is always reached even if a cancel call
        // fails.
        userTraceLogger.addActivityTransitionInfo("[MainActivity] Destroy");
        ExceptionsHandler.logActivity("onDestroy()");
        try {
            uiContext = null;

            fragments.clear();
            deepLinkManager.clear();

            inAppUpdateManager.removeUpdateListener();
            Notifications.cancelDirection(this);
            Notifications.cancelCurrentLiveStat(this);
            Notifications.cancelPastLiveStat(this);
            Notifications.cancelEnableActivityRecognition(this);
            Notifications.cancelContinueNavigationUsingNextSection(this);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bus.listRegistered();
    }

    @Override
    public void onReceiveDeeplinkData(DeepLinkData data) {
        // Deep links without a fragment are ignored. A user who is not signed in first gets the
        // sign-in screen, and its listener shows the linked fragment after authentication. Both
        // are pushed by calling showFragment directly rather than through the bus.
        if (data.fragment != null) {

                ShowFragmentEvent deepLinkEvent = new ShowFragmentEvent(data.fragment);

                if (!accountRepository.isUserConnected()) {
                    MyAccountAuthenticationFragment accountAuthenticationFragment = MyAccountAuthenticationFragment_.builder().build();
                    accountAuthenticationFragment.setAuthenticationListener(new AuthenticationListener() {
                        @Override
                        public void onUserAuthenticated(AuthenticationMethod authenticationMethod) {
                            MainActivity.this.showFragment(deepLinkEvent);
                        }
                    });
                    this.showFragment(new ShowFragmentEvent(accountAuthenticationFragment));
                } else {
                    this.showFragment(deepLinkEvent);
                }
        }
    }
}
