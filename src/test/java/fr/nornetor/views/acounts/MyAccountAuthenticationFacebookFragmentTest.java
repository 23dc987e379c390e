package fr.nornetor.views.acounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;

import fr.nornetor.R;
import fr.nornetor.injects.bus.AppBusOtto;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.telronex.nornetor.StandInBackend;

import java.time.Duration;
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
 * Job 8: signing up with Facebook asks for both terms first (accept stays off until both boxes are
 * ticked), then opens Facebook's login activity; cancelling there comes back to the sign-up screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MyAccountAuthenticationFacebookFragmentTest {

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
    public void signUpWithFacebookAcceptsTermsThenOpensFacebookLoginAndComesBackOnCancel() {
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity_.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        MyAccountAuthenticationFragment signUp = MyAccountAuthenticationFragment_.builder()
                .authenticationType(MyAccountAuthenticationFragment.AuthenticationType.REGISTER).build();
        AppBusOtto.Companion.getBus().post(new ShowFragmentEvent(signUp));
        shadowOf(Looper.getMainLooper()).idle();

        signUp.btnFacebook.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertFalse(terms.findViewById(R.id.btnAccept).isEnabled());
        terms.findViewById(R.id.ckbAllowTerms).performClick();
        assertFalse(terms.findViewById(R.id.btnAccept).isEnabled());
        terms.findViewById(R.id.ckbAllowPrivacyPolicy).performClick();
        assertTrue(terms.findViewById(R.id.btnAccept).isEnabled());
        terms.findViewById(R.id.btnAccept).performClick();
        // The Facebook screen presses its login button one second after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // Facebook's login screen opens its browser tab; the user closes the tab.
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login);
        // On a phone, startActivityForResult tells FacebookActivity its caller.
        shadowOf(facebook.get()).setCallingActivity(activity.getComponentName());
        facebook.setup();
        Intent tab = shadowOf(facebook.get()).getNextStartedActivity();
        assertEquals(CustomTabMainActivity.class.getName(), tab.getComponent().getClassName());
        shadowOf(facebook.get()).receiveResult(tab, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(login, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(fragments.size() - 1) instanceof MyAccountAuthenticationFragment);
    }
}
