/*
 * Drives MainActivity_ under Robolectric from the launcher intent and checks onboarding in two
 * ways: by tapping Compose nodes found by test tag, and by calling the pager fragment's end
 * callback directly. The private helpers walk the decor view tree and collect the semantics nodes
 * of every Compose root under it. node() picks the first node carrying a tag, and texts() joins
 * every node's text for substring checks. After each step the main looper is idled, because
 * fragment transactions and Compose work are posted to it rather than run at once.
 */
package fr.nornetor.views.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.utils.OnboardingUtils;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.telronex.nornetor.StandInBackend;

import java.time.Duration;
import java.util.ArrayList;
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
 * A new user goes through the onboarding pages to the last one; finishing the onboarding
 * pager marks it as shown and brings the welcome screen, so the next start skips onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OnboardingEndTest {

    /**
     * Assigned inside the expression that builds the activity, so closeActivity can destroy it
     * even when a later assertion throws.
     */
    private ActivityController<MainActivity_> controller;

    /** The bus is process-wide: a closed activity leaves it, so later tests' events reach only theirs. */
    @After
    public void closeActivity() {
        // Null when a test failed before its activity was built, so there is nothing to tear down.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * JUnit applies a class rule once around all tests of the class, not around each test.
     */
    @ClassRule
    public static final StandInBackend backend = new StandInBackend();

    @Test
    public void nextTakesANewUserToTheLastPageWithItsPrivacyLinkAndLogIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The same intent the launcher uses, so the activity starts as from the home screen and
        // shows onboarding to a new user.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        View screen = (controller = Robolectric.buildActivity(MainActivity_.class, intent).setup()).get().getWindow().getDecorView();
        // Runs the posted fragment transactions so the onboarding pager is on screen before the
        // first lookup.
        shadowOf(Looper.getMainLooper()).idle();

        // Starting on the first page, two taps land on the third, whose string is checked below.
        for (int page = 1; page <= 2; page++) {
            tap(node(screen, "btnNextPage"));
            // Advances the looper clock by a second so that work posted with a delay, such as the
            // page change, runs before the next lookup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // node returns null when no tag matches, so this passes only if the login button is in the
        // semantics tree.
        assertNotNull(node(screen, "btnLogin"));
        // texts puts a newline after each text, so contains matches a whole node text or any part
        // of one.
        assertTrue(texts(screen).contains(app.getString(R.string.onboarding3_setting_description1)));
    }

    @Test
    public void endingOnboardingShowsWelcomeAndIsRemembered() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity_.class, intent).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the list is taken as the one on top; the cast throws and fails the
        // test if onboarding is not on top.
        OnboardingMainPagerFragment onboarding = (OnboardingMainPagerFragment) fragments.get(fragments.size() - 1);
        // Ends onboarding without going through the pages, so this test checks only what happens
        // at the end.
        onboarding.onOnboardingEnd();
        shadowOf(Looper.getMainLooper()).idle();

        fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(fragments.size() - 1) instanceof WelcomeMainFragment);
        // Checked against the fragment's own preferences, the ones its end callback wrote to.
        assertFalse(OnboardingUtils.shouldDisplayOnboarding(app, onboarding.getPrefs()));
    }

    /** Taps a Compose node as a finger would, through its click action. */
    private static void tap(SemanticsNode node) {
        // getOrNull gives null for a node without a click action, so tapping a node that has none
        // throws a NullPointerException.
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The shown Compose node with this test tag, or null. */
    private static SemanticsNode node(View view, String testTag) {
        // Depth-first order, so the first match in view-tree order wins.
        for (SemanticsNode node : nodes(view)) {
            if (testTag.equals(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getTestTag()))) {
                return node;
            }
        }
        return null;
    }

    /**
     * Returns an empty string when no node has any text.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        for (SemanticsNode node : nodes(view)) {
            List<AnnotatedString> nodeTexts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (nodeTexts != null) {
                nodeTexts.forEach(text -> texts.append(text.getText()).append('\n'));
            }
        }
        return texts.toString();
    }

    /**
     * A view can be both a Compose root and a ViewGroup, so both branches may run for it; false
     * asks the semantics owner for unmerged nodes.
     */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> nodes = new ArrayList<>();
        if (view instanceof RootForTest) {
            nodes.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return nodes;
    }
}
