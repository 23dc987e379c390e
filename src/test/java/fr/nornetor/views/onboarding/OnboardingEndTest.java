package fr.nornetor.views.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.nornetor.App;
import fr.nornetor.core.utils.OnboardingUtils;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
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
 * Job 6: finishing the onboarding pager marks it as shown and brings the welcome screen, so the
 * next start skips onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OnboardingEndTest {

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
    public void endingOnboardingShowsWelcomeAndIsRemembered() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity_.class, intent).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        OnboardingMainPagerFragment onboarding = (OnboardingMainPagerFragment) fragments.get(fragments.size() - 1);
        onboarding.onOnboardingEnd();
        shadowOf(Looper.getMainLooper()).idle();

        fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(fragments.size() - 1) instanceof WelcomeMainFragment);
        assertFalse(OnboardingUtils.shouldDisplayOnboarding(app, onboarding.getPrefs()));
    }
}
