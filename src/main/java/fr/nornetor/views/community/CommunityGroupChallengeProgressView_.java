/*
 * Subclass that turns the parent's annotations into behaviour: it inflates the layout, binds child
 * views to fields and runs `display` and `hideLoader` on the main thread. Each constructor
 * registers this instance as a listener on its own notifier. `onFinishInflate` then inflates the
 * layout once and fires that notifier, which calls `onViewChanged`. `onViewChanged` assigns every
 * view field and finally calls `init`.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupChallengeProgressView_
    extends CommunityGroupChallengeProgressView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if `onFinishInflate` runs more than once.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier, so only this view's `onViewChanged` is triggered by its own
     * inflation.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommunityGroupChallengeProgressView_(Context context) {
        super(context);
        init_();
    }

    public CommunityGroupChallengeProgressView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommunityGroupChallengeProgressView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The first call inflates and binds the views. Later calls only reach the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_community_challenge_progress, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Temporarily swaps this instance's notifier in as the current one so the static
        // registration attaches to it. The previous notifier is then restored so other views are
        // unaffected.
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
        // All fields are assigned before `init` runs, so the null guard in `display` passes once
        // inflation is done.
        pgCommunityChallengeProgress = hasViews.internalFindViewById(R.id.pgCommunityChallengeProgress);
        grpProgressBar = hasViews.internalFindViewById(R.id.grpProgressBar);
        imgBonusStreakDay1 = hasViews.internalFindViewById(R.id.imgBonusStreakDay1);
        imgBonusStreakDay2 = hasViews.internalFindViewById(R.id.imgBonusStreakDay2);
        imgBonusStreakDay3 = hasViews.internalFindViewById(R.id.imgBonusStreakDay3);
        imgBonusStreakDay4 = hasViews.internalFindViewById(R.id.imgBonusStreakDay4);
        imgBonusStreakDay5 = hasViews.internalFindViewById(R.id.imgBonusStreakDay5);
        imgBonusStreakDay6 = hasViews.internalFindViewById(R.id.imgBonusStreakDay6);
        imgBonusStreakDay7 = hasViews.internalFindViewById(R.id.imgBonusStreakDay7);
        grpBonusStreakDays = hasViews.internalFindViewById(R.id.grpBonusStreakDays);
        init();
    }

    @Override
    public void hideLoader() {
        // Detects the main thread by comparing the current thread with the main looper's thread,
        // and calls directly when they match.
        if ((Thread.currentThread() == android.os.Looper.getMainLooper().getThread())) {
            super.hideLoader();
        } else {
            // Off the main thread, the call is posted with delay 0 and an empty id, so it runs
            // later and not before this method returns.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupChallengeProgressView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        // Same thread check as `hideLoader`. Calls made from the main thread draw immediately.
        if ((Thread.currentThread() == android.os.Looper.getMainLooper().getThread())) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupChallengeProgressView_.super.display();
                }
            }, 0);
        }
    }

}
