/*
 * Builds the body of the loan details dialog for Compose. The column is full-width, given a scroll
 * fade, padded, and spaced by spacing.contentPadding. The header is always emitted first. While
 * body is null, a loading section follows it. Once body is present, the balance section, the info
 * section, an optional repayment schedule, the schedule list and a close button follow in that
 * order. Most values arrive precomputed through the constructor. invoke only turns the nullable
 * fields of details and body into defaults before passing them to the section functions in
 * LoanDetailsAlertDialogKt.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt

import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core.mapper.MillisSecToDateKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.LoanDetails
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.RepaymentScheduleItem

/**
 * body alone decides between the loading and loaded layouts. details may be null even when body is
 * not, in which case every field read from it falls back to its default. computedBalance is passed
 * to both the balance and info sections.
 */
class LoanDetailsContentLambda(
    val spacing: Spacing,
    val title: String,
    val subtitle: String,
    val reference: String,
    val fallbackApprovedAmount: Long,
    val sizing: Sizing,
    val onClose: Function0<Unit>,
    val body: GetLoanDetailsResponse?,
    val expanded: Boolean,
    val computedBalance: Long,
    val repaidOrAllocated: Long,
    val remainingPrincipal: Long,
    val details: LoanDetails?,
    val loanAmount: Long,
    val totalInstallments: Int,
    val isPaidOff: Boolean,
    val totalPaid: Long,
    val allSchedule: List<RepaymentScheduleItem>,
    val onItemClick: Function1<String, Unit>
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 an Int. The content is emitted only when composer.F returns
     * true for the change mask; otherwise composer.x runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val fillWidth = SizeKt.f(Modifier, 1.0f)
            // The fade receives a value read from MaterialTheme.a(composer) together with the
            // full-width modifier; the padding is applied on top of the faded modifier.
            val faded = FundScrollFadeModifierKt.scrollFade(MaterialTheme.a(composer).p, fillWidth)
            val padded = PaddingKt.f(faded, SdpHelperKt.a(spacing.contentPadding, composer))
            // spacing.contentPadding is passed to Arrangement.g here as well as to the padding
            // above, so one value controls both the inset and the gap between sections.
            val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.g(SdpHelperKt.a(spacing.contentPadding, composer)),
                Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.I()
            val localMap: PersistentCompositionLocalMap = composer.C()
            val materialized = ComposedModifierKt.d(composer, padded)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.D()
            }
            Updater.a(composer, policy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // Keep the node's composite key hash in sync
            if (composer.n() || composer.g() != compositeKeyHash) {
                ComposeUtils.withKeyComposer(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materialized, ComposeUiNode.Companion.d)
            // The header is emitted before the body check, so title, subtitle, reference and the
            // close action stay visible while loading. fallbackApprovedAmount is used only here.
            LoanDetailsAlertDialogKt.loanDetailsHeader(title, subtitle, reference, fallbackApprovedAmount, spacing, sizing,
                onClose, composer, 0)
            val body = this.body
            // Each branch calls composer.O with its own constant before its sections, and each has
            // its own matching composer.G call.
            if (body == null) {
                composer.O(403417146)
                LoanDetailsAlertDialogKt.loanDetailsLoadingContent(0, composer, sizing, spacing)
                composer.G()
            } else {
                composer.O(403712421)
                LoanDetailsAlertDialogKt.loanBalanceSection(expanded, spacing, sizing, computedBalance, repaidOrAllocated,
                    remainingPrincipal, composer, 0)
                val details = this.details
                // A missing fund name, transaction number or date becomes an empty string. The
                // date is converted by millisSecToDate only when it is non-null.
                val fundName = details?.fundName ?: ""
                val transactionNumber = details?.transactionNumber?.toString() ?: ""
                val date = details?.date?.let { MillisSecToDateKt.millisSecToDate(it) } ?: ""
                LoanDetailsAlertDialogKt.loanInfoSection(spacing, sizing, fundName, subtitle, reference, loanAmount,
                    totalInstallments, isPaidOff, totalPaid, computedBalance, transactionNumber, date, composer, 0)
                // repaymentScheduleEnabled is compared with true, so both null and false skip the
                // schedule section, as does a null details.
                if (details != null && details.repaymentScheduleEnabled == true) {
                    composer.O(404980135)
                    val termCode = details.repaymentTermCode ?: ""
                    // Missing values get defaults: 30 interval days, 0 for overdue days and for
                    // both payment counts, and empty strings for term code and status. finalDueAt,
                    // nextPaymentDueAt and daysUntilNextPayment are passed on as they are,
                    // possibly null.
                    val intervalDays = details.repaymentIntervalDays ?: 30
                    val finalDueAt = details.finalDueAt
                    val nextPaymentDueAt = details.nextPaymentDueAt
                    val scheduleStatus = details.repaymentScheduleStatus ?: ""
                    val daysUntilNextPayment = details.daysUntilNextPayment
                    val overdueDays = details.overdueDays ?: 0
                    val scheduledPaymentCount = details.scheduledPaymentCount ?: 0
                    val coveredPaymentCount = details.coveredPaymentCount ?: 0
                    // Schedule items come from body, not details; a null list becomes empty.
                    val scheduleItems: List<RepaymentScheduleItem> = body.repaymentScheduleItems ?: emptyList()
                    // Timezone and calendar system prefer the value on details and fall back to
                    // the one on body. For example, a null repaymentTimezone yields body.timezone.
                    val timezone = details.repaymentTimezone ?: body.timezone
                    val calendarSystem = details.repaymentCalendarSystem
                    LoanDetailsAlertDialogKt.repaymentScheduleSection(expanded, spacing, sizing, termCode, intervalDays,
                        finalDueAt, nextPaymentDueAt, scheduleStatus, daysUntilNextPayment, overdueDays,
                        scheduledPaymentCount, coveredPaymentCount, scheduleItems, timezone,
                        calendarSystem ?: body.repaymentCalendarSystem, composer, 0)
                } else {
                    composer.O(395519865)
                }
                composer.G()
                // The list is built from the constructor's allSchedule, not from body's
                // scheduleItems. It is shown whether or not the repayment schedule is enabled.
                LoanDetailsAlertDialogKt.scheduleListSection(expanded, spacing, sizing, allSchedule, onItemClick, composer, 0)
                // The close button reuses the header's onClose, so both controls trigger the same
                // callback.
                LoanDetailsAlertDialogKt.dialogCloseButton(0, composer, sizing, StringResources_androidKt.a(2131755201, composer),
                    onClose)
                composer.G()
            }
            composer.M()
        } else {
            composer.x()
        }
        return Unit
    }
}
