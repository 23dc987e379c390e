/*
 * Frame layout page that loads the user's community group challenges off the main thread and shows
 * them as current, future and past sections. init hooks swipe-to-refresh to refresh(true) and
 * starts a first load with refresh(false). Each refresh runs a LoadUserChallengesAsyncTask: it
 * hides the three groups and shows the spinner, fetches the list in the background, splits it by
 * start and end date against now, sorts each part and hands it to display, which rebuilds the
 * containers. The layout fields must be bound before init runs, and the managers arrive through
 * inject.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.nornetor.App;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.comparators.CommunityGroupChallengeUserProgressComparator;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.community.adapters.CommunityGroupChallengeViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CommunityChallengesPageView extends BaseFrameLayout {

    /** Managers */
    @Inject
    public AccountManager accountManager;
    @Inject
    public CommunityManager communityManager;
    
    /** Layout */
    public SwipeRefreshLayout layCommunityChallengeRefresh;
    public TextView txtNoCurrentChallenge;
    public ViewGroup layCurrentChallenges;
    public ViewGroup layFutureChallenges;
    public ViewGroup layPastChallenges;
    public Group grpCurrentChallenges;
    public Group grpFutureChallenges;
    public Group grpPastChallenges;

    public CommunityChallengesPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommunityChallengesPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommunityChallengesPageView(Context context) {
        super(context);
    }
    
    @Override
    public void inject() {
        // The application context held by the base layout must be an App, otherwise this cast
        // fails.
        App app = (App) this.appContext;
        app.getDirectInjector().inject(this);
    }
    
    public void init() {
        // Swipes force a refresh (true), while the first load passes false so the manager's load
        // path is used instead.
        layCommunityChallengeRefresh.setOnRefreshListener(() -> refresh(true));
        refresh(false);
    }
    
    public void refresh(boolean refresh) {
        // A new task is created for every call because an AsyncTask instance can execute only
        // once.
        LoadUserChallengesAsyncTask task = new LoadUserChallengesAsyncTask(this,refresh);
        task.execute();
    }
    
    public void setAsRefreshing(boolean refreshing) {
        layCommunityChallengeRefresh.setRefreshing(refreshing);
    }
    
    /**
     * Each section is cleared and rebuilt by asking the adapter for every row with no recycled
     * view. Only the current section has an empty-state text; future and past simply hide their
     * group when empty.
     */
    public void display(List<CommunityGroupChallengeUserProgress> currentChallenges, List<CommunityGroupChallengeUserProgress> futureChallenges, List<CommunityGroupChallengeUserProgress> pastChallenges) {
        // Display current challenges
        layCurrentChallenges.removeAllViews();
        CommunityGroupChallengeViewAdapter currentChallengesListAdapter = new CommunityGroupChallengeViewAdapter(uiContext, currentChallenges);
        View currentChallengeItemView = null;
        for(int i=0; i<currentChallengesListAdapter.getCount();i++){
            currentChallengeItemView = currentChallengesListAdapter.getView(i, null, layCurrentChallenges);
            layCurrentChallenges.addView(currentChallengeItemView);
        }
        // With 0 current challenges the group goes GONE and the empty text goes VISIBLE; with 2,
        // the reverse.
        grpCurrentChallenges.setVisibility(currentChallengesListAdapter.getCount() > 0 ? VISIBLE : GONE);
        txtNoCurrentChallenge.setVisibility(currentChallengesListAdapter.getCount() == 0 ? VISIBLE : GONE);
        // Display future challenges
        layFutureChallenges.removeAllViews();
        CommunityGroupChallengeViewAdapter futureChallengesListAdapter = new CommunityGroupChallengeViewAdapter(uiContext, futureChallenges);
        View futureChallengeItemView = null;
        for(int i=0; i<futureChallengesListAdapter.getCount();i++){
            futureChallengeItemView = futureChallengesListAdapter.getView(i, null, layFutureChallenges);
            layFutureChallenges.addView(futureChallengeItemView);
        }
        grpFutureChallenges.setVisibility(futureChallengesListAdapter.getCount() > 0 ? VISIBLE : GONE);
        // Display past challenges
        layPastChallenges.removeAllViews();
        CommunityGroupChallengeViewAdapter pastChallengesListAdapter = new CommunityGroupChallengeViewAdapter(uiContext, pastChallenges);
        View pastChallengeItemView = null;
        for(int i=0; i<pastChallengesListAdapter.getCount();i++){
            pastChallengeItemView = pastChallengesListAdapter.getView(i, null, layPastChallenges);
            layPastChallenges.addView(pastChallengeItemView);
        }
        grpPastChallenges.setVisibility(pastChallengesListAdapter.getCount() > 0 ? VISIBLE : GONE);
    }
    
    public static class LoadUserChallengesAsyncTask extends AsyncTask<List<CommunityGroupChallengeUserProgress>, Void, LoadUserChallengesAsyncTask.DatasetChanges> {
        
        /**
         * Weak, so a pending task does not keep the page alive; every phase re-reads it and does
         * nothing once the view is gone.
         */
        public WeakReference<CommunityChallengesPageView> viewReference;
        public boolean refresh = false;
        
        public static class DatasetChanges {
            public List<CommunityGroupChallengeUserProgress> currentChallenges;
            public List<CommunityGroupChallengeUserProgress> futureChallenges;
            public List<CommunityGroupChallengeUserProgress> pastChallenges;
        }
        
        public LoadUserChallengesAsyncTask(CommunityChallengesPageView view, boolean refresh) {
            this.viewReference = new WeakReference<>(view);
            this.refresh = refresh;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, hiding all three groups so old
            // sections stay hidden while loading.
            CommunityChallengesPageView view = viewReference.get();
            if(view != null) {
                view.setAsRefreshing(true);
                view.grpCurrentChallenges.setVisibility(View.GONE);
                view.grpFutureChallenges.setVisibility(View.GONE);
                view.grpPastChallenges.setVisibility(View.GONE);
            }
        }
        
        @SafeVarargs
        @Override
        public final DatasetChanges doInBackground(List<CommunityGroupChallengeUserProgress>... args) {
            CommunityChallengesPageView view = viewReference.get();
            if(view != null) {
                // Runs off the main thread; refresh chooses the manager's refresh call over its
                // load call.
                List<CommunityGroupChallengeUserProgress> challenges = refresh ? view.communityManager.refreshUserCommunityGroupChallenges() : view.communityManager.loadUserCommunityGroupChallenges();
                DatasetChanges changes = new DatasetChanges();
                changes.currentChallenges = new ArrayList<>();
                changes.futureChallenges = new ArrayList<>();
                changes.pastChallenges = new ArrayList<>();
                for(CommunityGroupChallengeUserProgress challenge : challenges) {
                    // Entries without a challenge are dropped from every section.
                    if(challenge.challenge != null) {
                        // A challenge starting tomorrow is future whatever its end; one that
                        // started yesterday and ends tomorrow is current; one that started and
                        // ended last week is past. A challenge ending exactly now is not yet
                        // before now, so it counts as current.
                        if(challenge.challenge.startDatetime.isAfterNow()) {
                            changes.futureChallenges.add(challenge);
                        } else if(challenge.challenge.endDatetime.isBeforeNow()) {
                            changes.pastChallenges.add(challenge);
                        } else {
                            changes.currentChallenges.add(challenge);
                        }
                    }
                }
                // One comparator, built with true, orders all three lists.
                CommunityGroupChallengeUserProgressComparator comparator = new CommunityGroupChallengeUserProgressComparator(true);
                Collections.sort(changes.pastChallenges, comparator);
                Collections.sort(changes.futureChallenges, comparator);
                Collections.sort(changes.currentChallenges, comparator);
                return changes;
            } else {
                // A cleared weak reference never returns its view again, so this null only reaches
                // onPostExecute when the view is null there too, and its check skips the
                // dereference.
                return null;
            }
        }

        @Override
        public void onPostExecute(DatasetChanges datasetChanges) {
            // Runs on the main thread: sections are rebuilt first, then the spinner is stopped.
            CommunityChallengesPageView view = viewReference.get();
            if(view != null) {
                view.display(datasetChanges.currentChallenges, datasetChanges.futureChallenges, datasetChanges.pastChallenges);
                view.setAsRefreshing(false);
            }
        }
        
    }
}
