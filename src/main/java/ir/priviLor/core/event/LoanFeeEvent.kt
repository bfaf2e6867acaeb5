package ir.privilor.core.event

/**
 * EventBus: whether the fund's loan fee applies to the next loan of that fund.
 */
sealed class LoanFeeEvent {
    data class Selection(val lotteryId: String, val isSelected: Boolean) : LoanFeeEvent()
}
