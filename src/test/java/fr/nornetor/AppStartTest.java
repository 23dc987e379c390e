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

import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.map.MapMainFragment_;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment;
import fr.telronex.nornetor.StandInBackend;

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
 * Jobs 1 and 2: the Application starts through init() with the Hilt graph's classes, and the
 * manifest's launcher intent brings a new user to the map with onboarding on top.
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
}
