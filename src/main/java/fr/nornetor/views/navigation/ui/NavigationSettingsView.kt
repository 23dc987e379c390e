/*
 * Builds a scrollable settings screen in Compose that stacks a header, navigation toggles, a map
 * theme filter and a point-of-interest list. The three view models come from composition locals
 * read once at the top of NavigationSettingsView and are passed down to the sections.
 * NavigationSettingsList turns a fixed list of two entries into switch cards whose state is read
 * from and written back to the navigation settings view model.
 */
package fr.nornetor.views.navigation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithCross
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.layers.ui.FilterCard
import fr.nornetor.views.map.layers.ui.LayersFilterMapTheme
import fr.nornetor.views.map.layers.ui.LayersFilterPoiDetailsList
import fr.nornetor.views.map.layers.viewmodels.LocalMapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.LocalPoiCategoryViewModel
import fr.nornetor.views.navigation.viewmodels.LocalNavigationSettingsViewModel
import fr.nornetor.views.navigation.viewmodels.NavigationSettings
import fr.nornetor.views.navigation.viewmodels.NavigationSettingsViewModel
import fr.nornetor.views.navigation.viewmodels.SettingType

@Composable
fun NavigationSettingsView(navController: NavController) {
    // Each view model is taken from a composition local, so an ancestor composable must provide it
    // for this screen to share state with the rest of the app.
    val viewModelNavigationSettings = LocalNavigationSettingsViewModel.current
    val mapThemeViewModel = LocalMapThemeViewModel.current
    val poiCategoryViewModel = LocalPoiCategoryViewModel.current

    // With enabled set to true, every system back press here pops the navigation back stack
    // instead of running the default back behaviour.
    BackHandler(true) {
        navController.popBackStack()
    }

    NornetorTheme {
        // The vertical scroll lets the four stacked sections scroll when together they are taller
        // than the screen.
        Column(
            Modifier
                .fillMaxSize()
                .background(color = nornetorColors.primaryWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ViewHeaderWithCross(stringResource(R.string.settings_title))
            NavigationSettingsList(viewModelNavigationSettings)
            LayersFilterMapTheme(mapThemeViewModel)
            LayersFilterPoiDetailsList(navController, poiCategoryViewModel)
        }
    }
}

@Composable
fun NavigationSettingsList(viewModelNavigationSettings: NavigationSettingsViewModel) {
    // The list is rebuilt on each recomposition, and its titles come from stringResource, which
    // can only be called inside a composable.
    val navigationSettingsList = listOf(
        NavigationSettings(
            R.drawable.ic_settings_speecher,
            stringResource(R.string.settings_navigation_speecher),
            SettingType.VOCAL_GUIDE
        ),
        NavigationSettings(
            R.drawable.ic_settings_vibrate,
            stringResource(R.string.settings_navigation_vibrations),
            SettingType.VIBRATIONS
        )
    )

    // Cards appear in list order, so the vocal guide switch comes before the vibrations switch.
    for (navigationSettings in navigationSettingsList) {
        // The switch starts from the view model's state, and onClickFilter passes the new value
        // back for the same setting type.
        FilterCard(
            navigationSettings.iconId,
            navigationSettings.title,
            viewModelNavigationSettings.isActivated(navigationSettings.settingType),
            onClickFilter = {
                viewModelNavigationSettings.setActivation(navigationSettings.settingType, it)
            })
    }
}
