/*
 * Shows a full-screen web page where a user completes their profile after joining a community. The
 * current user id and authorization token are read once, synchronously, from the view model's
 * repository. They go into the onboarding URL that the embedded WebView loads. The header button
 * and the system back action both open the group detail with a forced refresh and clear the back
 * stack.
 */
package fr.nornetor.views.community.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.common.getEntrepriseOnboardingServerUrl
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import kotlinx.coroutines.runBlocking
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CompleteProfileViewModel

@Composable
fun CommunityJoinCompleteProfileView(
    navController: NavController,
    model: CompleteProfileViewModel = hiltViewModel()
) {
    // runBlocking waits for the suspend call on the composing thread, and remember limits that to
    // the first composition; with no current user the id falls back to 0.
    val userId = remember { runBlocking { model.userRepository.getCurrentUser()?.id ?: 0L } }
    // The stored value carries a "Token " prefix that is stripped, so "Token abc" becomes "abc"; a
    // missing token yields an empty string.
    val token = remember { runBlocking { model.userRepository.getAuthorizationToken() }?.removePrefix("Token ") ?: "" }
    // Enabled unconditionally, so system back never simply pops this screen and always goes to the
    // refreshed group detail.
    BackHandler(true) {
        navController.navigate(
            CommunityRoutes.CommunityDetail.createRoute(
                mapOf(
                    "groupId" to model.userGroupId,
                    "forceRefresh" to true
                )
            )
        ) {
            // Pops up to the graph root before pushing the detail route, so this page is not left
            // on the back stack.
            popUpTo(0)
        }
    }
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite)
        ) {
            // The header's button repeats the back navigation; keep both in sync.
            ViewHeaderWithBackButton(
                null,
                title = stringResource(id = R.string.community_join_complete_profile),
                onBackPressed = {
                    navController.navigate(
                        CommunityRoutes.CommunityDetail.createRoute(
                            mapOf(
                                "groupId" to model.userGroupId,
                                "forceRefresh" to true
                            )
                        )
                    ) {
                        popUpTo(0)
                    }
                }
            )
            Surface(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Web page where the user completes the onboarding profile
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // A plain WebViewClient keeps followed links inside this WebView
                            // rather than handing them to an external browser.
                            webViewClient = WebViewClient()
                            settings.javaScriptEnabled = true
                            // The factory runs only when the view is first created, so the URL is
                            // built once from the remembered id and token.
                            loadUrl(
                                getEntrepriseOnboardingServerUrl(
                                    BaseApplication.getAppContext(),
                                    userId,
                                    token
                                )
                            )
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
