/*
 * Shows a horizontally scrolling strip of home and work shortcut cards on the search screen,
 * driven by two state flows from the view model. The list state picks what is drawn: one card per
 * saved place, a placeholder card for an undefined slot, two skeletons while loading, or an error
 * card. Tapping a saved place converts it with userPlaceToGeoAddress and passes it to the
 * listener. Tapping a placeholder asks the model to start defining that place. The edit state then
 * drives a local loading flag shared with the placeholder cards, a toast, and a list reload on
 * success.
 */
package fr.nornetor.views.search.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import fr.nornetor.R
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.search.SearchListener
import fr.nornetor.views.search.viewmodels.SearchUserPlacesViewModel
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.ui.map.EditUserPlaceState
import fr.telronex.nornetor.ui.map.SearchUserPlacesState

@Composable
fun SearchHomeWorkList(
        listener: SearchListener?,
        model: SearchUserPlacesViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // remember without keys runs its block only on the first composition, so the list is requested
    // once when this enters composition rather than on every recomposition.
    remember { model.loadUserPlaceList() }

    val units by model.state.collectAsState()
    val editState by model.editState.collectAsState()

    // Only the edit-state block at the end writes this flag, and only the placeholder cards read
    // it. Cards for saved places always pass false.
    var isLoading by remember { mutableStateOf(false) }

    NornetorTheme {
        Row(
                modifier = Modifier
                        .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
        ) {

            Spacer(modifier = Modifier.padding(start = 8.dp))

            // Any state not matched below draws nothing between the two edge spacers.
            when(val state = units) {
                is SearchUserPlacesState.Display -> {
                    // --- HOME CARD ---
                    val homeText = stringResource(R.string.poi_userPlace_home)
                    // Each saved home gets its own card, so two saved homes give two cards. With
                    // none, a single placeholder stands in for the slot.
                    if (state.favoriteHomes.isNotEmpty()) {
                        state.favoriteHomes.forEach {
                            // The click lambda captures this iteration's place, so each card sends
                            // its own address to the listener, which may be null, in which case
                            // the tap does nothing.
                            SearchHomeWorkCard(
                                    painterId = R.drawable.ic_home,
                                    label = homeText,
                                    isLoading = false,
                                    userPlace = it,
                                    onClick = { listener?.onSearchSelectGeoAddress( userPlaceToGeoAddress(it) ) }
                            )
                        }
                    } else  {
                        // The localized home label is passed to the model together with the HOME
                        // type when the user starts defining the place.
                        SearchHomeWorkCard(
                                painterId = R.drawable.ic_home,
                                label = homeText,
                                isLoading = isLoading,
                                userPlace = null,
                                onClick = { model.displaySearchGeoAddress(homeText, UserPlaceType.HOME) }
                        )
                    }

                    // --- WORK CARD ---
                    val workText = stringResource(R.string.poi_userPlace_work)
                    // Work cards always follow all home cards in the row, with the same
                    // one-card-per-place or single-placeholder rule.
                    if (state.favoriteWorks.isNotEmpty()) {
                        state.favoriteWorks.forEach {
                            SearchHomeWorkCard(
                                    painterId = R.drawable.ic_work,
                                    label = workText,
                                    isLoading = false,
                                    userPlace = it,
                                    onClick = { listener?.onSearchSelectGeoAddress( userPlaceToGeoAddress(it) ) }
                            )
                        }
                    } else {
                        SearchHomeWorkCard(
                                painterId = R.drawable.ic_work,
                                label = workText,
                                isLoading = isLoading,
                                userPlace = null,
                                onClick = { model.displaySearchGeoAddress(workText, UserPlaceType.WORK) }
                        )
                    }
                }
                is SearchUserPlacesState.Loading -> {
                    // Two skeletons stand in for the home and work slots while the list loads.
                    SearchHomeWorkCardSkeletonView()
                    SearchHomeWorkCardSkeletonView()
                }
                is SearchUserPlacesState.Error -> {
                    // On a list error, this single card replaces both the home and the work slots.
                    SmallErrorCard(
                            errorMessage = getErrorMessage(type = state.error),
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
                    )
                }
                else -> {}
            }

            Spacer(modifier = Modifier.padding(start = 8.dp))
        }
    }

    // This block runs during composition, so it runs again on every recomposition while the edit
    // state is unchanged. Success and Error reset the edit state so that the toast and the reload
    // do not repeat.
    when(val edit = editState) {
        is EditUserPlaceState.Loading -> {
            isLoading = true
        }
        is EditUserPlaceState.WaitForAction ->  {}
        is EditUserPlaceState.Success -> {
            // The spinner is cleared first, and then the reset moves the state away from Success.
            // The list is reloaded so the newly defined place replaces its placeholder card.
            isLoading = false
            model.editStateReset()
            model.loadUserPlaceList()
            Toast.makeText(context, stringResource(R.string.favorites_create_confirmation), Toast.LENGTH_LONG).show()
        }
        is EditUserPlaceState.Error -> {
            isLoading = false
            model.editStateReset()
            // Only the spinner is cleared here and the list is not reloaded, so the placeholder
            // stays in place and can be tapped again.
            Toast.makeText(context, getErrorMessage(edit.error), Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Draws a rounded tappable card with an icon or spinner and two text lines. The first line is the
 * place title or the label, and the second is the address or a prompt to define the place when
 * userPlace is null.
 */
@Composable
fun SearchHomeWorkCard(
        painterId: Int,
        label: String,
        isLoading: Boolean = false,
        userPlace: UserPlace? = null,
        onClick: () -> Unit
) {

    IconButton(
            onClick = onClick,
            modifier = Modifier.background(
                    color = nornetorColors.secondaryToastsLightBlue,
                    shape = RoundedCornerShape(size = 8.dp)
            )
    ) {
        Row(
                modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // ICON OR CIRCLE LOADING
            if (isLoading) {
                // The spinner takes the icon's 24dp size, so the card width does not shift while
                // loading.
                CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = nornetorColors.primaryMainBlue,
                        strokeWidth = 3.dp
                )
            } else {
                Image(
                        painter = painterResource(id = painterId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(color = nornetorColors.primaryMainBlue)
                )
            }

            // LABEL AND ADDRESS
            Column(
                    modifier = Modifier.width(116.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Falls back to the label when there is no place, no title, or an empty title. For
                // example, a title of "" shows the home or work string.
                Text(
                        text = userPlace?.title?.takeIf { it.isNotEmpty() } ?: label,
                        color = nornetorColors.primaryVeryDarkGrayGlobal,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                )
                // The let block returns the Unit result of Text, which is never null, so the run
                // branch only executes when userPlace is null. A place with a null address shows
                // the unknown-address text.
                userPlace?.let {
                    Text(
                            text = it.address ?: stringResource(R.string.common_unknownAddress),
                            color = nornetorColors.primaryMediumGrayGlobal,
                            fontSize = 12.sp,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                    )
                } ?: run {
                    Text(
                            text = stringResource(R.string.poi_userPlace_favorite_action_define),
                            color = nornetorColors.primaryMainBlue,
                            fontSize = 12.sp,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun SearchHomeWorkCardSkeletonView() {
    // The 166dp width matches a real card's content. That is 8 of padding, 24 for the icon, 10 of
    // spacing, 116 for the text column and 8 of padding.
    CardSkeleton(
            modifier = Modifier.width(166.dp),
            height = 48.dp,
    )
}

/**
 * The constructor takes the address and coordinates, then the title and address are set on the
 * result. Because the flags compare one type, at most one of isHome and isWork is true, so a WORK
 * place gives false and true. isFavorite is always set, since only saved places reach this.
 */
fun userPlaceToGeoAddress(userPlace: UserPlace) : GeoAddress {
    val geoAdress = GeoAddress(userPlace.address, userPlace.geoPoint.latitude, userPlace.geoPoint.longitude)
    geoAdress.title = userPlace.title
    geoAdress.address = userPlace.address
    geoAdress.isHome = userPlace.type == UserPlaceType.HOME
    geoAdress.isWork = userPlace.type == UserPlaceType.WORK
    geoAdress.isFavorite = true
    return geoAdress
}
