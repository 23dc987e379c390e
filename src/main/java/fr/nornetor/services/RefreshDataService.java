/*
 * Background service that loads or refreshes the app's cached data. The static start() cleans old
 * database versions and starts the service. onStartCommand then picks a path from two
 * shared-preference flags: manualRefresh when a reload is pending, automaticRefresh once base data
 * is loaded, and initData otherwise. Each path ends by stopping the service, either directly or
 * after its repositories report back through refresh listeners. The running service is kept in a
 * static field, so the static stop() can end it from those callbacks; onDestroy clears that field.
 */
package fr.nornetor.services;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.events.OnBaseAppDataLoadedEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class RefreshDataService extends Hilt_RefreshDataService {
    @Inject
    protected BikeStationRepository bssManager;
    @Inject
    protected BikeParkingRepository parkingManager;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected PoiRepository poiRepository;
    @Inject
    protected RideRepository rideRepository;
    @Inject
    protected LocalBikeStationDataSource bssRepository;
    @Inject
    protected LocalBikeStationProviderDataSource bssProviderRepository;
    @Inject
    protected UserBikeStationRepository userBikeStationRepository;
    @Inject
    protected LocalUserBikeStationDataSource localUserBikeStationDataSource;
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected NavigationManager navigationManager;
    @Inject
    protected UserTraceRepository userTraceRepository;
    @Inject
    protected LocalUserTraceDataSource localUserTraceDataSource;
    @Inject
    protected SavedItineraryRepository savedItineraryRepository;
    @Inject
    protected LocalRideDataSource localRideDataSource;
    @Inject
    protected RideSetRepository rideSetRepository;
    @Inject
    protected UserRideRepository userRideRepository;
    @Inject
    protected LocalUserTraceInfoDataSource localUserTraceInfoDataSource;
    @Inject
    protected ReportRepository reportRepository;
    @Inject
    protected RemoteBikeStationDataSource remoteBikeStationDataSource;
    @Inject
    protected RemotePushNotificationDataSource remotePushNotificationDataSource;
    @Inject
    protected RemoteUserDataSource remoteUserDataSource;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected LocationEventRepository locationEventRepository;
    @Inject
    protected UserPlaceRepository userPlaceRepository;
    @Inject
    protected UserTripRepository userTripRepository;
    /**
     * Holds the running service. It is set in onStartCommand and cleared by stop() and onDestroy;
     * null means no instance is recorded.
     */
    public static RefreshDataService instance;

    /**
     * Start base service
     */
    public static void start(final Context context) {
        try {
            // The inner try keeps an IOException from the database cleanup from blocking the
            // service start. The outer catch sends any other failure to ExceptionsHandler, so
            // callers never see an exception.
            try {
                CachedRoomDatabase.Companion.cleanOldDatabaseVersion(context);
            } catch (IOException e) {
                ExceptionsHandler.handle(e);
            }

            // The running check only logs. startService is still called, and Android then delivers
            // another onStartCommand to the running instance, which picks a path again.
            if (instance != null && Logs.canPrint()) {
                Logs.warn(RefreshDataService.class, "already started, don't do anything");
            }

            // The application context starts the service; the passed context is used only for the
            // database cleanup.
            Intent intent = new Intent(BaseApplication.getAppContext(), RefreshDataService_.class);
            BaseApplication.getAppContext().startService(intent);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);

        try {
            // Set before branching so that stop(), whether called directly or from refresh
            // callbacks, can reach this service.
            instance = this;

            // The needs-reloading flag wins. For example, if both flags are true, manualRefresh
            // runs, and it first resets base_data_loaded to false. If neither flag is true, as on
            // a first run, initData runs.
            if (prefs.getBoolean("base_data_needs_reloading")) {
                manualRefresh();
            } else if (prefs.getBoolean("base_data_loaded")) {
                automaticRefresh();
            } else {
                initData();
            }
        } catch (Exception e) {
            // Any exception thrown by the chosen path ends the service here.
            ExceptionsHandler.handle(e);
            stop();
        }

        // START_NOT_STICKY: if the process is killed, Android does not recreate the service until
        // it is started again.
        return START_NOT_STICKY;
    }

    /**
     * Calls init() on seven repositories in list order, with no completion callback, and then
     * marks base data as loaded, so the next start takes automaticRefresh. If any init() throws,
     * the flag is not written and onStartCommand stops the service, so the next start runs
     * initData again.
     */
    public void initData() {
        // Init databases
        List<RefreshableDataRepository> repositories = new ArrayList<>();

        repositories.add(bssManager);
        repositories.add(parkingManager);
        repositories.add(reportRepository);
        repositories.add(poiRepository);
        repositories.add(rideRepository);
        repositories.add(rideSetRepository);
        repositories.add(savedItineraryRepository);

        for (RefreshableDataRepository repository : repositories) {
            repository.init();
        }

        prefs.editBoolean("base_data_loaded", true);
        // stopSelf is called instead of stop(), so the static instance stays set until onDestroy
        // clears it.
        stopSelf();
    }

    /**
     * Without network the service stops at once. Otherwise the station, device-token, report and
     * account steps are started without waiting for them to finish. The service then stops only
     * when every user repository has called back, or at once if the user is logged out.
     */
    public void automaticRefresh() {
        if (Internet.isAvailable(context)) {

            // Refresh BSS if needed (if enabled and current location enabled)
            if (bssManager.isEnabled()) {
                GeoPoint currentLocation = geoLocationManager.getCurrentLocationAsGeoPoint();
                // A nearby-stations refresh needs a known location. When there is none, this step
                // is skipped without notice.
                if (currentLocation != null) {
                    bssManager.refreshNearbyBikeStations(currentLocation);
                }
            }

            // Register device if needed (if user logged in)
            if (accountRepository.isUserConnected() && !accountRepository.isDeviceRegistered()) {
                accountRepository.createDeviceNotificationToken();
            }

            reportRepository.sync();

            // Refresh user account data
            loadAccount();

            // Refresh user data (if user logged in)
            List<RefreshableDataRepository> repositories = new ArrayList<>();
            if (accountRepository.isUserConnected()) {
                repositories.add(userBikeStationRepository);
                repositories.add(userRideRepository);
                repositories.add(userPlaceRepository);
                repositories.add(userTripRepository);
                repositories.add(savedItineraryRepository);
            }

            if (!repositories.isEmpty()) {
                // Each listener adds one element, so the list size counts finished refreshes. With
                // five repositories, the fifth callback calls stop(). A repository that never
                // calls back leaves the service running.
                List<Integer> achievedRequests = new ArrayList<>();
                for (RefreshableDataRepository repository : repositories) {
                    repository.refresh(() -> {
                        achievedRequests.add(0);

                        if (achievedRequests.size() == repositories.size()) {
                            stop();
                        }
                    });
                }
            } else {
                // No user repositories to wait for, so stop now.
                stop();
            }
        } else {
            stop();
        }
    }

    public void manualRefresh() {
        // Cleared before anything else, so an interrupted or offline run cannot leave the
        // automatic path selected. The needs-reloading flag stays true until completion, so the
        // next start retries manualRefresh.
        prefs.editBoolean("base_data_loaded", false);

        if (Internet.isAvailable(context)) {
            // Refresh data
            final List<RefreshableDataRepository> repositories = new ArrayList<>();

            repositories.add(parkingManager);
            repositories.add(poiRepository);
            repositories.add(reportRepository);
            repositories.add(rideRepository);
            repositories.add(rideSetRepository);

            // Counts finished refreshes of the five repositories. After the fifth, saved
            // itineraries are refreshed last, and only that callback sets both flags, posts
            // OnBaseAppDataLoadedEvent and stops the service.
            final List<Integer> achievedRequests = new ArrayList<>();

            for (final RefreshableDataRepository repository : repositories) {
                repository.refresh(new RefreshableDataRepository.RefreshDataListener() {
                    @Override
                    public void onDataRefreshed() {
                        // Locking on the list makes the add and the size check one step. If each
                        // listener fires once, exactly one callback sees a size of five and starts
                        // the final refresh.
                        synchronized (repositories) {
                            achievedRequests.add(0);
                            if (achievedRequests.size() == repositories.size()) {
                                savedItineraryRepository.refresh(new RefreshableDataRepository.RefreshDataListener() {
                                    @Override
                                    public void onDataRefreshed() {
                                        // Mark init as done
                                        prefs.editBoolean("base_data_loaded", true);
                                        prefs.editBoolean("base_data_needs_reloading", false);

                                        // Fire initialization event
                                        bus.post(new OnBaseAppDataLoadedEvent());

                                        // Stop the service
                                        stop();
                                    }
                                });
                            }
                        }
                    }
                });
            }

        } else {
            stop();
        }
    }

    public void loadAccount() {
        // Only runs when the account store is available and a user is connected. It fetches the
        // account using the stored user's id.
        if (accountRepository.isAvailable() && accountRepository.isUserConnected()) {
            final User user = accountRepository.getUser();
            remoteUserDataSource.getUserAccount(user.getId(), new NornetorCallback<User>() {
                @Override
                public void onSuccess(User newUser) {
                    // The returned User is not used here; subscribers only learn that the account
                    // was updated.
                    bus.post(new OnUserAccountUpdatedEvent());
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Account no longer reachable: restart the main screen
                    if (failure.getType() == ClientFailure.Type.NOT_FOUND || failure.getType() == ClientFailure.Type.FORBIDDEN || failure.getType() == ClientFailure.Type.UNAUTHORIZED) {
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a service context, not from an activity.
                        MainActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
                    }
                }
            });
        }
    }

    /*
     * Public static methods
     */
    public static void stop() {
        // Does nothing when no instance is recorded, so repeated calls, such as a late listener
        // after the service has stopped, have no effect.
        if (instance != null) {
            instance.stopSelf();
            instance = null;
        }
    }

    /*
     * Overridable methods
     */
    @Override
    public void onDestroy() {
        // Also clears the handle when the service ends through stopSelf in initData or when the
        // system destroys it, not only through stop().
        instance = null;

        super.onDestroy();
    }


    /**
     * Service binding
     */
    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind to this service; it only runs through
        // startService.
        return null;
    }

}
