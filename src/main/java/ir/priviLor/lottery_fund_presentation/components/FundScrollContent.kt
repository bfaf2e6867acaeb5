/*
 * Lays out the loan donation screen as a fixed top section above a scrolling lazy list. The top
 * section holds the titled header with the collapse action and the service status message. These
 * stay in place while the list below scrolls. The list gets padding and spacing from the Spacing
 * values, and its items come from FundFadedLazyColumnContent. Every argument except title and
 * description is passed on to the list or to its items.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency

/**
 * Most of these parameters are not used here and only pass through to the list content.
 */
@Composable
fun FundScrollContent(
    title: String,
    description: String,
    onCollapseClick: () -> Unit,
    serviceStatus: ServiceStatus,
    spacing: Spacing,
    amount: String,
    currency: FundCurrency,
    minAmount: Long,
    maxAmount: Long,
    onAmountChange: (String) -> Unit,
    errorText: String,
    focusManager: FocusManager,
    retryCount: Int,
    selectionState: MutableState<*>,
    expandedState: MutableState<*>,
    loans: List<Any>,
    showLoading: Boolean,
    sizing: Sizing,
    onSaveClick: () -> Unit,
    isReadOnly: Boolean,
    onRetry: () -> Unit,
    loanDialogState: MutableState<*>,
    loanActionState: MutableState<*>,
    loanResultState: MutableState<*>,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This is placed first, so the title, description and collapse action remain visible above
        // the list.
        LoanDonationAlertDialogFooter(
            title = title,
            description = description,
            onCollapseClick = onCollapseClick,
        )
        // The same serviceStatus is shown here and also passed to every loan card below.
        ServiceAccessStatusMessage(
            serviceStatus = serviceStatus,
        )

        // weight(1f, fill = false) lets the list take the height the top section leaves free
        // without growing past its items. The padding is inside the scrolling area, so it scrolls
        // together with the items.
        FundFadedLazyColumn(
            surfaceColor = MaterialTheme.colorScheme.surface,
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            contentPadding = PaddingValues(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.extraLarge.sdp
            ),
            verticalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp)
        ) {
            // onCollapseClick is used twice: it reaches the header above and also each loan card
            // through this content.
            FundFadedLazyColumnContent(
                retryCount = retryCount,
                loans = loans,
                amount = amount,
                currency = currency,
                minAmount = minAmount,
                maxAmount = maxAmount,
                onAmountChange = onAmountChange,
                errorText = errorText,
                focusManager = focusManager,
                selectionState = selectionState,
                expandedState = expandedState,
                showLoading = showLoading,
                spacing = spacing,
                sizing = sizing,
                serviceStatus = serviceStatus,
                onSaveClick = onSaveClick,
                isReadOnly = isReadOnly,
                onCollapseClick = onCollapseClick,
                onRetry = onRetry,
                loanDialogState = loanDialogState,
                loanActionState = loanActionState,
                loanResultState = loanResultState,
            )
        }
    }
}
