/*
 * Renders a paragraph in which the given substrings appear as blue underlined links that call
 * their handlers when tapped. The text is cut into plain and highlighted segments, and those
 * segments become an annotated string with a string annotation on each link. The click handler
 * maps the tapped character offset back to a segment through those annotations.
 */
package fr.nornetor.views.onboarding

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun HighlightedText(text: String, highlights: List<Highlight>, modifier: Modifier = Modifier) {
    // Holds one segment; tag, data and onClick are set only for highlighted parts.
    data class TextData(
        val text: String,
        val tag: String? = null,
        val data: String? = null,
        val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
    )

    // Each highlight is searched from where the previous one ended. For example, "Read the terms
    // and privacy" with terms then privacy gives "Read the ", terms, " and " and privacy, with no
    // tail because privacy ends at 26.
    val textData = buildList {
        if (highlights.isNotEmpty()) {
            var previousTextEnd = 0
            highlights.forEachIndexed { index, highlight ->
                val start = text.indexOf(highlight.text, previousTextEnd)
                // A highlight that is absent from the remaining text, including one listed out of
                // order, throws.
                if (start == -1) throw Exception("Highlighted text mismatch")
                add(TextData(text = text.substring(previousTextEnd, start)))
                add(
                  TextData(
                      text = highlight.text,
                      tag = highlight.text + "_TAG",
                      data = highlight.data,
                      onClick = remember(highlight) { { highlight.onClick(it.item) } }
                  )
                )
                previousTextEnd = start + highlight.text.length
                // Text after the last highlight is added only when some remains.
                if (index == highlights.lastIndex && previousTextEnd < text.length) {
                    add(TextData(text = text.substring(previousTextEnd, text.length)))
                }
            }
        } else {
            add(TextData(text))
        }
    }

    val annotatedString = buildAnnotatedString {
        textData.forEach {
            if (it.tag != null && it.data != null) {
                pushStringAnnotation(tag = it.tag, annotation = it.data)
                withStyle(
                  style = SpanStyle(
                      color = nornetorColors.primaryMainBlue,
                      fontSize = 12.sp,
                      fontWeight = FontWeight.Normal,
                      textDecoration = TextDecoration.Underline
                  )
                ) { append(it.text) }
                pop()
            } else append(it.text)
        }
    }

    ClickableText(
      modifier = modifier,
      style = TextStyle(
          color = nornetorColors.primaryMediumGray,
          fontSize = 12.sp,
          fontWeight = FontWeight.Normal,
          textAlign = TextAlign.Start,
      ),
      text = annotatedString,
      onClick = { offset ->
          textData.forEach { textData ->
              if (textData.tag != null && textData.data != null) {
                  // The tapped offset is checked against each highlighted segment's tag. A hit
                  // passes the range to onClick, which hands its item, the highlight's data, to
                  // Highlight.onClick.
                  annotatedString
                    .getStringAnnotations(textData.tag, offset, offset)
                    .firstOrNull()
                    ?.let { range -> textData.onClick?.invoke(range) }
              }
          }
      }
    )
}
