/*
 * Renders one click handler and one box content in one of two ways, chosen by a mode fixed at
 * construction. The public two-argument constructor sets mode 0, and the three-argument one sets
 * mode 1. invoke reads only these construction-time fields, so every call on an instance produces
 * the same kind of UI.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/**
 * Mode 0 draws the clickable full-size box around [content];
 * any other mode recomposes [FullScreenMediaDialog].
 */
class ClickableBoxLambda private constructor(
    val mode: Int,
    val onClick: () -> Unit,
    val content: @Composable (BoxScope.() -> Unit),
) {

    /**
     * In mode 0, invoke draws a dark-gray full-size Box that runs onClick when tapped anywhere
     * inside it.
     */
    constructor(onClick: () -> Unit, content: @Composable (BoxScope.() -> Unit)) : this(0, onClick, content)

    // The changed flags are ignored; the dialog is recomposed with fixed flags.
    constructor(changed: Int, content: @Composable (BoxScope.() -> Unit), onClick: () -> Unit) : this(1, onClick, content)

    @Composable
    operator fun invoke() {
        // Any mode other than 0 goes to the dialog branch, which gets the same onClick and
        // content.
        when (mode) {
            // Because fillMaxSize comes first, the background and the clickable area cover the
            // whole box.
            0 -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.DarkGray,
                        RectangleShape
                    )
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
                content = content
            )
            else -> FullScreenMediaDialog(onClick, content)
        }
    }
}
