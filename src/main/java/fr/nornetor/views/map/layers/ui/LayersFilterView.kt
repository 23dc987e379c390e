/*
 * Builds the map layers filter screen as a scrolling Compose column with a header, toggles that
 * show or hide POI categories, a map theme picker, and toggles for map details. The top-level view
 * reads the theme and POI category view models from composition locals and passes them down to
 * each section. Each toggle card takes its checked state from PoiCategoryViewModel.isDisplayable
 * for a category code and reports changes through setDisplay with that code and its layer type.
 * Two rows navigate through the NavController to other layer screens, while a system back press is
 * handled by popping the fragment through the activity.
 */
package fr.nornetor.views.map.layers.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.itinerary.map.MapTheme
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithCross
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.map.layers.viewmodels.LayerType
import fr.nornetor.views.map.layers.viewmodels.LocalMapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.LocalPoiCategoryViewModel
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel

/**
 * Screen entry point that stacks three sections in a fixed order (POI categories, map theme, map
 * details) under a header, sharing one NavController and one PoiCategoryViewModel between the two
 * toggle sections.
 */
@Composable
fun LayersFilterView(
    navController: NavController
) {
    // getActivity can yield null, and then the back handler below consumes the press without doing
    // anything.
    val view = LocalContext.current.getActivity()
    val viewModelMapTheme = LocalMapThemeViewModel.current
    val viewModelPoiCategory = LocalPoiCategoryViewModel.current

    // Enabled with a constant true, so every back press is intercepted for as long as this view is
    // composed.
    BackHandler(true) {
        view?.popFragment(PopFragmentEvent())
    }

    NornetorTheme {
        // verticalScroll lets the three sections scroll when together they are taller than the
        // screen; the children below are laid out top to bottom in call order.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ViewHeaderWithCross(title = stringResource(id = R.string.common_legend_title))
            LayersFilterPoiList(navController = navController, viewModelPoiCategory = viewModelPoiCategory)
            LayersFilterMapTheme(viewModelMapTheme = viewModelMapTheme)
            LayersFilterPoiDetailsList(navController = navController, viewModelPoiCategory = viewModelPoiCategory)
        }
    }
}

/**
 * Map theme picker: three cards in a row, exactly one highlighted when the local state holds
 * DEFAULT, NIGHT or AUTO, and each tap both updates that state and forwards the theme to the view
 * model.
 */
@Composable
fun LayersFilterMapTheme(viewModelMapTheme: MapThemeViewModel) {
    // remember reads currentTheme only when this section first enters composition, so a theme
    // changed elsewhere afterwards is not picked up here until the section is composed again; for
    // example, if currentTheme returns NIGHT, the middle card starts highlighted.
    var themeSetting = remember { mutableStateOf(viewModelMapTheme.currentTheme()) }

    // category title
    Text(
        text = stringResource(id = R.string.settings_map_theme).uppercase(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // Map themes
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The selected flag is computed by comparing the local state to this card's theme, so if
        // the stored theme is none of the three values, no card is highlighted.
        MapThemeCard(
            R.drawable.map_theme_light,
            stringResource(id = R.string.common_theme_light),
            themeSetting.value == MapTheme.DEFAULT
        ) {
            // The local state is written first so the highlight moves on the next recomposition,
            // and setTheme receives the same value that was just stored.
            themeSetting.value = MapTheme.DEFAULT
            viewModelMapTheme.setTheme(themeSetting.value)
        }
        // Both spacers carry weight 1f, so the width left over after the three cards is split into
        // two equal gaps.
        Spacer(modifier = Modifier.weight(1f))

        MapThemeCard(
            R.drawable.map_theme_dark,
            stringResource(id = R.string.common_theme_night),
            themeSetting.value == MapTheme.NIGHT
        ) {
            themeSetting.value = MapTheme.NIGHT
            viewModelMapTheme.setTheme(themeSetting.value)
        }
        Spacer(modifier = Modifier.weight(1f))

        MapThemeCard(
            R.drawable.map_theme_system,
            stringResource(id = R.string.common_theme_auto),
            themeSetting.value == MapTheme.AUTO
        ) {
            themeSetting.value = MapTheme.AUTO
            viewModelMapTheme.setTheme(themeSetting.value)
        }
    }

    Divider(
        color = nornetorColors.primaryLightGray,
        thickness = 1.dp,
    )

}

/**
 * POI category section: one toggle card per entry in a fixed list, then an "all" row that opens
 * the full POI screen, closed by a divider.
 */
@Composable
fun LayersFilterPoiList(
    navController: NavController,
    viewModelPoiCategory: PoiCategoryViewModel
) {
    // Rebuilt on each recomposition because titles come from resource lookups that need a
    // composable context; the categoryCode strings are the keys passed to both isDisplayable and
    // setDisplay, so a code must match what the view model stores. Plural titles use a count of 2
    // to select the plural form.
    val poisForFilters = listOf(
        LayersFilter(
            iconId = R.drawable.ic_favorite_user_place_colored,
            title = stringResource(id = R.string.poi_userPlace_favorites),
            layerType = LayerType.USER_PLACE,
            categoryCode = "user_places"
        ),
        LayersFilter(
            iconId = R.drawable.ic_poi_bike_parking_colored,
            title = stringResource(id = R.string.poi_bikeParking_title),
            layerType = LayerType.PARKING,
            categoryCode = "parkings"
        ),
        LayersFilter(
            iconId = R.drawable.ic_poi_bike_station_colored,
            title = stringResource(id = R.string.poi_bikeStation_favorite_title),
            layerType = LayerType.BIKE_STATION,
            categoryCode = "vls"
        ),
        LayersFilter(
            iconId = R.drawable.ic_poi_bike_pump_colored,
            title = pluralStringResource(
                R.plurals.poi_poiCategory_bicyclePump_android,
                2
            ),
            layerType = LayerType.POI,
            categoryCode = "BICYCLE_PUMP"
        ),
        LayersFilter(
            iconId = R.drawable.ic_poi_useful_colored,
            title = pluralStringResource(
                R.plurals.poi_poiCategory_bicycleRepair_android,
                2
            ),
            layerType = LayerType.POI,
            categoryCode = "BICYCLE_REPAIR"
        ),
        LayersFilter(
            iconId = R.drawable.ic_poi_charging_station_colored,
            title = pluralStringResource(
                R.plurals.poi_poiCategory_chargingStation_android,
                2
            ),
            layerType = LayerType.POI,
            categoryCode = "CHARGING_STATION"
        ),
    )

    // category title
    Text(
        text = stringResource(id = R.string.poi_layer_title).uppercase(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // show/hide display of POI categories
    for (filter in poisForFilters) {
        // The checked state is read from the view model when the card is composed, and the value
        // passed to the callback is forwarded as the display flag together with the entry's code
        // and layer type.
        FilterCard(
            filter.iconId,
            filter.title,
            viewModelPoiCategory.isDisplayable(filter.categoryCode)
        ) {
            viewModelPoiCategory.setDisplay(
                filter.categoryCode,
                it,
                filter.layerType
            )
        }
    }

    // The whole row is the tap target, and indication = null turns off the visual press feedback.
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    // navigate to next screen, i.e. screen with all POIs
                    navController.navigate(LayersScreen.PoiFull.route)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.common_action_all),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp
        )
        // The weighted spacer pushes the chevron to the end edge, and the start padding keeps at
        // least 16dp between it and the label.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp),
            colorFilter = ColorFilter.tint(nornetorColors.primaryMediumGray)
        )
    }

    // Separates this section from the map theme section that follows it in LayersFilterView.
    Divider(
        color = nornetorColors.primaryLightGray,
        thickness = 1.dp
    )

}

/**
 * Map details section, built the same way as the POI section with two entries (reports and
 * facilities), followed by a row that opens the bike facilities legend.
 */
@Composable
fun LayersFilterPoiDetailsList(
    navController: NavController,
    viewModelPoiCategory: PoiCategoryViewModel
) {
    // Each code here is the key under which the view model tracks visibility, and layerType tells
    // setDisplay which kind of layer the toggle applies to.
    val poisForFilters = listOf(
        LayersFilter(
            iconId = R.drawable.ic_poi_signs_colored,
            title = pluralStringResource(
                R.plurals.report_title_android,
                2
            ),
            layerType = LayerType.SIGNS,
            categoryCode = "reports"
        ),
        LayersFilter(
            iconId = R.drawable.ic_poi_facilities_colored,
            title = stringResource(id = R.string.common_bikeFacilities),
            layerType = LayerType.FACILITIES,
            categoryCode = "facilities"
        ),
    )
    // category title
    Text(
        text = stringResource(id = R.string.settings_map_details).uppercase(),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    // Display Reports and Facilities POI categories
    for (filter in poisForFilters) {
        // Same toggle wiring as in LayersFilterPoiList: the state comes from isDisplayable, and
        // the callback's value goes to setDisplay with this entry's code and layer type.
        FilterCard(
            filter.iconId,
            filter.title,
            viewModelPoiCategory.isDisplayable(filter.categoryCode)
        ) {
            viewModelPoiCategory.setDisplay(
                filter.categoryCode,
                it,
                filter.layerType
            )
        }
    }

    // Navigates to the facilities legend route with no press feedback. This row closes the screen,
    // so no divider follows it.
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    // navigate to the bike facilities legend screen
                    navController.navigate(LayersScreen.FacilitiesLegend.route)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.bikeFacility_mapLegend_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp
        )
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp),
            colorFilter = ColorFilter.tint(nornetorColors.primaryMediumGray)
        )
    }
}
