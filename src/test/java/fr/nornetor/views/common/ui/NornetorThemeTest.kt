package fr.nornetor.views.common.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import fr.nornetor.views.common.charty.bar.BarChart
import fr.nornetor.views.common.charty.bar.model.BarData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Keeps the rounded rectangles drawn on it (the bars), with their paint colour. */
private class RecordingCanvas(bitmap: Bitmap) : Canvas(bitmap) {
    val roundRects = mutableListOf<Pair<RectF, Int>>()

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
        roundRects += RectF(left, top, right, bottom) to paint.color
        super.drawRoundRect(left, top, right, bottom, rx, ry, paint)
    }
}

@RunWith(RobolectricTestRunner::class)
class NornetorThemeTest {

    private fun activity(): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun composeRoot(activity: ComponentActivity): View {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return (content.getChildAt(0) as ViewGroup).getChildAt(0)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    @Test
    fun sharedButtonShowsItsTextUnderTheTheme() {
        val activity = activity()
        activity.setContent {
            NornetorTheme {
                ButtonPrimary(text = "Valider", onClickButton = {})
            }
        }
        val root = composeRoot(activity) as RootForTest
        assertTrue(texts(root.semanticsOwner.unmergedRootSemanticsNode).contains("Valider"))
    }

    @Test
    fun darkThemeHandsTheDarkColoursToComposables() {
        val activity = activity()
        var seen: NornetorColors? = null
        activity.setContent {
            NornetorTheme(darkTheme = true) {
                seen = nornetorColors
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(DarkNornetorColors.primaryWhite, seen?.primaryWhite)
        // The "Global" colours keep their light value in dark mode.
        assertEquals(LightNornetorColors.primaryWhiteGlobal, seen?.primaryWhiteGlobal)
    }

    @Test
    fun barChartDrawsOneBarPerValueScaledToTheLargest() {
        val activity = activity()
        val bars = listOf(BarData("L", 50f), BarData("M", 100f), BarData("M", 25f))
        activity.setContent {
            NornetorTheme {
                BarChart(
                    data = bars,
                    color = Color.Green,
                    onBarClick = {},
                    modifier = Modifier.size(300.dp, 200.dp),
                )
            }
        }
        val root = composeRoot(activity)
        val canvas = RecordingCanvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        root.draw(canvas)

        val heights = canvas.roundRects.filter { it.second == Color.Green.toArgb() }.map { it.first.height() }
        assertEquals(3, heights.size)
        assertEquals(root.height.toFloat(), heights[1], 1f)
        assertEquals(heights[1] / 2f, heights[0], 1f)
        assertEquals(heights[1] / 4f, heights[2], 1f)
    }
}
