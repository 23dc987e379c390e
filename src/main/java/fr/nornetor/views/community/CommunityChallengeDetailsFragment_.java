/*
 * Extends the challenge details fragment with widget binding, argument reading and main-thread
 * dispatch. In onCreate, init_ registers the fragment with its own notifier and copies the
 * "refresh" and "challenge" arguments into fields, all before the parent onCreate runs.
 * onCreateView keeps the root view. onViewCreated then fires the notifier, whose onViewChanged
 * looks up every widget, attaches click handlers and runs baseAfterView and init in that order.
 * onDestroyView clears the root and each widget field set in onViewChanged, and FragmentBuilder_
 * stores arguments under the same keys that injectFragmentArguments_ reads.
 */
package fr.nornetor.views.community;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.utils.Dialogs;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityChallengeDetailsFragment_
    extends CommunityChallengeDetailsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-fragment notifier that collects the listeners registered while it is installed as the
     * current static notifier.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view used for every widget lookup; it is null before onCreateView and after
     * onDestroyView.
     */
    public View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier and returns the one it displaced, so
        // registration in init_ goes here; restoring the previous one afterwards leaves other
        // components' registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that challenge and refresh already hold the argument
        // values when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Without a root view there is nothing to search, so every lookup in onViewChanged yields
        // null; the null checks before each setOnClickListener cover that case.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _view = super.onCreateView(inflater, container, savedInstanceState);
        // The details layout is inflated only when the parent supplies no view; attachToRoot is
        // false because the fragment manager adds the returned view to the container itself.
        if (_view == null) {
            _view = inflater.inflate(R.layout.frg_community_challenge_details, container, false);
        }
        contentView_ = _view;
        return _view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and every bound widget lets the old view hierarchy be released while
        // the fragment instance stays alive, for example on the back stack.
        contentView_ = null;
        tlbCommunityChallenge = null;
        txtChallengeRankOnlyProgressValue = null;
        txtChallengeProgressValue = null;
        txtChallengeTargetValue = null;
        txtChallengeDates = null;
        txtChallengeDescription = null;
        txtChallengeTotalMembers = null;
        txtChallengeUserRank = null;
        txtChallengeBonus = null;
        txtChallengeType = null;
        btnCommunityTitle = null;
        imgChallenge = null;
        layChallengeRanking = null;
        layCommunityGroupChallengeDetailsRefresh = null;
        grpChallengeProgress = null;
        grpChallengeRankOnly = null;
        viewCommunityChallengeProgress = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated and drives onViewChanged below, which is where
        // the widget fields get filled.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CommunityChallengeDetailsFragment_.FragmentBuilder_ builder() {
        return new CommunityChallengeDetailsFragment_.FragmentBuilder_();
    }

    /**
     * Binds each widget field from the root view, then wires clicks: the title button opens the
     * community group, while both the type label and the details image open the challenge details.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tlbCommunityChallenge = hasViews.internalFindViewById(R.id.tlbCommunityChallenge);
        txtChallengeRankOnlyProgressValue = hasViews.internalFindViewById(R.id.txtChallengeRankOnlyProgressValue);
        txtChallengeProgressValue = hasViews.internalFindViewById(R.id.txtChallengeProgressValue);
        txtChallengeTargetValue = hasViews.internalFindViewById(R.id.txtChallengeTargetValue);
        txtChallengeDates = hasViews.internalFindViewById(R.id.txtChallengeDates);
        txtChallengeDescription = hasViews.internalFindViewById(R.id.txtChallengeDescription);
        txtChallengeTotalMembers = hasViews.internalFindViewById(R.id.txtChallengeTotalMembers);
        txtChallengeUserRank = hasViews.internalFindViewById(R.id.txtChallengeUserRank);
        txtChallengeBonus = hasViews.internalFindViewById(R.id.txtChallengeBonus);
        txtChallengeType = hasViews.internalFindViewById(R.id.txtChallengeType);
        btnCommunityTitle = hasViews.internalFindViewById(R.id.btnCommunityTitle);
        imgChallenge = hasViews.internalFindViewById(R.id.imgChallenge);
        layChallengeRanking = hasViews.internalFindViewById(R.id.layChallengeRanking);
        layCommunityGroupChallengeDetailsRefresh = hasViews.internalFindViewById(R.id.layCommunityGroupChallengeDetailsRefresh);
        grpChallengeProgress = hasViews.internalFindViewById(R.id.grpChallengeProgress);
        grpChallengeRankOnly = hasViews.internalFindViewById(R.id.grpChallengeRankOnly);
        viewCommunityChallengeProgress = hasViews.internalFindViewById(R.id.viewCommunityChallengeProgress);
        // The details image is kept in a local only, since all it needs is a click handler.
        View view_imgChallengeDetails = hasViews.internalFindViewById(R.id.imgChallengeDetails);
        if (btnCommunityTitle!= null) {
            btnCommunityTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommunityChallengeDetailsFragment_.this.showCommunityGroup();
                }
            });
        }
        if (txtChallengeType!= null) {
            txtChallengeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommunityChallengeDetailsFragment_.this.showCommunityDetails();
                }
            });
        }
        if (view_imgChallengeDetails!= null) {
            view_imgChallengeDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommunityChallengeDetailsFragment_.this.showCommunityDetails();
                }
            });
        }
        // baseAfterView runs before init, and both run after every field above is bound, so init
        // can use the widgets.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is read only when present, so an argument the builder never set leaves the
            // field at its declared default.
            if (args_.containsKey("refresh")) {
                refresh = args_.getBoolean("refresh");
            }
            if (args_.containsKey("challenge")) {
                challenge = ((CommunityGroupChallenge) args_.getSerializable("challenge"));
            }
        }
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the parent runs at once, but only while attached to an activity. From
        // another thread it is posted with zero delay, and the activity is checked again at run
        // time because the fragment may detach in between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (CommunityChallengeDetailsFragment_.this.getActivity() != null) {
                        CommunityChallengeDetailsFragment_.super.showWaiter(cancelListener);
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void display(final CommunityGroupChallengeUserProgress userChallengeProgress) {
        // display is always posted, even from the main thread, so it runs after the current
        // main-thread work rather than inside the caller.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CommunityChallengeDetailsFragment_.super.display(userChallengeProgress);
            }
        }, 0L);
    }

    @Override
    public void setAsRefreshing(final boolean isRefreshing) {
        // Runs inline on the main thread and is posted from any other thread; unlike showWaiter
        // there is no activity check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAsRefreshing(isRefreshing);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    CommunityChallengeDetailsFragment_.super.setAsRefreshing(isRefreshing);
                }
            }, 0L);
        }
    }

    /**
     * Collects arguments in a Bundle and builds the fragment; each key here must match the key
     * read in injectFragmentArguments_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CommunityChallengeDetailsFragment_.FragmentBuilder_, CommunityChallengeDetailsFragment>
    {


        @Override
        public CommunityChallengeDetailsFragment build() {
            // Creates this subclass so that the binding and dispatch above apply, then returns it
            // under the base type.
            CommunityChallengeDetailsFragment_ fragment_ = new CommunityChallengeDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CommunityChallengeDetailsFragment_.FragmentBuilder_ refresh(boolean refresh) {
            args.putBoolean("refresh", refresh);
            return this;
        }

        public CommunityChallengeDetailsFragment_.FragmentBuilder_ challenge(CommunityGroupChallenge challenge) {
            // Stored as Serializable, which is why the reader casts the result of getSerializable
            // back to CommunityGroupChallenge.
            args.putSerializable("challenge", challenge);
            return this;
        }

    }

}
