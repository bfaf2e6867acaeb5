package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import androidx.compose.ui.graphics.vector.ImageVector
import ir.privilor.core.util.UiText

/** One tab of the fund details screen; [key] names its section ("member_section", "borrowers_section"). The
 * compiled slots read [icon] and [title] as fields. */
data class Tab(val key: String, val id: Int, @JvmField val icon: ImageVector, @JvmField val title: UiText)
