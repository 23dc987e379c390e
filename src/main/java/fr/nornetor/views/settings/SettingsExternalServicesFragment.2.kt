package fr.nornetor.views.settings

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.settings.viewModels.GarminConnectViewModel

@Composable
fun GarminWebView(
  garminUrl: String,
  garminConnectViewModel: GarminConnectViewModel = hiltViewModel()
) {
  var isLoading by remember {
    mutableStateOf(true)
  }

  NornetorTheme {
    Surface(
      modifier = Modifier
        .fillMaxSize()
        .background(nornetorColors.primaryWhite)
    ) {
      // The factory runs only once, so the page loads when the view is created; a later change to
      // garminUrl does not reload it.
      AndroidView(
        factory = { ctx ->
          WebView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,  // Largeur de la WebView
              ViewGroup.LayoutParams.MATCH_PARENT   // Hauteur de la WebView
            )
            webViewClient = object : WebViewClient() {
              override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The overlay is hidden when a page starts loading, not when it finishes, so each
                // later page start clears it again.
                if (isLoading) isLoading = false
                // Redirect back to the app after authorization: reload the connection state
                if (url != null && url.contains("oauth-return.example")) {
                  isLoading = true
                  garminConnectViewModel.load()
                }
              }
              }
            // Both settings are applied before loadUrl so the first page already has them.
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            loadUrl(garminUrl)
          }
        },
        modifier = Modifier.fillMaxSize()
      )

      // Drawn after the WebView on an opaque background, so it hides the page until loading
      // clears.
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
