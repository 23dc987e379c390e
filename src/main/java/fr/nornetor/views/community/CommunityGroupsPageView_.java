/*
 * Inflates view_community_groups_page into the view the first time onFinishInflate runs, then
 * binds the five layout views through the OnViewChangedNotifier callback and calls init. The
 * overrides of hideLoader, init and setAsRefreshing call the parent method directly on the main
 * thread. From any other thread they post the call through UiThreadExecutor with no delay, so the
 * async task can call them from any thread.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupsPageView_
    extends CommunityGroupsPageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated and bound only once, even if onFinishInflate runs from
     * both build and the framework.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommunityGroupsPageView_(Context context) {
        super(context);
        init_();
    }

    public CommunityGroupsPageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommunityGroupsPageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Instances created in code skip XML inflation, so build calls onFinishInflate itself to
     * inflate and bind.
     */
    public static CommunityGroupsPageView build(Context context) {
        CommunityGroupsPageView_ instance = new CommunityGroupsPageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_community_groups_page, this);
            // Triggers onViewChanged, which binds the fields and calls init before the parent's
            // onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This instance's notifier is made current just long enough to register this view, then
        // the previous notifier is restored so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in view_community_groups_page; a missing one leaves the field null,
        // and init or display would then throw.
        layCommunityGroupsRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.layCommunityGroupsRefresh));
        layPrivateGroups = ((ViewGroup) hasViews.internalFindViewById(R.id.layPrivateGroups));
        layPublicGroups = ((ViewGroup) hasViews.internalFindViewById(R.id.layPublicGroups));
        grpPublicGroups = ((Group) hasViews.internalFindViewById(R.id.grpPublicGroups));
        grpPrivateGroups = ((Group) hasViews.internalFindViewById(R.id.grpPrivateGroups));
        // Called last so every field init uses is already bound.
        init();
    }

    @Override
    public void hideLoader() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.hideLoader();
        } else {
            // Posts to the main thread with an empty id and a zero delay, so it runs on the next
            // main-loop pass.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupsPageView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupsPageView_.super.init();
                }
            }, 0L);
        }
    }

    @Override
    public void setAsRefreshing(final boolean refreshing) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.setAsRefreshing(refreshing);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupsPageView_.super.setAsRefreshing(refreshing);
                }
            }, 0L);
        }
    }

}
