package ir.privilor.core.event

import java.util.concurrent.ConcurrentHashMap

/**
 * The last loan-fee choice per fund id, kept until a loan request takes it. EventBus may deliver
 * on any thread, hence the concurrent map.
 */
object LoanFeeSelectionStore {
    val selections: MutableMap<String, Boolean> = ConcurrentHashMap()
}
