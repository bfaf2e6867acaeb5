/*
 * Maps status strings to an enum, trimming and lowercasing them first; a null or blank value
 * counts as active, and any text it does not recognise becomes UNKNOWN.
 */
package ir.privilor.lottery_fund_domain.model

import java.util.Locale

enum class FundStatus(val wireValue: String) {
    ACTIVE("active"),
    PAUSED("paused"),
    SUSPENDED("suspended"),
    DELETED("deleted"),
    UNKNOWN("unknown"),
    ;

    val isDeleted: Boolean get() = this == DELETED
    /**
     * Every status other than ACTIVE is read-only, and that includes UNKNOWN.
     */
    val isReadOnly: Boolean get() = this != ACTIVE

    companion object {
        fun from(value: String?): FundStatus {
            val v = value?.trim()?.lowercase(Locale.ROOT).orEmpty()
            return when {
                v.isEmpty() || v == ACTIVE.wireValue -> ACTIVE
                v == PAUSED.wireValue -> PAUSED
                v == SUSPENDED.wireValue -> SUSPENDED
                v == DELETED.wireValue -> DELETED
                else -> UNKNOWN
            }
        }
    }
}
