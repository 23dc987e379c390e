/*
 * Binds the details fragment to its layout and arguments across the fragment lifecycle. onCreate
 * swaps in this instance's notifier, registers the fragment and reads the communityGroup argument
 * before the parent's onCreate, then restores the previous notifier. onCreateView inflates
 * frg_community_group_details unless the parent returns a view. onViewCreated fires onViewChanged,
 * which looks up every view by id and then calls baseAfterView and init. onDestroyView clears the
 * view fields, and the showWaiter and setAsRefreshing overrides post calls made off the main
 * thread onto it; instances come from builder(), which stores the group in the arguments.
 */
package fr.nornetor.views.community;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.common.WrappableHeigthViewPager;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupDetailsFragment_
    extends CommunityGroupDetailsFragment
    implements HasViews, OnViewChangedListener
{

    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier and not to an outer one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so view lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_community_group_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references because the fragment can outlive its view;
        // LoadCommunityGroupDetailsAsyncTask checks one of these fields for null.
        contentView_ = null;
        tlbCommunityGroup = null;
        viewCommunityGroupGlobalStats = null;
        viewCommunityGroupChallenges = null;
        viewCommunityGroupNews = null;
        layCommunityGroupDetailsRefresh = null;
        tabGroupActivityPeriods = null;
        vpgGroupActivityPeriods = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so view binding and init come last.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tlbCommunityGroup = ((Toolbar) hasViews.internalFindViewById(R.id.tlbCommunityGroup));
        viewCommunityGroupGlobalStats = ((SlideUpTwoValuesView) hasViews.internalFindViewById(R.id.viewCommunityGroupGlobalStats));
        viewCommunityGroupChallenges = ((CommunityGroupChallengesHorizontalListView) hasViews.internalFindViewById(R.id.viewCommunityGroupChallenges));
        viewCommunityGroupNews = ((CommunityGroupNewsVerticalListView) hasViews.internalFindViewById(R.id.viewCommunityGroupNews));
        layCommunityGroupDetailsRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.layCommunityGroupDetailsRefresh));
        tabGroupActivityPeriods = ((TabLayout) hasViews.internalFindViewById(R.id.tabGroupActivityPeriods));
        vpgGroupActivityPeriods = ((WrappableHeigthViewPager) hasViews.internalFindViewById(R.id.vpgGroupActivityPeriods));
        // init runs last because it reads every view field assigned just above.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Uses the same key the builder writes; if the key is absent, communityGroup stays
            // null.
            if (args.containsKey("communityGroup")) {
                communityGroup = ((CommunityGroup) args.getSerializable("communityGroup"));
            }
        }
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener listener) {
        // Called directly on the main thread and posted with no delay from any other thread;
        // either way it is skipped when no activity is attached.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(listener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity()!= null) {
                        CommunityGroupDetailsFragment_.super.showWaiter(listener);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void setAsRefreshing(final boolean refreshing) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAsRefreshing(refreshing);
        } else {
            // Calls from other threads are posted to the main thread, because the
            // SwipeRefreshLayout has to be updated there.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityGroupDetailsFragment_.super.setAsRefreshing(refreshing);
                }

            }, 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CommunityGroupDetailsFragment>
    {


        @Override
        public CommunityGroupDetailsFragment build() {
            // Returns this subclass, so fragments built here get the view binding and argument
            // reading above.
            CommunityGroupDetailsFragment_ fragment_ = new CommunityGroupDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ communityGroup(CommunityGroup communityGroup) {
            args.putSerializable("communityGroup", communityGroup);
            return this;
        }

    }

}
