package fr.nornetor.views.search;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped, so the search source outlives each SearchFragment instance.
 */
public class SearchFragmentViewModel extends ViewModel {

	//
	// Members
	//

	/**
	 * The source of the Search fragment launching.
	 */
	public SearchFragment.SearchSource searchSource = null;
}
