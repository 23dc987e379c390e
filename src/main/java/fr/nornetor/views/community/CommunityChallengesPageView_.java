/*
 * Inflates the challenge page layout into itself, binds the page's layout fields and routes UI
 * calls to the main thread. Each constructor registers the view with its own notifier through
 * init_. onFinishInflate inflates view_community_challenge_page the first time only and fires that
 * notifier, whose onViewChanged looks up the eight widgets and then calls init, which starts the
 * first load. build covers views created from code.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityChallengesPageView_
    extends CommunityChallengesPageView
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * onFinishInflate can be reached more than once; this flag limits inflation and binding to the
     * first time.
     */
    public boolean alreadyInflated_ = false;

    public CommunityChallengesPageView_(Context context) {
        super(context);
        init_();
    }

    public CommunityChallengesPageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommunityChallengesPageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CommunityChallengesPageView build(Context context) {
        CommunityChallengesPageView_ instance = new CommunityChallengesPageView_(context);
        // A view created in code is not inflated from XML, so the framework never calls
        // onFinishInflate; build calls it itself to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_community_challenge_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registration goes into this view's own notifier, and the previously installed notifier
        // is restored so that an enclosing component's notifier keeps working.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy and returns null before the layout is inflated.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        layCommunityChallengeRefresh = hasViews.internalFindViewById(R.id.layCommunityChallengeRefresh);
        txtNoCurrentChallenge = hasViews.internalFindViewById(R.id.txtNoCurrentChallenge);
        layCurrentChallenges = hasViews.internalFindViewById(R.id.layCurrentChallenges);
        layFutureChallenges = hasViews.internalFindViewById(R.id.layFutureChallenges);
        layPastChallenges = hasViews.internalFindViewById(R.id.layPastChallenges);
        grpCurrentChallenges = hasViews.internalFindViewById(R.id.grpCurrentChallenges);
        grpFutureChallenges = hasViews.internalFindViewById(R.id.grpFutureChallenges);
        grpPastChallenges = hasViews.internalFindViewById(R.id.grpPastChallenges);
        // init comes last because it uses layCommunityChallengeRefresh, which is only set by the
        // lookups above.
        init();
    }

    @Override
    public void hideLoader() {
        // Runs inline on the main thread; from any other thread it is posted to the main thread
        // with zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    CommunityChallengesPageView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        // From a background thread, init and its first refresh run later on the main thread rather
        // than before this returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    CommunityChallengesPageView_.super.init();
                }
            }, 0L);
        }
    }

    @Override
    public void setAsRefreshing(final boolean refreshing) {
        // Lets the task and other threads toggle the spinner without touching the view off the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAsRefreshing(refreshing);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    CommunityChallengesPageView_.super.setAsRefreshing(refreshing);
                }
            }, 0L);
        }
    }

}
