/*
 * Renders the member details sheet as Compose content, with every value supplied through the
 * constructor. A scrollable column with a fade over the surface colour always shows the member
 * header. When details are absent, only a placeholder card follows. Otherwise it shows share
 * progress, bank details, the violation case list and a closing chip. onDismiss is shared by the
 * header and the chip, and case clicks go to onViolationCaseClick.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_member_details.GetMemberDetailsResponse

class MemberDetailsContent2(
    val spacing: Spacing,
    val firstName: String,
    val lastName: String,
    val nationalCode: String,
    val sizing: Sizing,
    val onDismiss: () -> Unit,
    val memberDetails: GetMemberDetailsResponse?,
    val totalFundValue: Long,
    val bankName: String?,
    val accountNumber: String?,
    val iban: String?,
    val isVerified: Boolean,
    val isRequired: Boolean,
    val fundViolationCases: List<FundViolationCaseItem>,
    val onViolationCaseClick: (String) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .fundVerticalScrollWithFade(MaterialTheme.colorScheme.surface)
                    .padding(spacing.large.sdp),
                Arrangement.spacedBy(spacing.large.sdp),
                Alignment.Start
            ) {
                MemberHeader(firstName, lastName, nationalCode, spacing, sizing, onDismiss)
                // While details are null, only the placeholder card is drawn and there is no
                // closing chip below it.
                if (memberDetails == null) {
                    SmallCard(sizing, spacing)
                } else {
                    // The share count arrives as a string. Null, unparsable and negative values
                    // all become 0: "12" gives 12, "abc" gives 0, "-3" gives 0.
                    val memberShares = memberDetails.memberShares
                    val result = memberShares?.toLongOrNull()
                    var shareCount = result ?: 0L
                    if (shareCount < 0L) {
                        shareCount = 0L
                    }
                    ShareProgressBar(spacing, sizing, shareCount, totalFundValue)
                    // Missing bank name, account number or IBAN are passed on as empty strings.
                    MemberDetailsSection(
                        spacing,
                        sizing,
                        lastName,
                        bankName.orEmpty(),
                        accountNumber.orEmpty(),
                        iban.orEmpty(),
                        nationalCode,
                        isVerified
                    )
                    TransactionList(isRequired, spacing, sizing, fundViolationCases, onViolationCaseClick)
                    // The chip reuses the same onDismiss callback as the member header.
                    ClickableChip(sizing, stringResource(2131755201), onDismiss)
                }
            }
        }
        // A @Composable () -> Unit is compiled to a (Composer, Int) -> Unit
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
