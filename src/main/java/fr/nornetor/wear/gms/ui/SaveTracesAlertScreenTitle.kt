package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

/**
 * Title
 */
private val title: @Composable (ColumnScope.() -> Unit) = {
    Text(text = stringResource(R.string.wear_authorisation_required), fontSize = 15.sp, textAlign = TextAlign.Center
    )
}
