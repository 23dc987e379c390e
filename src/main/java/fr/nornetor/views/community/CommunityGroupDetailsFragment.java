/*
 * Shows one community group's details: a toolbar with leave and invite actions, member and
 * distance totals, a horizontal challenge list, a news list and a tabbed pager of weekly, monthly
 * and yearly activity. init wires the toolbar and swipe-to-refresh and starts a first load from
 * stored data. LoadCommunityGroupDetailsAsyncTask fetches challenges, user progress and news off
 * the main thread, then hands them to display. The invitation path runs sendInvitation, then
 * CreateCommunityInvitationAsyncTask, then askToShareInvitationCode, then shareInvitationCode,
 * which opens the share chooser. Both tasks hold the fragment only weakly, and communityGroup must
 * be set before init because every step reads it.
 */
package fr.nornetor.views.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.community.utils.UserCommunityGroupUtils;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Numbers;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.common.WrappableHeigthViewPager;
import fr.nornetor.views.community.adapters.CommunityGroupPeriodsAdapter;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommunityGroupDetailsFragment extends BaseFragment implements Titlable, ActionBarOverlayed, NoActionBar {

    /**
     * This asynctask is used to load every details needed by Community group details view
     */
    public static class LoadCommunityGroupDetailsAsyncTask extends AsyncTask<String, Void, LoadCommunityGroupDetailsAsyncTask.DatasetChanges> {

        /**
         * Weak so a task still running after the fragment is released does not keep it in memory;
         * each step re-reads it and skips its work when it is gone.
         */
        public WeakReference<CommunityGroupDetailsFragment> viewReference;
        /**
         * True only for a swipe refresh, which asks the manager to refresh rather than load stored
         * data; also passed on to display.
         */
        public boolean refresh;

        public LoadCommunityGroupDetailsAsyncTask(CommunityGroupDetailsFragment view, boolean refresh) {
            this.viewReference = new WeakReference<>(view);
            this.refresh = refresh;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            CommunityGroupDetailsFragment view = viewReference.get();
            if (view != null) {
                // Runs on the main thread before the background work, so the spinner shows at
                // once.
                view.setAsRefreshing(true);
            }
        }

        @Override
        public DatasetChanges doInBackground(String... strings) {

            CommunityGroupDetailsFragment view = viewReference.get();
            if (view != null) {
                DatasetChanges result = new DatasetChanges();

                // The refresh path asks the manager to refresh user progress and this group's
                // challenges; the other path loads stored ones and copies the challenges into a
                // new ArrayList.
                if (this.refresh) {
                    result.userChallengeProgresses = view.communityManager.refreshUserCommunityGroupChallenges();
                    result.groupChallenges = view.communityManager.refreshGroupChallenge(view.communityGroup.id);
                } else {
                    result.userChallengeProgresses = view.communityManager.loadUserCommunityGroupChallenges();

                    List<CommunityGroupChallenge> localChallenges = view.communityManager.loadGroupChallenges(view.communityGroup.id);
                    result.groupChallenges = new ArrayList<>();
                    result.groupChallenges.addAll(localChallenges);
                }

                // News is read through communityGroupClient whatever the refresh flag is.
                result.groupNews = view.communityGroupClient.loadGroupNews(view.communityGroup.id);

                return result;
            } else {
                // A weak reference never comes back once cleared, so onPostExecute will find no
                // fragment either.
                return null;
            }
        }

        @Override
        public void onPostExecute(DatasetChanges datasetChanges) {
            CommunityGroupDetailsFragment viewObject = viewReference.get();

            // Also checks the challenge view because the view fields are set to null when the
            // fragment's view is destroyed, while the fragment object itself may still exist.
            if (viewObject != null && viewObject.viewCommunityGroupChallenges != null) {
                // The refresh flag goes on to display, which gives it to the periods adapter.
                viewObject.display(datasetChanges.groupChallenges, datasetChanges.groupNews, refresh);
                viewObject.setAsRefreshing(false);
            }
        }

        /**
         * Carries the three result lists from the background thread to onPostExecute.
         */
        public static class DatasetChanges {
            public List<CommunityGroupChallenge> groupChallenges;
            public List<CommunityGroupChallengeUserProgress> userChallengeProgresses;
            public List<CommunityGroupNews> groupNews;
        }
    }

    /**
     * This asynctask is used to create a new invitation that you can send to others in order
     * they can join the group.
     */
    public static class CreateCommunityInvitationAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * Weak so the task does not hold the fragment; with the fragment gone the code is null and
         * no dialog is shown.
         */
        public WeakReference<CommunityGroupDetailsFragment> viewReference;

        public CreateCommunityInvitationAsyncTask(CommunityGroupDetailsFragment view) {
            viewReference = new WeakReference<>(view);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            CommunityGroupDetailsFragment viewObject = viewReference.get();
            if (viewObject != null) {
                // Runs off the main thread; the returned code string goes to
                // askToShareInvitationCode.
                return viewObject.communityManager.getCommunityGroupInvitationCode(viewObject.communityGroup.id);
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(String invitationCode) {
            super.onPostExecute(invitationCode);
            CommunityGroupDetailsFragment viewObject = viewReference.get();
            if (viewObject != null) {
                viewObject.askToShareInvitationCode(invitationCode);
            }
        }
    }

    /**
     * The group being shown, taken from the fragment arguments before the view exists; read by
     * getTitle, display, both tasks and the share text.
     */
    public CommunityGroup communityGroup = null;

    public Toolbar tlbCommunityGroup;

    public SlideUpTwoValuesView viewCommunityGroupGlobalStats;

    public CommunityGroupChallengesHorizontalListView viewCommunityGroupChallenges;

    public CommunityGroupNewsVerticalListView viewCommunityGroupNews;

    public SwipeRefreshLayout layCommunityGroupDetailsRefresh;

    public TabLayout tabGroupActivityPeriods;

    public WrappableHeigthViewPager vpgGroupActivityPeriods;

    @Inject
    public CommunityGroupClient communityGroupClient;

    @Inject
    public AccountManager accountManager;

    @Inject
    public Analytics analytics;

    @Inject
    public CommunityManager communityManager;

    /**
     * Recreated on every display call, so each load replaces the pager's pages.
     */
    public CommunityGroupPeriodsAdapter adapter;

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @Override
    public String getTitle() {
        return communityGroup.title;
    }

    /**
     * Needs the view fields bound and communityGroup set; the menu handler returns false for every
     * item, after leaving or inviting.
     */
    public void init() {
        tlbCommunityGroup.setTitle(getTitle());
        tlbCommunityGroup.setNavigationIcon(R.drawable.ic_menu_back);
        // The back arrow only posts PopFragmentEvent on the bus; whoever listens does the actual
        // pop.
        tlbCommunityGroup.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));

        tlbCommunityGroup.inflateMenu(R.menu.menu_community_group_details);
        tlbCommunityGroup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.itmLeaveGroup) {
                leaveGroup();
            } else if (item.getItemId() == R.id.itmSendInvitation) {
                sendInvitation();
            }
            return false;
        });

        layCommunityGroupDetailsRefresh.setOnRefreshListener(() -> refresh(true));

        // The first load reads stored data; only a swipe passes true.
        refresh(false);
    }

    public void refresh(boolean refresh) {
        // Each call starts its own task.
        new LoadCommunityGroupDetailsAsyncTask(this, refresh).execute();
    }

    public void setAsRefreshing(boolean refreshing) {
        layCommunityGroupDetailsRefresh.setRefreshing(refreshing);
    }

    /**
     * Results that arrive while the fragment is detached are dropped.
     */
    public void display(List<CommunityGroupChallenge> groupChallenges, List<CommunityGroupNews> groupNews, boolean refresh) {

        if (!isDetached()) {

            List<UserCommunityGroup> joinedCommunityGroups = communityManager.loadUserCommunityGroups();
            // Matches this group against the user's joined groups so the challenge list gets the
            // user's membership record along with the challenges.
            UserCommunityGroup userCommunityGroup = UserCommunityGroupUtils.getUserCommunityGroup(communityGroup, joinedCommunityGroups);

            viewCommunityGroupChallenges.bind(userCommunityGroup, groupChallenges);
            // Hidden when the list is null or empty; for example zero challenges gives GONE.
            viewCommunityGroupChallenges.setVisibility(groupChallenges != null && groupChallenges.size() > 0 ? View.VISIBLE : View.GONE);

            viewCommunityGroupNews.bind(communityGroup, groupNews, 2);
            viewCommunityGroupNews.setVisibility(groupNews != null && groupNews.size() > 0 ? View.VISIBLE : View.GONE);

            // The member total picks the plural form; it is cast to int for the quantity but
            // passed as is for the format argument.
            viewCommunityGroupGlobalStats.setFirstValue(Numbers.format(communityGroup.totalMembers), appContext.getResources().getQuantityString(R.plurals.plurals_common_cyclists_android, (int) communityGroup.totalMembers, communityGroup.totalMembers), ContextCompat.getColor(appContext, R.color.nornetor_primary));
            viewCommunityGroupGlobalStats.setSecondValue(Distances.format(communityGroup.totalDistance), appContext.getString(R.string.stats_distance_title), ContextCompat.getColor(appContext, R.color.nornetor_primary));

            adapter = new CommunityGroupPeriodsAdapter(uiContext, communityGroup, refresh);
            // Keeps two pages on each side alive, so with three pages all of them stay created.
            vpgGroupActivityPeriods.setOffscreenPageLimit(2);
            vpgGroupActivityPeriods.setAdapter(adapter);

            tabGroupActivityPeriods.setupWithViewPager(vpgGroupActivityPeriods);
            // On tab change, rebinds the page for that period so it shows the matching stats.
            tabGroupActivityPeriods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ApiStatPeriod period;
                    // Tab position maps to period: 0 is the current week, 1 the month, 2 the year;
                    // any other position binds nothing.
                    switch (tab.getPosition()) {
                        case 0:
                            period = ApiStatPeriod.CURRENT_WEEK;
                            break;
                        case 1:
                            period = ApiStatPeriod.CURRENT_MONTH;
                            break;
                        case 2:
                            period = ApiStatPeriod.CURRENT_YEAR;
                            break;
                        default:
                            period = null;
                            break;
                    }
                    if(period != null) {
                        // Pages are found by their tag, which is the period value itself; a page
                        // not yet created is skipped.
                        CommunityGroupPeriodPageView periodView = (CommunityGroupPeriodPageView) vpgGroupActivityPeriods.findViewWithTag(period);
                        if(periodView != null) {
                            periodView.bind(communityGroup, period);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }


    /**
     * Ask user to confirm he wants to leave community group
     */
    public void leaveGroup() {

        // Leaving needs a connection; without one the user is told and nothing else happens.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        Dialogs.ask(
                uiContext,
                appContext.getString(R.string.community_action_leave),
                appContext.getString(R.string.community_action_leave_description),
                appContext.getString(R.string.common_action_validate),
                appContext.getString(R.string.common_action_cancel),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Runs only when the user confirms: success pops this screen, failure
                        // shows a generic error toast.
                        communityManager.leaveCommunityGroup(communityGroup, new NornetorCallback<CommunityGroup>() {
                            @Override
                            public void onSuccess(CommunityGroup response) {
                                bus.post(new PopFragmentEvent());
                            }

                            @Override
                            public void onFailure(ClientFailure failure) {
                                toastManager.error(R.string.common_error_unknown);
                            }
                        });
                    }
                },
                null
        );
    }

    /** Send invitation **/
    public void sendInvitation() {

        // Same connection check as leaving, before the code task starts.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        new CreateCommunityInvitationAsyncTask(this).execute();
    }

    public void askToShareInvitationCode(String invitationCode) {
        // Builds HTML for Dialogs.ask: the invite description followed by the code, centred and
        // bold.
        String message = "";
        message += appContext.getString(R.string.community_invite_description);
        message += "<div style=\"text-align: center; text-size: 30px; padding-bottom:0px;\"><b>" + invitationCode + "</b></div>";

        Dialogs.ask(
                uiContext,
                communityGroup.title,
                message,
                appContext.getString(R.string.common_action_share),
                appContext.getString(R.string.common_action_close),
                null,
                view -> shareInvitationCode(invitationCode),
                null
        );
    }

    public void shareInvitationCode(String invitationCode) {
        // Puts the code into the invitation URL template, then into the subject and body along
        // with the group title and app name.
        String invitationUrl = appContext.getString(R.string.url_invitation, invitationCode);
        String appName = AppUtils.getAppName(appContext);
        String subject = appContext.getString(R.string.community_invite_subject, appName);
        String content = appContext.getString(R.string.community_invite_content, communityGroup.title, appName, invitationCode, invitationUrl);

        // A plain-text ACTION_SEND through a chooser with no title lets the user pick any app that
        // can send text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");

        startActivity(Intent.createChooser(intent, null));
    }
}
