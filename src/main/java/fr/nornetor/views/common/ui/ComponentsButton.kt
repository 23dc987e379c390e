/*
 * Reusable Compose buttons built on IconButton. ButtonCustom is the shared layout: a rounded,
 * bordered Row holding an optional left icon, a single-line bold label and an optional right icon.
 * ButtonPrimary, ButtonSecondary and ButtonSecondaryError fix their colors and delegate to it, and
 * pass along an optional overflow flag that reports whether the label was truncated. ButtonPeriod
 * is a separate text-only button with a rounded fill. The String overload of ButtonSeeMore wraps
 * its title and delegates to the AnnotatedString version with the main blue color.
 */
package fr.nornetor.views.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R

/**
 * When enabled is false, only the fill and border switch to primaryLightGray; the text and icon
 * tints stay as given. To read the truncation result, a caller passes its own isOverflowed state
 * and observes it.
 */
@Composable
fun ButtonCustom(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  @DrawableRes iconLeft: Int? = null,
  iconLeftTintColor: Color = nornetorColors.primaryWhiteGlobal,
  text: String,
  textSize: TextUnit = 16.sp,
  textColor: Color = nornetorColors.primaryWhiteGlobal,
  textAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
  @DrawableRes iconRight: Int? = null,
  iconRightTintColor: Color = nornetorColors.primaryWhiteGlobal,
  horizontalPadding: Dp = 16.dp,
  verticalPadding: Dp = 15.dp,
  spacedBy: Dp = 8.dp,
  backgroundColor: Color = nornetorColors.primaryMainBlue,
  borderColor: Color = nornetorColors.primaryMainBlue,
  borderSize: Dp = 1.dp,
  cornerRadius: Dp = 8.dp,
  onClickButton: () -> Unit,
  wrapContent: Boolean = false,
  isOverflowed: MutableState<Boolean> = mutableStateOf(false)
) {
  // IconButton supplies the click handling and the enabled state, while the inner Row draws all of
  // the visuals.
  IconButton(
    onClick = onClickButton,
    modifier = modifier,
    enabled = enabled
  ) {
    // Background and border come before padding, so they cover the padded area as well.
    // Arrangement.spacedBy puts a fixed gap between children and places leftover width by
    // textAlignment; with CenterHorizontally, the icon and label group sits in the middle.
    Row(
      modifier = Modifier
        .background(
          if (enabled) backgroundColor else nornetorColors.primaryLightGray,
          RoundedCornerShape(cornerRadius)
        )
        .border(
          borderSize,
          if (enabled) borderColor else nornetorColors.primaryLightGray,
          RoundedCornerShape(cornerRadius)
        )
        .padding(
          horizontal = horizontalPadding, vertical = verticalPadding
        )
        .then(
          if (wrapContent) Modifier.wrapContentWidth()
          else Modifier.fillMaxWidth()
        ),
      horizontalArrangement = Arrangement.spacedBy(spacedBy, textAlignment),
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (iconLeft != null) {
        Image(
          painter = painterResource(id = iconLeft),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
          colorFilter = ColorFilter.tint(iconLeftTintColor),
        )
      }
      // The flag is only ever set, never cleared: it is ORed with its previous value. If the first
      // layout overflows, the flag becomes true and stays true even after a wider layout fits the
      // text.
      Text(
        text = text,
        color = textColor,
        fontSize = textSize,
        fontWeight = FontWeight(700),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { textLayoutResult: TextLayoutResult ->
          isOverflowed.value = isOverflowed.value || textLayoutResult.hasVisualOverflow
        })
      // The check is an equality test against Alignment.Start only. In that case a weighted spacer
      // takes the remaining width, so the label stays left and any right icon is pushed to the far
      // edge.
      if (textAlignment == Alignment.Start) {
        Spacer(modifier = Modifier.weight(1f))
      }
      if (iconRight != null) {
        Image(
          painter = painterResource(id = iconRight),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
          colorFilter = ColorFilter.tint(iconRightTintColor),
        )
      }
    }
  }
}

/**
 * A pill-shaped, text-only button. The fill is painted only when the background is not transparent
 * and the button is enabled. A disabled button therefore shows no fill and a light gray label.
 */
@Composable
fun ButtonPeriod(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  label: String,
  fontSize: TextUnit = 14.sp,
  horizontalPadding: Dp = 16.dp,
  verticalPadding: Dp = 9.dp,
  labelColor: Color = nornetorColors.primaryVeryDarkGray,
  backgroundColor: Color = Color.Transparent,
  cornerRadius: Dp = 35.dp,
  onClickButton: () -> Unit
) {
  IconButton(
    onClick = onClickButton,
    modifier = Modifier.then(
      if (backgroundColor != Color.Transparent && enabled) {
        // The background is chained after the caller's modifier, so it is drawn within whatever
        // size or padding the caller already applied.
        modifier.background(backgroundColor, RoundedCornerShape(cornerRadius))
      } else {
        modifier
      }
    ),
    enabled = enabled
  ) {
    // The padding sits on the Text, so the label's padding sets the button's visible size.
    Text(
      text = label,
      modifier = Modifier.padding(
        horizontal = horizontalPadding,
        vertical = verticalPadding
      ),
      color = if (enabled) labelColor else nornetorColors.primaryLightGray,
      fontSize = fontSize,
      fontWeight = FontWeight.SemiBold
    )
  }
}

/**
 * Setting destructive swaps both the fill and the border to secondaryRed, while the label and icon
 * stay white.
 */
@Composable
fun ButtonPrimary(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  @DrawableRes icon: Int? = null,
  text: String,
  textSize: TextUnit = 16.sp,
  destructive: Boolean = false,
  onClickButton: () -> Unit,
  wrapContent: Boolean = false,
  isOverflowed: MutableState<Boolean> = mutableStateOf(false)
) {
  ButtonCustom(
    modifier = modifier,
    enabled = enabled,
    iconLeft = icon,
    iconLeftTintColor = nornetorColors.primaryWhiteGlobal,
    text = text,
    textSize = textSize,
    textColor = nornetorColors.primaryWhiteGlobal,
    backgroundColor = if (destructive) nornetorColors.secondaryRed else nornetorColors.primaryMainBlue,
    borderColor = if (destructive) nornetorColors.secondaryRed else nornetorColors.primaryMainBlue,
    borderSize = 1.dp,
    cornerRadius = 8.dp,
    onClickButton = onClickButton,
    wrapContent = wrapContent,
    isOverflowed = isOverflowed
  )
}

/**
 * The outline style uses a white fill with a main blue border, label and icon. No wrapContent is
 * passed, so ButtonCustom's default applies and the button fills the available width.
 */
@Composable
fun ButtonSecondary(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  @DrawableRes icon: Int? = null,
  text: String,
  textSize: TextUnit = 16.sp,
  onClickButton: () -> Unit,
  isOverflowed: MutableState<Boolean> = mutableStateOf(false)
) {
  ButtonCustom(
    modifier = modifier,
    enabled = enabled,
    iconLeft = icon,
    iconLeftTintColor = nornetorColors.primaryMainBlue,
    text = text,
    textSize = textSize,
    textColor = nornetorColors.primaryMainBlue,
    backgroundColor = nornetorColors.primaryWhite,
    borderColor = nornetorColors.primaryMainBlue,
    borderSize = 1.dp,
    cornerRadius = 8.dp,
    onClickButton = onClickButton,
    isOverflowed = isOverflowed
  )
}

/**
 * The caller's modifier is applied first, then the height is fixed at 24dp. The chevron drawable
 * is tinted with colorFilter, independently of textColor.
 */
@Composable
fun ButtonSeeMore(
  title: AnnotatedString,
  modifier: Modifier = Modifier,
  textColor: Color,
  hasChevron: Boolean = true,
  colorFilter: Color,
  backgroundColor: Color? = null,
  cornerRadius: Dp = 10.dp,
  onClickButton: () -> Unit
) {
  IconButton(
    onClick = onClickButton,
    modifier = Modifier
      .then(modifier)
      .height(24.dp)
  ) {
    Row(
      modifier = Modifier
        .then(
          if (backgroundColor == null) {
            Modifier
          } else {
            // Only a start padding is added, so the text does not touch the rounded left edge.
            // With a chevron, the row ends on the icon with no trailing padding.
            Modifier
              .background(backgroundColor, RoundedCornerShape(cornerRadius))
              .padding(start = 8.dp)
          }
        ),
      horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = title,
        color = textColor,
        fontSize = 14.sp,
      )
      // Unlike ButtonCustom's icons, the chevron has no explicit size modifier, so it keeps the
      // drawable's own size.
      if (hasChevron) {
        Image(
          painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
          contentDescription = null,
          colorFilter = ColorFilter.tint(colorFilter)
        )
      }
    }
  }
}

/**
 * Converts the plain title to an AnnotatedString and uses primaryMainBlue for both the text and
 * the chevron tint.
 */
@Composable
fun ButtonSeeMore(
  title: String,
  modifier: Modifier = Modifier,
  hasChevron: Boolean = true,
  backgroundColor: Color? = null,
  cornerRadius: Dp = 10.dp,
  onClickButton: () -> Unit
) {
  ButtonSeeMore(
    title = AnnotatedString(title),
    modifier = modifier,
    textColor = nornetorColors.primaryMainBlue,
    hasChevron = hasChevron,
    colorFilter = nornetorColors.primaryMainBlue,
    backgroundColor = backgroundColor,
    cornerRadius = cornerRadius,
    onClickButton = onClickButton
  )
}

/**
 * Outline button for a destructive choice: white fill with red border and text.
 */
@Composable
fun ButtonSecondaryError(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  @DrawableRes icon: Int? = null,
  text: String,
  textSize: TextUnit = 16.sp,
  onClickButton: () -> Unit,
) {
  // Neither wrapContent nor isOverflowed is passed, so ButtonCustom's defaults apply: the button
  // fills the width, and its overflow flag cannot be observed by the caller.
  ButtonCustom(
    modifier = modifier,
    enabled = enabled,
    iconLeft = icon,
    iconLeftTintColor = nornetorColors.secondaryError,
    text = text,
    textSize = textSize,
    textColor = nornetorColors.secondaryError,
    backgroundColor = nornetorColors.primaryWhite,
    borderColor = nornetorColors.secondaryError,
    borderSize = 1.dp,
    cornerRadius = 8.dp,
    onClickButton = onClickButton,
  )
}
