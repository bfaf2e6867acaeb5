/*
 * Fills a lazy row with people for a Java caller. The class is itself a function over
 * LazyListScope, so it can be built with its data first and invoked later on the row's scope. The
 * two helpers build spacing and padding from plain floats.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member

/**
 * The header's row of people (LazyBorrowersListLambda's items): each an avatar over the first name;
 * variant 1 the fund's borrowers, 0 its members.
 */
@Suppress("UNUSED_PARAMETER")
class LazyRowContentLambda(
    private val list: List<*>,
    private val sizing: Sizing,
    private val spacing: Spacing,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Variant 1 reads the list as borrowers, and any other value reads it as members.
        // filterIsInstance drops items of the other type, so a mixed or mismatched list just shows
        // fewer people.
        val names = if (variant == 1) list.filterIsInstance<Borrower>().map { it.id to it.firstName }
        else list.filterIsInstance<Member>().map { it.id to it.firstName }
        // Items are keyed by id, so ids must be unique within the list, because a lazy list
        // rejects duplicate keys. The key also keeps each person's item attached to them when the
        // list changes order.
        scope.items(names, key = { it.first }) { (_, name) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Only the borrower variant draws the avatar as selected.
                MemberAvatar(isSelected = variant == 1, sizing = sizing)
                Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** Arrangement.spacedBy and the row's horizontal padding for the Java row (LazyBorrowersListLambda), which can't pass a Dp. */
fun rowSpacing(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * The floats are read as dp, so 16f gives 16.dp. Only start and end are set; top and bottom stay
 * zero.
 */
fun rowPadding(start: Float, end: Float): PaddingValues = PaddingValues(start = start.dp, end = end.dp)
