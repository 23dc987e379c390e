package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R

/**
 * Background vignette
 */
internal val premissionsAlertVignette: @Composable (() -> Unit) = {
    Vignette(vignettePosition = VignettePosition.TopAndBottom)
}

/**
 * Time display (top)
 */
internal val premissionsAlertTimeText: @Composable (() -> Unit) = {
    TimeText()
}

/**
 * Title
 */
internal val premissionsAlertTitle: @Composable (ColumnScope.() -> Unit) = {
    Text(text = androidx.compose.ui.res.stringResource(R.string.wear_permissions_required), fontSize = 15.sp, textAlign = TextAlign.Center)
}

/**
 * Description
 */
internal val premissionsAlertDescription: @Composable (ColumnScope.() -> Unit) = {
    Text(text = androidx.compose.ui.res.stringResource(R.string.wear_activate_all_permissions_in_mobile_application), fontSize = 13.sp, textAlign = TextAlign.Center)
}

/**
 * Button label
 */
internal val premissionsAlertLaunchAppLabel: @Composable (RowScope.() -> Unit) = {
    Text(text = androidx.compose.ui.res.stringResource(R.string.wear_launch_mobile_app), fontSize = 10.sp)
}

/**
 * Icon
 */
internal val premissionsAlertLaunchAppIcon: @Composable (BoxScope.() -> Unit) = {
    Icon(painter = painterResource(R.drawable.logo_nornetor), contentDescription = null, modifier = Modifier.size(ChipDefaults.IconSize).wrapContentSize(Alignment.Center), tint = Color.White)
}
