/*
 * Renders one of three Compose contents chosen by the integer case, taking untyped constructor
 * values and casting them to the types that case needs. The scope given to invoke is cast to
 * RowScope for case 0 and to ColumnScope for all other cases, so callers must pair each case with
 * a matching scope and matching values. Case 0 switches between a spinner and a label. Case 1
 * draws a cover image inside two nested tinted boxes. Every other case emits one dropdown item per
 * AiModelType entry, with a click handler built by AiContentActionHandler.
 */
package app.ui.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.aicontent.AiContentActionHandler
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.AiModelTitle
import ir.priviLor.familybank.ui.components.MainTopBarStyle
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Kind discriminator for [ComposableContentLambda]'s invoke branch.
 */
private const val CONTENT_LOGIN_BUTTON = 0
private const val CONTENT_FUND_COVER = 1

/**
 * Composable content used in three places, selected by [caseId]: the login button
 * content (progress indicator or label), the fund cover card with its image, and
 * the AI model dropdown menu items. Any other [caseId] renders the menu items.
 */
internal class ComposableContentLambda(
    private val config: Any?,
    private val style: Any?,
    private val isSelected: Boolean,
    private val label: Any?,
    private val caseId: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (caseId) {
            // In this case config must be Sizing, style must be ColorScheme and label must be
            // String; isSelected picks which child is drawn.
            CONTENT_LOGIN_BUTTON -> with(scope as RowScope) {
                val sizing = config as Sizing
                val colors = style as ColorScheme
                val text = label as String
                // The label is cast before this check, so it must be a String even when the
                // spinner is shown; the spinner's size comes from sizing.progressIndicatorSize in
                // sdp units, with a 2 sdp stroke in onPrimary.
                if (isSelected) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(sizing.progressIndicatorSize.sdp),
                        color = colors.onPrimary,
                        strokeWidth = 2.sdp,
                    )
                } else {
                    Text(text = text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
                }
            }

            // Here config must be Spacing, style must be the Coil ImageRequest used as the image
            // model, and label becomes the image's content description.
            CONTENT_FUND_COVER -> with(scope as ColumnScope) {
                val spacing = config as Spacing
                val request = style as ImageRequest
                val text = label as String
                // Colors come from the theme here because style holds the image request, not a
                // ColorScheme.
                val colors = MaterialTheme.colorScheme
                val selected = isSelected
                // The outer box draws a three-stop gradient ending in transparent. Selected uses
                // alphas 0.10 and 0.04. Unselected uses 0.06 and 0.50, so its second stop is far
                // stronger.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = if (selected) listOf(
                                    colors.primary.copy(alpha = 0.10f),
                                    colors.surfaceVariant.copy(alpha = 0.04f),
                                    Color.Transparent,
                                ) else listOf(
                                    colors.primary.copy(alpha = 0.06f),
                                    colors.surface.copy(alpha = 0.50f),
                                    Color.Transparent,
                                ),
                            ),
                        )
                        .padding(spacing.medium.sdp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The inner box clips to the theme's medium shape before painting, so its
                    // RectangleShape background still shows rounded corners. It tints with surface
                    // at 0.22 alpha when selected or surfaceVariant at 0.28 otherwise, inside the
                    // outer spacing.medium padding plus its own spacing.small padding.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(MaterialTheme.shapes.medium)
                            .background(
                                color = if (selected) colors.surface.copy(alpha = 0.22f)
                                else colors.surfaceVariant.copy(alpha = 0.28f),
                                shape = RectangleShape,
                            )
                            .padding(spacing.small.sdp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // ContentScale.Fit scales the whole image to fit inside the padded box
                        // without cropping.
                        AsyncImage(
                            model = request,
                            contentDescription = text,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }

            else -> with(scope as ColumnScope) {
                // In this case config must be the selection callback, style must be
                // MainTopBarStyle, and label must be the MutableState<Boolean> handed to each
                // item's handler.
                val onSelect = config as (AiModelType) -> Unit
                val bar = style as MainTopBarStyle
                val expanded = label as MutableState<Boolean>
                // Items follow the declaration order of AiModelType.entries, one per entry.
                AiModelType.entries.forEach { type ->
                    DropdownMenuItem(
                        text = { AiModelTitle(bar, type) },
                        onClick = remember(isSelected, onSelect, type) {
                            // The handler is remembered per isSelected, onSelect and type, so it
                            // is rebuilt only when one of those keys changes; expanded is not a
                            // key. The handler is cast to () -> Unit, so it must implement that
                            // function type.
                            AiContentActionHandler(onSelect, type, isSelected, expanded, 1) as () -> Unit
                        },
                    )
                }
            }
        }
    }
}
