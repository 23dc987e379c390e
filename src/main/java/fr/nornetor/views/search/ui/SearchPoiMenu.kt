/*
 * Builds a scrollable Compose menu of point-of-interest categories in three headed groups, and
 * opens a map search for the category the user taps. SearchPoiMenu looks up the hosting
 * MainActivity once and passes it to each group composable. Each group builds its
 * SearchPoiCategory entries, draws an uppercase heading and then one SearchPoiMenuCard per entry.
 * A card click goes to displaySearchPoiFragment, which checks location permissions and shows
 * either a permission request fragment or the map search fragment through the activity. The system
 * back key and the header's back button both pop the current fragment.
 */
package fr.nornetor.views.search.ui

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.nornetor.views.search.ComposeSearchPoiOnMapFragment
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import java.util.Locale

@Composable
fun SearchPoiMenu() {
    // The activity is nullable, and every use of it below goes through a safe call or let. If the
    // context does not resolve to a MainActivity, back presses and card taps do nothing.
    val activity: MainActivity? = LocalContext.current.getActivity()

    // With enabled fixed to true, this handler takes every system back press while the menu is
    // composed, so back always pops the fragment.
    BackHandler(enabled = true) {
        activity?.popFragment(PopFragmentEvent())
    }
    NornetorTheme {
        // The scroll modifier covers the whole column, because the three headings and twelve cards
        // (5 + 3 + 4) can be taller than the screen.
        Column(
            Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite)
                .verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The header button runs the same pop as the system back handler, so both exits behave
            // the same way.
            ViewHeaderWithBackButton(title = stringResource(id = R.string.poi_layer_title)) {
                activity?.popFragment(PopFragmentEvent())
            }
            // The call order sets the on-screen order of the groups: bike, then useful, then
            // tourism.
            PoiBikeList(activity)
            PoiUsefulList(activity)
            PoiTourismList(activity)
        }
    }
}

@Composable
fun PoiBikeList(activity: MainActivity?) {
    // The list is rebuilt on each recomposition from resources, so titles follow the current
    // locale. Passing count = 2 picks the plural form, which is the "other" form under English
    // plural rules.
    val poiBikeList = listOf(
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_bike_parking_colored,
            title = stringResource(id = R.string.poi_bikeParking_title),
            displayablePoiCategory = DisplayablePoiCategory.PARKING
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_bike_station_colored,
            title = stringResource(id = R.string.poi_bikeStation_favorite_title),
            displayablePoiCategory = DisplayablePoiCategory.BIKESTATION
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_bike_pump_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_bicyclePump_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.PUMP
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_useful_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_bicycleRepair_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.BICYCLE_REPAIR
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_charging_station_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_chargingStation_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.CHARGING_STATION
        )
    )
    // Locale.ROOT makes the uppercasing independent of the device locale's special casing rules,
    // such as the Turkish dotted i.
    Text(
        text = stringResource(id = R.string.poi_bike_title).uppercase(Locale.ROOT),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // Cards appear in list order. Each click lambda captures its own category, so a tap passes
    // that entry's DisplayablePoiCategory and no other.
    for (category in poiBikeList) {
        SearchPoiMenuCard(category.iconId, category.title) {
            displaySearchPoiFragment(activity, category.displayablePoiCategory)
        }
    }
}

@Composable
fun PoiUsefulList(activity: MainActivity?) {
    // This group has three categories, built the same way as the bike list.
    val poiUsefulList = listOf(
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_drink_water_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_drinkingWater_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.DRINKING_WATER
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_toilets_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_toilet_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.TOILETS
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_picnic_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_picnic_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.PICNIC
        )
    )
    // This heading uses the same style and padding as the bike heading.
    Text(
        text = stringResource(id = R.string.poi_useful_title).uppercase(Locale.ROOT),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    for (category in poiUsefulList) {
        SearchPoiMenuCard(category.iconId, category.title) {
            displaySearchPoiFragment(activity, category.displayablePoiCategory)
        }
    }
}

@Composable
fun PoiTourismList(activity: MainActivity?) {
    // This group has four categories, all titled with plural resources at count 2.
    val poiTourismList = listOf(
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_rental_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_bicycleRental_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.BICYCLE_RENTAL
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_hotel_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_accommodation_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.ACCOMODATION
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_to_do_to_see_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_toDoToSee_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.TO_DO_TO_SEE
        ),
        SearchPoiCategory(
            iconId = R.drawable.ic_poi_restaurant_colored,
            title = pluralStringResource(id = R.plurals.poi_poiCategory_restaurant_android, count = 2),
            displayablePoiCategory = DisplayablePoiCategory.RESTAURANT
        )
    )
    // This is the only heading that adds 10dp of bottom padding.
    Text(
        text = stringResource(id = R.string.poi_tourism_title).uppercase(Locale.ROOT),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp, bottom = 10.dp),
        color = nornetorColors.primaryMediumGray,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // Each tap goes through the same permission check in displaySearchPoiFragment.
    for (category in poiTourismList) {
        SearchPoiMenuCard(category.iconId, category.title) {
            displaySearchPoiFragment(activity, category.displayablePoiCategory)
        }
    }
}

// Display ComposeSearchPoiOnMapFragment for poi selected, or request the missing location permissions first
fun displaySearchPoiFragment(activity: MainActivity?, displayablePoiCategory: DisplayablePoiCategory) {
    // The permission check runs before the activity is null-checked, and it receives a possibly
    // null context. When permissions are missing, the tapped category is not kept, so the user has
    // to tap again after granting them.
    if (LocationPermissionsUtils.isMissingPermission(activity?.applicationContext)) {
        activity?.let {
            // The missing permissions are read again here from the non-null activity, so the
            // request fragment asks only for those not yet granted.
            val fragment = RequestPermissionsMainFragment_.builder()
                .requestPermissions(LocationPermissionsUtils.getMissingPermissions(it.applicationContext))
                .build()
            // Inside let the parameter is smart-cast to non-null, which is why a plain call works
            // here.
            activity.showFragment(ShowFragmentEvent(fragment))
        }
    } else {
        activity?.let {
            // The fragment is created with the tapped category, so the map search opens filtered
            // to that kind of point of interest.
            val fragment = ComposeSearchPoiOnMapFragment.newInstance(displayablePoiCategory)
            activity.showFragment(ShowFragmentEvent(fragment))
        }
    }
}
