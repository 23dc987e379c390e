/*
 * Runs the lifecycle work for CommunityGroupNewsFragment. onCreate registers the fragment for view
 * binding and copies the arguments into fields. onCreateView inflates the details layout unless
 * the parent class already returned a view. onViewCreated binds the toolbar, refresh layout and
 * list, then runs baseAfterView and init. onDestroyView clears those fields so late results are
 * skipped by the null checks. Build instances through builder() so the group arrives as an
 * argument.
 */
package fr.nornetor.views.community;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.community.CommunityGroupNewsList;
import fr.nornetor.core.utils.Dialogs;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupNewsFragment_ extends CommunityGroupNewsFragment
        implements HasViews, OnViewChangedListener {

	public View contentView_;

	public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is made current while init_ registers the fragment and
		// super.onCreate runs; the previous notifier is then restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView, so binding in those windows
		// leaves the view fields null.
		return (contentView_ == null)?null:(T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The parent's view is used if it returns one. Otherwise the layout is inflated without
		// attaching, because the fragment manager adds the returned view itself.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.frg_community_news_details, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		// display and setAsRefreshing check these fields, so clearing them turns late task results
		// into no-ops.
		viewCommunityGroupNews = null;
		tlbCommunityGroupNews = null;
		layCommunityGroupNewsDetailsRefresh = null;
	}

	public final void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The arguments must already be set here; FragmentBuilder_.build sets them before the
		// fragment is returned.
		injectFragmentArguments_();
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewCommunityGroupNews = (CommunityGroupNewsVerticalListView) hasViews.internalFindViewById(R.id.viewCommunityGroupNews);
		tlbCommunityGroupNews = (Toolbar) hasViews.internalFindViewById(R.id.tlbCommunityGroupNews);
		layCommunityGroupNewsDetailsRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.layCommunityGroupNewsDetailsRefresh);
		// The base class's after-view setup runs before init, which then reads the just-bound
		// views.
		baseAfterView();
		init();
	}

	public final void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			// The keys match the ones the builder writes; a missing key leaves the null set by the
			// constructor.
			if (args_.containsKey("communityGroup")) {
				communityGroup = (CommunityGroup) args_.getSerializable("communityGroup");
			}
			if (args_.containsKey("communityGroupNews")) {
				communityGroupNews = (CommunityGroupNewsList) args_.getSerializable("communityGroupNews");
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
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			// A fragment with no activity skips the waiter, both on the main thread and in the
			// posted task.
			if (getActivity() != null) {
				super.showWaiter(cancelListener);
			}
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					if (getActivity() != null) {
						CommunityGroupNewsFragment_.super.showWaiter(cancelListener);
					}
				}

			}, 0);
		}
	}

	@Override
	public void display(final List<CommunityGroupNews> communityGroupNews) {
		// Always posted, even from the main thread, so the list is drawn on a later pass of the
		// main loop.
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {
				CommunityGroupNewsFragment_.super.display(communityGroupNews);
			}

		}, 0);
	}

	@Override
	public void setAsRefreshing(final boolean isRefreshing) {
		// Main-thread calls run directly; calls from other threads are queued with no delay.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setAsRefreshing(isRefreshing);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					CommunityGroupNewsFragment_.super.setAsRefreshing(isRefreshing);
				}

			}, 0);
		}
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CommunityGroupNewsFragment> {

		@Override
		public CommunityGroupNewsFragment build() {
			// The arguments are set before the fragment is handed out, so onCreate can copy the
			// group from them.
			CommunityGroupNewsFragment_ fragment_ = new CommunityGroupNewsFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * Stores the group under the same key injectFragmentArguments_ reads; the group must be
		 * Serializable.
		 */
		public FragmentBuilder_ communityGroup(CommunityGroup communityGroup) {
			args.putSerializable("communityGroup", communityGroup);
			return this;
		}

	}
}
