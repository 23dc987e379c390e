package fr.nornetor.views.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.MainActivity
import fr.nornetor.views.events.PopFragmentEvent

/*
 * Part of the CommonComponents file: header composables with a back button or a close cross,
 * and a helper that converts a text size to density-independent pixels.
 */
@Composable
fun ViewHeaderWithBackButton(
    navController: NavController? = null,
    title: String,
    maxline: Int = 1,
    onBackPressed: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back stack is popped first, then onBackPressed always runs. If navController is
        // null, only the callback runs. With both defaults, the button does nothing.
        IconButton(
            onClick = {
                navController?.popBackStack()
                onBackPressed()
            },
            modifier = Modifier.Companion.size(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back button"
            )
        }
        // The end padding reserves space on the right to offset the back button on the left, so
        // the centred title sits nearer the middle of the row.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 48.dp)
                .fillMaxWidth(),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Companion.SemiBold,
            textAlign = TextAlign.Companion.Center,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = maxline
        )
    }
}

@Composable
fun ViewHeaderWithCross(title: String) {
    // getActivity may return null. The close button then does nothing, because of the safe call.
    val activity = (LocalContext.current).getActivity()

    Row(
        modifier = Modifier.Companion.padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // weight(1f) gives the title only the width left after the cross, so a long title is cut
        // with an ellipsis instead of pushing the cross out of the row.
        Text(
            text = title,
            modifier = Modifier
                .Companion
                .padding(start = 16.dp)
                .weight(1f),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Companion.SemiBold,
            textAlign = TextAlign.Companion.Center,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1
        )
        IconButton(
            onClick = { activity?.popFragment(PopFragmentEvent()) },
            modifier = Modifier.Companion.size(16.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "CloseButton",
                modifier = Modifier.Companion.size(16.dp)
            )
        }
    }
}

/**
 * This is Composable only so it can read LocalDensity, which means it can be called only during
 * composition.
 */
@Composable
fun TextUnit.toDp(): Dp {
    val density = LocalDensity.current
    return (this.value * density.fontScale / density.density).dp
}
