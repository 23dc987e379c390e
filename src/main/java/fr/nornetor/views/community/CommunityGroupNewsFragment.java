/*
 * Shows the list of news for one community group, which is passed in as the communityGroup
 * fragment argument. Once views are bound, init sets up a toolbar whose back icon posts
 * PopFragmentEvent, adds pull-to-refresh and starts a first load. Each load is a
 * LoadCommunityGroupNewsAsyncTask. It turns the spinner on, fetches the group's news off the main
 * thread through CommunityGroupClient, then hands the list to display and turns the spinner off.
 * The task holds the fragment through a weak reference, so a pending load does not keep a closed
 * screen alive.
 */
package fr.nornetor.views.community;

import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.community.CommunityGroupNewsList;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.PopFragmentEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

@EFragment(R.layout.frg_community_news_details)
@OptionsMenu({R.menu.menu_empty})
public class CommunityGroupNewsFragment extends BaseFragment implements Titlable, ActionBarOverlayed, NoActionBar {

	@FragmentArg
	public CommunityGroup communityGroup;

	@ViewById
	public Toolbar tlbCommunityGroupNews;
	@ViewById
	public SwipeRefreshLayout layCommunityGroupNewsDetailsRefresh;
	@ViewById
	public CommunityGroupNewsVerticalListView viewCommunityGroupNews;

	public CommunityGroupNewsList communityGroupNews = null;

	@Inject
	public AccountManager accountManager;
	@Inject
	public Analytics analytics;
	@Inject
	public Picasso imageLoader;
	@Inject
	public CommunityGroupClient communityGroupClient;

	public CommunityGroupNewsFragment() {
		this.communityGroup = null;
		this.communityGroupNews = null;
	}

	@Override
	public void inject() {
		((App) appContext).getDirectInjector().inject(this);
	}

	@Override
	public String getTitle() {
		return appContext.getString(R.string.community_news_title);
	}

	@AfterViews
	public void init() {
		// Without a group or bound toolbar nothing is set up and no load starts, because the
		// background task needs communityGroup.id.
		if (tlbCommunityGroupNews != null && communityGroup != null) {
			tlbCommunityGroupNews.setTitle(getTitle());
			tlbCommunityGroupNews.setNavigationIcon(R.drawable.ic_menu_back);
			tlbCommunityGroupNews.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));
			// Each pull gesture starts a new load; the task below ends the spinner.
			layCommunityGroupNewsDetailsRefresh.setOnRefreshListener(() -> refresh(true));
			refresh(true);

		}
	}

	// Every call builds a new task, since an AsyncTask instance can be executed only once.
	public void refresh(boolean hideWaitView) {
		new LoadCommunityGroupNewsAsyncTask(this, hideWaitView).execute();
	}

	@UiThread
	public void display(List<CommunityGroupNews> communityGroupNews) {
		// Results arriving after the fragment is detached or its view is gone are dropped.
		if (!isDetached() && viewCommunityGroupNews != null) {
			if (communityGroupNews != null) {
				viewCommunityGroupNews.bind(communityGroup, communityGroupNews, 0);
				viewCommunityGroupNews.enableTitleDisplay(false);
			}
			viewCommunityGroupNews.setVisibility((communityGroupNews != null && communityGroupNews.size() > 0) ? View.VISIBLE : View.GONE);
		}
	}

	// REUSE runs the call at once on the main thread and posts it from any other thread.
	@UiThread(propagation = UiThread.Propagation.REUSE)
	public void setAsRefreshing(boolean isRefreshing) {
		if (layCommunityGroupNewsDetailsRefresh != null) {
			layCommunityGroupNewsDetailsRefresh.setRefreshing(isRefreshing);
		}
	}

	// Takes no real parameters and returns the fetched list inside DatasetChanges.
	public static class LoadCommunityGroupNewsAsyncTask extends AsyncTask<String, Void, LoadCommunityGroupNewsAsyncTask.DatasetChanges> {

		public WeakReference<CommunityGroupNewsFragment> viewReference;
		public boolean refresh;

		public LoadCommunityGroupNewsAsyncTask(CommunityGroupNewsFragment view, boolean hideWaitView) {
			super();
			this.viewReference = new WeakReference<>(view);
			this.refresh = hideWaitView;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the background work starts; the fragment may already
			// have been collected, so it is checked first.
			CommunityGroupNewsFragment view = viewReference.get();
			if (view != null) {
				view.setAsRefreshing(true);
			}
		}

		@Override
		public DatasetChanges doInBackground(String... params) {
			// Runs on a worker thread. It returns null when the fragment is gone, and otherwise
			// calls loadGroupNews with the group's id.
			CommunityGroupNewsFragment view = viewReference.get();
			if (view != null) {
				DatasetChanges dataset = new DatasetChanges();
				dataset.communityGroupNews = view.communityGroupClient.loadGroupNews(view.communityGroup.id);

				return dataset;
			}
			return null;
		}

		@Override
		public void onPostExecute(DatasetChanges dataset) {
			// Back on the main thread, the list is shown and then the spinner is stopped.
			CommunityGroupNewsFragment view = viewReference.get();
			if (view != null) {
				view.display(dataset.communityGroupNews);
				view.setAsRefreshing(false);
			}

		}

		public static class DatasetChanges {
			public List<CommunityGroupNews> communityGroupNews;
		}
	}

}
