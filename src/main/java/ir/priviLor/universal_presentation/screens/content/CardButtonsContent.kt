/*
 * Draws a padded column holding a bold title read from string resources, a medium gap, and then a
 * full-width row with a filled button and an outlined button. The class implements the composable
 * function type that takes a ColumnScope, so an instance can be passed where column-scoped card
 * content is expected. Each button's click goes straight to its own constructor callback. All
 * padding and gap sizes come from the shared Spacing values, converted through sdp.
 */
package ir.privilor.universal_presentation.screens.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.R

/**
 * Card content with a title and two action buttons side by side.
 */
class CardButtonsContent(
    private val spacing: Spacing,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit
) : @Composable (ColumnScope) -> Unit {

    /**
     * The columnScope argument is never read, because the body builds its own Column.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(spacing.extraLarge.sdp)
        ) {
            Text(
                text = stringResource(R.string.card_example_buttons),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // Both buttons have weight 1f, so the width left after the fixed gap is split evenly
            // between them; a 300 px row with a 20 px gap gives each button 140 px.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click callback is passed as it is, and the label is drawn by
                // contentItemLambda using the button's RowScope receiver and the current composer.
                Button(
                    onClick = onFirstAction,
                    modifier = Modifier.weight(1f),
                    content = { contentItemLambda(this, currentComposer, 6) }
                )

                Spacer(modifier = Modifier.width(spacing.extraLarge.sdp))

                OutlinedButton(
                    onClick = onSecondAction,
                    modifier = Modifier.weight(1f),
                    content = { imageItemLambda(this, currentComposer, 6) }
                )
            }
        }
    }
}
