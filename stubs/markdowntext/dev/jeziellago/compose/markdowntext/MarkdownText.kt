// Stand-in for the markdown composable library that the screens call (dev.jeziellago.compose.markdowntext),
// which no registry serves: only the member the app calls, MarkdownText, handing the rendering to Markwon
// (served). Outside code's replacement, so it lives in stubs/; the pom adds this folder to the main sources.
package dev.jeziellago.compose.markdowntext

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon
import androidx.compose.material3.LocalContentColor as ContentColor

/** Markwon renders the markdown into a TextView that takes the style's colour, size and alignment, cut at maxLines. */
@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, maxLines: Int = Int.MAX_VALUE) {
    val context = LocalContext.current
    val markwon = remember(context) { Markwon.create(context) }
    val color = style.color.takeOrElse { ContentColor.current }
    AndroidView(factory = { TextView(it) }, modifier = modifier, update = { view ->
        view.setTextColor(color.toArgb())
        view.maxLines = maxLines
        if (style.fontSize.isSp) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
        view.textAlignment = when (style.textAlign) {
            TextAlign.Center -> TextView.TEXT_ALIGNMENT_CENTER
            TextAlign.End, TextAlign.Right -> TextView.TEXT_ALIGNMENT_VIEW_END
            else -> TextView.TEXT_ALIGNMENT_VIEW_START
        }
        if (style.textAlign == TextAlign.Justify && android.os.Build.VERSION.SDK_INT >= 26) {
            view.justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        markwon.setMarkdown(view, markdown)
    })
}
