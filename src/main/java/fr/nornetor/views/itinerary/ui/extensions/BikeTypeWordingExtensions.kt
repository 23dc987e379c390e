/*
 * Gives each bike type a localized title and an icon, both loaded from resources during
 * composition. The two functions branch over the same five cases, so they change together.
 */
package fr.nornetor.views.itinerary.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import fr.nornetor.R
import fr.telronex.nornetor.ui.itineraries.BikeType

@Composable
fun BikeType.getTitle(): String {
    // The when has no else branch, so a new BikeType needs a case here and in getIcon before it
    // compiles.
    return when (this) {
        BikeType.Regular -> stringResource(id = R.string.common_bike_types_traditional)
        BikeType.Electric -> stringResource(id = R.string.common_bike_types_electric)
        // Vtc uses the common_bike_types_mountain string.
        BikeType.Vtc -> stringResource(id = R.string.common_bike_types_mountain)
        BikeType.Shared -> stringResource(id = R.string.common_bike_types_shared)
        BikeType.Cargo -> stringResource(id = R.string.common_bike_types_cargo)
    }
}

@Composable
fun BikeType.getIcon(): Painter {
    // Each branch loads its drawable through painterResource, so this only runs inside a
    // composable.
    return when (this) {
        BikeType.Regular -> painterResource(R.drawable.gv_ic_biketype_regular)
        BikeType.Electric -> painterResource(R.drawable.gv_ic_biketype_electric)
        BikeType.Vtc -> painterResource(R.drawable.gv_ic_biketype_vtc)
        BikeType.Shared -> painterResource(R.drawable.gv_ic_biketype_shared)
        BikeType.Cargo -> painterResource(R.drawable.gv_ic_biketype_cargo)
    }
}
