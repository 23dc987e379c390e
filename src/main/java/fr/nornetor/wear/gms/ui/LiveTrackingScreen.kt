package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition

// vignette
private val lambda1: @Composable (() -> Unit) =  { Vignette(vignettePosition = VignettePosition.TopAndBottom) }

// TimeText
private val lambda2: @Composable (() -> Unit) =  { TimeText() }
