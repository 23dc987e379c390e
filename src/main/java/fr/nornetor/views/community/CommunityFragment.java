/*
 * Shows the community screen as a tabbed pager and lets the user join a community group with an
 * invitation code. The code comes either as a fragment argument, checked once in init, or from the
 * toolbar menu's input dialog. Either way, CommunityInvitationAsyncTask looks the group up in the
 * background and confirmJoinCommunity asks for confirmation. ConsumeCommunityInvitationAsyncTask
 * then consumes the code, refreshes the user's groups and opens the group details screen. The
 * selected tab survives view recreation through an activity-scoped view model, which display
 * reapplies on every resume.
 */
package fr.nornetor.views.community;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.stats.webservices.StatsClient;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.ScrollableViewPager;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.common.VisibleBottomNavigationBar;
import fr.nornetor.views.community.adapters.CommunityPageAdapter;
import fr.nornetor.views.community.viewmodels.CommunityFragmentViewModel;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class CommunityFragment extends BaseFragment
        implements Titlable, ActionBarOverlayed, NoActionBar, VisibleBottomNavigationBar {

    // Injects
    @Inject
    public AccountManager accountManager;
    @Inject
    public StatsClient statsClient;
    @Inject
    public UserTraceClient userTraceClient;
    @Inject
    public Analytics analytics;
    @Inject
    public CommunityManager communityManager;
    @Inject
    public ToastManager toastManager;

    // Arguments
    public String invitationCode;

    // Views
    public Toolbar tlbCommunities;

    public TabLayout tabCommunities;

    public ScrollableViewPager vpgCommunities;

    // Variables
    public CommunityPageAdapter adapter;
    /**
     * Obtained from the activity in init, so selectedPage outlives this fragment's view and is
     * reapplied by display.
     */
    public CommunityFragmentViewModel viewModel;
    /**
     * Holds the most recently started lookup task so onDestroy can cancel it.
     */
    public CommunityInvitationAsyncTask communityInvitationAsyncTask = null;
    /**
     * Kept so display can remove the previous listener before adding a new one; otherwise each
     * resume would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = null;

    @Override
    public void inject() {
        // Requires appContext to be the App instance; its direct injector fills the @Inject fields
        // above.
        App app = (App) appContext;
        app.getDirectInjector().inject(this);
    }


    // region Overrides

    @Override
    public VisibleBottomNavigationBar.Type getBottomNavigationBarType() {
        return Type.COMMUNITY;
    }

    @Override
    public String getTitle() {
        return appContext.getString(R.string.community_title);
    }

    // endregion

    // region Initialization

    public void init() {
        // Uses getActivity(), so init must run while the fragment is attached; any other fragment
        // of the same activity asking for CommunityFragmentViewModel gets the same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(CommunityFragmentViewModel.class);
        tlbCommunities.setTitle(getTitle());
        tlbCommunities.setNavigationIcon(R.drawable.ic_menu_back);
        // Back navigation is left to whatever listens for PopFragmentEvent on the bus.
        tlbCommunities.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));
        tlbCommunities.inflateMenu(R.menu.menu_community);
        tlbCommunities.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.itmConsumeInvitation) {
                askForInvitationCode();
            }
            // Returning false reports every item click as not handled, the invitation item
            // included.
            return false;
        });

        // A code passed as argument starts the lookup right away, without the input dialog.
        if (invitationCode != null) {
            communityInvitationAsyncTask = new CommunityInvitationAsyncTask(this);
            communityInvitationAsyncTask.execute(invitationCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter and page listener are rebuilt on each resume, not only on first creation.
        display();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so no confirmation
        // dialog or failure toast is raised for a destroyed fragment.
        if (communityInvitationAsyncTask != null) {
            communityInvitationAsyncTask.cancel(true);
        }
    }

    // endregion


    // region Refreshes

    public void display() {
        // The view fields are nulled when the view is destroyed, so display does nothing before
        // the view exists or after it is gone.
        if (vpgCommunities != null) {
            adapter = new CommunityPageAdapter(uiContext);
            vpgCommunities.setAdapter(adapter);
            tabCommunities.setupWithViewPager(vpgCommunities);
            if (viewModel != null) {
                // Posted so it runs on a later pass of the UI loop, after setAdapter and
                // setupWithViewPager; the inner null check covers the view being destroyed before
                // the post runs.
                vpgCommunities.post(() -> {
                    if (vpgCommunities != null) {
                        vpgCommunities.setCurrentItem(viewModel.selectedPage);
                    }
                });
            }

            if (pageChangeListener != null) {
                vpgCommunities.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int pos) {
                    // Only the selection is recorded, and display restores it; for example,
                    // swiping to the third tab stores 2.
                    viewModel.selectedPage = pos;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            vpgCommunities.addOnPageChangeListener(pageChangeListener);
        }
    }

    // endregion


    // region Actions

    public void askForInvitationCode() {
        Dialogs.input(uiContext, appContext.getString(R.string.community_action_join_title), null,
                appContext.getString(R.string.community_action_join_title_code),
                appContext.getString(R.string.community_join_code_description),
                appContext.getString(R.string.common_action_validate),
                input -> {
                    // The typed code is stored in the field because confirmJoinCommunity's confirm
                    // action consumes the field.
                    invitationCode = input;
                    communityInvitationAsyncTask = new CommunityInvitationAsyncTask(this);
                    communityInvitationAsyncTask.execute(invitationCode);
                });
    }

    /**
     * Each call starts its own consume task; the result reaches this fragment only while the weak
     * reference still resolves.
     */
    public final void consumeInvitation(String invitationCode) {
        ConsumeCommunityInvitationAsyncTask task = new ConsumeCommunityInvitationAsyncTask(this);
        task.execute(invitationCode);
    }

    /**
     * The group is only shown in the dialog; confirming consumes the invitationCode field, so that
     * field must still hold the code that found this group.
     */
    public final void confirmJoinCommunity(final CommunityGroup communityGroup) {
        // Display a confirmation window.
        Dialogs.showJoinCommunityGroup(uiContext, bus, communityGroup, accountManager, view -> consumeInvitation(invitationCode));
    }

    // endregion


    // region Sub classes

    public static class CommunityInvitationAsyncTask extends AsyncTask<String, Void, CommunityGroup> {

        /**
         * Weak so a running lookup does not keep a destroyed fragment in memory; every callback
         * rechecks it for null.
         */
        public WeakReference<CommunityFragment> viewReference;

        public CommunityInvitationAsyncTask(CommunityFragment view) {
            viewReference = new WeakReference<>(view);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            CommunityFragment frgCommunity = viewReference.get();
            if (frgCommunity != null) {
                frgCommunity.showWaiter();
            }
        }

        @Override
        public CommunityGroup doInBackground(String... params) {
            // Only the first argument is used; a null or empty code skips the lookup and returns
            // null, which ends in the failure toast.
            String communityCode = params[0];

            CommunityFragment frgCommunity = viewReference.get();
            if (frgCommunity != null && communityCode != null && !Strings.isNullOrEmpty(communityCode)) {
                // Runs off the main thread; a null group from the manager also ends in the failure
                // toast.
                return frgCommunity.communityManager.getCommunityGroupFromInvitationCode(communityCode);
            }
            return null;
        }

        @Override
        public void onPostExecute(CommunityGroup communityGroup) {
            super.onPostExecute(communityGroup);

            CommunityFragment frgCommunity = viewReference.get();
            if (frgCommunity != null) {
                // The waiter shown in onPreExecute is hidden before either branch, so it closes
                // whether or not a group was found.
                frgCommunity.hideWaiter();
                if (communityGroup != null) {
                    frgCommunity.confirmJoinCommunity(communityGroup);
                } else {
                    frgCommunity.toastManager.error(R.string.community_join_code_feedback_failure);
                }
            }
        }
    }

    public static class ConsumeCommunityInvitationAsyncTask extends AsyncTask<String, Void, UserCommunityGroup> {

        public WeakReference<CommunityFragment> viewReference;

        public ConsumeCommunityInvitationAsyncTask(CommunityFragment view) {
            this.viewReference = new WeakReference<>(view);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public UserCommunityGroup doInBackground(String... params) {
            String joinCode = params[0];

            CommunityFragment fragment = viewReference.get();
            if (fragment != null) {
                // The user's groups are refreshed only after a successful consume, still on the
                // background thread, so the list is current before the details screen opens.
                UserCommunityGroup userCommunityGroup = fragment.communityManager.consumeCommunityGroupInvitation(joinCode);
                if (userCommunityGroup != null) {
                    fragment.communityManager.refreshUserCommunityGroups();
                }
                return userCommunityGroup;
            }
            return null;
        }

        @Override
        public void onPostExecute(UserCommunityGroup userCommunityGroup) {
            super.onPostExecute(userCommunityGroup);

            CommunityFragment fragment = viewReference.get();
            if (fragment != null) {
                fragment.hideWaiter();
                if (userCommunityGroup != null) {
                    // On success the app navigates to the joined group's details through the bus
                    // instead of staying on the pager.
                    CommunityGroupDetailsFragment communityGroupDetailsFragment = CommunityGroupDetailsFragment_.builder()
                            .communityGroup(userCommunityGroup.group)
                            .build();
                    fragment.bus.post(new ShowFragmentEvent(communityGroupDetailsFragment));
                } else {
                    fragment.toastManager.error(R.string.community_join_code_feedback_failure);
                }
            }
        }
    }
    // endregion
}
