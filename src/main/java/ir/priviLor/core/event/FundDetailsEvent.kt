package ir.privilor.core.event

/**
 * EventBus: a fund's settings changed, so the screens showing it reload.
 */
sealed class FundDetailsEvent {
    data class ReloadDetails(val token: String, val id: String, val userPhone: String) : FundDetailsEvent()
}
