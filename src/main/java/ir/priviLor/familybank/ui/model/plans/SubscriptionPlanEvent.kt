package ir.priviLor.familybank.ui.model.plans

/** What the app asks of SubscriptionPlanViewModel. */
sealed class SubscriptionPlanEvent {
    /**
     * The web gateway's return (deep link payment/result): looks up what was bought under
     * [authority] for the signed-in [token].
     */
    data class HandlePaymentResult(val token: String?, val status: String?, val authority: String?) : SubscriptionPlanEvent()
}
