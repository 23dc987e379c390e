package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R

// vignette
private val lambda1: @Composable (() -> Unit) =  { Vignette(vignettePosition = VignettePosition.TopAndBottom) }

// TimeText
private val lambda2: @Composable (() -> Unit) =  { TimeText() }

// empty state description
private val lambda3: @Composable (ScalingLazyListItemScope.() -> Unit) =  {
    Text(
        text = stringResource(R.string.wear_navigation_empty_state_description),
        color = Color(0xFFFFFFFF),
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        textAlign = TextAlign.Center
    )
}

// mobile app action
private val lambda4: @Composable (RowScope.() -> Unit) =  {
    Text(
        text = stringResource(R.string.wear_launch_mobile_app),
        color = Color(0xFF195945),
        fontSize = 10.sp,
        fontWeight = FontWeight(500)
    )
}

// Nornetor logo icon
private val lambda5: @Composable (BoxScope.() -> Unit) =  {
    Icon(
        painter = painterResource(R.drawable.logo_nornetor),
        contentDescription = null,
        modifier = Modifier
            .size(ChipDefaults.IconSize)
            .wrapContentSize(align = Alignment.Center),
        tint = Color.Unspecified
    )
}
