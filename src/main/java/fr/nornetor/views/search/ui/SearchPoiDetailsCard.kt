/*
 * Builds the point-of-interest detail cards in Jetpack Compose: a shared header, a two-button
 * navigation row, and variant bodies for bike stations, parking and general places with contact
 * lines and photos. Each card is a horizontally padded Column that stacks the header, fixed
 * spacers and the shared views in a set order. DetailsPoiLoading reuses the general card with
 * empty values and isLoading set, so the header and availability views draw shimmer bars instead
 * of text. The availability view and the button row keep a remembered isOverflowed state, hand it
 * to the custom buttons as a MutableState, and pick their label or layout from its value on each
 * recomposition.
 */
package fr.nornetor.views.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.ui.HorizontalPhotoList
import fr.nornetor.views.common.ui.ButtonCustom
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.units.Distances

/**
 * Lays out two count lines on the left, a fill indicator on the right and a refresh button under
 * the counts, all in one ConstraintLayout. While isLoading is true the counts still render, but
 * under fixed-size shimmer blocks, and the indicator is swapped for a placeholder circle.
 */
@Composable
fun BikeStationAvaibilitiesView(
    availableBikes: Int, freeSlots: Int, isOpen: Boolean, isLoading: Boolean, onRefreshClick: () -> Unit = {}
) {
    // Fill ratio for the indicator, in 0..1. It is 0 whenever the station is closed or no bike
    // is available, so the division only runs with a positive denominator. Example: 3 bikes and 9
    // free slots give 3 / 12 = 0.25.
    val percentage = if (availableBikes == 0 || !isOpen) 0f
    else availableBikes / (availableBikes + freeSlots).toFloat()

    // Kept across recompositions and passed to ButtonCustom as a MutableState, so a write to it
    // there triggers a recomposition here and changes refreshText.
    val isOverflowed = remember { mutableStateOf(false) }

    // Shared by the placeholder circle and both count texts; it is only applied to them when
    // isLoading is true.
    val skeletonModifier = Modifier.shimmerBackground(
        nornetorColors.secondaryEmptyView,
        RoundedCornerShape(3.dp),
    )
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
    )
    {
        // The four references must come from createRefs inside the ConstraintLayout scope, because
        // the constraints below link the views to one another by these handles.
        val (indicator, availableBikesText, freeSlotsText, refreshButton) = createRefs()
        val refreshLabel = stringResource(id = R.string.poi_bikeStation_action_refresh)
        // Once the button reports overflow, the label is dropped, which leaves the refresh icon on
        // its own.
        val refreshText = if (isOverflowed.value) "" else refreshLabel
        // Both branches constrain the same indicator reference identically, so the count texts,
        // whose end is linked to indicator.start, keep the same anchor whether the real indicator
        // or the 32 dp shimmer circle is shown.
        if (!isLoading) BikeStationIndicator(
            percentage = percentage, modifier = Modifier
                .constrainAs(indicator) {
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
        )
        else Box(
            modifier = Modifier
                .constrainAs(indicator) {
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .size(32.dp)
                .clip(CircleShape)
                .then(skeletonModifier),
        )
        // The line is the raw number followed by the plural resource picked for that count, so a
        // count of 1 selects the resource's "one" form where the locale defines one. While
        // loading, the text is covered by a 22 by 50 dp shimmer block.
        Text(
            text = "$availableBikes ${
                pluralStringResource(
                    id = R.plurals.bike_station_bike_available_android, count = availableBikes
                )
            }",
            modifier = Modifier
                .constrainAs(availableBikesText) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking this bottom to the next text's top, together with the packed chain
                    // created at the end, keeps the two count lines directly stacked without a
                    // gap.
                    bottom.linkTo(freeSlotsText.top)
                    end.linkTo(indicator.start)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .then(if(isLoading) skeletonModifier.height(22.dp).width(50.dp) else Modifier),
            color = nornetorColors.primaryDarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
        )
        Text(
            text = "$freeSlots ${
                pluralStringResource(
                    id = R.plurals.bike_station_free_slot_android, count = freeSlots
                )
            }",
            modifier = Modifier
                .constrainAs(freeSlotsText) {
                    start.linkTo(parent.start)
                    top.linkTo(availableBikesText.bottom)
                    end.linkTo(indicator.start)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .then(if(isLoading) skeletonModifier.height(22.dp).width(50.dp) else Modifier),
            color = nornetorColors.primaryDarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
        )
        // The button is anchored only at its start and top, so it sits left-aligned under the
        // free-slots line and takes its own width.
        ButtonCustom(modifier = Modifier.constrainAs(refreshButton) {
            start.linkTo(parent.start)
            top.linkTo(freeSlotsText.bottom)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        },
            iconLeft = R.drawable.ic_refresh,
            text = refreshText,
            iconLeftTintColor = nornetorColors.secondaryButtonsBlue,
            textColor = nornetorColors.secondaryButtonsBlue,
            backgroundColor = nornetorColors.primaryWhite,
            borderColor = nornetorColors.primaryWhite,
            isOverflowed = isOverflowed,
            onClickButton = { onRefreshClick() })
        // A packed chain groups the two texts as one block instead of spreading them over the
        // available height.
        createVerticalChain(availableBikesText, freeSlotsText, chainStyle = ChainStyle.Packed)
    }
}

/**
 * Shows a secondary "start from here" button and a primary itinerary button side by side with a 19
 * dp gap. When either button sets the shared isOverflowed state, the layout is rebuilt with the
 * primary button on top, an 8 dp gap, and the secondary button below, each at full width.
 */
@Composable
fun SearchPoiButtonNavigationView(myLocation: GeoPoint, poiLocation: GeoPoint, poiName: String, searchPoiViewModel: SearchPoiViewModel = hiltViewModel()) {
    // Read here in composable scope because the click lambdas run outside composition and cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    val isOverflowed = remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
    )
    {
        val (leftButton, rightButton, spacer) = createRefs()
        // Declared var because the overflow branch below replaces all three modifiers with
        // vertical constraints before they are applied.
        var leftButtonModifier = Modifier.constrainAs(leftButton) {
            start.linkTo(parent.start)
            top.linkTo(spacer.bottom)
            end.linkTo(spacer.start)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
        var rightButtonModifier = Modifier.constrainAs(rightButton) {
            start.linkTo(spacer.end)
            top.linkTo(spacer.bottom)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
        // The 19 dp width is set both as a constraint dimension and as a size modifier, fixing the
        // gap between the two fill-to-constraints buttons.
        var spacerModifier =  Modifier
            .constrainAs(spacer) {
                start.linkTo(leftButton.end)
                end.linkTo(rightButton.start)
                width = Dimension.value(19.dp)
                top.linkTo(parent.top)
                bottom.linkTo(rightButton.top)
            }
            .width(19.dp)
        // In overflow mode each button spans the parent from start to end, so its label gets the
        // full row width instead of half.
        if (isOverflowed.value) {
            rightButtonModifier = Modifier.constrainAs(rightButton) {
                start.linkTo(parent.start)
                top.linkTo(spacer.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            // The spacer now sits vertically between the primary button (above) and the secondary
            // button (below) and supplies an 8 dp gap in place of the 19 dp horizontal one.
            spacerModifier = Modifier
                .constrainAs(spacer) {
                    start.linkTo(rightButton.start)
                    end.linkTo(rightButton.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(8.dp)
                    top.linkTo(rightButton.bottom)
                    bottom.linkTo(leftButton.top)
                }
                .height(8.dp)
            leftButtonModifier = Modifier.constrainAs(leftButton) {
                start.linkTo(parent.start)
                top.linkTo(spacer.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
        // Both buttons receive the same isOverflowed state, so overflow reported by either one
        // switches the whole row to the stacked layout.
        ButtonSecondary(
            modifier = leftButtonModifier,
            icon = null,
            text = stringResource(id = R.string.itinerary_action_startFromHere),
            isOverflowed = isOverflowed,
            onClickButton = { startFromHere(context, myLocation, poiName, poiLocation, searchPoiViewModel) })
        Spacer(spacerModifier)
        ButtonPrimary(
            modifier = rightButtonModifier,
            icon = R.drawable.gv_ic_instruction_type_arrow_right,
            text = stringResource(id = R.string.common_itinerary_one),
            isOverflowed = isOverflowed,
            onClickButton = { startItinerary(context, myLocation, poiName, poiLocation, searchPoiViewModel) })
        // The chain order must match the constraints picked above: top to bottom primary, spacer,
        // secondary when stacked, otherwise left to right secondary, spacer, primary.
        if (isOverflowed.value) {
            createVerticalChain(rightButton, spacer, leftButton, chainStyle = ChainStyle.Spread)
        } else {
            createHorizontalChain(leftButton, spacer, rightButton, chainStyle = ChainStyle.Spread)
        }
    }
}

/**
 * Stacks the header, a 24 dp gap, the availability view, another 24 dp gap and the navigation
 * buttons. The title is passed as the place name for navigation, and the button row takes its view
 * model from its Hilt default.
 */
@Composable
fun DetailsBikeStationCard(
    title: String,
    subTitle: String,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean,
    myLocation: GeoPoint,
    poiLocation: GeoPoint,
    availableBikes: Int,
    freeSlots: Int,
    isOpen: Boolean,
    onRefreshClick: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DetailsPoiCardHeader(title, subTitle, subsubTitle, distance, isLoading)
        Spacer(Modifier.height(24.dp))
        BikeStationAvaibilitiesView(availableBikes, freeSlots, isOpen, isLoading, onRefreshClick)
        Spacer(Modifier.height(24.dp))
        SearchPoiButtonNavigationView(myLocation, poiLocation, title)
    }
}

/**
 * Same structure as the bike station card without the availability view, so only the header and
 * the navigation buttons are shown.
 */
@Composable
fun DetailsParkingCard(
    title: String,
    subTitle: String,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean,
    myLocation: GeoPoint,
    poiLocation: GeoPoint
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DetailsPoiCardHeader(title, subTitle, subsubTitle, distance, isLoading)
        Spacer(Modifier.height(24.dp))
        SearchPoiButtonNavigationView(myLocation, poiLocation, title)
    }
}

/**
 * Stacks the header, the navigation buttons, the optional description and contact lines, and a
 * photo strip. PoiDetails adds its own top spacing before the description, which is why no spacer
 * is placed after the buttons.
 */
@Composable
fun DetailsPoiCard(
    title: String,
    subTitle: String,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean,
    myLocation: GeoPoint,
    poiLocation: GeoPoint,
    description: String? = null,
    phoneNumber: String? = null,
    mail: String?= null,
    webSite: String?= null,
    photos: List<Photo>
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DetailsPoiCardHeader(
            title = title, subTitle = subTitle, subsubTitle = subsubTitle, distance = distance, isLoading = isLoading
        )
        Spacer(Modifier.height(24.dp))
        SearchPoiButtonNavigationView(myLocation, poiLocation, title)
        PoiDetails(description, phoneNumber, mail, webSite)
        // The photo strip and its 24 dp spacer are left out entirely when there are no photos, so
        // an empty list adds no blank space.
        if (photos.isNotEmpty()) {
            Spacer(Modifier.height(24.dp))
            HorizontalPhotoList(photos)
        }
    }
}

/**
 * Renders each non-null field and skips each null one. The description gets 24 dp above and below.
 * Phone, mail and website each become an icon plus bold text row followed by 8 dp. An empty but
 * non-null string still produces its row and spacing.
 */
@Composable
fun PoiDetails(description: String?, phoneNumber: String?, mail: String?, webSite: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (description != null) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = description,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
            )
            Spacer(Modifier.height(24.dp))
        }
        if (phoneNumber != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_phone),
                    contentDescription = null,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = phoneNumber,
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        if (mail != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_mail),
                    contentDescription = null,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = mail,
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        if (webSite != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_website),
                    contentDescription = null,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = webSite,
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Emits its views straight into the caller's layout without a container of its own; every caller
 * places it inside a Column, so title, subtitle row and optional third line stack vertically
 * there.
 */
@Composable
fun DetailsPoiCardHeader(
    title: String,
    subTitle: String,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean
) {
    val skeletonModifier = Modifier.shimmerBackground(
        nornetorColors.secondaryEmptyView,
        RoundedCornerShape(3.dp),
    )
    // While loading, the title is covered by a 15 dp high, 100 dp wide shimmer bar, whatever the
    // title text is.
    Text(
        text = title,
        modifier = if (isLoading) skeletonModifier.height(15.dp).padding(2.dp).width(100.dp) else Modifier,
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
    )
    Spacer(Modifier.height(2.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = subTitle,
            modifier = if (isLoading) skeletonModifier.height(15.dp).padding(2.dp).width(150.dp) else Modifier,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
        )
        // While loading, the separator and the distance are shrunk to zero size, so the subtitle
        // row shows a single 150 dp shimmer bar.
        Text(
            text = " · ",
            modifier = if (isLoading) skeletonModifier.height(0.dp).width(0.dp) else Modifier,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
        )
        // The distance goes through Distances.format and is inserted into the common_at string. A
        // null distance gives empty text.
        Text(
            text = if (distance != null) stringResource(
                R.string.common_at, Distances.format(
                    distance, false, true
                )
            ) else "",
            modifier = if (isLoading) skeletonModifier.height(0.dp).width(0.dp) else Modifier,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
        )
    }
    // The third line is shown when it has content, or while loading so that the skeleton shows a
    // third, 50 dp wide shimmer bar even though subsubTitle is null.
    if (!subsubTitle.isNullOrEmpty() || isLoading) {
        Spacer(Modifier.height(2.dp))
        Text(
            text = subsubTitle ?: "",
            modifier = if (isLoading) skeletonModifier.height(15.dp).padding(2.dp).width(50.dp) else Modifier,
            color = nornetorColors.primaryMediumGray,
            fontSize = 14.sp,
        )
    }
}

/**
 * Renders the general card in loading mode with empty text, default GeoPoint locations and no
 * photos. The photo strip and the contact lines are therefore skipped, while the navigation
 * buttons still render with their labels.
 */
@Composable
fun DetailsPoiLoading() {
    DetailsPoiCard(
        title = "",
        subTitle = "",
        subsubTitle = null,
        distance = null,
        isLoading = true,
        myLocation = GeoPoint(),
        poiLocation = GeoPoint(),
        description = null,
        phoneNumber = null,
        mail = null,
        webSite = null,
        photos = emptyList(),
    )
}
