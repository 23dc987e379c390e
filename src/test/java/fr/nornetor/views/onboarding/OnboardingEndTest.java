package fr.nornetor.views.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.nornetor.App;
import fr.nornetor.core.utils.OnboardingUtils;
import fr.nornetor.stubs.backend.BackendServer;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 6: finishing the onboarding pager marks it as shown and brings the welcome screen, so the
 * next start skips onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OnboardingEndTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start(0);
        backend.proxyPlainHttp();
    }

    @Test
    public void endingOnboardingShowsWelcomeAndIsRemembered() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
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
