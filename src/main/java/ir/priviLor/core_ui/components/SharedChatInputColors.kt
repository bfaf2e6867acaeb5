/*
 * Holds the container, border and send-button colours as one immutable value; data-class equality
 * lets Compose skip unchanged instances.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SharedChatInputColors(
    val containerColor: Color,
    val borderColor: Color,
    val sendButtonColor: Color,
)
