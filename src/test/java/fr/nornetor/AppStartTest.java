package fr.nornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.hilt.EntryPoints;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.map.MapMainFragment_;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment;
import fr.telronex.nornetor.StandInBackend;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Application starts through init() with the Hilt graph's classes, its process
 * lifecycle listener hears the app go to the background and back, and the manifest's launcher
 * intent brings a new user to the map with onboarding on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStartTest {

    private ActivityController<MainActivity_> controller;

    /** The bus is process-wide: a closed activity leaves it, so later tests' events reach only theirs. */
    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @ClassRule
    public static final StandInBackend backend = new StandInBackend();

    @Test
    public void applicationRunsInitWithInjectedClasses() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertNotNull(app.accountRepository);
        assertNotNull(app.fusedAppLifecycleListener);
        assertNotNull(FlowManager.getContext());
        // init() removes every channel, then creates the five it lists.
        assertEquals(5, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
    }

    @Test
    public void launcherIntentShowsOnboardingOverTheMapToANewUser() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity_.class.getName(), intent.getComponent().getClassName());

        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity_.class, intent).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof MapMainFragment_);
        assertTrue(fragments.get(fragments.size() - 1) instanceof OnboardingMainPagerFragment);
    }

    @Test
    public void goingToTheBackgroundAndBackReachesTheAppLifecycleListener() {
        UserTraceLogger traces = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC.class).getUserTraceLogger();
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        assertTrue(traces.getTransitionsTraces().contains("[App] move to foreground"));

        controller.pause().stop();
        // The process lifecycle calls the app backgrounded 700 ms after its last activity paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(traces.getTransitionsTraces().contains("[App] move to background"));

        controller.start().resume();
        String history = traces.getTransitionsTraces();
        // Newest first: the return to the foreground stands before the move to the background.
        assertTrue(history.indexOf("[App] move to foreground") < history.indexOf("[App] move to background"));
    }
}
