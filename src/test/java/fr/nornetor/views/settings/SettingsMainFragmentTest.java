/*
 * Each test sets up MainActivity_, and show() posts a SettingsMainFragment on the Otto bus and
 * returns it once the looper has run the transaction. Assertions then read the fragment's
 * preference fields, or the fragment on top of the back stack. No user is signed in. The developer
 * flag is set through the preferences of the onboarding pager that a fresh start puts on top.
 */
package fr.nornetor.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.R;

import fr.nornetor.injects.bus.AppBusOtto;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment;
import fr.telronex.nornetor.StandInBackend;

import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings hub hides the account entry from a signed-out user, shows the developer
 * entry once the developer flag is set, and its entries open their sub-screens (About with the
 * app's version). Ten quick taps on About's version ask for the developer token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SettingsMainFragmentTest {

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

    @ClassRule
    public static final StandInBackend backend = new StandInBackend();

    /**
     * Needs an activity that is already set up, since the bus delivers the event to that activity.
     */
    private static SettingsMainFragment show() {
        SettingsMainFragment fragment = SettingsMainFragment_.builder().build();
        AppBusOtto.Companion.getBus().post(new ShowFragmentEvent(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void entriesFollowAccountAndDeveloperFlag() {
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity_.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh start puts onboarding on top; its preferences are where the developer flag is
        // set before the hub is built.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        ((OnboardingMainPagerFragment) fragments.get(fragments.size() - 1)).getPrefs().setAsDeveloper();

        SettingsMainFragment settings = show();
        // Hidden because no user is signed in.
        assertFalse(settings.prefsAccount.isVisible());
        assertTrue(settings.prefsDeveloper.isVisible());

        settings.showAbout();
        shadowOf(Looper.getMainLooper()).idle();
        fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment is the one just opened; on a mismatch the instanceof check fails
        // rather than a cast.
        Fragment about = fragments.get(fragments.size() - 1);
        assertTrue(about instanceof SettingsAboutFragment);
        // The version comes from the manifest's versionName.
        assertEquals("Version 14.9.1", ((SettingsAboutFragment) about).prefsVersion.getTitle().toString());
    }

    @Test
    public void tenTapsOnTheVersionAskForTheDeveloperToken() {
        // The developer flag is not set here, so the taps start from a user who is not a
        // developer.
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsMainFragment settings = show();
        settings.showAbout();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        RecyclerView rows = ((SettingsAboutFragment) fragments.get(fragments.size() - 1)).getListView();
        // The version row is taken as the last child the list has laid out, with all About rows
        // fitting on the 640dp screen.
        View version = rows.getChildAt(rows.getChildCount() - 1);
        // Ten clicks with no idle between them, so they count as quick taps.
        for (int tap = 0; tap < 10; tap++) {
            version.performClick();
        }
        // Lets the fragment show its dialog before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog Robolectric recorded last; the test fails with an exception if it has no
        // input field.
        EditText token = ShadowDialog.getLatestDialog().findViewById(R.id.edtInput);
        assertEquals("Hello :)", token.getHint().toString());
    }
}
