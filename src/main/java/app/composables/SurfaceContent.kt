package app.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/** The trailing surface's content of a [ListItemRow] (variant 1): the row's count, such as a service's limit. */
class SurfaceContent(private val spacing: Spacing, private val count: Int, @Suppress("unused") private val variant: Int) {
    @Composable
    operator fun invoke() {
        Text(count.toString(), Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp),
            style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
    }
}
