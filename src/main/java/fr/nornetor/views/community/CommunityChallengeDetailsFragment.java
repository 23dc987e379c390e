/*
 * Shows one community group challenge: a toolbar with title, back and leave actions, a progress or
 * rank-only block, a photo, dates, a streak bonus and a ranking list. The challenge and group
 * arrive as fragment arguments and are kept in instance state. Once views are bound, init wires
 * the toolbar and swipe-to-refresh, then calls refresh. refresh runs
 * LoadChallengeDetailsAsyncTask, which reads the challenge, the user's progress and the group from
 * CommunityManager off the main thread. On completion the task replaces the fragment's challenge
 * and group and calls display, which rebuilds every view from them. The task holds the fragment
 * only through a weak reference.
 */
package fr.nornetor.views.community;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.CommunityGroupTargetType;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.BackendUtils;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Numbers;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.community.adapters.CommunityGroupChallengeRankingViewAdapter;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@EFragment(R.layout.fragment_community_group_challenge_details)
public class CommunityChallengeDetailsFragment extends BaseFragment implements Titlable, ActionBarOverlayed, NoActionBar {
    @ViewById(R.id.tlbCommunityChallenge) public Toolbar tlbCommunityChallenge;
    @ViewById(R.id.imgChallenge) public ImageView imgChallenge;
    @ViewById(R.id.btnCommunityTitle) public AppCompatButton btnCommunityTitle;

    @ViewById(R.id.txtChallengeBonus) public TextView txtChallengeBonus;
    @ViewById(R.id.txtChallengeType) public TextView txtChallengeType;
    @ViewById(R.id.txtChallengeDescription) public TextView txtChallengeDescription;
    @ViewById(R.id.txtChallengeDates) public TextView txtChallengeDates;
    @ViewById(R.id.txtChallengeProgressValue) public TextView txtChallengeProgressValue;
    @ViewById(R.id.txtChallengeRankOnlyProgressValue) public TextView txtChallengeRankOnlyProgressValue;
    @ViewById(R.id.txtChallengeTargetValue) public TextView txtChallengeTargetValue;
    @ViewById(R.id.viewCommunityChallengeProgress) public CommunityGroupChallengeProgressView viewCommunityChallengeProgress;
    @ViewById(R.id.grpChallengeProgress) public Group grpChallengeProgress;
    @ViewById(R.id.grpChallengeRankOnly) public Group grpChallengeRankOnly;
    @ViewById(R.id.layChallengeRanking) public ViewGroup layChallengeRanking;
    @ViewById(R.id.txtChallengeUserRank) public TextView txtChallengeUserRank;
    @ViewById(R.id.txtChallengeTotalMembers) public TextView txtChallengeTotalMembers;
    @ViewById(R.id.layCommunityGroupChallengeDetailsRefresh) public SwipeRefreshLayout layCommunityGroupChallengeDetailsRefresh;

    @Inject public Picasso imageLoader;
    @Inject public SharedPreferencesRepository prefs;
    @Inject public CommunityManager communityManager;
    @Inject public AccountManager accountManager;
    @Inject public Analytics analytics;

    /**
     * Must be non-null when the fragment starts: getTitle, init and the loading task all read it
     * directly.
     */
    @FragmentArg @InstanceState public CommunityGroupChallenge challenge = null;
    /**
     * Overwritten in init from the manager, and again each time a load finishes, so the passed
     * value only matters until then.
     */
    @FragmentArg @InstanceState public CommunityGroup communityGroup;
    /**
     * Chooses between the refresh and load manager calls for the first fetch only;
     * swipe-to-refresh always passes true.
     */
    @FragmentArg public boolean refresh = false;


    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    @Override
    public String getTitle() {
        return challenge.title;
    }

    @AfterViews
    public void init() {
        // The group is looked up by the challenge's groupId and may come back null, which is why
        // display and showCommunityGroup check it.
        communityGroup = communityManager.loadGroup(challenge.groupId);

        tlbCommunityChallenge.setTitle(getTitle());
        tlbCommunityChallenge.setNavigationIcon(R.drawable.ic_menu_back);
        tlbCommunityChallenge.setNavigationOnClickListener(
                view -> bus.post(new PopFragmentEvent())
        );

        // Display actions only if the challenge is active
        if (challenge.isRunning() || challenge.isFuture()) {
            tlbCommunityChallenge.inflateMenu(R.menu.menu_community_group_challenge_details);
            // The leave item only opens a confirmation dialog; nothing happens until the user
            // accepts it.
            tlbCommunityChallenge.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.itmLeaveGroupChallenge) {
                    leaveChallenge();
                }
                // Returning false reports the click as not consumed.
                return false;
            });
        }

        layCommunityGroupChallengeDetailsRefresh.setOnRefreshListener(
                () -> refresh(true)
        );

        // The first load uses the argument flag; later swipes force a refresh.
        refresh(refresh);
    }

    public void refresh(boolean refresh) {
        // Every call starts a new task, and that task turns the refresh spinner on before loading.
        new LoadChallengeDetailsAsyncTask(this, refresh).execute();
    }

    public void display(CommunityGroupChallengeUserProgress userChallengeProgress) {
        try {
            // Results can arrive after the fragment is detached; updating its views then is
            // skipped.
            if (isDetached()) {
                return;
            }
            // A null view field means views are not bound or are already cleared, so nothing can
            // be drawn.
            if (this.grpChallengeProgress == null) {
                return;
            }
            // Missing data leaves nothing to show, so the user gets an error toast and the
            // fragment is popped.
            if (this.challenge == null || userChallengeProgress == null) {
                toastManager.error(R.string.common_error_unknown);
                bus.post(new PopFragmentEvent());
                return;
            }

            // Challenges with a target show progress against that target; the others show only the
            // progress value in the rank-only group.
            if (this.challenge.hasTarget()) {
                this.grpChallengeProgress.setVisibility(View.VISIBLE);
                this.grpChallengeRankOnly.setVisibility(View.GONE);
                this.txtChallengeProgressValue.setText(userChallengeProgress.getFormattedProgressValue(appContext));
                this.txtChallengeTargetValue.setText(userChallengeProgress.getFormattedTargetValue(appContext));
            } else {
                this.grpChallengeProgress.setVisibility(View.GONE);
                this.grpChallengeRankOnly.setVisibility(View.VISIBLE);
                this.txtChallengeRankOnlyProgressValue.setText(userChallengeProgress.getFormattedProgressValue(appContext));
            }

            // The progress view is also shown for day-streak challenges, even when they have no
            // target.
            if (this.challenge.hasTarget() || this.challenge.targetType == CommunityGroupTargetType.DAY_STREAK) {
                this.viewCommunityChallengeProgress.setVisibility(View.VISIBLE);
                this.viewCommunityChallengeProgress.setChallenge(this.challenge, userChallengeProgress);
            } else {
                this.viewCommunityChallengeProgress.setVisibility(View.GONE);
            }

            // The image is only loaded when the network is available.
            this.imgChallenge.setVisibility(View.GONE);
            // The image view was hidden just above and becomes visible only in onSuccess, so a
            // failed or skipped load leaves no empty frame.
            if (this.challenge.hasPhoto() && Internet.isAvailable(uiContext)) {
                imageLoader
                    .load(BackendUtils.getPhotoBackend(prefs, appContext) + this.challenge.photo)
                    .into(this.imgChallenge, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The callback can fire after the views were cleared, hence the null
                            // checks.
                            if (imgChallenge != null) {
                                imgChallenge.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (imgChallenge != null) {
                                imgChallenge.setVisibility(View.GONE);
                            }
                        }
                    });
            }

            if (communityGroup != null) {
                btnCommunityTitle.setText(communityGroup.title);
            }

            this.txtChallengeDescription.setText(this.challenge.description);
            this.txtChallengeUserRank.setText(userChallengeProgress.getRankAsDisplayableString());
            // The member count picks the plural form after a cast to int and is also passed
            // formatted as the displayed number.
            this.txtChallengeTotalMembers.setText(appContext.getResources().getQuantityString(R.plurals.community_challenge_participant_withCount_android,
                    (int) this.challenge.totalMembers,
                    Numbers.format(this.challenge.totalMembers)
            ));

            // Both bounds use day/month only, and each is wrapped in its own "from" and "to"
            // string.
            String start = DateTimes.simpleFormat(this.challenge.startDatetime, "dd/MM");
            String end = DateTimes.simpleFormat(this.challenge.endDatetime, "dd/MM");
            String remainingFromNow = appContext.getString(
                            R.string.common_date_from, start) +
                            " " +
                            appContext.getString(R.string.common_date_to, end);
            String complement = "";
            // The remaining-time note is added only while the end is still ahead. It reads two
            // spaces, then "(" remaining text, the plural word chosen by remainingValues, and ")".
            if (this.challenge.endDatetime.isAfterNow())
            {
                String remaining = DateTimes.remainingTimeFromNow(appContext, this.challenge.endDatetime);
                int remainingValues = DateTimes.remainingValuesNow(appContext, this.challenge.endDatetime);
                complement = "  (" + remaining + " " +
                        appContext.getResources().getQuantityString(R.plurals.plurals_common_remaining_android, remainingValues, remainingValues) +
                        ")";
            }

            this.txtChallengeType.setText(this.challenge.targetType.getTitle(appContext));
            this.txtChallengeDates.setText(remainingFromNow + complement);
            if (this.challenge.targetType == CommunityGroupTargetType.DAY_STREAK) {
                // currentBonus picks the plural form and fills two placeholders, with currentBonus
                // times ten as a third: a bonus of 3 passes 3, 3 and 30.
                String bonus = appContext.getResources().getQuantityString(
                        R.plurals.community_challenge_dayStreak_bonus_android,
                        userChallengeProgress.currentBonus,
                        userChallengeProgress.currentBonus,
                        userChallengeProgress.currentBonus * 10
                );

                this.txtChallengeBonus.setText(bonus);
                this.txtChallengeBonus.setVisibility(View.VISIBLE);
            } else {
                this.txtChallengeBonus.setVisibility(View.GONE);
            }

            // The ranking is rebuilt from scratch on each display, so rows from an earlier refresh
            // are removed first.
            layChallengeRanking.removeAllViews();
            CommunityGroupChallengeRankingViewAdapter adapter =
                    new CommunityGroupChallengeRankingViewAdapter(uiContext, challenge, challenge.bestUsersRanking, accountManager, userChallengeProgress);
            // Each row is created through the adapter without a recycled view and added in the
            // adapter's order.
            for (int k = 0; k < adapter.getCount(); k++) {
                View v = adapter.getView(k, null, layChallengeRanking);
                this.layChallengeRanking.addView(v);
            }
            // When the user ranks below the listed best users plus one, an "etc" row and the
            // user's own row are appended. With 10 listed users, rank 12 adds them; rank 11 does
            // not.
            if (userChallengeProgress.rank > challenge.bestUsersRanking.size() + 1) {
                View etc = adapter.getEtcView(null);
                this.layChallengeRanking.addView(etc);

                View v = adapter.getUserView(null, layChallengeRanking);
                this.layChallengeRanking.addView(v);
            }
        } catch (Exception ex) {
            // Any failure while filling views is handed to the shared handler rather than crashing
            // the screen.
            ExceptionsHandler.handle(ex);
        }
    }

    @Click(R.id.btnCommunityTitle)
    public void showCommunityGroup() {
        // Without a loaded group, the button does nothing.
        if (communityGroup != null) {
            bus.post(new ShowFragmentEvent(
                    CommunityGroupDetailsFragment_.builder()
                        .communityGroup(communityGroup)
                        .build()
            ));
        }
    }

    /**
     * Opens a dialog with the target type's title and explanation. The second button appears only
     * when the challenge has a details URL, and pressing it opens that URL.
     */
    public void showCommunityDetails() {
        Dialogs.ask(uiContext,
                /* title */
                challenge.targetType.getTitle(appContext),
                /* description */
                challenge.targetType.getExplanation(appContext),
                /* okButtonText */
                appContext.getString(R.string.common_action_close),
                /* cancelButtonText */
                (!Strings.isNullOrEmpty(challenge.detailsUrl)) ?
                        appContext.getString(R.string.community_challenge_action_details) :
                        null,
                null,
                /* okListener */
                null,
                /* cancelListener */
                view -> {
                    if (!Strings.isNullOrEmpty(challenge.detailsUrl)) {
                        Urls.goTo(uiContext, challenge.detailsUrl);
                    }
                }
        );
    }

    /**
     * Asks for confirmation before leaving. On acceptance it needs a connection, asks the manager
     * to leave the challenge, pops the fragment on success and shows an error toast on failure.
     */
    public void leaveChallenge() {
        Dialogs.ask(uiContext,
                /* title */
                appContext.getString(R.string.common_warning),
                /* description */
                appContext.getString(R.string.community_challenge_action_leave_description),
                /* okButtonText */
                appContext.getString(R.string.common_action_quit),
                /* cancelButtonText */
                appContext.getString(R.string.common_action_cancel),
                null,
                /* okListener */
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        analytics.click("AccountLogout");
                        // Without a connection the user is told the internet is needed and no
                        // leave request is sent.
                        if (!Internet.isAvailable(appContext)) {
                            Dialogs.notifyInternetNeeded(uiContext);
                            return;
                        }
                        communityManager.leaveCommunityGroupChallenge(challenge, new NornetorCallback<CommunityGroupChallenge>() {
                            @Override public void onSuccess(CommunityGroupChallenge object) {
                                bus.post(new PopFragmentEvent());
                            }

                            @Override public void onFailure(ClientFailure failure) {
                                toastManager.error(R.string.common_error_unknown);
                            }
                        });
                    }
                },
                null
        );
    }

    /**
     * May be called by the task after the views are gone, so the missing layout is tolerated.
     */
    public void setAsRefreshing(boolean refreshing) {
        if (layCommunityGroupChallengeDetailsRefresh != null) {
            layCommunityGroupChallengeDetailsRefresh.setRefreshing(refreshing);
        }
    }

    /**
     * Loads the challenge, the user's progress and the group in the background, then hands them to
     * the fragment on the main thread. It toggles the refresh spinner around the work.
     */
    public static class LoadChallengeDetailsAsyncTask extends AsyncTask<String, Void, LoadChallengeDetailsAsyncTask.DatasetChanges> {
        /**
         * A weak reference lets the fragment be collected while the task runs; each step re-reads
         * it and does nothing once it is gone.
         */
        public WeakReference<CommunityChallengeDetailsFragment> viewReference;
        public boolean refresh;

        /**
         * Carries the three results from the background step to onPostExecute in one object.
         */
        public static class DatasetChanges {
            public CommunityGroupChallengeUserProgress userChallengeProgress;
            public CommunityGroupChallenge challenge;
            public CommunityGroup group;
        }

        public LoadChallengeDetailsAsyncTask(CommunityChallengeDetailsFragment view, boolean refresh) {
            this.viewReference = new WeakReference<>(view);
            this.refresh = refresh;
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
            CommunityChallengeDetailsFragment view = viewReference.get();
            if (view != null) {
                view.setAsRefreshing(true);
            }
        }

        /**
         * Ids come from the fragment's current challenge. The three reads run one after another,
         * either all through the refresh calls or all through the load calls. It returns null when
         * the fragment is gone.
         */
        @Override public LoadChallengeDetailsAsyncTask.DatasetChanges doInBackground(String... params) {
            CommunityChallengeDetailsFragment view = viewReference.get();
            if (view != null) {
                DatasetChanges changes = new DatasetChanges();
                if (refresh) {
                    changes.userChallengeProgress =
                            view.communityManager.refreshUserCommunityGroupChallenge(view.challenge.groupId, view.challenge.id);
                    changes.challenge =
                            view.communityManager.refreshGroupChallenge(view.challenge.groupId, view.challenge.id);
                    changes.group = view.communityManager.refreshGroup(view.challenge.groupId);
                } else {
                    changes.userChallengeProgress =
                            view.communityManager.loadUserCommunityGroupChallenge(view.challenge.groupId, view.challenge.id);
                    changes.challenge =
                            view.communityManager.loadGroupChallenge(view.challenge.groupId, view.challenge.id);
                    changes.group = view.communityManager.loadGroup(view.challenge.groupId);
                }
                return changes;
            }
            return null;
        }

        @Override public void onPostExecute(LoadChallengeDetailsAsyncTask.DatasetChanges dataset) {
            CommunityChallengeDetailsFragment view = viewReference.get();
            if (view != null) {
                // Challenge and group are replaced before display because display reads both; a
                // null challenge there leads to the error toast and pop.
                view.challenge = dataset.challenge;
                view.communityGroup = dataset.group;
                view.display(dataset.userChallengeProgress);

                // The spinner is stopped only after display, including when display popped the
                // fragment.
                view.setAsRefreshing(false);
            }
        }
    }
}
