/*
 * Lists the supported fund currencies, each with a code, a scale, and minimum atomic amounts for
 * fund shares, general amounts and loans. All entries share one maximum unless one is given. The
 * companion looks up a currency by trimmed code: fromCode falls back to IRT, and isSupported
 * reports whether any entry matches.
 */
package ir.privilor.core_ui.model.money

enum class FundCurrency(
    val code: String,
    val scale: Int,
    val minFundShareAtomic: Long,
    val minGeneralAmountAtomic: Long,
    val minLoanAmountAtomic: Long,
    val maxAtomic: Long = MAX_ATOMIC_AMOUNT
) {
    /**
     * IRT has higher minimums than the other entries: 1,000 atomic units for fund shares and
     * general amounts, and 10,000 for loans.
     */
    IRT("", 0, 1_000, 1_000, 10_000),
    AFN("", 2, 1, 1, 1),
    TJS("", 2, 1, 1, 1),
    USD("", 2, 1, 1, 1),
    EUR("", 2, 1, 1, 1),
    GBP("", 2, 1, 1, 1),
    CAD("", 2, 1, 1, 1),
    AUD("", 2, 1, 1, 1),
    NZD("", 2, 1, 1, 1),
    SGD("", 2, 1, 1, 1),
    ZAR("", 2, 1, 1, 1),
    AED("", 2, 1, 1, 1),
    SAR("", 2, 1, 1, 1),
    QAR("", 2, 1, 1, 1),
    KWD("", 3, 1, 1, 1),
    BHD("", 3, 1, 1, 1),
    OMR("", 3, 1, 1, 1),
    IQD("", 3, 1, 1, 1),
    TRY("", 2, 1, 1, 1),
    INR("", 2, 1, 1, 1),
    PKR("", 2, 1, 1, 1),
    CNY("", 2, 1, 1, 1),
    JPY("", 0, 1, 1, 1),
    CHF("", 2, 1, 1, 1),
    RUB("", 2, 1, 1, 1);

    /** The currency as the pickers name it. */
    val label: String get() = name

    companion object {
        const val DEFAULT_ENGLISH_CODE = ""
        /**
         * Used as the default for maxAtomic, so every entry listed here gets this cap.
         */
        const val MAX_ATOMIC_AMOUNT = 100_000_000_000L

        const val DEFAULT_LEGACY_CODE = ""

        // Unknown or missing codes fall back to IRT.
        fun fromCode(code: String?): FundCurrency {
            // Trimming lets a padded code match its entry. A null input stays null and cannot
            // equal any entry's non-null code, so it ends in IRT.
            val normalized = code?.trim()
            return entries.firstOrNull {
                it.code == normalized
            } ?: IRT
        }

        fun isSupported(code: String?): Boolean {
            val normalized = code?.trim()
            // Uses the same trimmed match as fromCode, but reports a miss as false instead of
            // returning IRT.
            return entries.any { it.code == normalized }
        }
    }
}
