/*
 * Shows the SearchPoiOnMapView composable for a single DisplayablePoiCategory. newInstance stores
 * the category's enum name in the arguments bundle under "displayable_poi_category". onCreateView
 * reads that key back and turns it into the enum with valueOf before composing. Both sides must
 * use the same key for the category to survive the round trip.
 */
package fr.nornetor.views.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.search.ui.SearchPoiOnMapView
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory

@AndroidEntryPoint
class ComposeSearchPoiOnMapFragment: Hilt_ComposeSearchPoiOnMapFragment(), ActionBarOverlayed, NoActionBar {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val searchPoiCategoryName: String? = arguments?.getString("displayable_poi_category")
        // Missing arguments or a missing key fall back to PARKING. A string that names no enum
        // constant makes valueOf throw IllegalArgumentException.
        val searchPoiCategory = DisplayablePoiCategory.valueOf(searchPoiCategoryName ?: DisplayablePoiCategory.PARKING.name)
        return ComposeView(requireContext()).apply {
            setContent { SearchPoiOnMapView(searchPoiCategory) }
        }
    }

    companion object {

        fun newInstance(searchPoiCategory: DisplayablePoiCategory): ComposeSearchPoiOnMapFragment {
            val fragmentArgs = Bundle().apply {
                putString("displayable_poi_category", searchPoiCategory.name)
            }
            return ComposeSearchPoiOnMapFragment().apply {
                arguments = fragmentArgs
            }
        }
    }
}
