/*
 * Exercises RefreshDataService, SyncUserDataService and the repositories they refresh against the
 * StandInBackend rule's server, whose tables tests fill through its store. Services are started as
 * the app starts them, through their static start method. startSentService then picks the sent
 * intent out of Robolectric's started-service queue and runs create and onStartCommand on a built
 * instance. Repositories come from the Hilt singleton component, and asynchronous ends are awaited
 * with SignedInUser.await on flags set in callbacks or on static state. Account updates are
 * watched by a subscriber registered on the Otto bus for the length of one test.
 */
package fr.nornetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import dagger.hilt.internal.GeneratedComponentManager;

import fr.nornetor.DaggerApp_HiltComponents_SingletonC;
import fr.nornetor.SignedInUser;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.stubs.backend.BackendStore.Table;
import fr.nornetor.views.MainActivity_;
import fr.telronex.nornetor.StandInBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash screen's RefreshDataService.start readies the base data once and the service
 * stops itself; the saved itineraries answer a reload with no user signed in;
 * SyncUserDataService.start after sign-in brings the user's places from the backend into the local
 * database and stops once every user repository has answered; a sign-in the backend refuses sends
 * the user back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataAndUserSyncServicesTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();
    private Application app;
    private DaggerApp_HiltComponents_SingletonC.SingletonCImpl graph;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The application's generated component is cast to the generated implementation to reach
        // its provider fields.
        graph = (DaggerApp_HiltComponents_SingletonC.SingletonCImpl) ((GeneratedComponentManager<?>) app).generatedComponent();
    }

    @Test
    public void firstStartReadiesTheBaseDataAndStops() {
        // start only sends the intent; the service runs once startSentService builds it from that
        // intent.
        RefreshDataService.start(app);
        RefreshDataService service = startSentService(RefreshDataService_.class);

        SharedPreferencesRepository prefs = (SharedPreferencesRepository) graph.provideSharedPreferenceRepositoryProvider.get();
        // The flag set by the first run. accountFetchedByEitherServiceIsAnnouncedOnTheBus sets it
        // by hand to take the later-start path.
        assertTrue(prefs.getBoolean("base_data_loaded"));
        assertTrue(((PoiRepository) graph.providePoiManagerProvider.get()).isReady());
        assertTrue(((ReportRepository) graph.provideReportManagerProvider.get()).isReady());
        assertTrue(((RideSetRepository) graph.provideRideSetManagerProvider.get()).isReady());
        assertTrue(((BikeStationRepository) graph.provideBikeStationManagerProvider.get()).isReady());
        // isStoppedBySelf shows the service called stopSelf itself rather than being stopped from
        // outside.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** A manual reload (RefreshDataService.manualRefresh) ends when the saved itineraries answer. */
    @Test
    public void savedItinerariesAnswerARefreshWithNoUserSignedIn() {
        // A one-element array, because Java lambdas capture only effectively final locals but may
        // write into an array they capture.
        boolean[] answered = {false};
        ((SavedItineraryRepository) graph.provideSavedItineraryManagerProvider.get()).refresh(() -> answered[0] = true);
        // Checked right after refresh returns with no waiting, so the callback must have run
        // within refresh.
        assertTrue(answered[0]);
    }

    @Test
    public void aParkingThatCannotBeReadLeavesTheOthersLoaded() throws Exception {
        // The first parking's capacity comes as an object, not a number.
        backend.getServer().store().insert(Table.PARKINGS, JsonParser.parseString("{\"id\": 901,"
                + " \"location\": {\"latitude\": 47.2, \"longitude\": -1.55}, \"isPayant\": false, \"is_payant\": false,"
                + " \"isStation\": false, \"is_station\": false, \"isSheltered\": false, \"is_sheltered\": false,"
                + " \"capacity\": {}}").getAsJsonObject());
        // This parking has only an id, a location and a capacity; it must still load with capacity
        // 24 even though the row before it can't be parsed.
        backend.getServer().store().insert(Table.PARKINGS, JsonParser.parseString("{\"id\": 902,"
                + " \"location\": {\"latitude\": 47.21, \"longitude\": -1.56}, \"capacity\": 24}").getAsJsonObject());

        boolean[] refreshed = {false};
        ((BikeParkingRepository) graph.provideBikeParkingManagerProvider.get()).refresh(() -> refreshed[0] = true);
        // Waits until the refresh callback has set the flag.
        SignedInUser.await(() -> refreshed[0]);

        // Read from the local data source, not the backend, so the value shows it was stored on
        // the device.
        LocalBikeParkingDataSource parkings = (LocalBikeParkingDataSource) graph.provideBikeParkingRepositoryProvider.get();
        assertEquals(24, parkings.get(902L).getCapacity());
    }

    @Test
    public void rideAndRideSetRefreshesEndReadyWhenTheServerAnswers() throws Exception {
        RideRepository rides = (RideRepository) graph.provideRideManagerProvider.get();
        RideSetRepository rideSets = (RideSetRepository) graph.provideRideSetManagerProvider.get();
        // One flag per repository; the wait below ends only when both callbacks have run, in
        // either order.
        boolean[] ended = {false, false};

        rides.refresh(() -> ended[0] = true);
        rideSets.refresh(() -> ended[1] = true);
        SignedInUser.await(() -> ended[0] && ended[1]);

        assertTrue(rides.isReady() && rideSets.isReady());
    }

    @Test
    public void withTheServerDownTheRideRefreshStillEnds() throws Exception {
        // The server is stopped before the refresh, so every request fails; the refresh must still
        // call back and mark the repository ready.
        backend.getServer().stop();
        RideRepository rides = (RideRepository) graph.provideRideManagerProvider.get();
        boolean[] ended = {false};

        rides.refresh(() -> ended[0] = true);
        SignedInUser.await(() -> ended[0]);

        assertTrue(rides.isReady());
    }

    @Test
    public void userSyncBringsThePlacesHomeAndStops() throws Exception {
        User user = SignedInUser.signIn(backend.getServer(), (AccountRepository) graph.provideAccountManagerProvider.get());
        // GeoJSON lists longitude first, so [5.7245, 45.1885] is longitude 5.7245, latitude
        // 45.1885.
        JsonObject home = JsonParser.parseString("{\"title\": \"Home\", \"address\": \"2 rue Lesdiguieres\", \"type\": \"HOME\","
                + " \"geo_point\": {\"type\": \"Point\", \"coordinates\": [5.7245, 45.1885]}}").getAsJsonObject();
        // Stored under the user's id parsed to a long, so it belongs to this user's rows.
        backend.getServer().store().insertFor(Table.PLACES, Long.parseLong(user.getId()), home);

        SyncUserDataService.start(app);
        SyncUserDataService service = startSentService(SyncUserDataService_.class);
        // The test takes a null static instance as the end of the sync; the self-stop and the
        // saved home address are checked afterwards.
        SignedInUser.await(() -> SyncUserDataService.instance == null);

        assertTrue(shadowOf(service).isStoppedBySelf());
        LocalUserPlaceDataSource places = (LocalUserPlaceDataSource) graph.provideUserPlaceRepositoryProvider.get();
        assertEquals("2 rue Lesdiguieres", places.getHome().getAddress());
    }

    public static class AccountUpdates {
        final List<OnUserAccountUpdatedEvent> events = new ArrayList<>();

        @Subscribe
        public void onUserAccountUpdated(OnUserAccountUpdatedEvent event) {
            events.add(event);
        }
    }

    /** The map redraws the user's places on this event, so both services must post it. */
    @Test
    public void accountFetchedByEitherServiceIsAnnouncedOnTheBus() throws Exception {
        SignedInUser.signIn(backend.getServer(), (AccountRepository) graph.provideAccountManagerProvider.get());
        AppBus bus = (AppBus) graph.provideBusProvider.get();
        AccountUpdates updates = new AccountUpdates();
        // Registered before either service starts, so no account update is missed.
        bus.register(updates);
        // finally unregisters even when a wait fails, so the subscriber doesn't stay on the bus.
        try {
            // A later app start: the base data is there, so RefreshDataService runs its automatic refresh.
            ((SharedPreferencesRepository) graph.provideSharedPreferenceRepositoryProvider.get()).editBoolean("base_data_loaded", true);
            RefreshDataService.start(app);
            RefreshDataService_ refresh = startSentService(RefreshDataService_.class);
            // Waits for an account event and the service's self-stop together, since either may
            // come first.
            SignedInUser.await(() -> !updates.events.isEmpty() && shadowOf(refresh).isStoppedBySelf());
            // Cleared so that the next wait counts only events posted by SyncUserDataService.
            updates.events.clear();

            SyncUserDataService.start(app);
            SyncUserDataService_ sync = startSentService(SyncUserDataService_.class);
            SignedInUser.await(() -> !updates.events.isEmpty() && shadowOf(sync).isStoppedBySelf());
        } finally {
            bus.unregister(updates);
        }
    }

    @Test
    public void aSignInTheBackendRefusesReopensTheMainScreen() throws Exception {
        AccountRepository accounts = (AccountRepository) graph.provideAccountManagerProvider.get();
        SignedInUser.signIn(backend.getServer(), accounts);
        // Replaces the token from signIn with one the backend doesn't know, so the sync's requests
        // are refused.
        accounts.saveAuthorizationToken("Token unknown");

        SyncUserDataService.start(app);
        startSentService(SyncUserDataService_.class);
        // peek leaves the started activity in the queue for getNextStartedActivity below.
        SignedInUser.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        // Bit test on the flags: an activity started from a non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Android's part: the intent that start() sent reaches the named service's onStartCommand. */
    private <T extends android.app.Service> T startSentService(Class<T> serviceClass) {
        // Each call removes the next intent from Robolectric's queue of started services, in the
        // order they were started.
        Intent sent = shadowOf(app).getNextStartedService();
        // Libraries start their own services as the app comes up: skip to the one start() sent.
        while (!serviceClass.getName().equals(sent.getComponent().getClassName())) {
            sent = shadowOf(app).getNextStartedService();
        }
        // startCommand(0, 1) passes flags 0 and start id 1, as for a service's first start.
        return Robolectric.buildService(serviceClass, sent).create().startCommand(0, 1).get();
    }
}
