/*
 * Holds two reusable composable lambdas for the notification permission explanation screen, stored
 * as values in an object so each is built once and the same instance is read on every use. The
 * first draws a decorative image, a bold title and three bullet rows, each reading its text from
 * string resources and its colors from nornetorColors. The second fills the screen and stacks
 * NotificationPermissionExplanation above NotificationPermissionActions, pushing them to opposite
 * edges.
 */
package fr.nornetor.views.permissions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

// Composable lambdas shared by the notification permission explanation screen.
internal object ComposableSingletonsNotificationPermissionExplanationKt {

   /**
    * The outer column has no size modifier, so it is only as large as its content, with a white
    * background behind it.
    */
   internal val `lambda-1`: @Composable () -> Unit = {
      Column(
         modifier = Modifier
            .background(color = nornetorColors.primaryWhite),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.CenterHorizontally,
      ) {
         Box(modifier = Modifier.wrapContentHeight()) {
            // Padding comes before fillMaxWidth, so the width is filled inside the 24dp inset; on
            // a 360dp-wide parent the children get 312dp, the same as the image width.
            Column(
               modifier = Modifier
                  .padding(24.dp)
                  .fillMaxWidth(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.CenterHorizontally,
            ) {
               // A null contentDescription marks the image as decorative, so accessibility
               // services skip it; the column's alignment centers it if space is wider than 312dp.
               Image(
                  painter = painterResource(R.drawable.onboarding_notification_permission),
                  contentDescription = null,
                  modifier = Modifier.width(312.dp),
               )
               // The title fills the width and uses TextAlign.Start, so it stays start-aligned
               // even though the column centers its children.
               Text(
                  modifier = Modifier
                     .padding(top = 24.dp)
                     .fillMaxWidth(),
                  text = stringResource(R.string.onboarding_notifications_permission_title),
                  color = nornetorColors.primaryVeryDarkGray,
                  fontSize = 22.sp,
                  fontWeight = FontWeight.Bold,
                  textAlign = TextAlign.Start,
               )
               // CenterVertically centers the bullet on the whole text block, so a description
               // that wraps to three lines puts the bullet beside the middle line, not the first.
               Row(
                  modifier = Modifier
                     .padding(top = 18.dp)
                     .fillMaxWidth(),
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.CenterVertically,
               ) {
                  // The bullet is a literal glyph rather than a resource, and it shares the
                  // description's color and size.
                  Text(
                     text = "\u25CF",
                     color = nornetorColors.primaryDarkGray,
                     fontSize = 18.sp,
                  )
                  // Only the 8dp start padding is non-zero; it sets the gap between bullet and
                  // text.
                  Text(
                     modifier = Modifier.Companion.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                     text = stringResource(R.string.onboarding_notifications_permission_description1),
                     color = nornetorColors.primaryDarkGray,
                     fontSize = 18.sp,
                  )
               }
               // Second bullet row, identical in layout to the first, showing the second
               // description.
               Row(
                  modifier = Modifier
                     .padding(top = 18.dp)
                     .fillMaxWidth(),
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.CenterVertically,
               ) {
                  Text(
                     text = "\u25CF",
                     color = nornetorColors.primaryDarkGray,
                     fontSize = 18.sp,
                  )
                  Text(
                     modifier = Modifier.Companion.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                     text = stringResource(R.string.onboarding_notifications_permission_description2),
                     color = nornetorColors.primaryDarkGray,
                     fontSize = 18.sp,
                  )
               }
               // Third and last bullet row, again identical in layout, showing the third
               // description.
               Row(
                  modifier = Modifier
                     .padding(top = 18.dp)
                     .fillMaxWidth(),
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.CenterVertically,
               ) {
                  Text(
                     text = "\u25CF",
                     color = nornetorColors.primaryDarkGray,
                     fontSize = 18.sp,
                  )
                  Text(
                     modifier = Modifier.Companion.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                     text = stringResource(R.string.onboarding_notifications_permission_description3),
                     color = nornetorColors.primaryDarkGray,
                     fontSize = 18.sp,
                  )
               }
            }
         }
      }
   }

   /**
    * SpaceBetween puts the first child at the top and the last at the bottom, with all leftover
    * height between them; if the children overflow the screen, no gap remains.
    */
   internal val `lambda-2`: @Composable () -> Unit = {
      Column(
         modifier = Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite),
         verticalArrangement = Arrangement.SpaceBetween,
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         NotificationPermissionExplanation()
         // Order matters here: swapping the two calls would place the actions at the top.
         NotificationPermissionActions()
      }
   }
}
