/*
 * Builds the Compose screen that creates or edits one saved place, with its type, name and
 * address. FavoritesPlacesDetailsView reads the place being edited from FavoritesPlacesViewModel
 * and hands it to FavoritesPlacesDetailsContent, which holds an editable copy in local state.
 * FavoritesPlacesDetailsContentAddress drives address autocompletion and the map preview, and
 * reports back to that copy whether the typed address has been confirmed by picking a suggestion.
 * Save is only enabled once the copy holds a non-default GeoPoint. The view model then creates or
 * updates the place, and its edit state decides whether the screen closes with a confirmation
 * toast or shows an error toast.
 */
package fr.nornetor.views.favorites.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.favorites.viewmodels.AddressAutocompleteViewModel
import fr.nornetor.views.favorites.viewmodels.FavoritesPlacesViewModel
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.ui.favorites.AddressAutocompleteState
import fr.telronex.nornetor.ui.favorites.EditFavoritesPlacesState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Keeps the edited place, the dropdown flag and the name text in remembered state with no key, so
 * only the first userPlace passed in is used and later changes to the parameter are ignored. The
 * name lives in its own field and is only copied into the place when Save is pressed.
 */
@Composable
fun FavoritesPlacesDetailsContent(
  isCreation: Boolean,
  isLoading: Boolean,
  userPlace: UserPlace,
  onSave: (userPlace: UserPlace) -> Unit,
) {
  // Local data
  var favoriteUserPlace by remember { mutableStateOf(userPlace) }

  // Type dropdown
  var expanded by remember { mutableStateOf(false) }

  // Name
  var userPlaceName by remember { mutableStateOf(TextFieldValue(userPlace.title ?: "")) }

  // The type can be changed only while creating a place, and never for HOME. For example, editing
  // an existing WORK place or creating one already typed HOME both give false, which disables the
  // field and hides the arrow.
  val isUserPlaceTypeEditable = isCreation && userPlace.type != UserPlaceType.HOME
  // HOME is left out on purpose, so the dropdown can never turn a place into HOME; a HOME type can
  // only come from the place passed in.
  val userPlaceTypeList = listOf(UserPlaceType.WORK, UserPlaceType.OTHER)

  // The selection handle and highlight use the main blue at 40% alpha; both text fields get these
  // colors through LocalTextSelectionColors.
  val customTextSelectionColors =
    TextSelectionColors(
      handleColor = getNornetorColors().primaryMainBlue,
      backgroundColor = getNornetorColors().primaryMainBlue.copy(alpha = 0.4f),
    )

  // Shared by the type field, the name field and the address field so that all three look the
  // same, including the grey background of the type field when it is disabled.
  val customTextFieldColors =
    OutlinedTextFieldDefaults.colors(
      focusedTextColor = getNornetorColors().primaryMediumGray,
      unfocusedTextColor = getNornetorColors().primaryMediumGray,
      disabledTextColor = getNornetorColors().primaryGray,
      focusedContainerColor = getNornetorColors().primaryWhite,
      unfocusedContainerColor = getNornetorColors().primaryWhite,
      disabledContainerColor = getNornetorColors().primaryVeryLightGray,
      cursorColor = getNornetorColors().primaryMainBlue,
      focusedBorderColor = getNornetorColors().primaryLightGray,
      unfocusedBorderColor = getNornetorColors().primaryLightGray,
      focusedPlaceholderColor = getNornetorColors().primaryGray,
      unfocusedPlaceholderColor = getNornetorColors().primaryGray,
      disabledPlaceholderColor = getNornetorColors().primaryMediumGray,
    )

  // Outer form that scrolls vertically; its 24dp spacing separates the type, name and address
  // sections and the Save button.
  Column(
    modifier =
      Modifier.verticalScroll(rememberScrollState())
        .padding(horizontal = 24.dp)
        .padding(top = 16.dp, bottom = 24.dp),
    verticalArrangement = Arrangement.spacedBy(24.dp),
  ) {
    Column(
      modifier = Modifier.padding(top = 8.dp, bottom = 0.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Type
      Text(
        text = stringResource(id = R.string.favorites_details_type),
        color = getNornetorColors().primaryVeryDarkGray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
      )
      // Opening is ignored while the type is not editable, so a disabled field cannot show the
      // menu.
      ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (isUserPlaceTypeEditable) expanded = it },
      ) {
        // Read-only field that only shows the translated name of the current type; onValueChange
        // does nothing because the value is set from the menu.
        OutlinedTextField(
          value = getUserPlaceTypeName(favoriteUserPlace.type),
          onValueChange = {},
          modifier = Modifier.fillMaxWidth().menuAnchor(),
          enabled = isUserPlaceTypeEditable,
          readOnly = true,
          trailingIcon = {
            if (isUserPlaceTypeEditable) {
              // The arrow icon is only drawn when the menu can actually open.
              ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
          },
          shape = RoundedCornerShape(8.dp),
          colors = customTextFieldColors,
        )
        // Changement le dropdown menu
        DropdownMenu(
          expanded = expanded,
          onDismissRequest = { expanded = false },
          modifier = Modifier.background(getNornetorColors().primaryWhite).exposedDropdownSize(),
        ) {
          // Picking an item copies the place with the new type and closes the menu; the id, title,
          // address and geoPoint stay unchanged.
          userPlaceTypeList.forEach { userPlaceType ->
            DropdownMenuItem(
              modifier = Modifier.exposedDropdownSize(),
              text = {
                Text(
                  text = getUserPlaceTypeName(userPlaceType),
                  color = getNornetorColors().primaryVeryDarkGray,
                )
              },
              onClick = {
                favoriteUserPlace = favoriteUserPlace.copy(type = userPlaceType)
                expanded = false
              },
            )
          }
        }
      }
    }
    // Name section; the text typed here does not change favoriteUserPlace until Save is pressed.
    Column(
      modifier = Modifier.padding(top = 8.dp, bottom = 0.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(id = R.string.favorites_details_name),
        color = getNornetorColors().primaryVeryDarkGray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
      )
      // Applies the custom handle and highlight colors to text selection inside the name field
      // only.
      CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        // Single-line free text field. Its value is kept as a TextFieldValue so the cursor and
        // selection survive recomposition.
        OutlinedTextField(
          value = userPlaceName,
          onValueChange = { userPlaceName = it },
          modifier = Modifier.fillMaxWidth().focusable(),
          trailingIcon = {
            // Clears the typed name
            if (userPlaceName.text.isNotEmpty()) {
              // Clearing sets an empty name; on Save an empty name leaves the place's existing
              // title unchanged.
              IconButton(onClick = { userPlaceName = TextFieldValue("") }) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
              }
            }
          },
          singleLine = true,
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
          shape = RoundedCornerShape(8.dp),
          colors = customTextFieldColors,
        )
      }
    }

    // Address
    FavoritesPlacesDetailsContentAddress(
      userPlace = favoriteUserPlace,
      customTextSelectionColors = customTextSelectionColors,
      customTextFieldColors = customTextFieldColors,
      onAddressNotValidated = {
        // Address changed and not validated (did not select a value in the dropdown menu)
        favoriteUserPlace =
          UserPlace(
            id = favoriteUserPlace.id,
            title = favoriteUserPlace.title,
            address = favoriteUserPlace.address,
            geoPoint = GeoPoint(),
            type = favoriteUserPlace.type,
          )
      },
      onAddressSelected = {
        // Use selected address from dropdown menu list
        favoriteUserPlace =
          UserPlace(
            id = favoriteUserPlace.id,
            title = favoriteUserPlace.title,
            address = it.address,
            geoPoint = it.geoPoint,
            type = favoriteUserPlace.type,
          )
      },
    )

    // Takes up the leftover height of the column, so the Save button sits below the address
    // section and the map.
    Spacer(modifier = Modifier.weight(1f))

    // Save button
    val isSaveEnabled = favoriteUserPlace.geoPoint != GeoPoint()
    // Disabled while a save is in progress, and until an address has been picked, because any
    // typed address that is not confirmed resets the geoPoint to its default.
    ButtonPrimary(
      text = stringResource(id = R.string.common_action_save),
      enabled = isSaveEnabled && !isLoading,
      onClickButton = {
        if (userPlaceName.text.isNotEmpty()) {
          // Writes the title straight onto the place object before it is sent. With an empty field
          // the title keeps its old value, so clearing the name never erases a saved title.
          favoriteUserPlace.title = userPlaceName.text
        }
        onSave(favoriteUserPlace)
      },
    )
  }
}

/**
 * Keeps the address text, the suggestion menu and the map preview for the given place. It reports
 * only two events upward: the typed text no longer matches a confirmed address, or a suggestion
 * was chosen. Both view models come from Hilt by default.
 */
@Composable
fun FavoritesPlacesDetailsContentAddress(
  userPlace: UserPlace,
  customTextSelectionColors: TextSelectionColors,
  customTextFieldColors: TextFieldColors,
  onAddressNotValidated: () -> Unit,
  onAddressSelected: (userPlace: UserPlace) -> Unit,
  viewModelAutocompleteSearch: AddressAutocompleteViewModel = hiltViewModel(),
  mapBoxMapViewModel: MapViewModel = hiltViewModel(),
) {
  // States
  val state = viewModelAutocompleteSearch.state.collectAsState()

  // Common Data
  var addressExpanded by remember { mutableStateOf(false) }
  // Set from the first place only. After that it tracks what the user types, or the text of the
  // chosen suggestion.
  var userPlaceAddress by remember { mutableStateOf(TextFieldValue(userPlace.address ?: "")) }
  // Holds the running autocomplete search so that the next change to the text can cancel it before
  // a new one starts.
  var autocompleteJob by remember { mutableStateOf<Job?>(null) }

  // Single item with no action, shown while suggestions load.
  val loadingAddressContent: @Composable ColumnScope.() -> Unit = { DropdownMenuItem(onClick = {}, text = { Text(text = stringResource(id = R.string.common_placeholder_loading)) }) }
  // A non-focusable popup keeps keyboard focus in the address field, so the user can go on typing
  // while suggestions are shown.
  val properties = PopupProperties(focusable = false, dismissOnBackPress = true, dismissOnClickOutside = true)

  // Runs again each time the place object changes, including after a suggestion is chosen, because
  // the parent then passes a new UserPlace. The map is only moved and marked when the place has a
  // non-default GeoPoint.
  LaunchedEffect(key1 = userPlace) {
    mapBoxMapViewModel.setViewPort(0.0, 0.0, 0.0, 0.0)
    // If geopoint is set, display the selected place on map
    if (userPlace.geoPoint != GeoPoint()) {
      mapBoxMapViewModel.navigateToGeoPoint(userPlace.geoPoint)
      mapBoxMapViewModel.displayPlace(userPlace.geoPoint)
    }
  }

  // Runs on the first composition and again on every change to the text field value.
  LaunchedEffect(key1 = userPlaceAddress) {
    // Address changed and not validated (did not select a value in the dropdown menu)
    if (userPlace.geoPoint != GeoPoint()
      && userPlace.address != userPlaceAddress.text) {
      // Only fires when a confirmed place exists and the text now differs from its address. The
      // parent then resets the geoPoint, which disables Save until a suggestion is picked again;
      // if the text still matches, as right after a selection, nothing is reset.
      onAddressNotValidated()
    }
    autocompleteJob?.cancel()
    // Cancels the previous search first, so that results from older text do not replace newer
    // ones.
    autocompleteJob = coroutineScope { viewModelAutocompleteSearch.autocompleteSearch(userPlaceAddress.text, this) }
  }

  Column(
    modifier = Modifier.padding(top = 8.dp, bottom = 0.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(id = R.string.favorites_details_address),
      color = getNornetorColors().primaryVeryDarkGray,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
    )
    // Tapping the anchor can only open the menu. It closes when a suggestion or the error item is
    // picked, since every onDismissRequest below is empty.
    ExposedDropdownMenuBox(
      expanded = addressExpanded,
      onExpandedChange = { if (it) addressExpanded = true },
    ) {
      CompositionLocalProvider(
        LocalTextSelectionColors provides customTextSelectionColors,
      ) {
        // Each keystroke stores the new text, which starts the search effect above, and opens the
        // suggestion menu.
        OutlinedTextField(
          value = userPlaceAddress,
          onValueChange = {
            userPlaceAddress = it
            addressExpanded = true
          },
          modifier = Modifier.menuAnchor().fillMaxWidth(),
          singleLine = true,
          shape = RoundedCornerShape(8.dp),
          colors = customTextFieldColors,
        )
      }

      // The menu contents follow the autocomplete state. A Display state with an empty list, or
      // any other state, shows no menu at all.
      when (state.value) {
        is AddressAutocompleteState.Display ->
          if ((state.value as AddressAutocompleteState.Display).addressList.isNotEmpty()) {
            // Stays open until a choice is made; the popup properties let back presses and outside
            // clicks dismiss it.
            DropdownMenu(
              expanded = addressExpanded,
              onDismissRequest = {},
              modifier = Modifier.background(getNornetorColors().primaryWhite).exposedDropdownSize(),
              properties = properties,
            ) {
              (state.value as AddressAutocompleteState.Display).addressList.forEach { address ->
                // A suggestion reads as its main text then its secondary text, as in the address
                // dropdown items.
                val addressText = address.mainText + ", " + address.secondaryText
                // Choosing a suggestion puts its text in the field and sends the parent a copy of
                // the place with the new address and the suggestion's geoPoint, keeping its id,
                // title and type. For example, main text "10 Rue A" and secondary text "Lyon"
                // become the address "10 Rue A, Lyon".
                DropdownMenuItem(
                  modifier = Modifier.fillMaxWidth().exposedDropdownSize().background(getNornetorColors().primaryWhite),
                  onClick = {
                    userPlaceAddress = TextFieldValue(addressText)
                    onAddressSelected(
                      UserPlace(
                        id = userPlace.id,
                        title = userPlace.title,
                        address = addressText,
                        geoPoint = address.geoPoint,
                        type = userPlace.type,
                      )
                    )
                    addressExpanded = false
                  },
                  text = { Text(text = addressText) },
                )
              }
            }
          }
        is AddressAutocompleteState.Loading ->
          DropdownMenu(
            expanded = addressExpanded,
            onDismissRequest = {},
            modifier = Modifier.background(getNornetorColors().primaryWhite).exposedDropdownSize(),
            properties = properties,
            content = loadingAddressContent,
          )
        is AddressAutocompleteState.Error ->
          DropdownMenu(
            expanded = addressExpanded,
            onDismissRequest = {},
            modifier = Modifier.background(getNornetorColors().primaryWhite).exposedDropdownSize(),
            properties = properties,
          ) {
            // Shows the error message text; tapping it only closes the menu, and the next
            // keystroke runs a new search.
            DropdownMenuItem(
              text = { Text(text = getErrorMessage((state.value as AddressAutocompleteState.Error).error)) },
              onClick = { addressExpanded = false },
            )
          }
        else -> Unit
      }
    }
    // Map preview at twice as wide as tall; its content comes from the MapViewModel calls made in
    // the effect above.
    Box(
      modifier = Modifier.fillMaxWidth().aspectRatio(2f),
      contentAlignment = Alignment.TopStart,
    ) { MapBoxMap() }
  }
}

/**
 * Screen entry point. It chooses between create and update from the view model, shows a
 * spinner-free loading state by disabling Save, and reacts to the edit state after each save
 * attempt.
 */
@Composable
fun FavoritesPlacesDetailsView(
  navController: NavController,
  viewModelFavoritesPlaces: FavoritesPlacesViewModel = hiltViewModel(),
) {
  // System back
  BackHandler(true) {
    // The place is cleared on back so that the next visit to this screen does not start from a
    // stale selection.
    viewModelFavoritesPlaces.currentUserPlace = null
    navController.popBackStack()
  }

  // Data
  val currentContext = LocalContext.current
  // Collected as Compose state, so every new edit state recomposes this screen and runs the when
  // block below.
  val editState = viewModelFavoritesPlaces.editState.collectAsState()
  // Set from the edit state below and passed down to disable the Save button while a request runs.
  var isLoading by remember { mutableStateOf(false) }

  Column(
    modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Header (title)
    ViewHeaderWithBackButton(
      title = stringResource(id = R.string.favorites_details_title),
      onBackPressed = {
        navController.popBackStack()
        viewModelFavoritesPlaces.currentUserPlace = null
      },
    )

    // Content
    FavoritesPlacesDetailsContent(
      isCreation = viewModelFavoritesPlaces.isCreation,
      isLoading = isLoading,
      userPlace = viewModelFavoritesPlaces.currentUserPlace ?: UserPlace(),
      onSave = {
        if (viewModelFavoritesPlaces.isCreation) {
          // With no current place, the content gets an empty UserPlace and this create path is
          // taken when isCreation is true.
          viewModelFavoritesPlaces.createUserPlace(it)
        } else {
          viewModelFavoritesPlaces.updateUserPlace(it)
        }
      },
    )
  }

  // This runs during composition; Success and Error reset the state, so their toasts show once.
  when (editState.value) {
    is EditFavoritesPlacesState.Loading -> isLoading = true
    is EditFavoritesPlacesState.Success -> {
      // The state is reset before navigating, so the next recomposition sees a different state and
      // this branch, with its toast, does not run twice.
      isLoading = false
      viewModelFavoritesPlaces.editStateReset()
      viewModelFavoritesPlaces.currentUserPlace = null
      // Leaves the details screen only after a successful save; on Error the user stays here with
      // the form intact.
      navController.popBackStack()
      // The message is picked from isCreation, which is read after the state reset, so it still
      // matches the kind of save just done.
      Toast.makeText(
        currentContext,
        stringResource(
          id =
            if (viewModelFavoritesPlaces.isCreation) {
              R.string.favorites_create_confirmation
            } else {
              R.string.favorites_update_confirmation
            }
        ),
        Toast.LENGTH_LONG,
      )
        .show()
    }
    is EditFavoritesPlacesState.Error -> {
      // Turns Save back on, so the user can correct the form and try again.
      isLoading = false
      Toast.makeText(
        currentContext,
        getErrorMessage((editState.value as EditFavoritesPlacesState.Error).error),
        Toast.LENGTH_LONG,
      )
        .show()
      // Reset after the toast, so the same error is shown once and not again on the next
      // recomposition.
      viewModelFavoritesPlaces.editStateReset()
    }
    else -> Unit
  }
}

/**
 * Must be called from a composable, because it reads translated strings with stringResource. The
 * when covers HOME, WORK and OTHER, which is every case it needs to list, so no else branch is
 * needed.
 */
@Composable
fun getUserPlaceTypeName(userPlaceType: UserPlaceType): String = when (userPlaceType) {
  UserPlaceType.HOME -> stringResource(id = R.string.poi_userPlace_home)
  UserPlaceType.WORK -> stringResource(id = R.string.poi_userPlace_work)
  UserPlaceType.OTHER -> stringResource(id = R.string.poi_userPlace_other)
}
