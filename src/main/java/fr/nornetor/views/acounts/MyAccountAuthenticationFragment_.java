/*
 * Concrete fragment behind MyAccountAuthenticationFragment. During onCreate it reads the mode and
 * the onboarding settings from its arguments, and it inflates frg_my_account_authentication. When
 * the view is created it binds the six views, attaches click handlers to the five buttons, then
 * runs baseAfterView and init. onDestroyView clears every view reference, and onUserAuthenticated
 * and showWaiter are moved onto the main thread. FragmentBuilder_ creates instances and stores
 * their arguments under the keys that injectFragmentArguments_ reads.
 */
package fr.nornetor.views.acounts;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.onboarding.OnboardingUserSettings;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MyAccountAuthenticationFragment_
        extends Hilt_MyAccountAuthenticationFragment_
        implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView. It is null before that call and after onDestroyView,
     * which makes internalFindViewById return null.
     */
    public View contentView_;
    /**
     * Per-instance notifier that sends onViewChanged to this fragment once the view is created.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide notifier is swapped for this instance's one so that
        // registerOnViewChangedListener in init_ registers here; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are read before super.onCreate, so the mode and the settings are set before
        // the parent's creation logic runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise the default layout is inflated
        // without being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_my_account_authentication, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        txtTitle = null;
        btnGoogle = null;
        btnFacebook = null;
        btnApple = null;
        btnEmail = null;
        btnSwitch = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Makes the host call onCreateOptionsMenu, which inflates an empty menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so views are looked up in
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds the views, attaches the click handlers, then initialises. A handler is skipped for any
     * view missing from the layout, but init itself does not check for missing views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
        btnGoogle = ((MaterialButton) hasViews.internalFindViewById(R.id.btnGoogle));
        btnFacebook = ((MaterialButton) hasViews.internalFindViewById(R.id.btnFacebook));
        btnApple = ((MaterialButton) hasViews.internalFindViewById(R.id.btnApple));
        btnEmail = ((MaterialButton) hasViews.internalFindViewById(R.id.btnEmail));
        btnSwitch = ((MaterialButton) hasViews.internalFindViewById(R.id.btnSwitch));
        {
            View view = this.btnSwitch;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        switchAuthenticationType();
                    }
                });
            }
        }
        {
            View view = this.btnGoogle;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        connectWithGoogle();
                    }
                });
            }
        }
        {
            View view = this.btnFacebook;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        connectWithFacebook();
                    }
                });
            }
        }
        {
            View view = this.btnApple;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        connectWithApple();
                    }
                });
            }
        }
        {
            View view = this.btnEmail;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        connectWithEmail();
                    }
                });
            }
        }
        // Runs after all the bindings so that init can set texts and visibility on the bound
        // views.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("extra_authentication_type")) {
                // Cast back from the Serializable stored by the builder; a missing key leaves the
                // field null, and init then treats the mode as REGISTER.
                authenticationType = ((AuthenticationType) args.getSerializable("extra_authentication_type"));
            }
            if (args.containsKey("extra_onboarding_settings")) {
                onboardingUserSettings = ((OnboardingUserSettings) args.getSerializable("extra_onboarding_settings"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the call is made directly; otherwise it is posted with no delay.
        // Either way nothing happens once the fragment has no activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity()!= null) {
                        MyAccountAuthenticationFragment_.super.showWaiter(cancelListener);
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void onUserAuthenticated(final AuthenticationMethod authenticationMethod) {
        // Always posted to the UI thread, even when already on it, so the parent's handling runs
        // after the current callback returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyAccountAuthenticationFragment_.super.onUserAuthenticated(authenticationMethod);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MyAccountAuthenticationFragment>
    {


        /**
         * Creates this subclass so that the binding and argument reading above apply, while
         * callers see the parent type.
         */
        @Override
        public MyAccountAuthenticationFragment build() {
            MyAccountAuthenticationFragment_ fragment_ = new MyAccountAuthenticationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ authenticationType(AuthenticationType authenticationType) {
            // This key must match the one read in injectFragmentArguments_.
            args.putSerializable("extra_authentication_type", authenticationType);
            return this;
        }

        public FragmentBuilder_ onboardingUserSettings(OnboardingUserSettings onboardingUserSettings) {
            args.putSerializable("extra_onboarding_settings", onboardingUserSettings);
            return this;
        }

    }

}
