/*
 * Shows a settings screen where the user links or unlinks a Garmin account, built in Compose and
 * hosted by a fragment. onCreateView puts ExternalServicesView into a ComposeView. That view asks
 * GarminConnectViewModel to load, then renders from the model's state. It shows either a status
 * row or, when the state carries a URL, a full-screen GarminWebView. Two remembered flags pick
 * which confirmation dialog is shown, and confirming calls connect() or disconnect() on the model.
 * GarminWebView watches page starts and calls load() again once the return URL appears, so a new
 * state can replace the web view.
 */
package fr.nornetor.views.settings

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.injects.base.BaseFragment
import fr.nornetor.views.common.Titlable
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.settings.ui.GarminConnectionDialog
import fr.nornetor.views.settings.viewModels.GarminConnectViewModel
import fr.telronex.nornetor.ui.settings.GarminConnectionState

@AndroidEntryPoint
class SettingsExternalServicesFragment : Hilt_SettingsExternalServicesFragment(), Titlable {

    /**
     * Builds the whole screen from the model's state plus two local dialog flags. State changes
     * reach the UI only through recomposition, and user actions go back to the model only through
     * connect() and disconnect().
     */
    @Composable
    fun ExternalServicesView(
        model: GarminConnectViewModel = hiltViewModel()
    ) {
        val context = LocalContext.current
        // The activity lookup may give null, and then the back handler below does nothing.
        val activity = context.getActivity()
        // These flags are held with remember, so they survive recomposition but reset to false
        // when the composition is recreated.
        var showConnectionDialog by remember { mutableStateOf(false) }
        var showDisconnectionDialog by remember { mutableStateOf(false) }

        // Keyless remember runs load() once when this view first enters composition, not on every
        // recomposition. It runs again only if the view leaves the composition and comes back.
        remember {
            model.load()
        }
        // Reading the state through a delegate means every emission recomposes this function. It
        // also blocks smart casts, which is why the web view branch casts explicitly.
        val garminConnectState by model.state.collectAsState()

        // Always enabled, so back pops the whole fragment even while the web view is shown. Back
        // never moves through the web page history.
        BackHandler(enabled = true) {
            activity?.popFragment(PopFragmentEvent())
        }

        NornetorTheme {
            // GARMIN
            when (garminConnectState) {
                is GarminConnectionState.ShowWebView -> {
                    // The cast is needed because a delegated property cannot be smart-cast, even
                    // inside the matching when branch.
                    GarminWebView(garminUrl = (garminConnectState as GarminConnectionState.ShowWebView).url)
                }

                else -> {
                    Column(
                        modifier = Modifier
                            .background(nornetorColors.primaryWhite)
                            .fillMaxSize()
                            .padding(24.dp)
                            .clickable(enabled = false, onClick = {}),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Tapping anywhere on the row routes by state. Connected opens the
                        // disconnect dialog, and Disconnected or NeedConnectionUpdate opens the
                        // connect dialog. Loading, Error and any other state ignore the tap.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    if (garminConnectState is GarminConnectionState.Connected) {
                                        showDisconnectionDialog = true
                                    } else if (garminConnectState is GarminConnectionState.Disconnected || garminConnectState is GarminConnectionState.NeedConnectionUpdate) {
                                        showConnectionDialog = true
                                    }
                                }),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Column {
                                Text(
                                    text = stringResource(id = R.string.garmin_connect_title),
                                    color = nornetorColors.primaryVeryDarkGray,
                                    textAlign = TextAlign.Start,
                                    fontWeight = FontWeight(600),
                                    fontSize = 16.sp,
                                )
                                Text(
                                    text = stringResource(id = R.string.garmin_connect_short_description),
                                    color = nornetorColors.primaryMediumGray,
                                    textAlign = TextAlign.Start,
                                    fontWeight = FontWeight(400),
                                    fontSize = 12.sp,
                                )
                            }

                            // weight(1f) gives this inner row all the width the title column
                            // leaves over. Its End arrangement then pins the status indicator to
                            // the right edge.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Nothing is drawn for ShowWebView here or for any state not
                                // listed, so the status area is empty for them. ShowWebView never
                                // reaches this point because the outer when handles it first.
                                when (garminConnectState) {
                                    is GarminConnectionState.Connected -> {
                                        Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_valid),
                                                contentDescription = null,
                                                modifier = Modifier.size(12.dp),
                                                colorFilter = ColorFilter.tint(
                                                    nornetorColors.primaryMainBlue
                                                )
                                            )
                                            Spacer(modifier = Modifier.width(8.dp))
                                            // This text has its own click handler, which sets the
                                            // same flag as the row-wide handler above.
                                            Text(
                                                text = stringResource(id = R.string.garmin_connect_state_connected),
                                                modifier = Modifier.clickable {
                                                    showDisconnectionDialog = true
                                                },
                                                color = nornetorColors.primaryDarkBlue,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight(400),
                                                textAlign = TextAlign.Start,
                                            )
                                        }
                                    }

                                    is GarminConnectionState.Disconnected -> {
                                        Text(
                                            text = stringResource(id = R.string.garmin_connect_state_disconnected),
                                            modifier = Modifier.clickable {
                                                showConnectionDialog = true
                                            },
                                            color = nornetorColors.primaryDarkBlue,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(400),
                                            textAlign = TextAlign.Start,
                                        )
                                    }

                                    is GarminConnectionState.NeedConnectionUpdate -> {
                                        // An outdated connection looks exactly like a disconnected
                                        // one and opens the same connect dialog. The user cannot
                                        // tell the two apart on this screen.
                                        Text(
                                            text = stringResource(id = R.string.garmin_connect_state_disconnected),
                                            modifier = Modifier.clickable {
                                                showConnectionDialog = true
                                            },
                                            color = nornetorColors.primaryDarkBlue,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(400),
                                            textAlign = TextAlign.Start,
                                        )
                                    }

                                    is GarminConnectionState.Loading -> {
                                        // Loading shows a small spinner in place of a status text,
                                        // and the row ignores taps while it is shown.
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(16.dp),
                                            color = nornetorColors.primaryDarkBlue,
                                            strokeWidth = 5.dp
                                        )
                                    }

                                    is GarminConnectionState.Error -> {
                                        // Every error state shows the same generic message, so no
                                        // detail from the state reaches the user.
                                        SmallErrorCard(errorMessage = stringResource(id = R.string.common_error_unknown))
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }

            // The dialogs are drawn after the when block and sit on top of whichever content is
            // shown. The flag is cleared before connect() so the dialog is already gone if the
            // state switches to ShowWebView.
            if (showConnectionDialog) {
                GarminConnectionDialog(
                    onDismiss = {
                        showConnectionDialog = false
                    },
                    onConnect = {
                        showConnectionDialog = false
                        model.connect()
                    }
                )
            }


            // Clearing this flag before disconnect() closes the dialog at once, whatever state the
            // model emits next.
            if (showDisconnectionDialog) {
                // This half-transparent box dims the screen behind the dialog, and it lasts only
                // while the flag is true.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(nornetorColors.primaryVeryDarkGray.copy(alpha = 0.5f))
                ) {
                    // Dismissing by tapping outside or pressing back only clears the flag, exactly
                    // like the cancel button. Only the confirm button calls disconnect().
                    AlertDialog(
                        onDismissRequest = {
                            showDisconnectionDialog = false
                        },
                        confirmButton = {
                            Button(
                                onClick = {
                                    showDisconnectionDialog = false
                                    model.disconnect()
                                },
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            ) {
                                Text(
                                    text = stringResource(id = R.string.common_uppercase_confirm_button),
                                    fontWeight = FontWeight.Normal,
                                    fontSize = 14.sp,
                                    color = nornetorColors.primaryDarkBlue
                                )
                            }
                        },
                        dismissButton = {
                            Button(
                                onClick = {
                                    showDisconnectionDialog = false
                                },
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            ) {
                                Text(
                                    text = stringResource(id = R.string.common_uppercase_cancel_button),
                                    fontWeight = FontWeight.Normal,
                                    fontSize = 14.sp,
                                    color = nornetorColors.primaryVeryDarkGray
                                )
                            }
                        },
                        title = {
                            Column {
                                // The title and content texts share one title slot, stacked with a
                                // 24 dp gap.
                                Text(text = stringResource(R.string.garmin_disconnect_title), fontSize = 16.sp, fontWeight = FontWeight(600), color = nornetorColors.primaryVeryDarkGray)
                                Spacer(modifier = Modifier.height(24.dp))
                                Text(text = stringResource(R.string.garmin_disconnect_content), fontSize = 16.sp, fontWeight = FontWeight(400), color = nornetorColors.primaryVeryDarkGray)
                            }
                        },
                    )
                }
            }

        }
    }

    /**
     * The title is read from string resources on every call, so it follows the current locale.
     */
    override fun getTitle(): String = appContext.getString(R.string.settings_third_party_title)

    /**
     * Returns a ComposeView built in code rather than an inflated layout. The view models are
     * resolved inside the composition, not in the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                ExternalServicesView()
            }
        }
    }
}

/**
 * Shows the authorization page full screen, with a white spinner overlay on top. It refreshes the
 * model once navigation reaches the return address.
 */
@Composable
fun GarminWebView(
    garminUrl: String,
    garminConnectViewModel: GarminConnectViewModel = hiltViewModel()
) {
    // Starts true so the overlay hides the blank web view until the first page starts loading.
    var isLoading by remember {
        mutableStateOf(true)
    }

    NornetorTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite)
        ) {
            // factory runs once per entry into composition, so the WebView, its client and the
            // first loadUrl are set up only once. The client keeps the isLoading state and the
            // view model it captured at that time.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,  // Largeur de la WebView
                            ViewGroup.LayoutParams.MATCH_PARENT   // Hauteur de la WebView
                        )
                        webViewClient = object : WebViewClient() {
                            // Trace: the page at garminUrl starts, so isLoading turns false and
                            // the page shows. Later a redirect whose URL contains
                            // "oauth-return.example" starts. That sets isLoading back to true so
                            // the spinner covers the page, and load() refreshes the model. Once
                            // the state is no longer ShowWebView, the outer screen drops this
                            // composable. The check is a substring match, so the text may appear
                            // anywhere in the URL.
                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                super.onPageStarted(view, url, favicon)
                                // The guard writes the state only on the first page start, which
                                // avoids needless writes on later navigations.
                                if (isLoading) isLoading = false
                                // Redirect back to the app after authorization: reload the connection state
                                if (url != null && url.contains("oauth-return.example")) {
                                    isLoading = true
                                    garminConnectViewModel.load()
                                }
                            }
                            }
                        // The authorization pages get scripts and DOM storage. Without them, pages
                        // that depend on scripts would not work inside this view.
                        settings.domStorageEnabled = true
                        settings.javaScriptEnabled = true
                        // There is no update block, so a new garminUrl passed on recomposition
                        // does not reload the page. Only a new factory run would load it.
                        loadUrl(garminUrl)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )

            // Drawn after the AndroidView inside the same Surface, so this opaque white box fully
            // hides the web page while loading.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(nornetorColors.primaryWhite),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = nornetorColors.primaryMainBlue,
                        strokeWidth = 5.dp
                    )
                }
            }
        }
    }
}
