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
