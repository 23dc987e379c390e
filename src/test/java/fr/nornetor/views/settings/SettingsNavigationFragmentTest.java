/*
 * Before each test, a BackendServer is started, the app's traffic is proxied to it, and a user is
 * signed in through the account repository of the Hilt singleton component; only then is
 * MainActivity_ set up. close() undoes these in reverse order: activity, server, proxy. show()
 * posts the fragment on the Otto bus. preference() and latestDialog() fetch a preference by its
 * string resource key and the dialog Robolectric recorded last. Preferences are clicked with
 * performClick so the fragment's listeners run, and the looper is idled after each click so their
 * dialogs and saves happen before asserting.
 */
package fr.nornetor.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import dagger.hilt.EntryPoints;

import fr.nornetor.App_HiltComponents;
import fr.nornetor.R;
import fr.nornetor.SignedInUser;
import fr.nornetor.core.user.User;
import fr.nornetor.injects.bus.AppBusOtto;
import fr.nornetor.stubs.backend.BackendServer;
import fr.nornetor.stubs.backend.StoredRows;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.events.ShowFragmentEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The navigation settings of a signed-in user. Turning the voice guide off saves it in the
 * user's options (on the backend too); turning it on while speech is not ready starts the
 * text-to-speech check, and a failed check turns the switch back off. Native GPS shows the update
 * delay, the delay dialog maps seconds to rows, and energy saving refused its permission is off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SettingsNavigationFragmentTest {

    /**
     * A fresh server for each test, since JUnit builds a new instance of the class for each test
     * method.
     */
    private final BackendServer backend = new BackendServer();
    private Runnable restoreProxy;
    private ActivityController<MainActivity_> controller;
    private User user;

    @Before
    public void signInAndShow() throws Exception {
        backend.start(0);
        // Holds the undo step that close runs once the server has stopped.
        restoreProxy = SignedInUser.proxyTo(backend);
        // The returned user gives the id under which the backend stores the options checked below.
        user = SignedInUser.signIn(backend, EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC.class).getAccountRepository());
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // The activity goes first, while the server and proxy it may still call are up.
        controller.pause().stop().destroy();
        backend.stop();
        restoreProxy.run();
    }

    private SettingsNavigationFragment show() {
        SettingsNavigationFragment fragment = SettingsNavigationFragment_.builder().build();
        AppBusOtto.Companion.getBus().post(new ShowFragmentEvent(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * T is taken from the assignment, so asking for the wrong preference type throws a
     * ClassCastException at that assignment.
     */
    private static <T extends Preference> T preference(SettingsNavigationFragment fragment, int key) {
        return fragment.findPreference(fragment.getString(key));
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void voiceGuideOffIsSavedAndAFailedSpeechCheckTurnsItBackOff() throws Exception {
        SettingsNavigationFragment settings = show();
        // Forces the switch on so that the click below turns it off, whatever state was stored.
        settings.prefsVoiceGuide.setChecked(true);

        settings.prefsVoiceGuide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.userOptionsRepository.getUserOptions().vocalGuide);
        long id = Long.parseLong(user.getId());
        // The backend copy is checked through await, on the "options" part of the user's stored
        // row under its numeric id.
        SignedInUser.await(() -> !StoredRows.userPart(backend, id, "options").get("vocal_guide").getAsBoolean());

        // Turning it back on while speech is not ready starts the check, and the switch stays on
        // until a result comes in.
        settings.prefsVoiceGuide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.prefsVoiceGuide.isChecked());
        ShadowActivity activity = shadowOf(controller.get());
        // The intent the fragment started for a result, which is the text-to-speech data check.
        ShadowActivity.IntentForResult check = activity.getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());

        // Sends CHECK_VOICE_DATA_FAIL back as the result code, which turns the switch off and
        // saves it off.
        activity.receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.prefsVoiceGuide.isChecked());
        assertFalse(settings.userOptionsRepository.getUserOptions().vocalGuide);
    }

    @Test
    public void nativeGpsShowsTheDelayWhichIsPickedInSecondsAndRefusedEnergySavingIsOff() {
        SettingsNavigationFragment settings = show();
        String delayKey = settings.getString(R.string.prefs_navigation_delay_between_two_locations_update_value);
        // Hidden while native GPS is off.
        assertFalse(settings.prefsDelayBetweenTwoLocationsUpdates.isVisible());

        SwitchPreferenceCompat nativeGps = preference(settings, R.string.prefs_navigation_use_native_gps_value);
        // Turns native GPS on; a dialog also comes up, which is dismissed below so the next dialog
        // lookup finds the delay dialog.
        nativeGps.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.prefsDelayBetweenTwoLocationsUpdates.isVisible());
        latestDialog().dismiss();

        // Rows stand for whole seconds from 1 up, so a row is the value minus one: 4 s checks row
        // 3.
        settings.prefs.editInt(delayKey, 4);
        settings.prefsDelayBetweenTwoLocationsUpdates.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog delays = latestDialog();
        assertEquals(3, delays.getListView().getCheckedItemPosition());
        // Row 4 stands for 5 s, which is stored and shown as the summary "5s".
        delays.getListView().performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, settings.prefs.getInt(delayKey));
        assertEquals("5s", settings.prefsDelayBetweenTwoLocationsUpdates.getSummary().toString());

        AppOpsManager appOps = settings.requireContext().getSystemService(AppOpsManager.class);
        // Setting the write-settings app op to ignored makes the energy saving permission read as
        // refused.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), settings.requireContext().getPackageName(), AppOpsManager.MODE_IGNORED);
        settings.prefsNavigationEnergySaving.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click turns the switch on at first, while the permission dialog is pending.
        assertTrue(settings.prefsNavigationEnergySaving.isChecked());
        // The negative button refuses, so the switch goes back off and false is stored.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.prefsNavigationEnergySaving.isChecked());
        assertFalse(settings.prefs.getBoolean(settings.getString(R.string.prefs_navigation_energy_saving_value)));
    }
}
