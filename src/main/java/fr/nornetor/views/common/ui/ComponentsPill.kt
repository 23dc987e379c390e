/*
 * Builds pill-shaped Compose labels and icon badges. Pill is the core: a centred row of an
 * optional left icon, optional text and optional right icon, which can be drawn on a rounded
 * background, a border or both. PillRound and PillSquare only choose a corner radius and pass
 * every other argument straight to Pill. IconTextShape is a separate icon-plus-label row with its
 * own padding rules. PillCircularIcon and PillRectangularIcon each draw one image at a fixed size,
 * on an optional rounded background.
 */
package fr.nornetor.views.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp

//______________________________________________________________________________________________________________________________ COMPONENTS

@Composable
fun PillRound(
    modifier: Modifier = Modifier,
    iconLeftId: Int? = null,
    iconLeftSize: Dp = 16.dp,
    iconLeftColorFilter: Color? = null,
    text: String? = null,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = getNornetorColors().primaryVeryDarkGray,
    iconRightId: Int? = null,
    iconRightSize: Dp = 16.dp,
    iconRightColorFilter: Color? = null,
    roundedCorner: Dp? = null,
    forceHorizontalPadding: Boolean = false,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    spacedBy: Dp = 4.dp,
    backgroundColor: Color? = null,
    borderColor: Color? = null
) {
    // An absent icon or text counts as zero so it cannot enlarge the derived radius. The original
    // sizes are still forwarded, because Pill skips absent icons anyway.
    val iconLeftSizeModified = if (iconLeftId == null) 0.dp else iconLeftSize
    val iconRightSizeModified = if (iconRightId == null) 0.dp else iconRightSize
    val textSizeModified = if (text == null) 0.sp else fontSize
    // Without an explicit corner, round to half of the tallest content plus vertical padding
    val radiusModified =
        roundedCorner ?: (max(max(iconLeftSizeModified, iconRightSizeModified), (textSizeModified.toDp())) + verticalPadding * 2)

    // The radius is the full content height, not half of it. For example, icons of 16dp and 20dp
    // with text that converts to less than 20dp give 20 + 4 * 2 = 28dp. Any explicit
    // roundedCorner, including 0dp, bypasses this calculation.
    Pill(
        modifier = modifier,
        iconLeftId = iconLeftId,
        iconLeftSize = iconLeftSize,
        iconLeftColorFilter = iconLeftColorFilter,
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textColor = textColor,
        iconRightId = iconRightId,
        iconRightSize = iconRightSize,
        iconRightColorFilter = iconRightColorFilter,
        roundedCorner = radiusModified,
        forceHorizontalPadding = forceHorizontalPadding,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        spacedBy = spacedBy,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
    )
}

/**
 * Shows an icon with an optional label. Background and border are added independently, each with
 * the same cornerRadius and, for the border, a caller-set width. Unlike Pill, padding is not tied
 * to the decoration except for the 10dp side spacers.
 */
@Composable
fun IconTextShape(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    label: String? = null,
    iconSize: Dp = 10.dp,
    iconTintColor: Color? = null,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    labelStart: Dp = 8.dp,
    labelColor: Color = getNornetorColors().primaryVeryDarkGray,
    backgroundColor: Color? = null,
    cornerRadius: Dp = 10.dp,
    borderColor: Color? = null,
    borderSize: Dp = 1.dp,
) {
    // The caller's modifier is chained after the background and border. Any padding it adds
    // therefore lands inside the painted shape, and any size it sets is measured inside it.
    Row(modifier = Modifier
        .wrapContentSize()
        .then(if (backgroundColor != null) {
            Modifier.background(color = backgroundColor, shape = RoundedCornerShape(cornerRadius))
        } else Modifier)
        .then(if (borderColor != null) {
            Modifier.border(borderSize, color = borderColor, shape = RoundedCornerShape(cornerRadius))
        } else Modifier)
        .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The 10dp side spacers appear only when a background is set. A border-only shape gets no
        // side spacing, so its icon and label touch the border at the sides.
        if (backgroundColor != null) Spacer(modifier = Modifier.width(10.dp))
        // The padding comes before size, so the icon keeps iconSize and its slot is 6dp taller.
        // With the default 10dp, the slot is 16dp high.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 3.dp)
                .size(iconSize),
            colorFilter = iconTintColor?.let { ColorFilter.tint(it) }
        )
        // A null label leaves the icon alone in the row, and labelStart is not applied at all.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(
                    start = labelStart, top = 2.dp, bottom = 2.dp
                ),
                color = labelColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
        if (backgroundColor != null) Spacer(modifier = Modifier.width(10.dp))
    }

}

/**
 * Draws the shared pill row. Spacing between the children comes from spacedBy, and padding is
 * applied only as the branches below decide. The corner radius only matters when a background or
 * border is present.
 */
@Composable
fun Pill(
    modifier: Modifier = Modifier,
    iconLeftId: Int? = null,
    iconLeftSize: Dp = 16.dp,
    iconLeftColorFilter: Color? = null,
    text: String? = null,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = getNornetorColors().primaryVeryDarkGray,
    iconRightId: Int? = null,
    iconRightSize: Dp = 16.dp,
    iconRightColorFilter: Color? = null,
    roundedCorner: Dp = 8.dp,
    forceHorizontalPadding: Boolean = false,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    spacedBy: Dp = 4.dp,
    backgroundColor: Color? = null,
    borderColor: Color? = null
) {
    // The caller's modifier comes first, so any size or padding it sets wraps the whole decorated
    // pill rather than its contents.
    Row(
        modifier = modifier
            .wrapContentSize()
            .then(
                if (backgroundColor != null && borderColor != null) {
                    // The background is painted first and the 1dp border is drawn over it. Padding
                    // comes after both, so the content sits inside the shape.
                    Modifier.background(
                        backgroundColor, shape = RoundedCornerShape(roundedCorner)
                    )
                        .border(
                            1.dp, borderColor, shape = RoundedCornerShape(roundedCorner)
                        )
                        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                } else if (borderColor != null) {
                    Modifier.border(1.dp, borderColor, shape = RoundedCornerShape(roundedCorner))
                        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                } else if (backgroundColor != null) {
                    Modifier.background(backgroundColor, shape = RoundedCornerShape(roundedCorner))
                        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                } else if (forceHorizontalPadding) {
                    Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
                } else {
                    // With no colours and no forced padding, the row has no padding at all, not
                    // even vertical padding.
                    Modifier
                }
            ),
        horizontalArrangement = Arrangement.spacedBy(spacedBy),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Arrangement.spacedBy puts gaps only between children that are actually emitted. A pill
        // showing only text therefore has no gap around it.
        if (iconLeftId != null) {
            Image(
                painter = painterResource(iconLeftId),
                contentDescription = null,
                modifier = Modifier.size(iconLeftSize),
                colorFilter = iconLeftColorFilter?.let { ColorFilter.tint(it) }
            )
        }
        if (text != null) {
            Text(
                text = text,
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
        if (iconRightId != null) {
            Image(
                painter = painterResource(iconRightId),
                contentDescription = null,
                modifier = Modifier.size(iconRightSize),
                colorFilter = iconRightColorFilter?.let { ColorFilter.tint(it) }
            )
        }
    }
}

/**
 * Draws one icon in a 32dp square. When a background is given, the 4dp padding shrinks the drawn
 * image to 24dp. The 24dp corner radius is larger than half of 32dp.
 */
@Composable
fun PillCircularIcon(
    modifier: Modifier = Modifier,
    iconId: Int,
    iconColorFilter: Color? = null,
    backgroundColor: Color? = null
) {
    // The size is set before the caller's modifier, so the caller cannot grow the 32dp box. Its
    // modifiers act inside the padding.
    Image(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .then(
                if (backgroundColor != null) {
                    Modifier
                        .background(backgroundColor, shape = RoundedCornerShape(24.dp))
                        .padding(4.dp)
                } else {
                    Modifier
                }
            )
            .then(modifier),
        colorFilter = iconColorFilter?.let { ColorFilter.tint(it) }
    )
}

/**
 * Draws one icon at 24dp. Here the background and padding come before size, so a background makes
 * the whole element 24 + 8 * 2 = 40dp, while with no background it stays 24dp.
 */
@Composable
fun PillRectangularIcon(
    modifier: Modifier = Modifier,
    iconId: Int,
    iconColorFilter: Color? = null,
    backgroundColor: Color? = null
) {
    // Because the order is the reverse of PillCircularIcon, the background grows the element
    // instead of shrinking the icon.
    Image(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = Modifier
            .then(
                if (backgroundColor != null) {
                    Modifier
                        .background(backgroundColor, shape = RoundedCornerShape(8.dp))
                        .padding(8.dp)
                } else {
                    Modifier
                }
            )
            .size(24.dp)
            .then(modifier),
        colorFilter = iconColorFilter?.let { ColorFilter.tint(it) }
    )
}

//______________________________________________________________________________________________________________________________ WIDGETS

// Pill with a fixed 8dp corner radius
@Composable
fun PillSquare(
    modifier: Modifier = Modifier,
    iconLeftId: Int? = null,
    iconLeftSize: Dp = 16.dp,
    iconLeftColorFilter: Color? = null,
    text: String? = null,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = getNornetorColors().primaryVeryDarkGray,
    iconRightId: Int? = null,
    iconRightSize: Dp = 16.dp,
    iconRightColorFilter: Color? = null,
    forceHorizontalPadding: Boolean = false,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    spacedBy: Dp = 4.dp,
    backgroundColor: Color? = null,
    borderColor: Color? = null
) {
    // The fixed value matches Pill's own default. The only difference from calling Pill directly
    // is that callers of this function cannot override the radius.
    Pill(
        modifier = modifier,
        iconLeftId = iconLeftId,
        iconLeftSize = iconLeftSize,
        iconLeftColorFilter = iconLeftColorFilter,
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textColor = textColor,
        iconRightId = iconRightId,
        iconRightSize = iconRightSize,
        iconRightColorFilter = iconRightColorFilter,
        roundedCorner = 8.dp,
        forceHorizontalPadding = forceHorizontalPadding,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        spacedBy = spacedBy,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
    )
}
