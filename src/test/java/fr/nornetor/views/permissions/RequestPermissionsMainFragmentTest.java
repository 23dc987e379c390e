/*
 * Sets up MainActivity_, then posts a RequestPermissionsMainFragment on the app-wide Otto bus so
 * the activity shows it. The view pager adapter's count is read to see how many permission pages
 * are left. Permissions are granted through the Robolectric application shadow, and a pause and
 * resume of the activity makes the fragment check them again.
 */
package fr.nornetor.views.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.nornetor.injects.bus.AppBusOtto;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.telronex.nornetor.StandInBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The permission screen pages through the missing permissions only (coarse location rides
 * with fine location), drops those granted meanwhile when it resumes, and closes after the last
 * "not now", telling its cancel listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RequestPermissionsMainFragmentTest {

    /**
     * Kept in a field so closeActivity can destroy the activity even when an assertion fails.
     */
    private ActivityController<MainActivity_> controller;

    /** The bus is process-wide: a closed activity leaves it, so later tests' events reach only theirs. */
    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * Applied once around the whole class, not around each test.
     */
    @ClassRule
    public static final StandInBackend backend = new StandInBackend();

    @Test
    public void pagesMissingPermissionsAndClosesAfterTheLast() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Three requested permissions give two pages, because coarse location shares the fine
        // location page.
        RequestPermissionsMainFragment fragment = RequestPermissionsMainFragment_.builder()
                .requestPermissions(new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)))
                .build();
        // A one-element array, because the lambda can only capture an effectively final local yet
        // must record the call.
        boolean[] cancelled = {false};
        fragment.setOnCancelListener(() -> cancelled[0] = true);
        // The activity shows fragments posted on the bus, which is how the app opens this screen.
        AppBusOtto.Companion.getBus().post(new ShowFragmentEvent(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.viewPager.getAdapter().getCount());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The resume makes the fragment drop the granted location page, leaving one page of the
        // two: activity recognition.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.viewPager.getAdapter().getCount());

        // The remaining page is the last one, so "not now" closes the screen.
        fragment.notNow();
        // Lets delayed work up to half a second run, so the close and the listener call happen
        // before asserting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(cancelled[0]);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertFalse(fragments.contains(fragment));
    }
}
