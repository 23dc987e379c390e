/*
 * Renders a fixed set of place cards: two cards offering to add a home and a work place, then
 * three favorite place cards for a home, a work and an other place. Every address, type, icon and
 * label is hardcoded, and each card gets a default GeoPoint() as its current position. Every
 * callback is one of the empty lambdas declared alongside, so taps change nothing and no state is
 * read or shared.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType

@Composable
internal fun FavoritesHubTabPlacesContent() {
    // Cards stack top to bottom in call order, start-aligned, with 16 dp side margins and no extra
    // spacing between them.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddFavoriteHomeWorkCard(R.drawable.ic_home, stringResource(R.string.search_action_selectHome), onAddCLicked = PreviewHomeCardClick)
        AddFavoriteHomeWorkCard(R.drawable.ic_work, stringResource(R.string.search_action_selectWork), onAddCLicked = PreviewWorkCardClick)
        FavoritePlacesCard(
            currentGeoPoint = GeoPoint(),
            userPlace = UserPlace(address="10 avenue Fictive 00000 Exempleville", type=UserPlaceType.HOME),
            painterId = R.drawable.ic_home,
            label = stringResource(R.string.poi_userPlace_home),
            onEditUserPlace = PreviewHomePlaceEdit, onRefreshList = PreviewHomePlaceDelete)
        FavoritePlacesCard(
            currentGeoPoint = GeoPoint(),
            userPlace = UserPlace(address="20 boulevard Imaginaire 00000 Exempleville", type=UserPlaceType.WORK),
            painterId = R.drawable.ic_work,
            label = stringResource(R.string.poi_userPlace_work),
            onEditUserPlace = PreviewWorkPlaceEdit, onRefreshList = PreviewWorkPlaceDelete)
        // The other-type place has no string resource for its label, so the label is the street
        // part of its address, written out literally.
        FavoritePlacesCard(
            currentGeoPoint = GeoPoint(),
            userPlace = UserPlace(address="30 allée Inventée 00000 Exempleville", type=UserPlaceType.OTHER),
            painterId = R.drawable.ic_favorite_address,
            label = "30 allée Inventée",
            onEditUserPlace = PreviewOtherPlaceEdit, onRefreshList = PreviewOtherPlaceDelete)
    }
}
