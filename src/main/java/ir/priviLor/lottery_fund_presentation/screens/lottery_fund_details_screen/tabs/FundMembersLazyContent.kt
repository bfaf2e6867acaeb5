/*
 * Fills a lazy list with the fund members. It implements a function of LazyListScope, so it can be
 * passed where lazy list content is expected. When invoked, it emits a top spacer, one keyed item
 * per member, then headerContent, then a bottom spacer. Despite its name, headerContent lands
 * after the members. Every member row gets the same flags, callbacks and three MutableState
 * holders, so all rows share one dialog, selection and loading state.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

import ir.privilor.login_presentation.screens.ItemKeyMapper

class FundMembersLazyContent(
    private val members: List<LotteryFundMember>,
    private val expanded: Boolean,
    private val title: String,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val showActions: Boolean,
    private val subtitle: String,
    private val spacing: Spacing,
    private val sizing: Sizing,
    private val onMemberClick: (String) -> Unit,
    private val itemContent: @Composable () -> Unit,
    private val onRemove: (String) -> Unit,
    private val onEdit: (LotteryFundMember) -> Unit,
    private val isEditable: Boolean,
    private val dialogState: MutableState<Boolean>,
    private val selectedState: MutableState<LotteryFundMember?>,
    private val loadingState: MutableState<Boolean>,
    private val headerContent: @Composable () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Fixed 8 dp spacers, unlike the sdp-scaled spacing elsewhere, pad both ends of the list.
        scope.item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Keys come from ItemKeyMapper(21) cast to a member-to-key function. Stable keys keep each
        // member's item state across reordering. Lazy lists require unique keys, so two members
        // that map to the same key would fail at layout.
        @Suppress("UNCHECKED_CAST") scope.items(members, key = ItemKeyMapper(21) as (LotteryFundMember) -> Any) { member ->
            FundMemberItem(
                member = member,
                expanded = expanded,
                title = title,
                showHeader = showHeader,
                showFooter = showFooter,
                showActions = showActions,
                subtitle = subtitle,
                spacing = spacing,
                sizing = sizing,
                onMemberClick = onMemberClick,
                itemContent = itemContent,
                onRemove = onRemove,
                onEdit = onEdit,
                isEditable = isEditable,
                dialogState = dialogState,
                selectedState = selectedState,
                loadingState = loadingState
            )
        }
        // This item is emitted after every member item, so it shows as the list's footer. With an
        // empty member list it follows the top spacer directly.
        scope.item {
            headerContent()
        }
        scope.item {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
