/*
 * Draws a padded form section, a header built from the label and hint followed by content supplied
 * by the caller, stacked in a column with small even gaps. The kind value picks how the content
 * lambda is invoked, so the lambda passed in must match the kind it is paired with.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundFormSectionHeader

@Suppress("unused")
private class FormSectionContent2(
    private val spacing: Spacing,
    private val label: String,
    private val hint: String,
    private val content: ComposableLambda,
    private val kind: Int,
) {
    /**
     * Both branches build the same padded column and header; they differ only in the arguments
     * handed to content.
     */
    @Composable
    operator fun invoke() {
        // Kind 0 takes plain content; any other kind takes content that receives the column scope
        if (kind == 0) {
            Column(
                modifier = Modifier.padding(spacing.extraLarge.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            ) {
                FundFormSectionHeader(
                    title = label,
                    description = hint,
                )
                // The current composer is passed so the content composes into the same composition
                // as the section around it.
                content(currentComposer, 0)
            }
        } else {
            Column(
                modifier = Modifier.padding(spacing.extraLarge.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            ) {
                FundFormSectionHeader(
                    title = label,
                    description = hint,
                )
                // Here this is the column scope, which lets the content use column-only modifiers
                // such as weight.
                content(this, currentComposer, 6)
            }
        }
    }
}
