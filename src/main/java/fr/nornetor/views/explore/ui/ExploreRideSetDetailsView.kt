/*
 * Shows one ride set's details screen, choosing what to draw from the state flow that
 * RideSetDetailsViewModel exposes: a spinner while loading, an error view with retry, or the
 * details page. The page stacks a header photo, the title, stats, an expandable description, an
 * inline map and a card per ride inside one vertical scroll. The map and the page share the
 * enableScroll flag, so touching the inline map freezes page scrolling until the finger lifts. A
 * saved fullScreenMap flag swaps the whole page for a full-screen map, and the map's button
 * toggles it back.
 */
package fr.nornetor.views.explore.ui

import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.CardUnitValue
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel
import fr.nornetor.views.map.layers.ui.MapCloseButton
import fr.nornetor.views.map.layers.ui.MapFullScreenButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.RideSet
import fr.telronex.nornetor.ui.explore.RideSetsDetailsState
import fr.telronex.nornetor.units.Distances
import java.util.ArrayList

@Composable
fun RideSetDetailView(navController: NavController, model: RideSetDetailsViewModel = hiltViewModel()) {
  // remember runs load only on the first composition, not on every recomposition, so the ride set
  // is requested once per entry into composition; a configuration change recreates the composition
  // and calls load again.
  remember {
    model.load(model.rideSetId)
  }
  // Plain remember rather than rememberSaveable, so it resets to true after recreation; the inline
  // map's touch spy writes it and the scroll modifier reads it.
  val enableScroll = remember {
    mutableStateOf(true)
  }

  // Saveable, so the full-screen map choice survives configuration changes.
  val fullScreenMap = rememberSaveable {
    mutableStateOf(false)
  }

  BackHandler {
    navController.popBackStack()
  }

  // collectAsState recomposes this tree each time the model emits a new state.
  val detailsState = model.state.collectAsState()

  NornetorTheme {

    // Any state other than the three handled kinds renders nothing inside the theme.
    when (val state = detailsState.value) {
      is RideSetsDetailsState.Loading -> {
        RideSetDetailsStateLoading()
      }

      is RideSetsDetailsState.Display -> {

        // In full-screen mode the map replaces the whole page and its close button sets the flag
        // back to false; inline, its button sets it to true.
        if (fullScreenMap.value) {
          RideSetDetailsMap(
            enableScroll,
            state.rideSet,
            state.rides,
            true,
            navController,
            { fullScreenMap.value = false }
          )
        } else {

          // Scrolling follows enableScroll, which the inline map sets to false while it is touched
          // so map gestures are not taken by the page.
          Column(
            Modifier
              .verticalScroll(rememberScrollState(), enableScroll.value)
          ) {

            RideSetDetailsHeader(navController, state.rideSet)

            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(40.dp)) {
              // Title
              Text(
                text = state.rideSet.title ?: "",
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                color = nornetorColors.primaryVeryDarkGray
              )
              // Metrics
              RideSetDetailsStats(state.rideSet, state.rides)

              // Description
              RideSetDetailsDescription(state.rideSet)

              // Map
              RideSetDetailsMap(
                enableScroll,
                state.rideSet,
                state.rides,
                false,
                navController,
                { fullScreenMap.value = true }
              )
            }

            // List of rides
            RideSetListView(navController, state.rides)
          }
        }
      }

      is RideSetsDetailsState.Error -> {
        MainErrorView(state.error) {
          // Each retry builds the reload callable from the model and runs it straight away.
          RideSetDetailReload(model).invoke()

        }
      }

      else -> {}
    }
  }
}

@Composable
fun RideSetDetailsDescription(rideSet: RideSet) {
  // A null or empty description draws nothing, which is what makes the later non-null assertion
  // hold.
  if (rideSet.description?.isNotEmpty() == true) {
    val textOverflow = remember { mutableStateOf(false) }
    val seeMoreClicked = remember { mutableStateOf(false) }
    val maxLines = remember { mutableStateOf(4) }

    Column {

      Text(
        text = rideSet.description!!,
        modifier = Modifier
          .fillMaxWidth(),
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Start,
        maxLines = maxLines.value,
        onTextLayout = { textLayoutResult ->
          textOverflow.value = textLayoutResult.hasVisualOverflow
        },
      )
      // The link shows while the text is clipped or after expanding; e.g. a six-line text at
      // maxLines 4 overflows and shows see more, a click sets maxLines to Int.MAX_VALUE so
      // overflow turns false, but seeMoreClicked keeps the link visible as see less, and a second
      // click restores 4 lines.
      if (textOverflow.value || seeMoreClicked.value) {
        Text(
          text = stringResource(
            if (seeMoreClicked.value) R.string.common_action_see_less else R.string.common_action_see_more
          ),
          modifier = Modifier
            .fillMaxWidth()
            .clickable {
              seeMoreClicked.value = !seeMoreClicked.value
              maxLines.value = if (seeMoreClicked.value) Int.MAX_VALUE else 4
            },
          color = nornetorColors.primaryVeryDarkGray,
          fontSize = 16.sp,
          fontWeight = FontWeight.SemiBold,
          textDecoration = TextDecoration.Underline,
          textAlign = TextAlign.End,
        )
      }
    }
  }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RideSetDetailsMap(
  enableScroll: MutableState<Boolean>, rideSet: RideSet, rides: List<MinimalRide>, fullscreenMap: Boolean,
  navController: NavController,
  onFullScreenClicked: () -> Unit,
  model: MapViewModel = hiltViewModel(),
) {

  // Keyed on Unit, so this runs once each time this map enters composition; toggling full screen
  // composes a new instance at another call site, so the ride set is sent and the camera re-zoomed
  // again.
  LaunchedEffect(Unit) {
    model.displayRideSet(rideSet, rides)
    model.setViewPort(5.0, 5.0, 5.0, 5.0)
    // Every ride's condensed geometry is a collection of point lists; they are flattened into one
    // list so the bounds cover all rides together.
    val pointList = ArrayList<GeoPoint>()
    rides.forEach {
      it.geometryCondensed.forEach {
        pointList.addAll(it)
      }
    }
    val bounds = Bounds(pointList)
    bounds.expand(0.1)
    model.zoomToArea(bounds)
  }

  // Inline, the map fills the width at a 1.5 ratio, e.g. 360 dp wide gives 240 dp tall; full
  // screen fills all space and has no touch spy because no page scroll is behind it.
  val modifier = if (fullscreenMap) Modifier.fillMaxSize() else
    Modifier
      .padding(vertical = 0.dp, horizontal = 0.dp)
      .fillMaxWidth()
      .aspectRatio(1.5f)
      // Disables the page scroll while the map is being touched
      .motionEventSpy { event ->
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            enableScroll.value = false
          }

          // Cancel also re-enables scrolling, so a gesture taken over by a parent cannot leave the
          // page stuck unscrollable.
          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            enableScroll.value = true
          }
        }
      }

  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    ConstraintLayout {
      val (map, fullScreenButton, closeButton) = createRefs()
      Box(modifier = Modifier.constrainAs(map) {
        RideSetDetailsMapFillParent(this)
      }) {
        MapBoxMap(onMapClicked = RideSetDetailsMapOpenRide(navController))
      }

      // Only one button is shown at a time; both call onFullScreenClicked, and the caller decides
      // which way it flips the flag.
      if (fullscreenMap) {
        Box(modifier = Modifier.constrainAs(closeButton) {
          RideSetDetailsMapTopEndConstraints(this)
        }) {
          MapCloseButton(onFullScreenClicked)
        }
      } else {
        Box(modifier = Modifier.constrainAs(fullScreenButton) {
          RideSetDetailsMapBottomEndConstraints(this)
        }) {
          MapFullScreenButton(onFullScreenClicked)
        }
      }
    }
  }
}

@Composable
fun RideSetDetailsHeader(navController: NavController, rideSet: RideSet) {
  val context = LocalContext.current
  Box(
    modifier = Modifier
      .fillMaxWidth(),
  ) {
    // Only the first photo is used. No photo, or a null or empty thumbnail, gives a null
    // request.
    val imageRequest: ImageRequest? =
      if (!rideSet.photos.firstOrNull()?.thumbnail.isNullOrEmpty()) {
        // The URL is the photo server base joined directly with the thumbnail path, with no
        // separator added here.
        ImageRequest
          .Builder(context)
          .data(getPhotoServerUrl(context) + rideSet.photos[0].thumbnail)
          .crossfade(true)
          .build()
      } else {
        null
      }

    // The same drawable serves as placeholder and error image, so the header looks the same while
    // loading, on failure, or with no thumbnail.
    val placeholderImage = painterResource(R.drawable.bg_ride_empty_state)

    AsyncImage(
      model = imageRequest,
      modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.5f)
        .height(270.dp),
      contentDescription = null,
      placeholder = placeholderImage,
      error = placeholderImage,
      contentScale = ContentScale.Crop,
    )

    // White at 80 % opacity keeps the back icon readable over any photo.
    val overlayColor = nornetorColors.primaryWhiteGlobal.copy(alpha = 0.8f)

    // Pops the back stack exactly as the system back handler does.
    IconButton(
      onClick = { navController.popBackStack() },
      Modifier
        .align(Alignment.TopStart)
        .padding(start = 16.dp, top = 16.dp)
        .size(44.dp)
        .clip(CircleShape)
        .background(overlayColor)
    ) {
      ComposableSingletonsExploreRideSetDetailsViewKt.lambda1()
    }
  }
}

@Composable
fun RideSetDetailsStateLoading() {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(nornetorColors.primaryWhite),
    contentAlignment = Alignment.Center
  ) {
    CircularProgressIndicator(
      modifier = Modifier
        .size(48.dp),
      color = nornetorColors.primaryMainBlue,
      strokeWidth = 5.dp
    )
  }
}

@Composable
fun RideSetDetailsStats(rideSet: RideSet, rides: List<MinimalRide>) {
  Row(
    Modifier
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Equal weights split the row into three same-width cards.
    val itemModifier = Modifier
      .weight(1f)
    // Distance comes from the ride set itself, while duration and count are derived from the rides
    // list.
    CardUnitValue(
      itemModifier,
      stringResource(R.string.stats_distance_title),
      Distances.format(rideSet.distance)
    )
    // Durations are summed over all rides, e.g. 3600 and 1800 give 5400 before formatting.
    CardUnitValue(
      itemModifier,
      stringResource(R.string.ride_loop_duration_label),
      Durations.format(rides.sumOf { it.duration }.toLong())
    )
    // The count is simply the number of rides in the list.
    CardUnitValue(
      itemModifier,
      stringResource(R.string.units_steps_title),
      "${rides.size}"
    )
  }
}

@Composable
fun RideSetListView(navController: NavController, rides: List<MinimalRide>) {
  Column(
    modifier = Modifier
      .padding(horizontal = 24.dp)
      .padding(top = 16.dp)
      .fillMaxSize(),
    verticalArrangement = Arrangement.spacedBy(24.dp)
  ) {

    // Reuses the steps label that the stats row uses for the ride count.
    Text(
      text = stringResource(R.string.units_steps_title),
      fontSize = 20.sp,
      fontWeight = FontWeight(700),
      color = nornetorColors.primaryVeryDarkGray
    )

    // Every ride gets a card in list order, all composed at once inside the parent scroll rather
    // than lazily.
    rides.forEach {
      RideCard(
        it.getMainPhotoThumbnail(),
        it.difficulty,
        it.title,
        it.geoPointATitle,
        it.duration,
        it.distance,
        it.verticalGain,
        it.id,
        true,
        navController = navController
      )
    }
  }

}
