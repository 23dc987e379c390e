/*
 * Background Android service that refreshes the connected user's data once per start and then
 * stops itself. start() sends the start intent. onStartCommand records the running object in the
 * static instance field and calls automaticRefresh. When the network is up, automaticRefresh
 * registers the notification token if needed, syncs reports, reloads the account through
 * loadAccount and refreshes the user repositories. The static stop() ends the run when there is no
 * network, when there is nothing to refresh, when every refresh has called back, or when a step
 * throws.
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
import fr.nornetor.core.common.repositories.RefreshableDataRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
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
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.MainActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SyncUserDataService extends
    Hilt_SyncUserDataService {

    /**
     * Set in onStartCommand and cleared by stop() and onDestroy. Static code uses it to tell
     * whether a run is active and to reach the service so it can stop it.
     */
    public static SyncUserDataService instance;

    /**
     * The base class injects these during onCreate, so they are ready before onStartCommand. They
     * must stay visible to this package for the members injector to assign them.
     */
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected BikeStationRepository bssManager;
    @Inject
    protected LocalBikeStationDataSource bssRepository;
    @Inject
    protected LocalUserBikeStationDataSource localUserBikeStationDataSource;
    @Inject
    protected LocalBikeStationProviderDataSource bssProviderRepository;
    @Inject
    protected RemoteBikeStationDataSource remoteBikeStationDataSource;
    @Inject
    protected BikeParkingRepository parkingManager;
    @Inject
    protected ReportRepository reportRepository;
    @Inject
    protected PoiRepository poiRepository;
    @Inject
    protected RideRepository rideRepository;
    @Inject
    protected RideSetRepository rideSetRepository;
    @Inject
    protected LocalRideDataSource localRideDataSource;
    @Inject
    protected RemoteUserDataSource remoteUserDataSource;
    @Inject
    protected UserPlaceRepository userPlaceRepository;
    @Inject
    protected UserTripRepository userTripRepository;
    @Inject
    protected UserBikeStationRepository userBikeStationRepository;
    @Inject
    protected UserRideRepository userRideRepository;
    @Inject
    protected SavedItineraryRepository savedItineraryRepository;
    @Inject
    protected NavigationManager navigationManager;
    @Inject
    protected UserTraceRepository userTraceRepository;
    @Inject
    protected LocalUserTraceDataSource localUserTraceDataSource;
    @Inject
    protected RemotePushNotificationDataSource remotePushNotificationDataSource;

    /**
     * The context argument is not used; the application context starts the service instead. Any
     * exception is handed to ExceptionsHandler rather than thrown to the caller.
     */
    public static void start(Context context) {
        try {
            // A live instance only produces a warning when logging is enabled. The intent below is
            // still sent.
            if (instance != null) {
                if (Logs.canPrint()) {
                    Logs.warn(SyncUserDataService.class, "already started, don't do anything");
                }
            }
            Intent intent = new Intent(BaseApplication.getAppContext(), SyncUserDataService_.class);
            BaseApplication.getAppContext().startService(intent);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            // instance must be set before automaticRefresh, because stop() and the refresh
            // callbacks reach the service only through it. If it were null, they would never call
            // stopSelf.
            instance = this;
            automaticRefresh();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            stop();
        }

        // 2 is Service.START_NOT_STICKY, so if the process is killed mid-run the system does not
        // recreate the service.
        return 2;
    }


    /**
     * Runs only after instance is set. With no connection, nothing is attempted and the service
     * stops at once.
     */
    public void automaticRefresh() {
        if (!Internet.isAvailable(context)) {
            stop();
            return;
        }
        // Update device notifications token if not registered already
        if (accountRepository.isUserConnected() && !accountRepository.isDeviceRegistered()) {
            accountRepository.createDeviceNotificationToken();
        }

        // The report sync and the account reload start here, but they are not part of the
        // completion count below.
        reportRepository.sync();
        loadAccount();

        List<RefreshableDataRepository> refreshables = new ArrayList<>();

        // Only a connected user gets repositories to refresh, five of them. Otherwise the list
        // stays empty and the else branch stops the service.
        if (accountRepository.isUserConnected()) {
            refreshables.add(userBikeStationRepository);
            refreshables.add(userRideRepository);
            refreshables.add(userPlaceRepository);
            refreshables.add(userTripRepository);
            refreshables.add(savedItineraryRepository);
        }

        if (!refreshables.isEmpty()) {
            // Stop the service once every repository has finished refreshing
            List<Integer> calls = new ArrayList<>();
            for (RefreshableDataRepository repository : refreshables) {
                repository.refresh(() -> {
                    // Each callback appends one entry, so the list size counts finished refreshes.
                    // With five repositories, the fifth callback brings the size to 5 and calls
                    // stop(). The value 0 is only a marker.
                    calls.add(0);
                    if (calls.size() == refreshables.size()) {
                        stop();
                    }
                });
            }
        } else {
            stop();
        }
    }

    /**
     * Requests the current user's account by id, only when the repository is available and a user
     * is connected. It returns before the answer arrives.
     */
    public void loadAccount() {
        // Load user account with launch
        if (accountRepository.isAvailable()) {
            if (accountRepository.isUserConnected()) {
                final User user = accountRepository.getUser();

                remoteUserDataSource.getUserAccount(user.getId(), new NornetorCallback<User>() {
                    // The result object isn't read here. Listeners learn of the update through the
                    // event posted on the bus.
                    @Override
                    public void onSuccess(User result) {
                        // Update current user
                        bus.post(new OnUserAccountUpdatedEvent());
                    }

                    @Override
                    public void onFailure(ClientFailure clientFailure) {
                        // Only these three failure types reopen the main activity; any other
                        // failure is ignored. FLAG_ACTIVITY_NEW_TASK is needed because an activity
                        // started from a service context has no task to join.
                        if (clientFailure.getType() == ClientFailure.Type.NOT_FOUND ||
                                clientFailure.getType() == ClientFailure.Type.FORBIDDEN ||
                                clientFailure.getType() == ClientFailure.Type.UNAUTHORIZED) {
                            // Account has been deleted
                            MainActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
                        }
                    }
                });
            }
        }
    }


    /**
     * Static, so callbacks and error paths can end the run without holding a reference. A second
     * call finds instance null and does nothing.
     */
    public static void stop() {
        if (instance != null) {
            instance.stopSelf();
            instance = null;
        }
    }

    @Override
    public void onDestroy() {
        // Covers the system destroying the service without stop(), so that start() and stop()
        // never see a dead object.
        instance = null;
        super.onDestroy();
    }

    /*** Unused methods ***/
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null refuses binding.
        return null;
    }

}
