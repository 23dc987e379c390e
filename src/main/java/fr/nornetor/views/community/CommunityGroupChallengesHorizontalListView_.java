/*
 * Subclass that makes the list view's annotations work: it inflates the layout once, binds the
 * list and title fields, and wires the info button's click. It also runs `display` and
 * `hideLoader` on the main thread. The constructors register this instance on its private
 * notifier. `onFinishInflate` fires that notifier, which leads to `onViewChanged` and then `init`.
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

public final class CommunityGroupChallengesHorizontalListView_
    extends CommunityGroupChallengesHorizontalListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only on the first `onFinishInflate` call.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Private notifier so inflation only triggers this instance's binding.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommunityGroupChallengesHorizontalListView_(Context context) {
        super(context);
        init_();
    }

    public CommunityGroupChallengesHorizontalListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommunityGroupChallengesHorizontalListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_community_group_challenges_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This notifier is made current just long enough to register the listener, and the
        // previous one is then restored.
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
        // Fields are set before `init` so the null guard in `display` passes.
        lstCommunityGroupChallenges = hasViews.internalFindViewById(R.id.lstCommunityGroupChallenges);
        txtCommunityGroupChallengesTitle = hasViews.internalFindViewById(R.id.txtCommunityGroupChallengesTitle);
        {
            // The info button is optional. If the layout lacks it, no listener is set and no error
            // occurs.
            View view = hasViews.internalFindViewById(R.id.btnCommunityGroupChallengesInfo);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Routes clicks to the outer instance's `displayChallengeInfo`.
                        CommunityGroupChallengesHorizontalListView_.this.displayChallengeInfo();
                    }

                });
            }
        }
        // Called last, after every field and listener is in place.
        init();
    }

    @Override
    public void hideLoader() {
        // Runs directly on the main thread and otherwise posts with delay 0.
        if ((Thread.currentThread() == android.os.Looper.getMainLooper().getThread())) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupChallengesHorizontalListView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        // The main-thread check matters because `display` touches views and replaces the
        // recycler's adapter.
        if ((Thread.currentThread() == android.os.Looper.getMainLooper().getThread())) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupChallengesHorizontalListView_.super.display();
                }
            }, 0);
        }
    }

}
