/*
 * Inflates the join incentive layout into this view, binds the title and description labels into
 * the parent's fields, and wires the log in, register and skip views to login, register and
 * doNoJoin. Each of the three constructors calls init_, which registers the view with its own
 * notifier; inflation then fires that notifier, and onViewChanged binds the views and calls
 * init(). hideLoader runs on the main thread directly and is posted to the UI thread from any
 * other thread.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingJoinIncentivePageFragment_ extends OnboardingJoinIncentivePageFragment implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout and binding listeners more than once.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this view. init_ registers this view as its listener, and onFinishInflate
     * fires it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OnboardingJoinIncentivePageFragment_(Context context) {
        super(context);
        init_();
    }

    public OnboardingJoinIncentivePageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Like the other constructors, this one registers the listener in init_ before any inflation
     * can happen.
     */
    public OnboardingJoinIncentivePageFragment_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view made with new is not given that call by the XML
     * inflater.
     */
    public static OnboardingJoinIncentivePageFragment build(Context context) {
        OnboardingJoinIncentivePageFragment_ instance_ = new OnboardingJoinIncentivePageFragment_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view so the lookups in onViewChanged can find
            // them.
            inflate(getContext(), R.layout.frg_onboarding_join_incentive, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Makes this instance's notifier current only while registering, then restores the
        // previous one so the shared static state is unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = (TextView) hasViews.internalFindViewById(R.id.txtTitle);
        txtJoinDescription = (TextView) hasViews.internalFindViewById(R.id.txtJoinDescription);
        // These three views are kept only long enough to attach listeners and are not stored in
        // fields. A missing id skips that listener.
        View view_btnLogin = hasViews.internalFindViewById(R.id.btnLogin);
        View view_btnRegister = hasViews.internalFindViewById(R.id.btnRegister);
        View view_txtDoNotJoin = hasViews.internalFindViewById(R.id.txtDoNotJoin);
        if (view_btnLogin != null) {
            view_btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingJoinIncentivePageFragment_.this.login();
                }
            });
        }
        if (view_btnRegister != null) {
            view_btnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingJoinIncentivePageFragment_.this.register();
                }
            });
        }
        if (view_txtDoNotJoin != null) {
            view_txtDoNotJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingJoinIncentivePageFragment_.this.doNoJoin();
                }
            });
        }
        // Runs after both labels are bound, so init can set the description text.
        init();
    }

    @Override
    public void hideLoader() {
        // Hides the loader immediately on the main thread. Otherwise the call is queued on the UI
        // thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    OnboardingJoinIncentivePageFragment_.super.hideLoader();
                }
            }, 0L);
        }
    }
}
