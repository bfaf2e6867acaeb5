package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

/**
 * How the fund details' members or borrowers search takes a query: the server matches it against a
 * name or a phone, so any query of at least [minLength] non-blank characters may be searched.
 */
enum class FundSearchMode(val minLength: Int) {
    NameOrPhone(1);

    fun isValidQuery(query: String): Boolean = query.trim().length >= minLength
}
