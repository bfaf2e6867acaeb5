package ir.priviLor.familybank.ui.model.plans

/** State of the subscription plans; purchasedResult is the purchase result dialog's, null while none shows. */
data class SubscriptionPlanState(
    val purchasedResult: PurchasedSubscriptionResultAlertState? = null,
)
