package fr.nornetor.views.community;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.common.ScrollableViewPager;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Extends CommunityFragment with view binding, argument reading and main-thread dispatch of the
 * waiter. onCreate attaches this fragment to its own change notifier and reads the invitationCode
 * argument. onCreateView inflates frg_communities when the base returns no view. onViewCreated
 * then fires the notifier, and onViewChanged binds the toolbar, tabs and pager before calling
 * baseAfterView and init. onDestroyView clears these references so CommunityFragment can test them
 * for null, and FragmentBuilder_ builds instances carrying the code as an argument.
 */
public final class CommunityFragment_ extends CommunityFragment
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier; the previous notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so invitationCode is already read from the arguments when
        // the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which leaves the bound fields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view takes precedence; the layout is inflated only when the base
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_communities, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        tlbCommunities = null;
        tabCommunities = null;
        vpgCommunities = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CommunityFragment_.FragmentBuilder_ builder() {
        return new CommunityFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tlbCommunities = ((Toolbar) hasViews.internalFindViewById(R.id.tlbCommunities));
        tabCommunities = ((TabLayout) hasViews.internalFindViewById(R.id.tabCommunities));
        vpgCommunities = ((ScrollableViewPager) hasViews.internalFindViewById(R.id.vpgCommunities));
        baseAfterView();
        // init runs only after the three fields are bound, since its toolbar calls and later
        // display depend on them.
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // The key must match the one written by FragmentBuilder_.invitationCode; without it
            // the field keeps its current value, null by default.
            if (args_.containsKey("invitationCode")) {
                invitationCode = args_.getString("invitationCode");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // Callers may be on any thread; off the main thread the call is reposted to the UI thread
        // with no delay. Either way it is skipped when the fragment has no activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity()!= null) {
                        CommunityFragment_.super.showWaiter(cancelListener);
                    }
                }


            }, 0);
        }
    }

    @Override
    public void hideWaiter() {
        // Same thread dispatch as showWaiter, but with no activity check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    CommunityFragment_.super.hideWaiter();
                }


            }, 0);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CommunityFragment_.FragmentBuilder_, CommunityFragment>
    {

        @Override
        public CommunityFragment build() {
            // Always builds the CommunityFragment_ subclass, because the view binding and argument
            // reading live there.
            CommunityFragment_ fragment_ = new CommunityFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CommunityFragment_.FragmentBuilder_ invitationCode(String invitationCode) {
            args.putString("invitationCode", invitationCode);
            return this;
        }

    }

}
