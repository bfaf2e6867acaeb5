package ir.priviLor.familybank.ui.screen

/**
 * The section of a fund's details that a notification or deep link asked for, by fund id, kept
 * until the fund's details open (from the funds tab).
 */
object FundDetailsRouter {
    val pendingSections = mutableMapOf<Int, String>()

    fun setPendingSection(fundId: Int, section: String) {
        pendingSections[fundId] = section
    }
}
