/*
 * Packs the arguments for one of three dialog bodies into shared slots and renders that body when
 * invoked with a composer. Each constructor fixes kind and fills the slots in its own order.
 * invoke switches on kind and casts the slots back, drawing a fund overview column for kind 0,
 * delegating to TransactionsRequestsPager for kind 1 and to ChatDatedSection otherwise. The casts
 * hold only because kind and the slots are always set together by the same constructor.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialogKt
import ir.privilor.messages_presantation.components.ChatDatedSectionKt
import kotlin.jvm.functions.Function2

// Shared content lambda; the constructor used decides which content kind is rendered.
class DialogBodyLambda : Function2<Composer, Int, Unit> {
    /**
     * Fixed by whichever constructor ran, and read only by invoke to decide how first and second
     * must be cast.
     */
    private val kind: Int
    private var firstValue: Int = 0
    private var secondValue: Int = 0
    private var thirdValue: Int = 0
    /**
     * Untyped slots whose real types depend on kind: Spacing and String for 0, an (Int) -> Unit
     * callback and a Modifier for 1, and two Strings for 2.
     */
    private var first: Any? = null
    private var second: Any? = null

    constructor(
        spacing: Spacing,
        participantsLabel: String,
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
    ) {
        kind = 0
        this.first = spacing
        this.second = participantsLabel
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
    }

    /**
     * The changed argument is accepted but not stored; invoke supplies its own flags for this
     * body.
     */
    constructor(
        pendingTransactionsSize: Int,
        contribution: Int,
        percentGain: Int,
        rejectTransaction: (Int) -> Unit,
        modifier: Modifier,
        changed: Int,
    ) {
        kind = 1
        firstValue = pendingTransactionsSize
        secondValue = contribution
        thirdValue = percentGain
        first = rejectTransaction
        second = modifier
    }

    /**
     * memberLabel lands in second and membersLabel in first. Because invoke reads second before
     * first, ChatDatedSection still receives them in parameter order.
     */
    constructor(
        memberCount: Int,
        memberLabel: String,
        membersLabel: String,
        member: Int,
        members: Int,
    ) {
        kind = 2
        firstValue = memberCount
        second = memberLabel
        first = membersLabel
        secondValue = member
        thirdValue = members
    }

    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val spacing = first as Spacing
                val participantsLabel = second as String
                // Overview column: the participants label on top, then the member counts side by
                // side, then total contributions. For example, firstValue 5000, secondValue 8 and
                // thirdValue 10 show a total of 8, a max of 10 and contributions of 5000.
                Column(
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.medium.sdp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ExportFundAlertDialogKt.LabeledValue(
                        384,
                        composer,
                        Modifier.fillMaxWidth(1.0f),
                        stringResource(R.string.over_view),
                        participantsLabel,
                    )
                    // The two equal weights split the row in half between the total and the
                    // maximum member counts.
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        ExportFundAlertDialogKt.LabeledValue(
                            0,
                            composer,
                            Modifier.weight(1.0f, true),
                            stringResource(R.string.total_member),
                            secondValue.toString(),
                        )
                        ExportFundAlertDialogKt.LabeledValue(
                            0,
                            composer,
                            Modifier.weight(1.0f, true),
                            stringResource(R.string.max_member),
                            thirdValue.toString(),
                        )
                    }
                    ExportFundAlertDialogKt.LabeledValue(
                        384,
                        composer,
                        Modifier.fillMaxWidth(1.0f),
                        stringResource(R.string.fund_total_contributions),
                        firstValue.toString(),
                    )
                }
            }
            // Forwards the three counts, the reject callback and the modifier unchanged, passing
            // its own change flags rather than invoke's changed.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                TransactionsRequestsListAlertDialogKt.TransactionsRequestsPager(
                    firstValue, secondValue, thirdValue,
                    first as (Int) -> Unit, second as Modifier,
                    composer, updateChangedFlags(1),
                )
            }
            else -> {
                ChatDatedSectionKt.ChatDatedSection(
                    firstValue, second as String, first as String, secondValue, composer,
                    updateChangedFlags(thirdValue or 1),
                )
            }
        }
    }
}
