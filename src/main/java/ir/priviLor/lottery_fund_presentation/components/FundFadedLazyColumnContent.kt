/*
 * Fills a lazy list with the loan form and the loan list, in a fixed order. First come the fee
 * preview header and the amount input. A retry-related item follows only when retryCount is
 * positive, then the action chip and the loan list header. Last comes either an empty-state item
 * or one card per loan. The shared MutableState objects are handed down unchanged, so every card
 * reads and writes the same selection, expansion and dialog state.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency

/**
 * Adds the items to whichever LazyListScope calls it. Most arguments are simply forwarded to the
 * child items.
 */
fun LazyListScope.FundFadedLazyColumnContent(
    retryCount: Int,
    loans: List<Any>,
    amount: String,
    currency: FundCurrency,
    minAmount: Long,
    maxAmount: Long,
    onAmountChange: (String) -> Unit,
    errorText: String,
    focusManager: FocusManager,
    selectionState: MutableState<*>,
    expandedState: MutableState<*>,
    showLoading: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    serviceStatus: ServiceStatus,
    onSaveClick: () -> Unit,
    isReadOnly: Boolean,
    onCollapseClick: () -> Unit,
    onRetry: () -> Unit,
    loanDialogState: MutableState<*>,
    loanActionState: MutableState<*>,
    loanResultState: MutableState<*>,
) {
    // The single items carry no keys, so they are identified by position. Adding or removing the
    // retry item moves every later item by one.
    item {
        LoanFeePreviewHeader(
            amount = amount,
            currency = currency,
            minAmount = minAmount,
            maxAmount = maxAmount
        )
    }
    item {
        FundInputItemContent(
            amount = amount,
            currency = currency,
            onAmountChange = onAmountChange,
            errorText = errorText,
            focusManager = focusManager,
        )
    }
    // When retryCount is zero or negative this item is left out altogether, and the action chip
    // follows the input directly.
    if (retryCount > 0) {
        item {
            ItemKeyMapper(
                amount = amount,
                currency = currency,
                retryCount = retryCount,
                selectionState = selectionState
            )
        }
    }
    item {
        ActionChipContent(
            expandedState = expandedState
        )
    }
    item {
        LoanListHeader(
            loans = loans,
            showLoading = showLoading
        )
    }
    // An empty list shows the placeholder item. The header above is still shown and still receives
    // showLoading.
    if (loans.isEmpty()) {
        item {
            LoanEmptyContent()
        }
    }
    else {
        // Each loan acts as its own key. This keeps a card's state and scroll position tied to
        // that loan when the list changes, but it requires every loan in the list to be distinct.
        items(
            items = loans,
            key = { item -> item }
        ) { loan ->
            LoanAmountCard(
                loan = loan,
                spacing = spacing,
                sizing = sizing,
                showLoading = showLoading,
                serviceStatus = serviceStatus,
                expandedState = expandedState,
                onSaveClick = onSaveClick,
                isReadOnly = isReadOnly,
                onCollapseClick = onCollapseClick,
                onRetry = onRetry,
                selectionState = selectionState,
                loanDialogState = loanDialogState,
                loanActionState = loanActionState,
                loanResultState = loanResultState,
            )
        }
    }
}
