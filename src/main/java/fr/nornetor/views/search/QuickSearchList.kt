/*
 * Lays out, inside the app theme, a horizontally scrolling row of five SearchPoiCard items. Four
 * of them each carry an icon, a label and a DisplayablePoiCategory. The fifth passes no category
 * and sets seeDetailsScreen instead. What a tap does is decided inside SearchPoiCard from these
 * arguments, so this function only chooses the cards and their order.
 */
package fr.nornetor.views.search

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.search.ui.SearchPoiCard
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory

/**
 * Row of POI category pills shown above the address lists: a tap opens the category on the map,
 * the last pill opens the full POI menu.
 */
@Composable
fun QuickSearchList() {
    NornetorTheme {
        // The remembered scroll state keeps the offset across recompositions. The padding comes
        // after horizontalScroll, so it sits inside the scrolling content and moves with the
        // cards.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            SearchPoiCard(
                painterId = R.drawable.ic_poi_bike_parking_colored,
                label = stringResource(id = R.string.poi_bikeParking_title),
                category = DisplayablePoiCategory.PARKING
            )
            SearchPoiCard(
                painterId = R.drawable.ic_poi_bike_station_colored,
                label = stringResource(id = R.string.poi_bikeStation_favorite_title),
                category = DisplayablePoiCategory.BIKESTATION
            )
            // count = 2 selects the plural form of the label, for one category that covers many
            // items.
            SearchPoiCard(
                painterId = R.drawable.ic_poi_bike_pump_colored,
                label = pluralStringResource(id = R.plurals.poi_poiCategory_bicyclePump_android, count = 2),
                category = DisplayablePoiCategory.PUMP
            )
            // Uses the same count of 2, so both plural labels are read in the same form.
            SearchPoiCard(
                painterId = R.drawable.ic_poi_useful_colored,
                label = pluralStringResource(id = R.plurals.poi_poiCategory_bicycleRepair_android, count = 2),
                category = DisplayablePoiCategory.BICYCLE_REPAIR
            )
            // The only card with no category. It sets seeDetailsScreen to true so the tap opens
            // the full menu instead of one category.
            SearchPoiCard(
                painterId = R.drawable.ic_more_horizontal,
                label = stringResource(id = R.string.common_action_see_more),
                seeDetailsScreen = true
            )
        }
    }
}
