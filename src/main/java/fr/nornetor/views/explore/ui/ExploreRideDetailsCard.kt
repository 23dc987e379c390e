/*
 * Builds the Compose pieces of a ride's details screen from a Ride and, where present, its A-to-B
 * Itinerary: the photo header with its actions, the title, level and theme pills, the creator, the
 * stats, the description, the map, the step cards, the elevation chart and the road and surface
 * breakdowns. RideDetailsContent stacks most of these in a fixed order with 24dp gaps, while the
 * header card is not part of that column. Little state is shared: the caller's enableScroll flag
 * is switched by touches on the embedded map, and the header copies the view model's favourite
 * state into local flags that drive the menu dialog. Plain helpers pick the creator name and
 * partner logo, map difficulty and theme values to text and colours, and start a GPX download or a
 * share.
 */
package fr.nornetor.views.explore.ui

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.utils.Durations
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.SocialUtils
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.common.dimens.ChartDimens
import fr.nornetor.views.common.charty.elevation.ElevationChart
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.charty.elevation.model.MarkerData
import fr.nornetor.views.common.charty.elevation.model.MarkerType
import fr.nornetor.views.common.charty.stackedpercentage.StackedPercentageChart
import fr.nornetor.views.common.events.RequestPermissionEvent
import fr.nornetor.views.common.extensions.URLEncoderKt
import fr.nornetor.views.common.extensions.encode
import fr.nornetor.views.common.ui.CardUnitValue
import fr.nornetor.views.common.ui.HtmlText
import fr.nornetor.views.common.ui.PillCircularIcon
import fr.nornetor.views.common.ui.PillSquare
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel
import fr.nornetor.views.map.layers.ui.MapCloseButton
import fr.nornetor.views.map.layers.ui.MapFullScreenButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.community.CommunityGroupPartner
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideStep
import fr.telronex.nornetor.ui.explore.RideDetailsFavoriteState
import fr.telronex.nornetor.units.Distances
import kotlin.math.roundToInt

// Renders a ride's description, with a "see more" / "see less" toggle when the text overflows.
@Composable
fun RideDetailsDescription(ride: Ride) {
    // Nothing is drawn when the description is null or empty.
    ride.description?.let { rideDescription ->
        if (rideDescription.isNotEmpty()) {
            // Set from each text layout. It is true while the 4-line limit cuts the text, and that
            // is what makes the toggle appear.
            val isTextOverflowing = remember { mutableStateOf(false) }
            // Remembers whether the text is expanded. It keeps the toggle visible after expansion,
            // when the text no longer overflows.
            val isSeeMoreClicked = remember { mutableStateOf(false) }
            // The line limit handed to the text: 4 when collapsed and Int.MAX_VALUE when expanded.
            // The three flags are remembered without a key, so they persist across recompositions
            // at this call site even if a different ride is passed in.
            val maxLines = remember { mutableStateOf(4) }

            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // hasVisualOverflow reports whether the laid-out text was cut by maxLines, and the
                // ellipsis marks the cut at the end of the fourth line.
                Text(
                    text = rideDescription,
                    modifier = Modifier.fillMaxWidth(),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = maxLines.value,
                    onTextLayout = {
                        isTextOverflowing.value = it.hasVisualOverflow
                    }
                )

                // Trace: a six-line text first lays out cut at 4 lines, so overflow is true and
                // "see more" shows. Clicking raises the limit to Int.MAX_VALUE, the next layout
                // reports no overflow, and only the clicked flag keeps "see less" on screen. A
                // three-line text never overflows and gets no toggle.
                if (isTextOverflowing.value || isSeeMoreClicked.value) {
                    Text(
                        text = if (isSeeMoreClicked.value) {
                            stringResource(id = R.string.common_action_see_less)
                        } else {
                            stringResource(id = R.string.common_action_see_more)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The flag is flipped first and the limit is then derived from its
                                // new value, so the two states stay in step.
                                isSeeMoreClicked.value = isSeeMoreClicked.value.not()
                                maxLines.value = if (isSeeMoreClicked.value.not()) {
                                    4
                                } else {
                                    Int.MAX_VALUE
                                }
                            },
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

// Header card of a ride's details: the navigation back button, the photo, and the favourite and menu actions.
@Composable
fun RideDetailsHeaderCard(
    navController: NavController,
    ride: Ride,
    model: RideDetailsViewModel = hiltViewModel(),
) {
    // Local mirrors of the favourite state, updated from favoriteState by the when block below.
    // loading and isFavorite are passed to the menu dialog.
    var loading by remember { mutableStateOf(false) }
    var isFavorite by remember { mutableStateOf(false) }
    // Set by the menu button and by an Error state, and cleared by every dialog callback.
    var showMenu by remember { mutableStateOf(false) }

    // This context builds the photo URL and image request, and it is also handed to the share and
    // download actions.
    val context = LocalContext.current

    // Reads the view model's state flow as Compose state, so each new favourite state recomposes
    // this card and reruns the when block below.
    val favoriteState by model.favoriteState.collectAsState()

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The thumbnail is a relative path appended to the server base URL that is returned for
        // this context.
        val photoServerUrl = getPhotoServerUrl(context)
        // This local model is the image request and shadows the view model parameter only inside
        // the Box, so the menu callbacks below still reach the view model. A null or empty
        // thumbnail gives a null request, and Coil then shows the error drawable because no
        // fallback is given.
        val model = if (ride.mainPhotoThumbnail.isNullOrEmpty()) {
            null
        } else {
            ImageRequest.Builder(context)
                .data(photoServerUrl + ride.mainPhotoThumbnail)
                .crossfade(true)
                .build()
        }

        // The width fills the card and aspectRatio(3 / 2f) sets the height to two thirds of it, so
        // 360dp wide gives 240dp. Crop fills that box.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3 / 2f),
            placeholder = painterResource(R.drawable.bg_ride_empty_state),
            error = painterResource(R.drawable.bg_ride_empty_state),
            contentScale = ContentScale.Crop,
        )

        // Both round buttons are 44dp, drawn over the photo with a white backdrop at 0.8 alpha.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 16.dp, start = 16.dp)
                .size(44.dp)
                .clip(CircleShape)
                .background(color = nornetorColors.primaryWhiteGlobal.copy(alpha = 0.8f)),
            onClick = {
                // If there is no back stack, navigate to explorer page instead
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    // The hub route is pushed on top of this screen, so after a direct entry the
                    // back button leads to the hub.
                    navController.navigate(ExploreScreen.ExploreHub.route)
                }
            },
            content = { Back() },
        )

        // Only opens the menu. The actions themselves live in the dialog's callbacks below.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
                .size(44.dp)
                .clip(CircleShape)
                .background(color = nornetorColors.primaryWhiteGlobal.copy(alpha = 0.8f)),
            onClick = { showMenu = true },
            content = { MenuMore() },
        )
    }

    // Runs on every composition and copies the latest state into the local flags. Loading leaves
    // isFavorite as it was. Display sets isFavorite and ends loading. Error ends loading and
    // forces the menu open, so an error brings the dialog back on screen. Any other state changes
    // nothing.
    when (val state = favoriteState) {
        is RideDetailsFavoriteState.Loading -> loading = true
        is RideDetailsFavoriteState.Display -> {
            isFavorite = state.isFavorite
            loading = false
        }
        is RideDetailsFavoriteState.Error -> {
            loading = false
            showMenu = true
        }
        else -> Unit
    }

    // The dialog shows whenever showMenu is true. Every action callback clears it, so one tap on
    // an action closes the menu.
    if (showMenu) {
        ExploreRideDetailsMenuDialog(
            isFavorite,
            loading,
            onFavorite = {
                model.toggleFavorite()
                showMenu = false
            },
            onShare = {
                share(model.analyticsTracker, context, ride)
                showMenu = false
            },
            onDownload = {
                ride.routeAToB?.getItinerary()?.let {
                    // Runs only when the ride has an A-to-B route with an itinerary. Otherwise
                    // nothing is downloaded, but the menu still closes.
                    downloadAsGpx(model.fileDownloadManager, context, it)
                }
                showMenu = false
            },
            onDismiss = {
                showMenu = false
            },
        )
    }
}

// Shows a ride on a map, either embedded in the scrollable card or fullscreen.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RideDetailsMap(
    enableScroll: MutableState<Boolean>,
    ride: Ride,
    fullscreenMap: Boolean,
    navController: NavController,
    onFullScreenClicked: () -> Unit,
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
) {
    // These view model calls run in the composable body, so each recomposition of RideDetailsMap
    // repeats them with the current ride and bounds.
    val mapViewModel: MapViewModel = mapBoxMapViewModel
    mapViewModel.displayRide(ride)
    mapViewModel.setViewPort(5.0, 5.0, 5.0, 5.0)

    // Every condensed segment is flattened into one list, so the bounds built from it cover all
    // segments of the ride rather than just the first. The bounds are enlarged in place before
    // zoomToArea receives them.
    val geoPoints: MutableList<GeoPoint> = ArrayList()
    ride.geometryCondensed.forEach {
        geoPoints.addAll(it)
    }
    val rideBounds = Bounds(geoPoints)
    rideBounds.expand(0.1)
    mapViewModel.zoomToArea(rideBounds)

    // The embedded map blocks the card's scrolling while it is being touched.
    val mapWidth: Modifier = if (fullscreenMap) Modifier.fillMaxSize()
    else Modifier.padding(horizontal = 24.dp).fillMaxWidth()
        .aspectRatio(1.5f)
        .motionEventSpy {
            // Only press, release and cancel change the flag, so moves in between keep the card's
            // scroll off. The fullscreen branch has no spy and never changes it.
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    enableScroll.value = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    enableScroll.value = true
                }
            }
        }

    // The size chosen above applies to this outer Box. The ConstraintLayout inside it pins the map
    // to all four edges and places one button in the top-end corner over it.
    Box(mapWidth) {
        ConstraintLayout() {
            val (refMap, refFullScreenButton, refCloseButton) = createRefs()
            Box(modifier = Modifier.constrainAs(refMap) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) {
                MapBoxMap(
                    onMapClicked = RideDetailsMapOpenStep(ride, navController)
                )
            }
            // The fullscreen form shows the close button and the embedded form shows the
            // fullscreen button. Both call the same onFullScreenClicked, so the caller decides
            // which mode comes next.
            if (fullscreenMap) {
                Box(modifier = Modifier.constrainAs(refCloseButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }) {
                    MapCloseButton(
                        onClick = {
                            onFullScreenClicked()
                        }
                    )
                }
            } else {
                Box(modifier = Modifier.constrainAs(refFullScreenButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }) {
                    MapFullScreenButton(
                        onClick = {
                            onFullScreenClicked()
                        }
                    )
                }
            }
        }
    }
}

// Builds the content column of the ride details card: the title and level,
// the creator, stats, description, themes, the map, steps and the elevation and
// track sections.
@Composable
fun RideDetailsContent(
  navController: NavController,
  ride: Ride,
  enableScroll: MutableState<Boolean>,
  onFullScreenClicked: () -> Unit,
) {
  // Children are spaced 24dp apart. A section that emits nothing, such as an empty description, no
  // themes or no steps, takes no slot and adds no gap.
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // Title and level share one padded column with tighter 8dp spacing.
    Column(
      modifier = Modifier.padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      RideDetailTitle(ride = ride)
      RideDetailsLevel(ride = ride)
    }

    RideDetailsCreatedBy(ride = ride)

    RideDetailsStats(
      ride = ride,
    )

    RideDetailsDescription(ride = ride)

    RideDetailsThemes(ride = ride)
    // The map here is always the embedded form, because fullscreenMap is false. Touches on it
    // switch the caller's enableScroll flag.
    RideDetailsMap(
      navController = navController,
      ride = ride,
      enableScroll = enableScroll,
      fullscreenMap = false,
      onFullScreenClicked = onFullScreenClicked
    )

    RideDetailsSteps(navController = navController, ride = ride)

    // getItinerary is called once and the result is reused, so the elevation and track sections
    // draw from the same itinerary. Without a route or an itinerary, both sections are left out.
    val itinerary = ride.routeAToB?.getItinerary()
    if (itinerary != null) {
      RideDetailsElevationChart(
        itinerary = itinerary,
        steps = ride.steps,
      )

      RideDetailsTracksAndSurfaces(itinerary = itinerary)
    }
  }
}

/**
 * Shows part of the explore ride details card: the step card
 * that shows a step's photo, number, title and description.
 */
@Composable
fun RideStepCard(
    navController: NavController,
    photo: String?,
    stepNumber: Int,
    title: String?,
    description: String?
) {
    // Read once into a local for the ring and text colours below.
    val colors = nornetorColors

    // The fixed 216dp width keeps every card the same size in the horizontal row of
    // RideDetailsSteps. The click shows no ripple because indication is null.
    Column(
        modifier = Modifier
            .width(216.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // Each value is URL-encoded so that it fits in one route segment. A null value
                // skips encoding, and the string template writes it as the text null. For example,
                // a step with no photo navigates to the RideStepDetails route followed by /null/,
                // then the encoded title and the encoded description.
                val photoEncoded = photo?.let { URLEncoderKt.encode(it) }
                val titleEncoded = title?.let { URLEncoderKt.encode(it) }
                val descriptionEncoded = description?.let { URLEncoderKt.encode(it) }
                navController.navigate(
                    "${ExploreScreen.RideStepDetails.route}/$photoEncoded/$titleEncoded/$descriptionEncoded"
                )
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Same URL scheme as the header: the server base plus the relative photo path.
        val photoServerUrl = getPhotoServerUrl(LocalContext.current)
        // A null or empty photo gives no request, so the empty-state drawable is shown instead.
        val image = if (photo.isNullOrEmpty().not()) {
            ImageRequest.Builder(LocalContext.current)
                .data(photoServerUrl + photo)
                .crossfade(true)
                .build()
        } else null

        // 216f / 121f at the card's 216dp width gives an image 121dp high, with rounded 8dp
        // corners.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(216f / 121f)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(
                id = R.drawable.bg_ride_empty_state
            ),
            error = painterResource(
                id = R.drawable.bg_ride_empty_state
            ),
            contentScale = ContentScale.Crop
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Step number
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(2.dp, colors.primaryDarkGreen, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The 1dp bottom padding shifts the digit slightly upward inside the 24dp ring.
                Text(
                    text = String.format("%d", stepNumber),
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = colors.primaryDarkGreen,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Without a title only the number ring shows. A long title is cut to one line with an
            // ellipsis.
            if (!title.isNullOrEmpty()) {
                // Step title
                Text(
                    text = title,
                    color = colors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun RideDetailsSteps(
    navController: NavController,
    ride: Ride
) {
    // No header and no row are drawn when the ride has no steps.
    if (ride.steps.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.poi_layer_title),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                )
            )
            // The row scrolls sideways with 24dp between items. It has no side padding, unlike the
            // header above it.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(
                    24.dp
                ),
                modifier = Modifier.horizontalScroll(rememberScrollState())
            ) {
                ride.steps.forEachIndexed { index, step ->
                    // Leading and trailing spacers add an extra gap at both ends of the scroll row
                    if (index == 0) {
                        // This Spacer has zero size, yet spacedBy still puts 24dp between it and
                        // the first card, so the first card starts 24dp in, matching the header's
                        // padding. The trailing spacer does the same after the last card.
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp
                            )
                        )
                    }
                    // Only the first photo's thumbnail is used. The number shown is step.order,
                    // not the list index, so each card keeps the step's own number whatever its
                    // position.
                    RideStepCard(
                        navController,
                        if (step.photos.isNotEmpty()) step.photos[0].thumbnail else null,
                        step.order,
                        step.title,
                        step.description
                    )
                    // Trace with three steps: the items become spacer, card, card, card, spacer.
                    // With one step, both spacers wrap that single card.
                    if (index == ride.steps.size - 1) {
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp
                            )
                        )
                    }
                }

            }
        }
    }
}

@Composable
fun LegendDot(
    text: String,
    colorDot: Color,
) {
    // The dot and label are top-aligned, so the dot stays on the first line when a label wraps.
    // The dot is a text character drawn in colorDot.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = "●",
            color = colorDot,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        Text(
            text = text,
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
fun RideDetailsCreatedBy(ride: Ride) {
  // An empty name hides the whole row, logo included.
  val creatorName = getCreatorName(ride)

  if (creatorName.isNotEmpty()) {
    // Header with creator info
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically) {
          // Partner logo
          if (ride.hasPartner) {
            // Nornetor rides use the bundled logo instead of a partner photo.
            if (ride.isNornetor()) {
              PillCircularIcon(
                  iconId = R.drawable.logo_nornetor,
                  backgroundColor = nornetorColors.primaryLightBlue)
            } else {
              // Chosen by the same first-non-nornetor rule as getCreatorName from the same partner
              // list, so the logo belongs to the partner whose name is shown.
              val partnerPhoto = getPartnerPhoto(ride.partners)
              // An empty icon URL gives a null model. The community icon then stands in, as it
              // also does while loading and on failure.
              AsyncImage(
                  model =
                      if (partnerPhoto.isEmpty()) null
                      else
                          ImageRequest.Builder(LocalContext.current)
                              .data(partnerPhoto)
                              .crossfade(true)
                              .build(),
                  contentDescription = null,
                  modifier =
                      Modifier.size(32.dp)
                          .clip(CircleShape)
                          .background(nornetorColors.primaryLightBlue),
                  placeholder = painterResource(R.drawable.ic_community_one),
                  error = painterResource(R.drawable.ic_community_one),
                  contentScale = ContentScale.Crop)
            }
          } else {
            // Default icon when the ride has no partner
            PillCircularIcon(
                iconId = R.drawable.ic_community_one,
                iconColorFilter = nornetorColors.primaryMediumBlue,
                backgroundColor = nornetorColors.primaryLightBlue)
          }

          // Creator name
          HtmlText(
              html = stringResource(R.string.ride_created_by_android, creatorName),
              fontSize = 14f,
              textColor = nornetorColors.primaryVeryDarkGray.toArgb())
        }
  }
}

// ==================== Elevation ====================
@Composable
fun RideDetailsElevationChart(
    itinerary: Itinerary,
    steps: List<RideStep>,
    showStats: Boolean = true
) {
  // Holds one entry per step that has a geo point. Each entry's distance from the route start is
  // filled in by the nearest-point search below.
  val distances = mutableListOf<RideStepItineraryDistance>()
  val elevationData = mutableListOf<ElevationData>()
  val markers = mutableListOf<MarkerData>()

  // Steps without a geoPoint are skipped, so they get no marker on the chart.
  steps.forEach { rideStep ->
    val stepGeoPoint = rideStep.geoPoint
    if (stepGeoPoint != null) {
      distances.add(
          RideStepItineraryDistance(
              stepNumber = rideStep.order,
              stepGeometry = stepGeoPoint))
    }
  }

  // One pass over the elevation samples builds the chart data and, for each located step, keeps
  // the sample whose geometry point lies closest to that step. The cost is the number of samples
  // times the number of located steps in distance computations.
  itinerary.elevations.forEach {
    elevationData.add(
        ElevationData(
            distance = it.distanceFromItineraryStart.toFloat(), elevation = it.elevation.toFloat()))

    // Place each step at the distance of the closest itinerary point
    if (it.indexInGeometry < itinerary.geometry.size) {
      distances.forEach { rideStepItineraryDistance ->
        val distance =
            itinerary.geometry[it.indexInGeometry].distanceTo(
                rideStepItineraryDistance.stepGeometry)
        // The strict less-than keeps the earliest sample on ties. For example, a loop that passes
        // a step twice at equal distance places the marker at the first pass.
        if (distance < rideStepItineraryDistance.distanceFromNearestItineraryGeometry) {
          rideStepItineraryDistance.distanceFromNearestItineraryGeometry = distance
          rideStepItineraryDistance.distanceFromItineraryStart = it.distanceFromItineraryStart
        }
      }
    }
  }

  // Markers follow step order. toLong truncates any fractional metres, so 1234.9 becomes 1234.
  distances.forEach { rideStepItineraryDistance ->
    markers.add(
        MarkerData(
            distanceInMeter = rideStepItineraryDistance.distanceFromItineraryStart.toLong(),
            markerType = MarkerType.RIDESTEP,
            stepNumber = rideStepItineraryDistance.stepNumber))
  }

  Column(
      modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start) {
        // Elevation title
        Text(
            text = stringResource(R.string.common_elevation_title),
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // showStats defaults to true. Passing false draws only the title and the chart.
        if (showStats) {
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top,
          ) {
            // Zero is written by hand with the unit that Distances gives for a value of 1, instead
            // of passing 0 to Distances.format. Loss below follows the same rule.
            val verticalGain =
                if (itinerary.verticalGain == 0) "0 ${Distances.getValueUnit(1L).unit}"
                else Distances.format(itinerary.verticalGain.toLong())

            val verticalLoss =
                if (itinerary.verticalLoss == 0) "0 ${Distances.getValueUnit(1L).unit}"
                else Distances.format(itinerary.verticalLoss.toLong())

            CardUnitValue(
                unit = stringResource(R.string.common_elevation_verticalGain),
                value = verticalGain,
                modifier = Modifier.weight(1f))

            CardUnitValue(
                unit = stringResource(R.string.common_elevation_verticalLoss),
                value = verticalLoss,
                modifier = Modifier.weight(1f))

            // An empty third cell keeps each card at one third of the row, matching the three
            // cards of RideDetailsStats.
            Box(modifier = Modifier.weight(1f))
          }
        }

        // Elevation chart
        ElevationChart(
            elevationsData = elevationData,
            markersData = markers,
            modifier =
                Modifier.padding(vertical = 8.dp).fillMaxWidth().height(112.dp) // margin: vertical 8
            ,
            elevationConfig =
                ElevationConfig(
                    showMarkers = true,
                    chartBackgroundColor = nornetorColors.secondaryElevationBackground),
            axisConfig =
                AxisConfig(
                    textColor = nornetorColors.primaryLightGray,
                    yAxisColor = nornetorColors.primaryMediumGray))
      }
}

@Composable
fun RideDetailsLevel(ride: Ride) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // with(ride) lets difficulty and isRecommended resolve on the ride. The four helpers give
        // the pill's text, text colour, background and border for that difficulty.
        with(ride) {
            PillSquare(
                text = textDifficulty(difficulty),
                textColor = textColorDifficulty(difficulty),
                backgroundColor = backgroundColorDifficulty(difficulty),
                borderColor = borderColorDifficulty(difficulty)
            )
            // The recommended pill is added next to the difficulty pill only when isRecommended()
            // is true.
            if (isRecommended()) {
                PillSquare(
                    iconLeftId = R.drawable.ic_check,
                    iconLeftColorFilter = nornetorColors.secondaryRecommendedText,
                    text = stringResource(id = R.string.ride_recommended_nornetor),
                    textColor = nornetorColors.secondaryRecommendedText,
                    backgroundColor = nornetorColors.secondaryRecommendedBackground,
                    borderColor = nornetorColors.secondaryRecommendedBorder
                )
            }
        }
    }
}

@Composable
fun RideDetailsStats(ride: Ride) {
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // apply is used here only for scoping. The ride it returns is ignored.
        ride.apply {
            // Three cells of equal weight split the row into thirds. Distance and duration are
            // converted to Long before formatting, which truncates any fraction.
            CardUnitValue(
                modifier = Modifier.weight(1f),
                unit = stringResource(id = R.string.stats_distance_title),
                value = Distances.format(distance.toLong())
            )
            CardUnitValue(
                modifier = Modifier.weight(1f),
                unit = stringResource(id = R.string.ride_loop_duration_label),
                value = Durations.format(duration.toLong())
            )
            // A zero gain is still shown with its unit
            val verticalGainText = if (verticalGain == 0) {
                "0 ${Distances.getValueUnit(1L).unit}"
            } else {
                Distances.format(verticalGain.toLong())
            }
            CardUnitValue(
                modifier = Modifier.weight(1f),
                unit = stringResource(id = R.string.common_elevation_verticalGain),
                value = verticalGainText
            )
        }
    }
}

@Composable
fun RideDetailsTracksAndSurfaces(itinerary: Itinerary) {
    // Has two blocks: road-type shares, which are always shown, and surface shares, which are
    // shown only when some surface distance is recorded.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Tracks and surfaces
        Text(
            text = stringResource(id = R.string.ride_tracks_surfaces),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Shares of the total distance: dp is for recommended roads, dn for normal roads, and
        // dNone for the remainder, so the three chart parts sum to 1. For example, 6000
        // recommended and 3000 normal out of 10000 give 0.6, 0.3 and 0.1, and the label reads 60%.
        val dp = itinerary.distances.recommendedRoads.toFloat() / itinerary.distances.total.toFloat()
        val dn = itinerary.distances.normalRoads.toFloat() / itinerary.distances.total
        val dNone = 1f - dp - dn
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // roundToInt rounds to the nearest whole percent, so 0.456 becomes 46.
            val roundedPercent = (dp * 100f).roundToInt()
            Text(
                text = stringResource(R.string.ride_dedicatedRoads_label, roundedPercent),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // The colour order matches the values list: index 0 colours dp, 1 colours dn and 2
            // colours dNone. The legend dots below repeat the same order.
            val colors = arrayOf(
                nornetorColors.secondaryTrackCycleway,
                nornetorColors.secondaryTrackSharedCycleway,
                nornetorColors.secondaryTrackOther
            )
            StackedPercentageChart(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                dimensions = ChartDimens(height = 6.dp),
                values = listOf(dp,dn,dNone),
                colors = colors.toList()
            )
            LegendDot(
                stringResource(R.string.ride_dedicatedRoads_legend1),
                nornetorColors.secondaryTrackCycleway
            )
            LegendDot(
                stringResource(R.string.ride_dedicatedRoads_legend2),
                nornetorColors.secondaryTrackSharedCycleway
            )
            LegendDot(
                stringResource(R.string.ride_dedicatedRoads_legend3),
                nornetorColors.secondaryTrackOther
            )
        }

        // The surface block appears only when at least one surface category has a positive
        // distance. Each share divides by the overall total, not by the sum of the four
        // categories, so the four add up to less than 1 whenever the total exceeds that sum.
        if (itinerary.distances.cyclingQualityAsphalt + itinerary.distances.cyclingQualityPath
            + itinerary.distances.cyclingQualityDamagedTracks + itinerary.distances.cyclingQualityOther>0) {

            val coinPreferred = itinerary.distances.cyclingQualityAsphalt.toFloat() / itinerary.distances.total.toFloat()
            val coinCaution = itinerary.distances.cyclingQualityPath.toFloat() / itinerary.distances.total.toFloat()
            val coinDanger = itinerary.distances.cyclingQualityDamagedTracks.toFloat() / itinerary.distances.total.toFloat()
            val coinUnknown = itinerary.distances.cyclingQualityOther.toFloat() / itinerary.distances.total.toFloat()

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Calculate percentages dynamically
                val preferredPercent = (coinPreferred * 100f).roundToInt()

                Text(
                    text = stringResource(R.string.ride_roads_label, preferredPercent),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )

                // The colours line up by index with the four shares, and the four legend dots
                // below follow the same order.
                val colors = arrayOf(
                    nornetorColors.secondarySurfaceRoad,
                    nornetorColors.secondarySurfacePath,
                    nornetorColors.secondarySurfaceDamagedPath,
                    nornetorColors.secondarySurfaceOther
                )
                StackedPercentageChart(
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    dimensions = ChartDimens(height = 6.dp),
                    values = listOf(coinPreferred, coinCaution, coinDanger, coinUnknown),
                    colors = colors.toList()
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend1),
                    nornetorColors.secondarySurfaceRoad
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend2),
                    nornetorColors.secondarySurfacePath
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend3),
                    nornetorColors.secondarySurfaceDamagedPath
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend4),
                    nornetorColors.secondarySurfaceOther
                )
            }
        }

    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RideDetailsThemes(ride: Ride) {
    // The early return means no row and no padding when the ride has no themes.
    if (ride.themes.isEmpty())
        return

    FlowRow(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Themes for which textTheme returns an empty string are skipped, so an unknown id adds no
        // pill.
        ride.themes.forEach {
            val text = textTheme(it)
            if (text.isNotEmpty()) {
                PillSquare(
                    text = text,
                    backgroundColor = nornetorColors.primaryMediumGray,
                    borderColor = nornetorColors.primaryMediumGray
                )
            }
        }
    }
}

fun downloadAsGpx(
    fileDownloadManager: FileDownloadManager,
    context: Context,
    itinerary: Itinerary
) {
    // Any exception from the permission check, the event post or the download is passed to
    // ExceptionsHandler.handle and is not rethrown.
    try {
        // Writing to shared storage needs an explicit permission up to Android 9
        if (Build.VERSION.SDK_INT <= 28 && !PermissionsUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Only a permission request is posted here. This function does not retry the download,
            // so it must be called again once the permission is granted.
            AppBusOtto.bus.post(RequestPermissionEvent(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            // On Android 10 and later, or when the permission is already held, the download starts
            // directly.
            fileDownloadManager.downloadItineraryGpx(itinerary)
        }
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
    }
}

fun share(tracker: AnalyticsTracker, context: Context, ride: Ride) {
    // A missing title is passed as an empty string. The tracker is handed on to the share helper
    // unchanged.
    SocialUtils.launchShareRide(context, ride.id, ride.title ?: "", tracker)
}

@Composable
fun textDifficulty(difficulty: Ride.Difficulty): String {
    // The when has no else, so every Difficulty value needs a branch. A new value fails
    // compilation here and in the three colour helpers until each one handles it.
    return when (difficulty) {
        Ride.Difficulty.EASY -> stringResource(id = R.string.ride_difficulty_easy)
        Ride.Difficulty.MEDIUM -> stringResource(id = R.string.ride_difficulty_medium)
        Ride.Difficulty.HARD -> stringResource(id = R.string.ride_difficulty_hard)
    }
}

@Composable
fun textColorDifficulty(difficulty: Ride.Difficulty): Color {
    return when (difficulty) {
        Ride.Difficulty.EASY -> nornetorColors.secondaryDifficultyEasyText
        Ride.Difficulty.MEDIUM -> nornetorColors.secondaryDifficultyMediumText
        Ride.Difficulty.HARD -> nornetorColors.secondaryDifficultyHardText
    }
}

@Composable
fun backgroundColorDifficulty(difficulty: Ride.Difficulty): Color {
    return when (difficulty) {
        Ride.Difficulty.EASY -> nornetorColors.secondaryDifficultyEasyBackground
        Ride.Difficulty.MEDIUM -> nornetorColors.secondaryDifficultyMediumBackground
        Ride.Difficulty.HARD -> nornetorColors.secondaryDifficultyHardBackground
    }
}

@Composable
fun borderColorDifficulty(difficulty: Ride.Difficulty): Color {
    return when (difficulty) {
        Ride.Difficulty.EASY -> nornetorColors.secondaryDifficultyEasyBorder
        Ride.Difficulty.MEDIUM -> nornetorColors.secondaryDifficultyMediumBorder
        Ride.Difficulty.HARD -> nornetorColors.secondaryDifficultyHardBorder
    }
}

@Composable
fun textTheme(theme: Long): String {
    // Theme ids are matched exactly. Any other id returns an empty string, which RideDetailsThemes
    // uses to drop the pill.
    return when (theme) {
        1L -> stringResource(id = R.string.ride_theme_cultural)
        2L -> stringResource(id = R.string.ride_theme_wild)
        5L -> stringResource(id = R.string.ride_theme_sports)
        40L -> stringResource(id = R.string.ride_theme_mountain)
        41L -> stringResource(id = R.string.ride_theme_urban)
        42L -> stringResource(id = R.string.ride_theme_coastal)
        43L -> stringResource(id = R.string.ride_theme_family)
        44L -> stringResource(id = R.string.ride_theme_gourmet)
        else -> ""
    }
}

@Composable
fun RideDetailTitle(ride: Ride) {
    // title is nullable, so let combined with isNullOrEmpty skips both null and empty titles.
    // geoPointATitle below follows the same rule on its own.
    ride.title.let {
        if (!it.isNullOrEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                color = nornetorColors.primaryDarkGray
            )
        }
    }
    ride.geoPointATitle.let {
        if (!it.isNullOrEmpty()) {
            Text(
                text = it,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = nornetorColors.primaryMediumGray
            )
        }
    }
}

/**
 * Prefers the first partner whose code is not "nornetor", compared ignoring case. A ride flagged
 * hasPartner with an empty partner list gives "". A missing title or username also gives "".
 */
fun getCreatorName(ride: Ride): String {
    // Both branches return a String that may be empty, and RideDetailsCreatedBy hides its row when
    // it is.
    return if (ride.hasPartner) {
        if (ride.partners.isEmpty()) {
            return ""
        }
        for (partner in ride.partners) {
            // Trace: partners [nornetor, X] return X's title, and [nornetor] alone falls through
            // to the first entry. A chosen partner with a null title gives an empty string without
            // trying further partners.
            if (!partner.code.equals("nornetor", ignoreCase = true)) {
                return partner.title ?: ""
            }
        }
        // @Code: if no partner other than nornetor, then take the first even if it's nornetor
        ride.partners[0].title ?: ""
    } else {
        // Without the partner flag, the creator's username is used. A null creator or a null
        // username gives an empty string.
        ride.creator?.username ?: ""
    }
}

/**
 * Uses the same partner choice as getCreatorName but returns the icon. An empty list or a null
 * icon gives an empty string.
 */
fun getPartnerPhoto(partners: List<CommunityGroupPartner>): String {
    if (partners.isEmpty()) {
        return ""
    }
    for (partner in partners) {
        if (!partner.code.equals("nornetor", ignoreCase = true)) {
            return partner.icon ?: ""
        }
    }
    // @Code: if no partner other than nornetor, then take the first even if it's nornetor
    return partners[0].icon ?: ""
}

/** The back arrow drawn in the header's round button. */
@Composable
private fun Back() {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.common_action_back),
        tint = nornetorColors.primaryVeryDarkGray,
    )
}

/** The dots drawn in the header's round button that opens the ride menu. */
@Composable
private fun MenuMore() {
    Icon(
        painter = painterResource(R.drawable.ic_dots_vertical),
        contentDescription = stringResource(R.string.common_action_moreInfo),
        tint = nornetorColors.primaryVeryDarkGray,
    )
}
