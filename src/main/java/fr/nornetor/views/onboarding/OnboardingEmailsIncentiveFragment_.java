/*
 * Subclass that supplies the layout, view lookup and thread handling around the hand-written
 * fragment. onCreate registers it with its own notifier, and onCreateView inflates
 * frg_onboarding_emails_main when the parent returns no view. onViewCreated then fires the
 * notifier, so onViewChanged binds viewPager, runs baseAfterView and then init. showWaiter and
 * onOnboardingEnd are moved onto the main thread, and builder() creates instances with arguments.
 */
package fr.nornetor.views.onboarding;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingEmailsIncentiveFragment_
    extends OnboardingEmailsIncentiveFragment
    implements HasViews, OnViewChangedListener
{

    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while init_ runs, so the registration lands on
        // onViewChangedNotifier_. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because the content view is
        // unset then.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_onboarding_emails_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the destroyed view hierarchy be collected while the
        // retained fragment instance lives on.
        contentView_ = null;
        viewPager = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        baseAfterView();
        init();
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the waiter is shown at once; from any other thread the call is posted
        // to the UI thread. Either way, nothing is shown once the fragment has no activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (this.getActivity() != null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (OnboardingEmailsIncentiveFragment_.this.getActivity()!= null) {
                        OnboardingEmailsIncentiveFragment_.super.showWaiter(cancelListener);
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void onOnboardingEnd() {
        // Routed through the UI thread executor with no delay, so the parent's bus post runs on
        // the main thread whichever thread reports the end.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OnboardingEmailsIncentiveFragment_.super.onOnboardingEnd();
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OnboardingEmailsIncentiveFragment>
    {

        @Override
        public OnboardingEmailsIncentiveFragment build() {
            OnboardingEmailsIncentiveFragment_ fragment_ = new OnboardingEmailsIncentiveFragment_();
            // Hands the builder's argument bundle to the new instance before returning it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
