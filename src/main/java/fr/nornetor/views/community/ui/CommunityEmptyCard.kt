/*
 * Draws a full-width rounded card with a decorative image, a centred description and a join button
 * that forwards clicks to the caller's onClickJoin callback. The card holds no state of its own,
 * and all of its colours come from getNornetorColors(). CommunityEmptyCardSkeletonView is
 * separate: it draws a CardSkeleton 290 dp high with its own outer padding.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.getNornetorColors

@Composable
fun CommunityEmptyCard(onClickJoin: () -> Unit) {
    // Border and background use the same 10 dp rounded shape, so the fill matches the outline's
    // corners. The border comes first in the chain, so it is drawn over the fill.
    Box(modifier = Modifier
        .fillMaxWidth()
        .border(1.dp, getNornetorColors().primaryLightGray, RoundedCornerShape(10.dp))
        .background(getNornetorColors().primaryWhite, RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The 24 dp padding applies on all sides inside the outline, and the children stack from
        // the top, centred horizontally.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painterResource(id = R.drawable.bg_community_empty),
                modifier = Modifier.size(112.dp),
                contentDescription = null
            )
            // The 16 dp vertical padding separates the text from the image and the button.
            // fillMaxWidth lets TextAlign.Center centre wrapped lines across the whole card.
            Text(
                text = stringResource(id = R.string.community_join_empty_description),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // Join Button
            Button(
                onClick = onClickJoin,
                colors = ButtonDefaults.buttonColors(getNornetorColors().primaryMainBlue)
            ) {
                // The 8 dp vertical padding on the label makes the button taller than its default
                // height.
                Text(stringResource(R.string.community_join_button), modifier = Modifier.padding(vertical = 8.dp), fontSize = 14.sp)
            }
        }
    }
}

@Composable
fun CommunityEmptyCardSkeletonView() {
    // The padding is applied outside the skeleton, 24 dp at the sides and 10 dp above and below.
    CardSkeleton(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
        height = 290.dp
    )
}
