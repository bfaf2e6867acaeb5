package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundEvent

import kotlin.jvm.functions.Function1

// Applies one payment-method event to an item; caseIndex selects which event.
class PaymentMethodItemUpdater(
    private val event: UpdateLotteryFundEvent,
    private val caseIndex: Int,
) : Function1<FundPaymentMethodItem, FundPaymentMethodItem> {
    /**
     * Each case casts event to the type it expects, and any other event type throws
     * ClassCastException. Case 0 switches the item to IR_CARD and clears its identifier. Case 2
     * only clears the identifier. Any other index sets the account holder name from the event.
     */
    override fun invoke(item: FundPaymentMethodItem): FundPaymentMethodItem =
        when (caseIndex) {
            0 -> {
                val type = FundPaymentMethodType.IR_CARD.apiValue
                event as UpdateLotteryFundEvent.SetManagerCredit
                item.copy(type = type, identifier = "")
            }

            1 -> {
                event as UpdateLotteryFundEvent.SetPaymentMethodType
                throw NullPointerException()
            }

            2 -> {
                event as UpdateLotteryFundEvent.SetPaymentIdentifier
                item.copy(identifier = "")
            }

            else ->
                item.copy(
                    accountHolderName =
                        (event as UpdateLotteryFundEvent.SetPaymentAccountHolderName).paymentAccountHolderName,
                )
        }
}
