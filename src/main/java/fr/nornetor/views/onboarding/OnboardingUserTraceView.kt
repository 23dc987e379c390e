package fr.nornetor.views.onboarding

import androidx.compose.runtime.Composable

import fr.nornetor.views.common.ui.NornetorTheme

/**
 * Wraps the trace content in the app theme.
 */
@Composable
fun OnboardingUserTraceView() {
    NornetorTheme {
        OnboardingUserTraceContent()
    }
}

/**
 * The page body: header and description, kept in its composable singleton.
 */
@Composable
fun OnboardingUserTraceContent() {
    ComposableSingletonsOnboardingUserTraceViewKt.`lambda-1`()
}
