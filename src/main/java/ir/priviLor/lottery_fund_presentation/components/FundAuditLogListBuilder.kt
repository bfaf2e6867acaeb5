/*
 * Supplies the lazy list content for the audit log card. It adds one row per model item, keyed
 * through ItemKeyMapper, then a single footer item while more items load or an error is flagged.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.screens.ItemKeyMapper
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundAuditLogAlertModel

class FundAuditLogListBuilder(
    val model: FundAuditLogAlertModel,
    val spacing: Spacing,
    val sizing: Sizing
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(model.items, key = { ItemKeyMapper(9)(it) as Any }) { item ->
            FundAuditLogItemRow(item)
        }

        if (model.isLoadingMore || model.hasError) {
            // The fixed key keeps the footer's identity stable as rows are added above it.
            scope.item(key = "load-more") {
                LoadMoreFooterLambda(model, spacing, sizing).invoke(this)
            }
        }
    }


}
