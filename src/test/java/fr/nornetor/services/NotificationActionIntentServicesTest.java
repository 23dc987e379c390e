/*
 * Checks that the paused-navigation and ride-step notifications start the right intent services,
 * and that those services post the expected events on the app's bus. Each test registers a
 * Received collector on the singleton AppBus taken from the Hilt graph. It fires a notification
 * action's PendingIntent and reads the recorded service start from the Robolectric shadow. It then
 * builds that service and calls onHandleIntent itself, and unregisters the collector before
 * checking what arrived.
 */
package fr.nornetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoints;

import fr.nornetor.App_HiltComponents;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.nornetor.core.navigation.events.StopNavigationEvent;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.map.events.OnRideStepSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The actions of the paused-navigation notification start their intent services, which
 * post the resume and stop requests on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionIntentServicesTest {

    /**
     * Collects every event its subscriber methods receive into one list, in arrival order, so a
     * test can check both which events came and in what order.
     */
    public static class Received {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onResume(ResumeNavigationEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onStop(StopNavigationEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onRideStep(OnRideStepSelectedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void pausedNavigationActionsPostResumeThenStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBus bus = EntryPoints.get(app, App_HiltComponents.SingletonC.class).getAppBus();
        Received received = new Received();
        bus.register(received);

        NotificationCompat.Builder builder = new Notifications.NavigationInstructionBuilder(app, null).buildPause();
        // The pause notification must carry exactly two actions; the test sends index 0 expecting
        // resume and index 1 expecting stop.
        assertEquals(2, builder.mActions.size());

        // Only the services the actions start: Firebase Sessions may have started its own already.
        shadowOf(app).clearStartedServices();
        // Under Robolectric, sending the PendingIntent only records the service start;
        // getNextStartedService then takes the oldest recorded start.
        builder.mActions.get(0).getActionIntent().send();
        Intent resume = shadowOf(app).getNextStartedService();
        assertEquals(NotificationActionResumeNavigationIntentService.class.getName(), resume.getComponent().getClassName());
        // The service is created but not started, so onHandleIntent runs directly on the test
        // thread rather than on an IntentService worker.
        Robolectric.buildService(NotificationActionResumeNavigationIntentService.class, resume).create().get().onHandleIntent(resume);

        builder.mActions.get(1).getActionIntent().send();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(NotificationActionStopNavigationIntentService.class.getName(), stop.getComponent().getClassName());
        Robolectric.buildService(NotificationActionStopNavigationIntentService.class, stop).create().get().onHandleIntent(stop);

        // Unregistering before asserting leaves the singleton bus without this collector.
        bus.unregister(received);
        // Exactly two events, in the order the actions were sent; an extra OnRideStepSelectedEvent
        // or a swapped order fails here.
        assertEquals(2, received.events.size());
        assertTrue(received.events.get(0) instanceof ResumeNavigationEvent);
        assertTrue(received.events.get(1) instanceof StopNavigationEvent);
    }

    /** A ride step's "More info" action brings the app to the front and selects the step. */
    @Test
    public void rideStepMoreInfoOpensTheAppOnTheStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBus bus = EntryPoints.get(app, App_HiltComponents.SingletonC.class).getAppBus();
        Received received = new Received();
        bus.register(received);
        RideStep step = new RideStep();
        step.setTitle("Bridge");
        Notifications.displayRideStep(app, step);
        // Relies on displayRideStep posting under this tag and id; any other pair makes the lookup
        // return null and the next step throw.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("nornetor", 2513);

        shadowOf(app).clearStartedServices();
        // The first action is the "More info" one.
        notification.actions[0].actionIntent.send();
        Intent moreInfo = shadowOf(app).getNextStartedService();
        // Unlike the pause test, the class of the started service is not asserted; the captured
        // intent is handled as is.
        Robolectric.buildService(NotificationActionShowRideStepIntentService.class, moreInfo).create().get().onHandleIntent(moreInfo);

        bus.unregister(received);
        assertEquals(MainActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first collected event must be the selection, carrying a step with the same title as
        // the one displayed.
        assertEquals("Bridge", ((OnRideStepSelectedEvent) received.events.get(0)).rideStep.getTitle());
    }
}
