package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

/**
 * Description
 */
private val description: @Composable (ColumnScope.() -> Unit) = {
    Text(text = stringResource(R.string.wear_activate_save_traces_in_mobile_application), fontSize = 13.sp, textAlign = TextAlign.Center)
}
