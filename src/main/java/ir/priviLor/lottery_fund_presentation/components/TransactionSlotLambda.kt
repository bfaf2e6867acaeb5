/*
 * A two-argument function object that draws one of three transaction-related UIs, chosen by
 * caseIndex. p1 must be the current Composer, and p2 is never read. The constructor fields change
 * meaning between branches. scheme is a ColorScheme in case 0 but a transaction otherwise, and
 * detail is a String in case 0 but a Sizing otherwise. Case 1 and the else branch expect two
 * different Transaction classes from separate packages.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.runComposable
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.components.TransactionTag
import ir.privilor.transactions_presentaiton.components.showTransactionSurface

// caseIndex: ۰ گزینهٔ انتخابی با دایرهٔ رنگی، عنوان و توضیح؛ ۱ و ۲ بازترسیم آیتم تراکنش
class TransactionSlotLambda(
    private val caseIndex: Int,
    private val title: String,
    private val color: Color,
    private val selected: Boolean,
    private val scheme: Any,
    private val spacing: Spacing,
    private val detail: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                // This local shadows the untyped field of the same name, so the rest of case 0
                // uses the typed ColorScheme.
                val scheme = scheme as ColorScheme
                // In this branch detail holds the description shown under the title.
                val sens = detail as String
                (p1 as Composer).runComposable { Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.small.sdp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The outer circle's alpha follows selected. Selected gives a fill and border
                    // at alpha 1. Unselected gives a fill at 0.18 and a border at 0.38, so an
                    // unselected option shows as a faint ring of the same color.
                    Box(
                        modifier = Modifier
                            .size(18.sdp)
                            .clip(CircleShape)
                            .background(color.copy(alpha = if (selected) 1f else 0.18f))
                            .border(
                                width = 1.sdp,
                                color = color.copy(alpha = if (selected) 1f else 0.38f),
                                shape = CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The inner dot in onPrimary is drawn only when selected, and is centered
                        // in the 18 sdp circle by contentAlignment.
                        if (selected) {
                            Box(
                                modifier = Modifier
                                    .size(7.sdp)
                                    .clip(CircleShape)
                                    .background(scheme.onPrimary)
                            )
                        }
                    }

                    // This Column is the only weighted child of the Row. It takes all the width
                    // left after the circle, whatever the weight value is.
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.spacedBy(spacing.extraSmall.sdp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title is kept to one bold line and ends in an ellipsis if it is too
                        // long.
                        Text(
                            text = title,
                            style = MaterialTheme.typography.labelLarge,
                            color = scheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        // The description may wrap to two lines before it is cut with an ellipsis.
                        Text(
                            text = sens,
                            style = MaterialTheme.typography.labelMedium,
                            color = scheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                } }
            }
            // p1 must be the current Composer: case 1 runs its composable in it, and else passes it
            // along.
            1 -> {
                // In this branch scheme holds a transaction and detail holds the Sizing passed on
                // with it.
                val transaction = scheme as Transaction
                val sc = detail as Sizing
                (p1 as Composer).runComposable { showTransactionSurface(title, color, selected, transaction, spacing, sc) }
            }
            else -> {
                // The fully qualified name is needed because this Transaction type differs from
                // the imported one used in case 1.
                val transaction = scheme as ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
                val sc = detail as Sizing
                // Unlike case 1, TransactionTag is not wrapped in runComposable. It receives the
                // Composer and the integer 1 directly as its last two arguments.
                TransactionTag(title, color, selected, transaction, spacing, sc, p1 as Composer, 1)
            }
        }
    }
}
