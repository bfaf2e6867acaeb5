/*
 * Holds a fixed catalogue of repayment terms and works out which payment intervals, in days, each
 * term code allows. Null or unknown codes fall back to the M12 term. Normalizing, indexing,
 * describing and validating intervals all rebuild the allowed list from the term's ceiling in days
 * on each call.
 */
package ir.privilor.core_ui.model.loan

object FundRepaymentSchedule {

    const val STATUS_ON_TRACK = "ON_TRACK"
    const val STATUS_DUE_SOON = "DUE_SOON"
    const val STATUS_OVERDUE = "OVERDUE"
    const val STATUS_COMPLETED = "COMPLETED"
    const val STATUS_DISABLED = "DISABLED"


    const val DEFAULT_TERM_CODE = "M12"
    const val DEFAULT_INTERVAL_DAYS = 30

    fun termIndex(termCode: String?): Int {
        val selected = termForCode(termCode)
        return terms.indexOfFirst { it.code == selected.code }.takeIf { it >= 0 } ?: 0
    }

    fun termAt(index: Int): FundRepaymentTerm {
        // Out-of-range indexes are clamped to the ends of the list, so -1 gives D7 and 99 gives
        // M72.
        return terms[index.coerceIn(0, terms.lastIndex)]
    }

    fun termForCode(termCode: String?): FundRepaymentTerm {
        return terms.firstOrNull { it.code == termCode }
            ?: terms.first { it.code == DEFAULT_TERM_CODE }
    }

    fun allowedIntervals(termCode: String?): List<Int> {
        val maxDays = intervalCeilingDays(termCode)
        return buildList {
            shortIntervalDays.forEach { interval ->
                if (interval <= maxDays) add(interval)
            }
            // Adds monthly steps up to the ceiling: for M12 this adds 30 through 360, and day
            // terms under 30 add none.
            for (interval in 30..maxDays step 30) {
                add(interval)
            }
        }.distinct()
    }

    fun normalizeInterval(termCode: String?, daysInInterval: Int): Int {
        val allowed = allowedIntervals(termCode)
        if (daysInInterval in allowed) return daysInInterval
        // A value that is not allowed falls back to the largest allowed interval of 30 or less.
        // For example, 45 under M12 becomes 30, and 10 under D7 becomes 7.
        return allowed.lastOrNull() { it <= 30 } ?: allowed.last()
    }

    fun intervalIndex(termCode: String?, daysInInterval: Int): Int {
        return allowedIntervals(termCode)
            .indexOf(normalizeInterval(termCode, daysInInterval))
            .takeIf { it >= 0 } ?: 0
    }

    fun intervalSemantics(termCode: String?, daysInInterval: Int): FundRepaymentIntervalSemantics {
        val normalized = normalizeInterval(termCode, daysInInterval)
        val selectedTerm = termForCode(termCode)
        // Only month-based terms report months, so 60 under M2 becomes 2 MONTH, while under D60 it
        // stays 60 DAY.
        return if (selectedTerm.monthCount != null && normalized >= 30 && normalized % 30 == 0) {
            FundRepaymentIntervalSemantics(unit = "MONTH", count = normalized / 30)
        } else {
            FundRepaymentIntervalSemantics(unit = "DAY", count = normalized)
        }
    }

    fun isValid(termCode: String?, daysInInterval: Int): Boolean {
        // Unlike the other methods, this one rejects an unknown code instead of replacing it with
        // M12.
        return termCode in terms.map { it.code } && daysInInterval in allowedIntervals(termCode)
    }

    fun intervalCeilingDays(termCode: String?): Int = with(termForCode(termCode)) {
        // Day terms use their own day count, and month terms count thirty days per month, so M12
        // gives 360.
        dayCount ?: (monthCount ?: 12) * 30
    }

    private val shortIntervalDays = listOf(7, 15)

    val terms: List<FundRepaymentTerm> = buildList {
        add(FundRepaymentTerm(code = "D7", dayCount = 7))
        add(FundRepaymentTerm(code = "D15", dayCount = 15))
        add(FundRepaymentTerm(code = "D30", dayCount = 30))
        add(FundRepaymentTerm(code = "D60", dayCount = 60))
        for (month in 2..72) {
            add(FundRepaymentTerm(code = "M$month", monthCount = month))
        }
    }
}
