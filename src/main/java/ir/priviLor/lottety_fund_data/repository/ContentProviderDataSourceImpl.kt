/*
 * Lists every phone-number row of the device's contacts, sorted by display name, by mapping each
 * cursor row through ItemKeyMapper into a Contact.
 */
package ir.privilor.lottety_fund_data.repository

import android.content.ContentResolver
import android.provider.ContactsContract
import ir.privilor.login_presentation.screens.ItemKeyMapper
import ir.privilor.lottery_fund_domain.model.local.Contact
import ir.privilor.lottery_fund_domain.repository.ContentProviderDataSource

/** The phone book's numbers, one contact per row, read through the contacts provider. */
class ContentProviderDataSourceImpl(private val resolver: ContentResolver) : ContentProviderDataSource {
    override suspend fun fetchContent(token: String): List<Contact> {
        val contacts = mutableListOf<Contact>()
        val row = ItemKeyMapper(22)
        // With no selection every phone row is read, so a contact with two numbers appears twice;
        // a null cursor leaves the list empty, and use closes the cursor even when mapping a row
        // throws.
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf("_id", "display_name", "data1"), null, null, "display_name ASC",
        )?.use { cursor -> while (cursor.moveToNext()) contacts += row(cursor) as Contact }
        return contacts
    }
}
