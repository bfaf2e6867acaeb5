package app.contentlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.components.content.`ComposableSingletons$LimitedContentCardKt`

/**
 * Column body of a limited-content card: a markdown preview cut to height and maxLines with a fade
 * into highlightColor, a lock row with two texts, then a button that runs onClick. Every size
 * comes from spacing, scaled to sdp.
 */
class LimitedContentCardContent(
    val spacing: Spacing,
    val height: Float,
    val highlightColor: Long,
    val textStyle: TextStyle,
    val text: String,
    val maxLines: Int,
    val onClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A composable lambda compiles to a (Composer, Int) function, so the body runs in the caller's
        // composition (it needs no column scope of its own: it draws one column).
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private val body: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        run {
            val spacing = this.spacing
            val large = spacing.large
            val small = spacing.small
            val medium = spacing.medium
            val outerPadding = large.sdp
            val companion = Modifier
            val columnModifier = companion.padding(outerPadding)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start

            // Outer column: text preview, then the locked-content row and the button
            Column(columnModifier, verticalArrangement, horizontalAlignment) {

            // Full width but a fixed height, so a longer preview is cut off and the fade covers
            // its lower part.
            val textModifier = companion.fillMaxWidth(1.0f).height(height.dp)
            val fadeColor = highlightColor
            // The fade is built again only when highlightColor changes, so an unchanged
            // highlightColor keeps the same draw lambda. LimitedCardDrawer's kind 0 (out of the build) drew it:
            // the content, then a gradient from transparent to fadeColor over its lower 40%.
            val drawer: androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit = remember(fadeColor) {
                {
                    drawContent()
                    val transparent = Color.Transparent
                    val colors = listOf(transparent, transparent, Color(fadeColor.toULong()))
                    drawRect(Brush.verticalGradient(colors, size.height * 0.6f, size.height))
                }
            }
            val fadedModifier = textModifier.drawWithContent(drawer)
            val style = textStyle.copy(textAlign = TextAlign.Justify)
            // maxLines and height both bound the preview, and whichever is reached first decides
            // where the text stops.
            MarkdownText(markdown = text, modifier = fadedModifier, maxLines = maxLines, style = style)
            Spacer(companion.height(large.sdp))

            // Row with the lock icon and the explanation texts
            val rowModifier = companion.fillMaxWidth(1.0f).background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(medium.sdp)
            Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
            val lockIcon = Icons.Filled.Lock
            // The icon description uses the same string resource as the title in the text column.
            val lockDescription = stringResource(2131755455)
            val iconTint = MaterialTheme.colorScheme.primary
            Icon(lockIcon, lockDescription, companion.size(spacing.iconSize.sdp), iconTint)
            Spacer(companion.width(medium.sdp))

            val textColumnModifier = companion.weight(1.0f, true)
            Column(textColumnModifier, verticalArrangement, horizontalAlignment) {
            // Same resource as lockDescription, shown here as visible text.
            val title = stringResource(2131755455)
            val titleStyle = MaterialTheme.typography.titleSmall
            val titleWeight = FontWeight.Bold
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontWeight = titleWeight, style = titleStyle)
            val description = stringResource(2131755453)
            val descriptionStyle = MaterialTheme.typography.bodySmall
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = descriptionStyle)
            }
            }

            // Small gap between the lock row and the button.
            Spacer(companion.height(small.sdp))
            val buttonShape = MaterialTheme.shapes.small
            val horizontalPadding = large.sdp
            val verticalPadding = small.sdp
            // Order is start, top, end, bottom: large on both sides and small above and below.
            val buttonPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // onClick is passed through unchanged. The button content comes from the shared
            // ComposableSingletons lambda, so no label is built here.
            Button(onClick, shape = buttonShape, contentPadding = buttonPadding,
                content = `ComposableSingletons$LimitedContentCardKt`.a)
            }
        }
    }
}
