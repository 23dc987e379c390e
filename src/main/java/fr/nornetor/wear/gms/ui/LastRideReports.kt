package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope

/**
 * Top-level vals hold one lambda instance each, so every recomposition passes the same object
 * instead of a new one.
 */
private val lambda1: @Composable (() -> Unit) =  { lastRideReportsLambda1() }

private val lambda2: @Composable (() -> Unit) =  { lastRideReportsLambda2() }

private val lambda3: @Composable (ScalingLazyListItemScope.() -> Unit) =  { lastRideReportsLambda3() }

private val lambda4: @Composable (RowScope.() -> Unit) =  { lastRideReportsLambda4() }

private val lambda5: @Composable (BoxScope.() -> Unit) =  { lastRideReportsLambda5() }

private val lambda6: @Composable (RowScope.() -> Unit) =  { lastRideReportsLambda6() }
