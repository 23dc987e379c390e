/*
 * Adds layout inflation and click wiring to WelcomeMessagePageFragment. Either constructor
 * registers this view on its own notifier. onFinishInflate inflates frg_welcome_message into the
 * view once and fires that notifier, so onViewChanged binds the click on btnContinue to validate.
 * hideLoader is moved to the main thread when it is called from elsewhere.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint  // <- AndroidEntryPoint for injections
public final class WelcomeMessagePageFragment_ extends Hilt_WelcomeMessagePageFragment_ implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so that inflation and notification happen at most once per instance.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * A view built in code gets no inflation callback, so onFinishInflate is called here by hand.
     */
    public static WelcomeMessagePageFragment build(Context context) {
        WelcomeMessagePageFragment_ instance = new WelcomeMessagePageFragment_(context);
        instance.onFinishInflate();
        return instance;
    }

    public WelcomeMessagePageFragment_(Context context) {
        super(context);
        init_();
    }

    public WelcomeMessagePageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.frg_welcome_message, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Makes onViewChangedNotifier_ current just long enough to register, then restores the
        // previous notifier, so the listener lands on this instance's notifier.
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
        View view = hasViews.internalFindViewById(R.id.btnContinue);
        // A layout without btnContinue leaves the page with no click handler instead of failing.
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    validate();
                }
            });
        }
    }

    @Override
    public void hideLoader() {
        // On the main thread the superclass call runs at once. From any other thread it is posted
        // to the UI thread with zero delay and runs after this method returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    WelcomeMessagePageFragment_.super.hideLoader();
                }
            }, 0L);
        }
    }
}
