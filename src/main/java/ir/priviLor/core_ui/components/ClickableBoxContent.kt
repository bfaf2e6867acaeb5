/*
 * Shows a dialog centred on a full-screen, 40% black scrim. The scrim is clickable through
 * interactionSource without any ripple and calls onClick when enabled. The dialog gets its own
 * contentInteractionSource, so the two areas track presses separately. Inside the scrim, isLtr
 * forces the layout direction. All remaining fields are passed unchanged to
 * BaseInfoAlertDialogLambda, which is built and invoked on each composition.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Every input is a constructor field, so invoke takes no arguments and the caller must supply
 * everything up front.
 */
class ClickableBoxContent(
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val isLtr: Boolean,
    private val contentInteractionSource: MutableInteractionSource,
    private val title: String,
    private val subtitle: String,
    private val icon: Painter,
    private val contentDescription: String,
    private val tag: String,
    private val isSelected: Boolean,
    private val isChecked: Boolean,
    private val isHighlighted: Boolean,
    private val isPressed: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val styleIndex: Int,
    private val isVisible: Boolean,
    private val suffix: String,
    private val isExpanded: Boolean,
    private val onValueChange: (Any) -> Unit,
    private val onLongClick: () -> Unit,
    private val onDoubleClick: () -> Unit,
) {
    /**
     * Must run in a composable context. The Box fills only the space its parent gives it, so the
     * scrim covers no more than that area.
     */
    @Composable
    operator fun invoke() {
        // Dimmed full-screen overlay that consumes clicks
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick,
                )
                .background(Color.Black.copy(alpha = 0.4f), shape = RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Overrides the inherited direction only for the dialog subtree. Start and end inside
            // the dialog follow isLtr, while the scrim itself is unaffected.
            CompositionLocalProvider(
                LocalLayoutDirection provides if (isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl,
            ) {
                // The trailing () invokes the object right after it is constructed, so each
                // recomposition creates a new instance.
                BaseInfoAlertDialogLambda(
                    interactionSource = contentInteractionSource,
                    title = title,
                    subtitle = subtitle,
                    icon = icon,
                    contentDescription = contentDescription,
                    tag = tag,
                    isSelected = isSelected,
                    isChecked = isChecked,
                    isHighlighted = isHighlighted,
                    isPressed = isPressed,
                    maxLines = maxLines,
                    minLines = minLines,
                    styleIndex = styleIndex,
                    isVisible = isVisible,
                    suffix = suffix,
                    isExpanded = isExpanded,
                    onValueChange = onValueChange,
                    onLongClick = onLongClick,
                    onDoubleClick = onDoubleClick,
                )()
            }
        }
    }
}
