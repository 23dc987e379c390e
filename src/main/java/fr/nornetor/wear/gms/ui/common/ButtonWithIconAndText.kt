/*
 * Draws two fixed-size Wear OS buttons, one holding a tinted icon and one holding colored text,
 * each taking its background from a caller-built ButtonColors. The icon tint or text color is
 * passed separately and set directly on the child, so it wins over the content color that
 * ButtonColors would otherwise supply. The previews render each button alone, then place four
 * buttons in a two-by-two grid to show them side by side.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.ButtonColors
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import androidx.wear.compose.ui.tooling.preview.WearPreviewDevices
import fr.nornetor.wear.gms.R

/**
 * Sized with ButtonDefaults.DefaultButtonSize, the same size ButtonWithText uses, so icon and text
 * buttons line up in the grid preview.
 */
@Composable
fun ButtonWithIcon(
    buttonColor: ButtonColors,
    icon: Painter,
    iconColor: Color,
) {
    Button(
        onClick = { },
        modifier = Modifier.size(ButtonDefaults.DefaultButtonSize),
        colors = buttonColor
    )
    {
        // A null content description marks the icon as decorative, so accessibility services do
        // not announce it.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = iconColor
        )
    }
}

/**
 * The text is drawn inside a fixed-size button, so how much of it shows depends on the font and
 * that size, not on the button growing.
 */
@Composable
fun ButtonWithText(
    buttonColor: ButtonColors,
    text: String,
    textColor: Color,
) {
    Button(
        onClick = { },
        modifier = Modifier.size(ButtonDefaults.DefaultButtonSize),
        colors = buttonColor
    )
    {
        // Passing textColor explicitly overrides the content color from buttonColor, so the caller
        // controls the text color here.
        Text(text = text, color = textColor)
    }
}

/**
 * WearPreviewDevices renders this preview once for each Wear device shape it covers.
 */
@WearPreviewDevices
@Composable
fun ButtonWithTextPreview() {
    ButtonWithText(
        buttonColor = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFDAF3DF)
        ),
        text = stringResource(id = R.string.wear_more),
        textColor = Color(0xFF03966A),
    )
}

@WearPreviewDevices
@Composable
fun ButtonWithIconPreview() {
    ButtonWithIcon(
        buttonColor = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFFAE3EE)
        ),
        icon = painterResource(id = R.drawable.ic_favorite_home),
        iconColor = Color(0xFFDD428D)
    )
}

@WearPreviewDevices
@Composable
fun ButtonWithIconAndTextPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ButtonWithIcon(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFAE3EE)
                ),
                icon = painterResource(id = R.drawable.ic_favorite_home),
                iconColor = Color(0xFFDD428D)
            )

            // Padding on an empty Spacer counts on both sides, so 10.dp yields a 20.dp gap between
            // the two buttons in this Row.
            Spacer(modifier = Modifier.padding(10.dp))

            ButtonWithIcon(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFE1E9F6)
                ),
                icon = painterResource(id = R.drawable.ic_favorite_work),
                iconColor = Color(0xFF326AC2),
            )
        }
        // Same 10.dp padding, giving 20.dp of vertical space between the two rows of the Column.
        Spacer(modifier = Modifier.padding(10.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ButtonWithText(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFDAF3DF)
                ),
                text = stringResource(id = R.string.wear_more),
                textColor = Color(0xFF03966A),
            )

            Spacer(modifier = Modifier.padding(10.dp))

            ButtonWithIcon(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFCE4D6)
                ),
                icon = painterResource(id = R.drawable.ic_favorite),
                iconColor = Color(0xFFEE7734),
            )
        }
    }
}
