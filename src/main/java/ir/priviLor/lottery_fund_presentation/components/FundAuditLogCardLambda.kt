/*
 * Draws the audit log card in two nested steps chosen by kind. Kind 0 lays out a bounded Surface
 * and, inside it, builds a kind 1 instance with the same fields. Kind 1 fills the card with a
 * header and one body state read from FundAuditLogAlertModel. The two public constructors differ
 * only in parameter order, and that order alone picks the kind. The body is a loading view, an
 * error message with retry, an empty message, or a faded lazy list built by
 * FundAuditLogListBuilder.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundAuditLogAlertModel

class FundAuditLogCardLambda private constructor(
    val kind: Int,
    val sizing: Sizing,
    val maxHeight: Float,
    val spacing: Spacing,
    val title: String,
    val model: FundAuditLogAlertModel
) {
    constructor(sizing: Sizing, maxHeight: Float, spacing: Spacing, title: String, model: FundAuditLogAlertModel) :
        this(0, sizing, maxHeight, spacing, title, model)

    constructor(maxHeight: Float, spacing: Spacing, title: String, model: FundAuditLogAlertModel, sizing: Sizing) :
        this(1, sizing, maxHeight, spacing, title, model)

    // Kind 0 draws the card surface, kind 1 its content column
    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                // Width is 92% of the available space, capped at 420 sdp. Height is capped at
                // maxHeight, which Dp(maxHeight) treats as dp units.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(0.92F)
                        .widthIn(max = 420.sdp)
                        .heightIn(max = Dp(maxHeight)),
                    shape = MaterialTheme.shapes.extraLarge,
                    color = MaterialTheme.colorScheme.surface,
                    tonalElevation = 5.sdp,
                    shadowElevation = 16.sdp,
                    border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3F))
                ) {
                    // Re-enters this class as kind 1, so the content column reuses the same
                    // maxHeight cap inside the surface.
                    FundAuditLogCardLambda(maxHeight, spacing, title, model, sizing).invoke()
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = Dp(maxHeight))
                        .padding(spacing.large.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)
                ) {
                    FundAuditLogHeader(title, model.totalCount, spacing, sizing, model.onDismiss)

                    // Branch order matters. Loading wins over everything, so the retry message
                    // appears only after loading ends. The error message needs both an empty list
                    // and hasError. When items are present, an error is shown instead by the list
                    // footer.
                    if (model.isLoading) {
                        FundAuditLogLoading(spacing, sizing)
                    } else if (model.items.isEmpty() && model.hasError) {
                        FundAuditLogMessage(
                            stringResource(R.string.lottery_fund_notifications_empty),
                            stringResource(R.string.lottery_fund_notifications_retry_hint),
                            true,
                            spacing,
                            sizing,
                            model.onRetry
                        )
                    } else if (model.items.isEmpty()) {
                        FundAuditLogMessage(
                            stringResource(R.string.lottery_fund_audit_empty),
                            null,
                            false,
                            spacing,
                            sizing,
                            null
                        )
                    } else {
                        // Keying remember on model, spacing and sizing keeps one builder instance
                        // across recompositions until one of them changes. This gives the lazy
                        // list a stable content lambda.
                        val listContent = remember(model, spacing, sizing) {
                            FundAuditLogListBuilder(model, spacing, sizing)
                        }
                        FundFadedLazyColumn(
                            MaterialTheme.colorScheme.surface,
                            Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = false),
                            contentPadding = PaddingValues(bottom = spacing.medium.sdp),
                            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                            content = listContent
                        )
                    }
                }
            }
        }
    }

}
