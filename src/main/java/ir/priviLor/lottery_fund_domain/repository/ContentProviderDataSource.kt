/*
 * Abstracts a suspending lookup that turns a token string into a list of Contact records.
 */
package ir.privilor.lottery_fund_domain.repository

import ir.privilor.lottery_fund_domain.model.local.Contact

interface ContentProviderDataSource {
    /** The device's contacts. */
    suspend  fun fetchContent(token:String):List<Contact>
}
