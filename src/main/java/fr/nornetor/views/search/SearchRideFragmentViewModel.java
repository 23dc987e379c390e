/*
 * Holds the ride search filter, source and type at activity scope, so search state outlives the
 * fragment's views.
 */
package fr.nornetor.views.search;

import androidx.lifecycle.ViewModel;

public class SearchRideFragmentViewModel extends ViewModel  {

    public RideSearchFilter searchFilter = null;

    public SearchRideFragment.SearchSource searchRideSource = null;
    public SearchRideFragment.SearchType searchType = SearchRideFragment.SearchType.RIDE_ONLY;

}
