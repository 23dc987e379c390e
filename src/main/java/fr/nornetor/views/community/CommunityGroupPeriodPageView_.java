/*
 * Subclass used at run time that inflates the layout, binds the view fields by id and sends the
 * UI-thread methods to the main thread. The constructors register this view with its own notifier;
 * onFinishInflate inflates once and notifies it, which runs onViewChanged to look up every view
 * and then call init. hideLoader, init and displayActivities run directly on the main thread and
 * are posted there with no delay otherwise. build is the code path that creates an instance with
 * the refresh flag.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroupActivity;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupPeriodPageView_ extends CommunityGroupPeriodPageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since build calls onFinishInflate itself and the framework
     * calls it again for views created from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommunityGroupPeriodPageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommunityGroupPeriodPageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CommunityGroupPeriodPageView_(Context context, boolean refresh) {
        super(context, refresh);
        init_();
    }

    /**
     * A view created with new is not inflated by the framework, so this calls onFinishInflate by
     * hand to inflate the layout and bind the fields before returning.
     */
    public static CommunityGroupPeriodPageView build(Context context, boolean refresh) {
        CommunityGroupPeriodPageView_ instance = new CommunityGroupPeriodPageView_(context, refresh);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_community_group_period_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then restores the previous one
        // so that views registering later are not tied to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only where the caller assigns
        // it.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id; the fields must be set before init
        // and before display runs.
        layCurrentChallenges = hasViews.internalFindViewById(R.id.layCurrentChallenges);
        viewBarChartActivity = hasViews.internalFindViewById(R.id.viewBarChartActivity);
        txtCurrentPeriodDistance = hasViews.internalFindViewById(R.id.txtCurrentPeriodDistance);
        txtCurrentPeriodNbTraces = hasViews.internalFindViewById(R.id.txtCurrentPeriodNbTraces);
        txtPreviousPeriodDistance = hasViews.internalFindViewById(R.id.txtPreviousPeriodDistance);
        txtPreviousPeriodNbTraces = hasViews.internalFindViewById(R.id.txtPreviousPeriodNbTraces);
        txtLoading = hasViews.internalFindViewById(R.id.txtLoading);
        grpActivity = hasViews.internalFindViewById(R.id.grpActivity);
        init();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupPeriodPageView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupPeriodPageView_.super.init();
                }
            }, 0L);
        }
    }

    @Override
    public void displayActivities(final List<CommunityGroupActivity> currentPeriodActivity, final List<CommunityGroupActivity> lastPeriodActivity) {
        // display calls this from onPostExecute on the main thread, so there it runs at once;
        // calls from other threads are queued with final copies of the lists.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayActivities(currentPeriodActivity, lastPeriodActivity);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupPeriodPageView_.super.displayActivities(currentPeriodActivity, lastPeriodActivity);
                }
            }, 0L);
        }
    }

}
