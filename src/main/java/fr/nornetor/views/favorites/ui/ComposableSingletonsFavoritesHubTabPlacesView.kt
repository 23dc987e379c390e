/*
 * Holds three fixed composable blocks for the favorite-places tab: one add-home card, a column
 * padded 16 dp on each side that holds add-home and add-work cards above three filled place cards,
 * and a blue more-options icon. Each lambda is stored once in the object, and every click callback
 * it passes is empty, so tapping these cards changes nothing.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType

internal object ComposableSingletonsFavoritesHubTabPlacesView {
  internal val lambda_1: @Composable () -> Unit = {
    AddFavoriteHomeWorkCard(R.drawable.ic_home,
        stringResource(R.string.search_action_selectHome)) {}
  }

  internal val lambda_2: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
      AddFavoriteHomeWorkCard(R.drawable.ic_home,
          stringResource(R.string.search_action_selectHome)) {}
      AddFavoriteHomeWorkCard(R.drawable.ic_work,
          stringResource(R.string.search_action_selectWork)) {}
      // The HOME and WORK cards take their titles from string resources, while the OTHER card
      // below passes the street part of its address as a literal title. Each card gets a default
      // GeoPoint and two empty callbacks.
      FavoritePlacesCard(GeoPoint(),
          UserPlace(address = "1 avenue de l'Exemple 99001 Villefictive", type = UserPlaceType.HOME),
          R.drawable.ic_home, stringResource(R.string.poi_userPlace_home), {}, {})
      FavoritePlacesCard(GeoPoint(),
          UserPlace(address = "2 boulevard du Modèle 99002 Villefictive", type = UserPlaceType.WORK),
          R.drawable.ic_work, stringResource(R.string.poi_userPlace_work), {}, {})
      FavoritePlacesCard(GeoPoint(),
          UserPlace(address = "3 allée Imaginaire 99003 Villefictive", type = UserPlaceType.OTHER),
          R.drawable.ic_favorite_address, "3 allée Imaginaire", {}, {})
    }
  }

  /**
   * The null contentDescription makes accessibility services skip this icon, and the tint redraws
   * the 24 dp drawable in primaryMainBlue.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_more_horizontal),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue))
  }
}
