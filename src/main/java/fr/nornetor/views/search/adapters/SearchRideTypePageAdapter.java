/*
 * Feeds a ViewPager with a single ride search page, built from the view model and wired to the
 * search listener. The page is tagged "search-page-view-" plus its position so it can be found by
 * tag in the pager. The page view itself is returned as its key object, which is why
 * isViewFromObject compares by identity.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.nornetor.R;
import fr.nornetor.views.search.SearchListener;
import fr.nornetor.views.search.SearchRideFragmentViewModel;
import fr.nornetor.views.search.SearchRidePageView;
import fr.nornetor.views.search.SearchRidePageView_;

public class SearchRideTypePageAdapter extends PagerAdapter {

	public final SearchListener listener;
	public final Context context;
	public final SearchRideFragmentViewModel viewModel;

	public SearchRideTypePageAdapter(Context context, SearchListener listener, SearchRideFragmentViewModel viewModel) {
		this.context = context;
		this.listener = listener;
		this.viewModel = viewModel;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;

		try {
			// Only position 0 builds a page, matching the count of 1.
			if (position == 0) {
				SearchRidePageView page = SearchRidePageView_.build(this.context, viewModel);
				page.setSearchListener(this.listener);
				view = page;
			}
			view.setTag(getPageTag(position));
			container.addView(view);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return view;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		// The key object is the page view itself, so it is removed directly.
		View v = (View) view;
		((ViewPager) collection).removeView(v);
	}

	public String getPageTag(int position) {
		return "search-page-view-" + position;
	}

	@Override
	public int getCount() {
		return 1;
	}

	/**
	 * The same ride tab icon is given for any position.
	 */
	public int getPageIcon(int position) {
		return R.drawable.ic_tab_ride;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
