/*
 * Subclass that inflates the card layout once, binds its child views and click listener, and
 * routes display and hideLoader to the main thread. Each constructor registers the instance as a
 * listener on its own notifier. build, or the framework after XML inflation, calls
 * onFinishInflate, which inflates the layout and fires the notifier. onViewChanged then assigns
 * every field, wires the click and calls init, which leads to the first display.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupChallengeCardView_
    extends CommunityGroupChallengeCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommunityGroupChallengeCardView_(Context context) {
        super(context);
        init_();
    }

    public CommunityGroupChallengeCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommunityGroupChallengeCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views created in code are not inflated from XML, so onFinishInflate is called here by hand
     * to inflate the layout and bind the views.
     */
    public static CommunityGroupChallengeCardView build(Context context) {
        CommunityGroupChallengeCardView_ instance = new CommunityGroupChallengeCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_community_challenge_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Installs this instance's notifier only for the registration, then restores the previous
        // one, so the listener is attached to this view's notifier and the outer notifier is left
        // unchanged.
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
        viewCommunityGroupChallengeCard = hasViews.internalFindViewById(R.id.viewCommunityGroupChallengeCard);
        txtChallengeRankOnlyProgressValue = hasViews.internalFindViewById(R.id.txtChallengeRankOnlyProgressValue);
        txtCommunityChallengeTitle = hasViews.internalFindViewById(R.id.txtCommunityChallengeTitle);
        txtCommunityChallengeDateDays = hasViews.internalFindViewById(R.id.txtCommunityChallengeDateDays);
        txtCommunityChallengeDateRemaining = hasViews.internalFindViewById(R.id.txtCommunityChallengeDateRemaining);
        txtCommunityChallengeDateFromTo = hasViews.internalFindViewById(R.id.txtCommunityChallengeDateFromTo);
        txtCommunityChallengeMembers = hasViews.internalFindViewById(R.id.txtCommunityChallengeMembers);
        txtChallengeProgressValue = hasViews.internalFindViewById(R.id.txtChallengeProgressValue);
        txtChallengeTargetValue = hasViews.internalFindViewById(R.id.txtChallengeTargetValue);
        txtChallengeUserRank = hasViews.internalFindViewById(R.id.txtChallengeUserRank);
        txtChallengeRankSeparator = hasViews.internalFindViewById(R.id.txtChallengeRankSeparator);
        txtChallengeCurrentBonusProgress = hasViews.internalFindViewById(R.id.txtChallengeCurrentBonusProgress);
        txtChallengeCurrentBonusExplanation = hasViews.internalFindViewById(R.id.txtChallengeCurrentBonusExplanation);
        imgCommunityChallengeTargetType = hasViews.internalFindViewById(R.id.imgCommunityChallengeTargetType);
        imgCommunityChallengeCollaborationType = hasViews.internalFindViewById(R.id.imgCommunityChallengeCollaborationType);
        viewCommunityChallengeProgress = hasViews.internalFindViewById(R.id.viewCommunityChallengeProgress);
        grpChallengeProgress = hasViews.internalFindViewById(R.id.grpChallengeProgress);
        grpChallengeRankOnly = hasViews.internalFindViewById(R.id.grpChallengeRankOnly);
        grpChallengeCurrentBonus = hasViews.internalFindViewById(R.id.grpChallengeCurrentBonus);
        // The click is wired only if the layout contains that id.
        if (viewCommunityGroupChallengeCard!= null) {
            viewCommunityGroupChallengeCard.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommunityGroupChallengeCardView_.this.onCardClick();
                }
            }
            );
        }
        // Runs after every field is assigned, so display's null check on the views passes.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the call runs at once; on any other thread it is posted through
        // UiThreadExecutor with a zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CommunityGroupChallengeCardView_.super.hideLoader();
            }
        }
        , 0L);
    }

    @Override
    public void display() {
        // The base init calls this override, so the first display also goes through this
        // main-thread check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CommunityGroupChallengeCardView_.super.display();
            }
        }
        , 0L);
    }

}
