/*
 * Feeds a ViewPager with two search pages. Position 0 is an address search page configured with
 * the four selection flags and the GeoAddress given at construction. Position 1 is a bike station
 * search page. Both pages get the same view model and search listener. Each page is tagged
 * "search-page-view-" plus its position and returned as its own key, so isViewFromObject compares
 * by identity and destroyItem removes the key directly.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.search.SearchAddressPageView;
import fr.nornetor.views.search.SearchBikeStationPageView;
import fr.nornetor.views.search.SearchBikeStationPageView_;
import fr.nornetor.views.search.SearchFragmentViewModel;
import fr.nornetor.views.search.SearchListener;

public class SearchTypePageAdapter extends PagerAdapter {

	public final SearchListener listener;
	public final Context context;
	/**
	 * Applied only to the address page at position 0; the bike station page does not receive them.
	 */
	public final boolean allowSelectionOnMap,
			allowSelectionFlyover,
			allowSelectionHomeAndWork,
			allowSelectionPoi;
	public final SearchFragmentViewModel viewModel;
	public final GeoAddress geoAddress;

	public SearchTypePageAdapter(Context context, SearchListener listener, SearchFragmentViewModel viewModel,
								 boolean allowSelectionOnMap, boolean allowSelectionFlyover, boolean allowSelectionHomeAndWork, boolean allowSelectionPoi,
								 GeoAddress geoAddress) {
		this.context = context;
		this.listener = listener;
		this.allowSelectionOnMap = allowSelectionOnMap;
		this.allowSelectionFlyover = allowSelectionFlyover;
		this.allowSelectionHomeAndWork = allowSelectionHomeAndWork;
		this.allowSelectionPoi = allowSelectionPoi;
		this.viewModel = viewModel;
		this.geoAddress = geoAddress;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;

		try {
			BaseConstraintLayout layout;
			if (position == 0) {
				SearchAddressPageView page = new SearchAddressPageView(this.context, viewModel, geoAddress);
				layout = page;
				page.setSearchListener(this.listener);
				page.allowSelectionOnMap(allowSelectionOnMap);
				page.allowSelectionFlyover(allowSelectionFlyover);
				page.allowSelectionHomeAndWork(allowSelectionHomeAndWork);
				page.allowSelectionPoi(allowSelectionPoi);
				page.setAsInitable();
				view = layout;
			} else if (position == 1) {
				SearchBikeStationPageView page = SearchBikeStationPageView_.build(this.context, viewModel);
				layout = page;
				page.setSearchListener(this.listener);
				view = layout;
			}
			// The position-based tag lets a page be found by tag in the pager's view tree.
			view.setTag(getPageTag(position));
			container.addView(view);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return view;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		View v = (View) view;
		((ViewPager) collection).removeView(v);
	}

	public String getPageTag(int position) {
		return "search-page-view-" + position;
	}

	@Override
	public int getCount() {
		// Must stay in step with the two branches in instantiateItem and getPageIcon.
		return 2;
	}

	public int getPageIcon(int position) {
		// Position 0 shows the marker icon; every other position shows the bike station icon.
		if (position == 0) {
			return R.drawable.ic_tab_marker;
		} else {
			return R.drawable.ic_tab_bike_station;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
