/*
 * Shows the employer allowance page inside the app. A themed full-screen column holds a back
 * header with a WebView below it. The WebView is built once by the AndroidView factory, which
 * reads the user id and token from the view model's account repository and loads the address built
 * from them.
 */
package fr.nornetor.views.profile.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.common.getEntrepriseFmdServerUrl
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.profile.viewmodels.FmdViewModel

/**
 * The commute allowance page of the user's employer, shown in a web view under a back header. The
 * page address carries the signed-in user's id and token.
 */
@Composable
fun ProfileFmdView(
    navController: NavController,
    fmdViewModel: FmdViewModel = hiltViewModel()
) {
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite)
        ) {
            ViewHeaderWithBackButton(
                navController = navController,
                title = stringResource(R.string.profile_fmd_title)
            )
            // With no update block, the page loads only when the view is created; later changes to
            // the account values do not reload it.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        // A plain WebViewClient keeps links followed by the page inside this
                        // WebView instead of handing them to another app.
                        webViewClient = WebViewClient()
                        // WebView keeps DOM storage and JavaScript off by default, so both are
                        // turned on before loadUrl runs.
                        settings.domStorageEnabled = true
                        settings.javaScriptEnabled = true
                        loadUrl(
                            getEntrepriseFmdServerUrl(
                                ctx,
                                fmdViewModel.accountRepository.userId,
                                fmdViewModel.accountRepository.authorizationToken ?: ""
                            )
                        )
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
