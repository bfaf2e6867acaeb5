/*
 * Turns a four-string callback into TransactionsViewModel events, with kind 0 sending a share
 * payment and any other kind a loan donation. Each branch first sets the request and then sends
 * the event that acts on it, so those two calls must stay in that order.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

internal class TransactionShareRequestHandler(
    private val viewModel: ViewModelLazy<TransactionsViewModel>,
    private val kind: Int,
) : Function4<String, String, String, String, Unit> {
    override fun invoke(
        phone: String,
        price: String,
        token: String,
        lotteryId: String,
    ) {
        when (kind) {
            0 -> {
                // The share payment request takes lotteryId first and phone second, and the token
                // comes before the price.
                viewModel.value.onEvent(
                    TransactionsEvent.OnSharePaymentRequestSet(
                        lotteryId,
                        phone,
                        token,
                        price,
                    ),
                )
                viewModel.value.onEvent(TransactionsEvent.OnSharePayment)
            }

            else -> {
                // Unlike kind 0, phone comes before lotteryId here, the operation is fixed to
                // "loan", and the last flag is always true.
                viewModel.value.onEvent(
                    TransactionsEvent.OnLoanDonationRequestSet(
                        phone,
                        lotteryId,
                        "loan",
                        token,
                        price,
                        true,
                    ),
                )
                viewModel.value.onEvent(TransactionsEvent.OnLoanDonation)
            }
        }
    }
}
