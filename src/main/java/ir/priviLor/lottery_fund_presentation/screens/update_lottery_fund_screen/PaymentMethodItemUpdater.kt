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
     * ClassCastException. Case 0 makes the item an IR_CARD holding the manager's card. Cases 1
     * and 2 set the type and the identifier from the event. Any other index sets the account holder
     * name from the event.
     */
    override fun invoke(item: FundPaymentMethodItem): FundPaymentMethodItem =
        when (caseIndex) {
            0 -> {
                val type = FundPaymentMethodType.IR_CARD.apiValue
                event as UpdateLotteryFundEvent.SetManagerCredit
                item.copy(type = type, identifier = event.managerCredit)
            }

            1 -> {
                event as UpdateLotteryFundEvent.SetPaymentMethodType
                item.copy(type = event.type)
            }

            2 -> {
                event as UpdateLotteryFundEvent.SetPaymentIdentifier
                item.copy(identifier = event.identifier)
            }

            else ->
                item.copy(
                    accountHolderName =
                        (event as UpdateLotteryFundEvent.SetPaymentAccountHolderName).paymentAccountHolderName,
                )
        }
}
