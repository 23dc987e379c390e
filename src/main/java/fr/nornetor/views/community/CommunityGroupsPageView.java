/*
 * Shows a pull-to-refresh page of community groups in two sections: public groups, filtered to the
 * CITY type, and the user's private groups. init wires the refresh gesture and starts a first
 * load. Each refresh runs LoadCommunityGroupsAsyncTask, which shows the spinner and hides both
 * sections on the UI thread, fetches, filters and sorts the lists in the background, then passes
 * the three lists to display and stops the spinner. Tapping a row posts a ShowFragmentEvent with
 * the group's details fragment. The join button opens a confirmation dialog whose confirm action
 * calls joinGroup, and a successful join opens the joined group's details.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupType;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.comparators.CommunityGroupComparator;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.community.adapters.CommunityGroupViewAdapter;
import fr.nornetor.views.events.ShowFragmentEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CommunityGroupsPageView extends BaseFrameLayout {

    /**
     * Assigned in CommunityGroupsPageView_.onViewChanged from the inflated layout, so it stays
     * null until then; init and display must not run earlier.
     */
    public SwipeRefreshLayout layCommunityGroupsRefresh;

    public ViewGroup layPrivateGroups;
    public ViewGroup layPublicGroups;

    /**
     * A ConstraintLayout Group switches the visibility of every view it references at once, and
     * display shows a section only when it has at least one row.
     */
    public Group grpPublicGroups;
    public Group grpPrivateGroups;

    /**
     * These injected fields are filled through inject() by
     * CommunityGroupsPageView_MembersInjector; accountManager is only handed to the join dialog.
     */
    @Inject
    public AccountManager accountManager;
    @Inject
    public Picasso imageLoader;
    @Inject
    public CommunityManager communityManager;


    /*******************************************************************************************************************
     * Constructor
     ******************************************************************************************************************/

    public CommunityGroupsPageView(Context context) {
        super(context);
    }

    public CommunityGroupsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityGroupsPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Needs appContext to be the App class, otherwise the cast throws a ClassCastException.
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    /*******************************************************************************************************************
     * Public method
     ******************************************************************************************************************/

    public void init() {

        // Pull to refresh
        layCommunityGroupsRefresh.setOnRefreshListener(() -> {
            // A pull gesture passes true, so the task takes the refreshPublicGroups path instead
            // of loadPublicGroups.
            this.refresh(true);
        });

        // Load data
        this.refresh(false);

    }

    public void refresh(boolean reloadAPI) {
        // Builds a new task on every call because an AsyncTask instance can be executed only once.
        new LoadCommunityGroupsAsyncTask(this, reloadAPI).execute();
    }

    public void setAsRefreshing(boolean refreshing) {
        layCommunityGroupsRefresh.setRefreshing(refreshing);
    }

    /**
     * Relies on the adapter having stored its ViewHolder as the row's tag; any other tag makes the
     * cast throw.
     */
    public View.OnClickListener displayGroupDetailsClickListener = v -> {
        CommunityGroupViewAdapter.ViewHolder viewHolder = (CommunityGroupViewAdapter.ViewHolder) v.getTag();
        this.displayGroupDetails(viewHolder.communityGroup);
    };

    public View.OnClickListener userCanJoinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommunityGroupViewAdapter.ViewHolder viewHolder = (CommunityGroupViewAdapter.ViewHolder) v.getTag();
            CommunityGroup communityGroup = viewHolder.communityGroup;
            // The lambda given as the dialog's listener is what triggers joinGroup for the
            // captured group.
            Dialogs.showJoinCommunityGroup(uiContext, bus, communityGroup, accountManager,
                    v1 -> CommunityGroupsPageView.this.joinGroup(communityGroup));
        }
    };

    /**
     * Rebuilds both containers from scratch by removing all children and adding one new row per
     * item. The same membership list goes to both adapters. For example, with 3 public groups and
     * 0 private ones, the public section becomes VISIBLE with 3 rows and the private section is
     * GONE.
     */
    public void display(List<CommunityGroup> publicGroups, List<CommunityGroup> privateGroups, List<UserCommunityGroup> userCommunityDetails) {

        // Public groups
        layPublicGroups.removeAllViews();
        CommunityGroupViewAdapter adapter = new CommunityGroupViewAdapter(uiContext, publicGroups, userCommunityDetails, imageLoader,
                displayGroupDetailsClickListener, userCanJoinClickListener);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter create a fresh row each time, and the
            // rows are added straight into the container rather than a list widget.
            View itemView = adapter.getView(i, null, layPublicGroups);
            layPublicGroups.addView(itemView);
        }
        grpPublicGroups.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);

        // Private groups
        layPrivateGroups.removeAllViews();
        adapter = new CommunityGroupViewAdapter(uiContext, privateGroups, userCommunityDetails, imageLoader,
                displayGroupDetailsClickListener, userCanJoinClickListener);
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, layPrivateGroups);
            layPrivateGroups.addView(itemView);
        }
        grpPrivateGroups.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);

    }

    /**
     * On success it opens details for the group carried by the returned membership, not the object
     * passed in; any failure shows the same generic unknown-error toast.
     */
    public void joinGroup(CommunityGroup communityGroup) {
        this.communityManager.joinCommunityGroup(communityGroup, new NornetorCallback<UserCommunityGroup>() {
            @Override
            public void onSuccess(UserCommunityGroup details) {
                displayGroupDetails(details.group);
            }
            @Override
            public void onFailure(ClientFailure failure) {
                toastManager.error(R.string.common_error_unknown);
            }
        });
    }

    public void displayGroupDetails(CommunityGroup communityGroup) {
        CommunityGroupDetailsFragment fragment = CommunityGroupDetailsFragment_.builder().communityGroup(communityGroup).build();
        // The fragment is not shown directly: whichever bus subscriber handles ShowFragmentEvent
        // does the swap.
        bus.post(new ShowFragmentEvent(fragment));
    }

    /**
     * Static nested class holding only a WeakReference, so a pending task does not keep the view
     * alive; each phase re-reads the reference and does nothing once it has been cleared.
     */
    public static class LoadCommunityGroupsAsyncTask extends AsyncTask<String, Void, LoadCommunityGroupsAsyncTask.DatasetChanges> {

        public WeakReference<CommunityGroupsPageView> viewReference;

        public boolean refresh;

        public LoadCommunityGroupsAsyncTask(CommunityGroupsPageView view, boolean refresh) {
            super();
            this.viewReference = new WeakReference<>(view);
            this.refresh = refresh;
        }

        /**
         * Runs on the UI thread before the background work; hiding both sections keeps the old
         * lists from showing during the reload.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            CommunityGroupsPageView view = viewReference.get();
            if (view != null) {
                // Display loader
                view.setAsRefreshing(true);

                // Clear data
                view.grpPublicGroups.setVisibility(GONE);
                view.grpPrivateGroups.setVisibility(GONE);
            }
        }

        @Override
        public DatasetChanges doInBackground(String... params) {

            CommunityGroupsPageView view = viewReference.get();
            if (view != null) {

                // Load data
                DatasetChanges datasetChanges = new DatasetChanges();
                List<CommunityGroup> fullPublicCommunityGroups;

                // The flag picks the source: true calls refreshPublicGroups, false calls
                // loadPublicGroups.
                if (refresh) {
                    fullPublicCommunityGroups = view.communityManager.refreshPublicGroups();
                    datasetChanges.publicGroups = view.communityManager.refreshPublicGroups();
                } else {
                    fullPublicCommunityGroups = view.communityManager.loadPublicGroups();
                }
                datasetChanges.userGroups = view.communityManager.loadUserCommunityGroups();

                // Filtering and Sorting
                datasetChanges.publicGroups = new ArrayList<>();
                for (CommunityGroup communityGroup : fullPublicCommunityGroups) {
                    if (communityGroup.type == CommunityGroupType.CITY) {
                        datasetChanges.publicGroups.add(communityGroup);
                    }
                }

                datasetChanges.privateGroups= new ArrayList<>();
                for(UserCommunityGroup userCommunityDetail : datasetChanges.userGroups) {
                    if(userCommunityDetail.isPrivate()) {
                        datasetChanges.privateGroups.add(userCommunityDetail.group);
                    }
                }

                // Sorting
                Collections.sort(datasetChanges.publicGroups, new CommunityGroupComparator(datasetChanges.userGroups));

                return datasetChanges;
            }

            // Reached only when the view has been garbage-collected before the work started.
            return null;
        }

        @Override
        public void onPostExecute(DatasetChanges datasetChanges) {
            CommunityGroupsPageView view = viewReference.get();
            if (view != null) {
                view.display(datasetChanges.publicGroups, datasetChanges.privateGroups, datasetChanges.userGroups);
                view.setAsRefreshing(false);
            }

        }


        /**
         * Carries the three lists from the background step to onPostExecute.
         */
        public static class DatasetChanges {
            public List<UserCommunityGroup> userGroups;
            public List<CommunityGroup> publicGroups;
            public List<CommunityGroup> privateGroups;
        }
    }

}
