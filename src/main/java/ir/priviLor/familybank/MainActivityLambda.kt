/*
 * Runs one of three actions picked by mode when invoked as a no-argument callback. The owner and
 * dependency fields are typed as Any and cast inside each branch, so the caller must pair them
 * with the mode; a wrong pairing throws ClassCastException at invoke time. Mode 0 clears a Boolean
 * state and resets transaction details, and mode 1 maps a stored content-type name to a
 * subscription alert. Every other mode counts payment-recovery misses in shared preferences and
 * clears the stored attempt on the second miss.
 */
package ir.priviLor.familybank

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.util.payment.MarketPaymentAttemptStore
import ir.privilor.core.util.ServiceType
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.universal_domain.model.response.Content

class MainActivityLambda(
    val mode: Int,
    val owner: Any, // MutableState (0, 1) or MainActivity (2)
    val dependency: Any // ViewModelLazy (0, 1) or MarketPurchaseRequest (2)
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // 0: Reset transaction details
            0 -> {
                // The state flag is set to false before the reset event is sent, so the flag is
                // already false when the view model handles the event.
                with(owner as MutableState<Boolean>) { value = false }
                // dependency is the ViewModelLazy for TransactionsViewModel
                ((dependency as ViewModelLazy<*>).value as TransactionsViewModel)
                    .onEvent(TransactionsEvent.OnResetTransactionDetailsResponse)
            }

            // 1: Subscription alerts
            1 -> {
                // dependency is the ViewModelLazy for MainScreenViewModel
                val vm = dependency as ViewModelLazy<*>
                // owner holds the name of the selected content type
                val target = (owner as MutableState<String?>).value

                // The match is an exact, case-sensitive comparison with the enum entry names; a
                // null or unknown name gives null, which falls into the else branch and sends
                // nothing.
                val parsed = Content.ContentType.entries.firstOrNull { it.name == target }
                when (parsed) {
                    Content.ContentType.LIMITED -> (vm.value as MainScreenViewModel).onEvent(
                        MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.CONTENT_LIMITED)
                    )

                    Content.ContentType.PREMIUM -> (vm.value as MainScreenViewModel).onEvent(
                        MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.CONTENT_PREMIUM)
                    )

                    else -> Unit
                }
            }

            // 2: Clear payment attempt
            else -> {
                // Any mode other than 0 and 1 reaches this branch, so that caller must pass a
                // MainActivity and a MarketPurchaseRequest.
                val activity = owner as MainActivity
                val request = dependency as MarketPurchaseRequest
                // The stored id and the miss counter are read and written directly here, while
                // clearing the attempt is delegated to MarketPaymentAttemptStore.
                val prefs = activity.applicationContext.getSharedPreferences(
                    "market_payment_attempt_v2",
                    Context.MODE_PRIVATE
                )

                // If the stored ID still matches the current request
                if (prefs.getString("payment_id", null) == request.paymentId) {
                    // A missing counter reads as 0, so the first matching call computes 1 and the
                    // second computes 2; a different or absent stored id skips the counter
                    // entirely.
                    val misses = prefs.getInt("recovery_misses", 0) + 1
                    // Worked case: with no counter stored, the first call stores 1 through an
                    // asynchronous apply(), and the next call sees 1 + 1 = 2 and clears the
                    // attempt instead.
                    if (misses >= 2) {
                        // Clear the stored attempt after two misses
                        MarketPaymentAttemptStore.clearPaymentAttempt(activity, request.paymentId)
                    } else {
                        // Increment miss counter
                        prefs.edit().putInt("recovery_misses", misses).apply()
                    }
                }
            }
        }
    }
}
