/*
 * Adds layout inflation, view lookup and click wiring to WelcomeNewsletterPageFragment. The
 * constructors register this view on its own notifier. onFinishInflate inflates
 * frg_welcome_newsletter once and fires that notifier. onViewChanged then binds the two switches,
 * makes btnValidate call validate, and runs init to load the stored options. showLoader and
 * hideLoader are moved to the main thread when they are called from elsewhere.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint  // <- AndroidEntryPoint for injections
public final class WelcomeNewsletterPageFragment_ extends Hilt_WelcomeNewsletterPageFragment_ implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating, so a second onFinishInflate call only reaches the superclass.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Calls onFinishInflate by hand, so a view built in code gets its layout, its bound switches
     * and their initial state.
     */
    public static WelcomeNewsletterPageFragment build(Context context) {
        WelcomeNewsletterPageFragment_ instance = new WelcomeNewsletterPageFragment_(context);
        instance.onFinishInflate();
        return instance;
    }

    public WelcomeNewsletterPageFragment_(Context context) {
        super(context);
        init_();
    }

    public WelcomeNewsletterPageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.frg_welcome_newsletter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registers on onViewChangedNotifier_ by making it current briefly, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume these ids are SwitchCompat views, and a missing id leaves the field
        // null.
        ckbEmailsNewsletter = (SwitchCompat) hasViews.internalFindViewById(R.id.ckbEmailsNewsletter);
        ckbEmailsActivity = (SwitchCompat) hasViews.internalFindViewById(R.id.ckbEmailsActivity);
        View view = hasViews.internalFindViewById(R.id.btnValidate);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    validate();
                }
            });
        }
        // Must follow the switch lookups, since init sets their checked state. It also runs when
        // btnValidate is absent.
        init();
    }

    @Override
    public void showLoader() {
        // On the main thread the superclass call runs at once. From any other thread it is posted
        // to the UI thread with zero delay and runs after this method returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    WelcomeNewsletterPageFragment_.super.showLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void hideLoader() {
        // Uses the same thread check and posting as showLoader.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    WelcomeNewsletterPageFragment_.super.hideLoader();
                }
            }, 0L);
        }
    }
}
