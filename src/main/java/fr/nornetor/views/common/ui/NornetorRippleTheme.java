package fr.nornetor.views.common.ui;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

/**
 * Ripple theme for Compose. It holds no state, so one shared INSTANCE is used and the constructor
 * is private.
 */
public final class NornetorRippleTheme implements RippleTheme {

    public static final NornetorRippleTheme INSTANCE = new NornetorRippleTheme();

    private NornetorRippleTheme() {
    }

    @Override
    public long defaultColor_WaAFU9c(Composer composer, int i) {
        // This group key is fixed for this call site. The group must be closed by
        // endReplaceableGroup on every path, so no early return may come before it.
        composer.startReplaceableGroup(1734927213);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1734927213, i, -1, "fr.nornetor.views.common.ui.NornetorRippleTheme.defaultColor (NornetorRippleTheme.kt:10)");
        }
        long value = NornetorThemesKt.getNornetorColors(composer, 0).getPrimaryLightGray_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return value;
    }

    @Override
    public RippleAlpha rippleAlpha(Composer composer, int i) {
        composer.startReplaceableGroup(-999608910);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-999608910, i, -1, "fr.nornetor.views.common.ui.NornetorRippleTheme.rippleAlpha (NornetorRippleTheme.kt:13)");
        }
        // Uses the default alpha for black content and treats the theme as light whenever the
        // system is not in dark mode.
        RippleAlpha rippleAlphaDefaultRippleAlpha_DxMtmZc = RippleTheme.Companion_2.defaultRippleAlpha_DxMtmZc(Color.Companion.getBlack_0d7_KjU(), !DarkThemeKt.isSystemInDarkTheme(composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return rippleAlphaDefaultRippleAlpha_DxMtmZc;
    }
}
