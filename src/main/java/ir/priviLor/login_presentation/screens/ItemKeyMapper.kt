/*
 * Provides one function object whose id picks one of many unrelated mappings from an untyped
 * argument to an untyped result. The caller must pass the type that the chosen branch casts to, or
 * the cast throws ClassCastException, while the transition branches and id 23 ignore the argument.
 * Results include integer offsets, enter and exit transition pairs, the text of a field state, a
 * quoted CSV field, item keys read from domain models, and a Contact built from a contacts cursor
 * row. Any id above 28 treats the argument as a Comment.
 */
package ir.privilor.login_presentation.screens

import android.database.Cursor
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ir.privilor.lottery_fund_domain.model.local.Contact
import ir.privilor.lottery_fund_domain.model.response.audit.FundAuditLogItem
import ir.privilor.lottery_fund_domain.model.response.fund_help.FundHelpItem
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.LoanRepayment
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.RepaymentScheduleItem
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_domain.model.response.get_transaction_requests.Request
import ir.privilor.lottery_fund_domain.model.response.report.FundReportPeriod
import ir.privilor.lottety_fund_data.utils.getColumnString
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.messages_domain.model.response.get_all_messages.Message
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.universal_domain.model.response.Comment

// Offsets, content transitions, list keys and row mappers, selected by id.
class ItemKeyMapper (private val id: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (id) {
            // Integer division truncates toward zero, so 12 gives 2 and -12 gives -2.
            0 -> return (p1 as Int) / 5

            // Negation comes before the division, so 12 gives -2, which mirrors id 0.
            1 -> return -(p1 as Int) / 5

            // New content fades in over 180 ms while the old content fades out over 100 ms.
            2 -> return fadeIn(tween(180)) togetherWith fadeOut(tween(100))

            3 -> return fadeIn(tween(180)) togetherWith fadeOut(tween(100))

            4 -> return ((p1 as MutableState<*>).value as TextFieldValue).text

            // Fade is combined with scaling from and to 82 percent, entering over 180 ms and
            // exiting over the shorter 120 ms.
            5 -> return (fadeIn(tween(180)) + scaleIn(tween(180), initialScale = 0.82f)) togetherWith
                (fadeOut(tween(120)) + scaleOut(tween(120), targetScale = 0.82f))

            6 -> return fadeIn(tween(180)) togetherWith fadeOut(tween(120))

            7 -> return fadeIn(tween(180)) togetherWith fadeOut(tween(120))

            // Quotes a value as a CSV field.
            8 -> return "\"" + (p1?.toString() ?: "").replace("\"", "\"\"") + "\""

            9 -> return (p1 as FundAuditLogItem).id

            10 -> return (p1 as LoanRepayment).id

            11 -> return (p1 as RepaymentScheduleItem).number

            12 -> return (p1 as Member).id

            13 -> return (p1 as Request).id

            14 -> return (p1 as FundReportPeriod).periodId

            15 -> return (p1 as Pair<*, *>).first

            16 -> return (p1 as FundHelpItem).sortOrder

            17 -> return (p1 as FundHelpItem).id

            18 -> return (p1 as FundHelpItem).sortOrder

            19 -> return (p1 as FundHelpItem).id

            20 -> return (p1 as Borrower).id

            21 -> return (p1 as Member).id

            // Reads a contact row and splits its display name into first and last name.
            22 -> {
                val cursor = p1 as Cursor
                val contactId = cursor.getColumnString("_id")
                // Non-breaking spaces become plain spaces first because the default \s class does
                // not match them, so the collapse and split below would otherwise leave them
                // inside words.
                val displayName = cursor.getColumnString("display_name").replace("\u00a0", " ")
                val normalizedName = Regex("\\s+").replace(displayName, " ").trim()
                val parts = normalizedName.split(" ")
                // Two words become first and last name. With more than two words, all but the last
                // form the first name, so "Ana Maria Lopez" gives ("Ana Maria", "Lopez"). A single
                // word becomes the first name with an empty last name, and an empty name gives two
                // empty strings.
                val nameParts = if (parts.size == 2) {
                    Pair(parts.first(), parts.drop(1).joinToString(" "))
                } else if (parts.size > 2) {
                    Pair(parts.dropLast(1).joinToString(" "), parts.last())
                } else {
                    Pair(normalizedName, "")
                }
                val phoneNumber = cursor.getColumnString("data1")
                return Contact(contactId, nameParts.first, nameParts.second, phoneNumber)
            }

            // Returns the same constant for every argument.
            23 -> return "LuckyDrawItem"

            24 -> return (p1 as LuckyDraw).id

            25 -> return (p1 as Message).conversationId

            26 -> return (p1 as Message).conversationId

            27 -> {
                val transaction = p1 as Transaction
                // A null or blank transactionId falls back to number, id and date joined by "|",
                // so number 7, id 42 and date D give "7|42|D".
                return transaction.transactionId?.takeIf { it.isNotBlank() }
                    ?: "${transaction.transactionNumber}|${transaction.id}|${transaction.date}"
            }

            // This Transaction is a different class from the one in id 27, so it is named by its
            // full package.
            28 -> return (p1 as ir.privilor.transactions_domain.model.response.Transaction).id

            else -> return (p1 as Comment).id
        }
    }
}
