/*
 * Builds a full-screen, scrollable screen where the user switches map point-of-interest layers on
 * or off. PoiFullView reads the category view model from a composition local and renders a header,
 * a favorites card, then three grouped sections. Each section builds a list of LayersFilter
 * entries and draws one FilterCard per entry. Each card's checked state comes from isDisplayable
 * with the entry's category code, and its toggle hands the new value to setDisplay with that code
 * and the entry's LayerType.
 */
package fr.nornetor.views.map.layers.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.layers.viewmodels.LayerType
import fr.nornetor.views.map.layers.viewmodels.LocalPoiCategoryViewModel
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel

@Composable
fun PoiFullView(navController: NavController) {
    // The view model is not created here. Whatever instance is provided higher in the composition
    // is used, and it is passed explicitly to the three section composables below.
    val viewModelPoiCategory = LocalPoiCategoryViewModel.current

    // The handler is enabled unconditionally, so a system back press always pops this destination
    // from the NavController back stack.
    BackHandler(true) { navController.popBackStack() }

    NornetorTheme {
        // The scroll modifier sits on this one Column, so the header, the favorites card and every
        // section scroll together. The section composables emit their Text and cards straight into
        // this Column because they are called inside its content lambda.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ViewHeaderWithBackButton(
                navController = navController,
                title = stringResource(R.string.poi_layer_title)
            )

            // The literal key "user_places" is used for both the read and the write, so the two
            // must stay identical for the card to reflect its own toggle. It is the only entry
            // here sent with LayerType.USER_PLACE.
            FilterCard(
                iconId = R.drawable.ic_favorite_user_place_colored,
                text = stringResource(R.string.poi_userPlace_favorites),
                selected = viewModelPoiCategory.isDisplayable("user_places")
            ) { viewModelPoiCategory.setDisplay("user_places", it, LayerType.USER_PLACE) }

            // BikeList
            LayersFilterPoiBikeList(viewModelPoiCategory)

            // UsefulList
            LayersFilterPoiUsefulList(viewModelPoiCategory)

            // TourismList
            LayersFilterPoiTourismList(viewModelPoiCategory)
        }
    }
}

@Composable
fun LayersFilterPoiBikeList(viewModelPoiCategory: PoiCategoryViewModel) {
    // The list is rebuilt on every recomposition because stringResource and pluralStringResource
    // can only be called from composable code. The third argument is the category code used as the
    // key for isDisplayable and setDisplay. Parkings and stations use lowercase codes with their
    // own layer types, while the other three are LayerType.POI with uppercase codes.
    val bikeList = listOf(
        LayersFilter(
            R.drawable.ic_poi_bike_parking_colored,
            stringResource(R.string.poi_bikeParking_title),
            "parkings",
            LayerType.PARKING
        ),
        LayersFilter(
            R.drawable.ic_poi_bike_station_colored,
            stringResource(R.string.poi_bikeStation_favorite_title),
            "vls",
            LayerType.BIKE_STATION
        ),
        LayersFilter(
            R.drawable.ic_poi_bike_pump_colored,
            pluralStringResource(R.plurals.poi_poiCategory_bicyclePump_android, 2),
            "BICYCLE_PUMP",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_useful_colored,
            pluralStringResource(R.plurals.poi_poiCategory_bicycleRepair_android, 2),
            "BICYCLE_REPAIR",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_charging_station_colored,
            pluralStringResource(R.plurals.poi_poiCategory_chargingStation_android, 2),
            "CHARGING_STATION",
            LayerType.POI
        )
    )
    // The section heading is the uppercased string, kept to one line and ellipsized if it is too
    // long. Its 24dp top padding separates it from the previous group.
    Text(
        text = stringResource(R.string.poi_bike_title).uppercase(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // The checked state is read at composition time. The callback's argument is the new boolean
    // from the card, which setDisplay receives together with the entry's category code and layer
    // type.
    bikeList.forEach { layersFilter ->
        FilterCard(
            iconId = layersFilter.iconId,
            text = layersFilter.title,
            selected = viewModelPoiCategory.isDisplayable(layersFilter.categoryCode)
        ) { viewModelPoiCategory.setDisplay(layersFilter.categoryCode, it, layersFilter.layerType) }
    }
}

@Composable
fun LayersFilterPoiUsefulList(viewModelPoiCategory: PoiCategoryViewModel) {
    // All three entries are LayerType.POI. The quantity 2 passed to pluralStringResource selects
    // the plural form of each label.
    val usefulList = listOf(
        LayersFilter(
            R.drawable.ic_poi_drink_water_colored,
            pluralStringResource(R.plurals.poi_poiCategory_drinkingWater_android, 2),
            "DRINKING_WATER",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_toilets_colored,
            pluralStringResource(R.plurals.poi_poiCategory_toilet_android, 2),
            "TOILETS",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_picnic_colored,
            pluralStringResource(R.plurals.poi_poiCategory_picnic_android, 2),
            "PICNIC",
            LayerType.POI
        )
    )
    // The styling matches the other section headings; only the string resource differs.
    Text(
        text = stringResource(R.string.poi_useful_title).uppercase(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // The toggle path is the same as in the bike section, keyed by each entry's category code.
    usefulList.forEach { layersFilter ->
        FilterCard(
            iconId = layersFilter.iconId,
            text = layersFilter.title,
            selected = viewModelPoiCategory.isDisplayable(layersFilter.categoryCode)
        ) { viewModelPoiCategory.setDisplay(layersFilter.categoryCode, it, layersFilter.layerType) }
    }
}

@Composable
fun LayersFilterPoiTourismList(viewModelPoiCategory: PoiCategoryViewModel) {
    // The category codes are passed exactly as written, for example "ACCOMODATION". Any renaming
    // must match whatever keys the view model expects.
    val tourismList = listOf(
        LayersFilter(
            R.drawable.ic_poi_rental_colored,
            pluralStringResource(R.plurals.poi_poiCategory_bicycleRental_android, 2),
            "BICYCLE_RENTAL",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_hotel_colored,
            pluralStringResource(R.plurals.poi_poiCategory_accommodation_android, 2),
            "ACCOMODATION",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_to_do_to_see_colored,
            pluralStringResource(R.plurals.poi_poiCategory_toDoToSee_android, 2),
            "TO_DO_TO_SEE",
            LayerType.POI
        ),
        LayersFilter(
            R.drawable.ic_poi_restaurant_colored,
            pluralStringResource(R.plurals.poi_poiCategory_restaurant_android, 2),
            "RESTAURANT",
            LayerType.POI
        )
    )
    // The heading for the last group is uppercased and truncated to one line, like the others.
    Text(
        text = stringResource(R.string.poi_tourism_title).uppercase(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // This last section closes the scrolling Column. Each card again reads isDisplayable and
    // writes through setDisplay with its entry's code and LayerType.POI.
    tourismList.forEach { layersFilter ->
        FilterCard(
            iconId = layersFilter.iconId,
            text = layersFilter.title,
            selected = viewModelPoiCategory.isDisplayable(layersFilter.categoryCode)
        ) { viewModelPoiCategory.setDisplay(layersFilter.categoryCode, it, layersFilter.layerType) }
    }
}
