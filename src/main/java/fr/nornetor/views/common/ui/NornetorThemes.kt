/*
 * Holds the app's design values (colours, text styles and dimensions) and installs them through
 * NornetorTheme. NornetorTheme picks the light or dark colour set and provides it, with the
 * typography and dimensions, through static composition locals. It also maps a few of those
 * colours and styles into MaterialTheme, so Material components follow the same set. The nornetor*
 * accessors and getter functions read those locals: inside NornetorTheme's content they return
 * what it provided, and outside it they return the locals' defaults. getIntermediateColor stands
 * apart, blending along a list of colours by a 0 to 1 fraction.
 */
package fr.nornetor.views.common.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's colour set. The "Global" colours keep one value in light and dark mode; the others
 * follow the theme (see [DarkNornetorColors]).
 */
@Immutable
data class NornetorColors(
    val primaryBlack: Color = Color(0xFF000000),
    val primaryWhite: Color = Color(0xFFFFFFFF),
    val primaryWhiteGlobal: Color = Color(0xFFFFFFFF),
    val primaryXWhite: Color = Color(0xFFFAFBFC),
    val primaryWhiteElevated: Color = Color(0xFFFFFFFF),
    val primaryVeryDarkGray: Color = Color(0xFF1F2328),
    val primaryVeryDarkGrayGlobal: Color = Color(0xFF1F2328),
    val primaryDarkGray: Color = Color(0xFF3C434A),
    val primaryDarkGrayGlobal: Color = Color(0xFF3C434A),
    val primaryGray: Color = Color(0xFF6B737B),
    val primaryMediumGray: Color = Color(0xFF8A939B),
    val primaryMediumGrayGlobal: Color = Color(0xFF8A939B),
    val primaryLightGray: Color = Color(0xFFD5DADF),
    val primaryLightGrayGlobal: Color = Color(0xFFD5DADF),
    val primaryVeryLightGray: Color = Color(0xFFF0F2F4),
    val primaryVeryLightGrayGlobal: Color = Color(0xFFF0F2F4),
    val primaryGrayTransparent: Color = Color(0x991F2328),
    val primaryGrayTransparentGlobal: Color = Color(0x991F2328),
    val neutralMainGrey: Color = Color(0xFF6B737B),
    val missionChallengeGray: Color = Color(0xFFB0B7BE),
    val primaryDarkBlue: Color = Color(0xFF0D3B7A),
    val primaryMainBlue: Color = Color(0xFF1E6FD9),
    val primaryMediumBlue: Color = Color(0xFF4A90E2),
    val primaryLightBlue: Color = Color(0xFFBBD6F7),
    val primaryVeryLightBlue: Color = Color(0xFFE8F1FC),
    val primaryDarkGreen: Color = Color(0xFF2E7D32),
    val primaryMediumGreen: Color = Color(0xFF43A047),
    val primaryLightGreen: Color = Color(0xFFA5D6A7),
    val primaryVeryLightGreen: Color = Color(0xFFE8F5E9),
    val primaryMediumRed: Color = Color(0xFFE53935),
    val primaryRedDark: Color = Color(0xFFB71C1C),
    val secondaryRed: Color = Color(0xFFD32F2F),
    val secondaryVeryLightRed: Color = Color(0xFFFDECEA),
    val secondaryError: Color = Color(0xFFD32F2F),
    val secondaryBackgroundError: Color = Color(0xFFFDECEA),
    val secondaryOrangeError: Color = Color(0xFFEF6C00),
    val secondarySuccessGreen: Color = Color(0xFF2E7D32),
    val secondaryOrange: Color = Color(0xFFFB8C00),
    val secondaryMediumOrange: Color = Color(0xFFFFA726),
    val secondaryVeryLightOrange: Color = Color(0xFFFFF3E0),
    val secondaryGrey: Color = Color(0xFFECEFF1),
    val secondaryBlueGray: Color = Color(0xFF607D8B),
    val secondaryDarkBlue: Color = Color(0xFF0A2A57),
    val secondaryButtonsBlue: Color = Color(0xFF1565C0),
    val secondaryToastsLightBlue: Color = Color(0xFFE3F2FD),
    val secondaryEmptyView: Color = Color(0xFFF5F7FA),
    val secondaryHintBackgroundYellow: Color = Color(0xFFFFF8E1),
    val secondaryProgressBarBackground: Color = Color(0xFFE0E4E8),
    val secondaryPoiBorderGreen: Color = Color(0xFF66BB6A),
    val secondaryElevationBackground: Color = Color(0xFFE3ECF7),
    val secondaryElevationGreen: Color = Color(0xFF43A047),
    val secondaryElevationYellow: Color = Color(0xFFFDD835),
    val secondaryElevationOrange: Color = Color(0xFFFB8C00),
    val secondaryElevationOrangeRed: Color = Color(0xFFF4511E),
    val secondaryElevationRed: Color = Color(0xFFE53935),
    val secondaryTrackCycleway: Color = Color(0xFF2E7D32),
    val secondaryTrackSharedCycleway: Color = Color(0xFF9CCC65),
    val secondaryTrackOther: Color = Color(0xFFB0B7BE),
    val secondarySurfaceRoad: Color = Color(0xFF546E7A),
    val secondarySurfacePath: Color = Color(0xFFA1887F),
    val secondarySurfaceDamagedPath: Color = Color(0xFF6D4C41),
    val secondarySurfaceOther: Color = Color(0xFFCFD8DC),
    val secondaryStatsBlue: Color = Color(0xFF1E88E5),
    val secondaryStatsBackgroundBlue: Color = Color(0xFFE3F2FD),
    val secondaryStatsGreen: Color = Color(0xFF43A047),
    val secondaryStatsBackgroundGreen: Color = Color(0xFFE8F5E9),
    val secondaryStatsYellow: Color = Color(0xFFF9A825),
    val secondaryStatsBackgroundYellow: Color = Color(0xFFFFF8E1),
    val secondaryStatsPurple: Color = Color(0xFF8E24AA),
    val secondaryStatsBackgroundPurple: Color = Color(0xFFF3E5F5),
    val secondaryStatsPink: Color = Color(0xFFD81B60),
    val secondaryStatsBackgroundPink: Color = Color(0xFFFCE4EC),
    val secondaryStatsOrange: Color = Color(0xFFEF6C00),
    val secondaryStatsBackgroundOrange: Color = Color(0xFFFFF3E0),
    val secondaryStatsBrown: Color = Color(0xFF6D4C41),
    val secondaryStatsBackgroundBrown: Color = Color(0xFFEFEBE9),
    val secondaryChallengesPink: Color = Color(0xFFD81B60),
    val secondaryChallengesBackgroundPink: Color = Color(0xFFFCE4EC),
    val secondaryChallengesPurple: Color = Color(0xFF7E57C2),
    val secondaryChallengeBackgroundGreen: Color = Color(0xFFE8F5E9),
    val secondaryContributionsGreen: Color = Color(0xFF43A047),
    val secondaryContributionsRed: Color = Color(0xFFE53935),
    val secondaryContributionsPink: Color = Color(0xFFEC407A),
    val secondaryContributionsPeach: Color = Color(0xFFFFAB91),
    val secondaryScoreBackgroundGreen: Color = Color(0xFFE8F5E9),
    val secondaryScoreBackgroundYellow: Color = Color(0xFFFFF8E1),
    val secondaryRecommendedText: Color = Color(0xFF1565C0),
    val secondaryRecommendedBorder: Color = Color(0xFF90CAF9),
    val secondaryRecommendedBackground: Color = Color(0xFFE3F2FD),
    val secondaryJerseyTextYellow: Color = Color(0xFF8D6E00),
    val secondaryJerseyBorderYellow: Color = Color(0xFFFDD835),
    val secondaryJerseyBackgroundYellow: Color = Color(0xFFFFFDE7),
    val secondaryJerseyTextGreen: Color = Color(0xFF1B5E20),
    val secondaryJerseyBorderGreen: Color = Color(0xFF66BB6A),
    val secondaryJerseyBackgroundGreen: Color = Color(0xFFE8F5E9),
    val secondaryJerseyTextRed: Color = Color(0xFFB71C1C),
    val secondaryJerseyBorderRed: Color = Color(0xFFEF5350),
    val secondaryJerseyBackgroundRed: Color = Color(0xFFFFEBEE),
    val secondaryDifficultyEasyText: Color = Color(0xFF1B5E20),
    val secondaryDifficultyEasyBorder: Color = Color(0xFF66BB6A),
    val secondaryDifficultyEasyBackground: Color = Color(0xFFE8F5E9),
    val secondaryDifficultyMediumText: Color = Color(0xFFE65100),
    val secondaryDifficultyMediumBorder: Color = Color(0xFFFFA726),
    val secondaryDifficultyMediumBackground: Color = Color(0xFFFFF3E0),
    val secondaryDifficultyHardText: Color = Color(0xFFB71C1C),
    val secondaryDifficultyHardBorder: Color = Color(0xFFEF5350),
    val secondaryDifficultyHardBackground: Color = Color(0xFFFFEBEE),
    val easyText: Color = Color(0xFF1B5E20),
    val easyBorder: Color = Color(0xFF66BB6A),
    val easyBackground: Color = Color(0xFFE8F5E9),
    val midText: Color = Color(0xFFE65100),
    val midBorder: Color = Color(0xFFFFA726),
    val midBackground: Color = Color(0xFFFFF3E0),
    val hardText: Color = Color(0xFFB71C1C),
    val hardBorder: Color = Color(0xFFEF5350),
    val hardBackground: Color = Color(0xFFFFEBEE),
)

/**
 * The constructor defaults, unchanged. DarkNornetorColors overrides only the fields it names, so
 * every other field, including each Global colour, keeps one value in both modes. This set is also
 * LocalNornetorColors' default, which is what readers get when no NornetorTheme encloses them.
 */
val LightNornetorColors = NornetorColors()

/** Dark mode: the neutral scale turns over so that text stays readable on dark surfaces. */
val DarkNornetorColors = NornetorColors(
    primaryBlack = Color(0xFFFFFFFF),
    primaryWhite = Color(0xFF15181C),
    primaryXWhite = Color(0xFF1B1F24),
    primaryWhiteElevated = Color(0xFF23282E),
    primaryVeryDarkGray = Color(0xFFF0F2F4),
    primaryDarkGray = Color(0xFFD5DADF),
    primaryGray = Color(0xFFB0B7BE),
    primaryMediumGray = Color(0xFF9AA2AA),
    primaryLightGray = Color(0xFF4A525A),
    primaryVeryLightGray = Color(0xFF2B3137),
    primaryGrayTransparent = Color(0x99000000),
    neutralMainGrey = Color(0xFFB0B7BE),
    primaryVeryLightBlue = Color(0xFF1A2B40),
    primaryVeryLightGreen = Color(0xFF1C2E1E),
    secondaryGrey = Color(0xFF2B3137),
    secondaryEmptyView = Color(0xFF1B1F24),
    secondaryToastsLightBlue = Color(0xFF1A2B40),
    secondaryElevationBackground = Color(0xFF1A2B40),
    secondaryProgressBarBackground = Color(0xFF2B3137),
)

/** Text styles: the Material names, and the design system's own. */
@Immutable
data class NornetorTypography(
    val h6: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val subtitle1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val textSize16Medium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val textSize18SemiBold: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val bodyRegularBodyCopy: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
    val bodyBoldBodyCopy: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
)

/**
 * Spacing values provided through LocalNornetorDimensions. padding8 and margin8 hold the same 8.dp
 * under different names, and NornetorTheme provides the default instance in both light and dark
 * mode.
 */
@Immutable
data class NornetorDimensions(
    val padding8: Dp = 8.dp,
    val padding16: Dp = 16.dp,
    val margin8: Dp = 8.dp,
    val treeButtonGradientSize: Dp = 40.dp,
)

/** No spacing: a constraint margin of zero. */
val Spacing0: Dp = 0.dp

/**
 * Static locals: when a provider supplies a different value, all the content below it recomposes
 * rather than only the readers, which suits values that change only when the theme switches. Each
 * lambda's value is used only where no NornetorTheme provides one.
 */
private val LocalNornetorColors = staticCompositionLocalOf { LightNornetorColors }
/**
 * NornetorTheme provides NornetorTypography() and NornetorDimensions(), which equal these
 * defaults, so typography and dimensions are the same inside and outside the theme. Only the
 * colours differ.
 */
private val LocalNornetorTypography = staticCompositionLocalOf { NornetorTypography() }
private val LocalNornetorDimensions = staticCompositionLocalOf { NornetorDimensions() }

/**
 * darkTheme defaults to the system's dark setting; a caller can pass a fixed value to force one
 * set. content runs inside both the Nornetor provider and MaterialTheme, so it can read either.
 */
@Composable
fun NornetorTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkNornetorColors else LightNornetorColors
    val typography = NornetorTypography()
    // Material colours are taken from the chosen set, so in dark mode the turned-over names hold
    // dark values. background and surface get primaryWhite, which is 0xFF15181C there, and
    // onBackground and onSurface get primaryVeryDarkGray, which is 0xFFF0F2F4. Material slots not
    // passed here, such as onPrimary, keep darkColors' or lightColors' own defaults.
    val materialColors = if (darkTheme) {
        darkColors(
            primary = colors.primaryMainBlue,
            secondary = colors.primaryMediumGreen,
            background = colors.primaryWhite,
            surface = colors.primaryWhite,
            error = colors.secondaryError,
            onBackground = colors.primaryVeryDarkGray,
            onSurface = colors.primaryVeryDarkGray,
        )
    } else {
        // Only the light branch sets primaryVariant, to primaryDarkBlue; the dark branch keeps
        // darkColors' default for that slot.
        lightColors(
            primary = colors.primaryMainBlue,
            primaryVariant = colors.primaryDarkBlue,
            secondary = colors.primaryMediumGreen,
            background = colors.primaryWhite,
            surface = colors.primaryWhite,
            error = colors.secondaryError,
            onBackground = colors.primaryVeryDarkGray,
            onSurface = colors.primaryVeryDarkGray,
        )
    }
    // LocalNornetorTypography gets the same instance whose three styles fill Material's Typography
    // below, so Material text and nornetorTypography agree on h6, subtitle1 and button.
    CompositionLocalProvider(
        LocalNornetorColors provides colors,
        LocalNornetorTypography provides typography,
        LocalNornetorDimensions provides NornetorDimensions(),
    ) {
        // Only h6, subtitle1 and button replace Material's styles, and every other Material style
        // keeps Typography's defaults. The design system's own styles, such as textSize16Medium,
        // are reachable only through nornetorTypography.
        MaterialTheme(
            colors = materialColors,
            typography = Typography(h6 = typography.h6, subtitle1 = typography.subtitle1, button = typography.button),
            content = content,
        )
    }
}

val nornetorColors: NornetorColors
    @Composable
    @ReadOnlyComposable
    get() = LocalNornetorColors.current

// Some screens read the colours in their getter form.
@Composable
@ReadOnlyComposable
@JvmName("nornetorColorsOf")
fun getNornetorColors(): NornetorColors = LocalNornetorColors.current

val nornetorTypography: NornetorTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalNornetorTypography.current

/**
 * A second name for the same value as nornetorTypography; both read LocalNornetorTypography.
 */
val nornetorTypographies: NornetorTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalNornetorTypography.current

@Composable
@ReadOnlyComposable
@JvmName("nornetorTypographyOf")
fun getNornetorTypography(): NornetorTypography = LocalNornetorTypography.current

/**
 * Returns the NornetorDimensions provided by NornetorTheme, or the default instance outside it.
 */
val dimensions: NornetorDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalNornetorDimensions.current

/**
 * The colour at [fraction] (0 to 1) along this list of colours, blended between its two
 * neighbours. Example: with red, orange, yellow, green, 0.5 lies halfway between orange and yellow.
 */
fun List<Color>.getIntermediateColor(fraction: Float): Color {
    // A single colour has no neighbour to blend with, so it is returned whatever the fraction. An
    // empty list reaches the lines below with size - 1 equal to -1: index becomes -2 and the
    // lookup throws IndexOutOfBoundsException.
    if (size == 1) return first()
    // The clamped fraction is scaled to the number of gaps between colours. With four colours, 0.5
    // gives position 1.5, so index is 1 and the blend is 0.5 between the second and third colour.
    // A fraction of -0.2 is clamped to 0 and gives the first colour.
    val position = fraction.coerceIn(0f, 1f) * (size - 1)
    // At fraction 1 with four colours the position is 3.0, and index 3 would need a fifth colour.
    // Capping index at size - 2 keeps it at 2, and the blend of 1.0 then yields exactly the last
    // colour.
    val index = position.toInt().coerceAtMost(size - 2)
    // position - index is how far the result lies from this[index] toward this[index + 1]: 0 gives
    // the first of the pair and 1 gives the second.
    return lerp(this[index], this[index + 1], position - index)
}
