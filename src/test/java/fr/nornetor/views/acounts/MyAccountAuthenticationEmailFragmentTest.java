/*
 * Robolectric tests that build MainActivity_ into the shared controller and show an authentication
 * fragment by posting a ShowFragmentEvent on the process-wide Otto bus. They idle the main looper
 * after each post so that the fragment transaction commits before views are touched. The two email
 * tests fill the form through submit and poll until the listener or the error label reacts. The
 * Facebook test starts from the sign-up fragment and passes intents and results between
 * MainActivity and FacebookActivity by hand through Robolectric shadows, because Robolectric
 * records started activities but never launches them.
 */
package fr.nornetor.views.acounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;

import fr.nornetor.R;
import fr.nornetor.injects.bus.AppBusOtto;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.telronex.nornetor.StandInBackend;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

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
 * The email form signs a new user up (and in) through the app's own clients against the
 * stand-in backend; a sign-in with a wrong password marks both fields and signs nobody in. Signing
 * up with Facebook asks for both terms first (accept stays off until both boxes are ticked), then
 * opens Facebook's login activity; cancelling there comes back to the sign-up screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MyAccountAuthenticationEmailFragmentTest {

    /**
     * Static so that the static showForm helper can store the activity it builds; closeActivity
     * resets it to null, so a test that built nothing is not torn down twice.
     */
    private static ActivityController<MainActivity_> controller;

    /** The bus is process-wide: a closed activity leaves it, so later tests' events reach only theirs. */
    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * As a ClassRule, one backend is started before the first test and shared by all three tests
     * in the class.
     */
    @ClassRule
    public static final StandInBackend backend = new StandInBackend();

    /**
     * Builds and idles the activity first, so its startup posts have run. Attaches the listener
     * before the fragment is posted, so it is in place when the fragment is shown, then idles
     * again so the returned instance is on screen.
     */
    private static MyAccountAuthenticationEmailFragment showForm(MyAccountAuthenticationFragment.AuthenticationType type,
                                                              AuthenticationListener listener) {
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MyAccountAuthenticationEmailFragment fragment = MyAccountAuthenticationEmailFragment_.builder().authenticationType(type).build();
        fragment.setAuthenticationListener(listener);
        AppBusOtto.Companion.getBus().post(new ShowFragmentEvent(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Both consent boxes are ticked before validate for every submission, so the outcome depends
     * only on the email and password.
     */
    private static void submit(MyAccountAuthenticationEmailFragment fragment, String email, String password, BooleanSupplier done)
            throws InterruptedException {
        fragment.edtEmail.setText(email);
        fragment.edtPassword.setText(password);
        fragment.ckbAllowTerms.setChecked(true);
        fragment.ckbAllowPrivacyPolicy.setChecked(true);
        fragment.validate();
        // Polls at most 200 times with a 50 ms sleep, about 10 seconds, idling the main looper
        // each time so callbacks posted from network threads run. On timeout it returns quietly
        // and leaves the failure to the caller's assertions.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void registersWithEmailAndSignsIn() throws Exception {
        // A one-element array lets the lambda listener write a result that the test then reads.
        AuthenticationMethod[] method = {null};
        MyAccountAuthenticationEmailFragment register = showForm(MyAccountAuthenticationFragment.AuthenticationType.REGISTER, m -> method[0] = m);
        submit(register, "rider@example.org", "Velo2024!x", () -> method[0] != null);
        assertEquals(AuthenticationMethod.NORNETOR, method[0]);
        // Registering is expected to leave the user signed in through the fragment's own
        // repository, not only to call the listener.
        assertTrue(register.accountRepository.isUserConnected());
        assertEquals("rider@example.org", register.accountRepository.getUser().getEmail());
    }

    @Test
    public void wrongPasswordShowsBadCredentials() throws Exception {
        AuthenticationMethod[] method = {null};
        MyAccountAuthenticationEmailFragment login = showForm(MyAccountAuthenticationFragment.AuthenticationType.LOGIN, m -> method[0] = m);
        // Waits on the error label rather than the listener, since a rejected sign-in should never
        // call it; the null check then confirms that no method was reported by the time the label
        // showed.
        submit(login, "nobody@example.org", "Wrong2024!x", () -> login.txtErrorCredentials.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.txtErrorCredentials.getVisibility());
        assertNull(method[0]);
    }

    @Test
    public void signUpWithFacebookAcceptsTermsThenOpensFacebookLoginAndComesBackOnCancel() {
        // Stored in the static controller so closeActivity tears this activity down as well.
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity_.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        MyAccountAuthenticationFragment signUp = MyAccountAuthenticationFragment_.builder()
                .authenticationType(MyAccountAuthenticationFragment.AuthenticationType.REGISTER).build();
        AppBusOtto.Companion.getBus().post(new ShowFragmentEvent(signUp));
        shadowOf(Looper.getMainLooper()).idle();

        signUp.btnFacebook.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the terms dialog opened by the Facebook button.
        Dialog terms = ShadowDialog.getLatestDialog();
        // Accept stays disabled with no box ticked and with one box ticked, and is enabled only
        // after the second.
        assertFalse(terms.findViewById(R.id.btnAccept).isEnabled());
        terms.findViewById(R.id.ckbAllowTerms).performClick();
        assertFalse(terms.findViewById(R.id.btnAccept).isEnabled());
        terms.findViewById(R.id.ckbAllowPrivacyPolicy).performClick();
        assertTrue(terms.findViewById(R.id.btnAccept).isEnabled());
        terms.findViewById(R.id.btnAccept).performClick();
        // The Facebook screen presses its login button one second after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The login intent is only recorded, so the test builds FacebookActivity from it below.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // Facebook's login screen opens its browser tab; the user closes the tab.
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login);
        // On a phone, startActivityForResult tells FacebookActivity its caller.
        shadowOf(facebook.get()).setCallingActivity(activity.getComponentName());
        // setup runs FacebookActivity's lifecycle, which records the browser tab it starts.
        facebook.setup();
        Intent tab = shadowOf(facebook.get()).getNextStartedActivity();
        assertEquals(CustomTabMainActivity.class.getName(), tab.getComponent().getClassName());
        // The tab's cancel result is delivered to FacebookActivity. Its finishing result code and
        // intent are then forwarded to MainActivity under the original login intent, the way the
        // system answers startActivityForResult.
        shadowOf(facebook.get()).receiveResult(tab, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(login, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager must still be the sign-up fragment after the cancelled
        // login.
        assertTrue(fragments.get(fragments.size() - 1) instanceof MyAccountAuthenticationFragment);
    }
}
