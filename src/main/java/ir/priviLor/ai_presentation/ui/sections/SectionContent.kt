/*
 * Holds a fixed set of composable lambdas, each a piece of UI that takes no arguments and runs
 * against a Compose receiver scope, kept as vals on a singleton so callers can pass the same
 * instance straight into content slots. The lambdas with a LazyItemScope receiver fit lazy-list
 * item bodies, those with a RowScope receiver fit row-based slots such as button content, and the
 * one with an AnimatedVisibilityScope receiver fits AnimatedVisibility content. Strings,
 * typography and sizes are read through stringResource, MaterialTheme and composition locals each
 * time a lambda composes, so locale and theme changes reach them without rebuilding anything here.
 */
package ir.privilor.ai_presentation.ui.sections

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.components.AiDivider
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.components.LoanDonationAlertDialog
import ir.privilor.lottery_fund_presentation.screens.components.SegmentedProgressIndicator
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportFooter
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportItem
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpEmptyState
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpSectionDivider
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundSegmentedProgressSection

object SectionContent {

    /**
     * Lets a lazy list add AiDivider with item(content = aiDividerItem) and no wrapper lambda at
     * the call site.
     */
    val aiDividerItem: @Composable LazyItemScope.() -> Unit = { AiDivider() }

    val mainMenuTitleLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_main_menu_title),
            style = MaterialTheme.typography.k
        )
    }

    /**
     * This receiver type means it can only be used as AnimatedVisibility content, so it enters and
     * leaves with that block's transition.
     */
    val mainMenuSubtitleText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = stringResource(R.string.ai_main_menu_subtitle))
    }

    /**
     * A fixed 32.dp gap that is not scaled with sdp, unlike the progress item below, so it keeps
     * the same size on every screen.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }

    val usageSectionItem: @Composable LazyItemScope.() -> Unit = { }

    val loanSectionItem: @Composable LazyItemScope.() -> Unit = { }

    val whatIsButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_choice_what_is),
            color = MaterialTheme.colorScheme.a,
            fontWeight = FontWeight.r,
            style = MaterialTheme.typography.l
        )
    }

    /**
     * This label and howButtonLabel are capped at one line with an ellipsis, so a long translation
     * is cut off rather than making the button taller. whatIsButtonLabel and givenButtonLabel have
     * no such cap.
     */
    val forWhomButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_choice_for_whom),
            fontWeight = FontWeight.r,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.l
        )
    }

    val howButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_choice_how),
            fontWeight = FontWeight.r,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.l
        )
    }

    /**
     * The text is centered so that it stays centered within the button if it wraps to more lines.
     */
    val backToMainButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_back_to_main),
            fontWeight = FontWeight.r,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.l
        )
    }

    val givenButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_choice_given),
            fontWeight = FontWeight.r,
            style = MaterialTheme.typography.k
        )
    }

    /**
     * The string is looked up by a numeric resource ID passed straight to stringResource. That ID
     * must exist in the app's resources, or the lookup throws Resources.NotFoundException.
     */
    val loanBackButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755196),
            fontWeight = FontWeight.q,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.j
        )
    }

    /**
     * dialogDismissLabel and alertDismissLabel are identical in ID and style but are separate
     * vals, so an edit to one does not carry over to the other.
     */
    val dialogDismissLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755622),
            maxLines = 1,
            style = MaterialTheme.typography.k
        )
    }

    val alertDismissLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755622),
            maxLines = 1,
            style = MaterialTheme.typography.k
        )
    }

    val dialogConfirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755624),
            maxLines = 1,
            style = MaterialTheme.typography.k
        )
    }

    val requestDismissLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131756297),
            maxLines = 1,
            style = MaterialTheme.typography.k
        )
    }

    val requestConfirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131756299),
            maxLines = 1,
            style = MaterialTheme.typography.k
        )
    }

    val loanDonationDialogItem: @Composable LazyItemScope.() -> Unit = { LoanDonationAlertDialog(null) }

    val actionButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755414))
    }

    val submitButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131757021))
    }

    /**
     * This label and boldSecondaryButtonLabel share all their styling and differ only in their
     * string resource.
     */
    val boldButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131756084),
            fontWeight = FontWeight.r,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.l
        )
    }

    val boldSecondaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131756412),
            fontWeight = FontWeight.r,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.l
        )
    }

    val fundReportItem: @Composable LazyItemScope.() -> Unit = { FundReportItem() }

    val fundReportFooterItem: @Composable LazyItemScope.() -> Unit = { FundReportFooter() }

    /**
     * The padding comes from LocalSpacing and is scaled with sdp, so it grows with screen size.
     * Because the box fills the width, contentAlignment places the indicator within the full row.
     */
    val progressIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalSpacing.current.desiredSpacing.sdp),
            contentAlignment = Alignment.e
        ) {
            // The height comes from LocalSizing, but the two trailing values are fixed sdp sizes
            // that do not follow the sizing tokens.
            SegmentedProgressIndicator(
                LocalSizing.current.progressIndicatorHeight.sdp,
                2.sdp,
                5.sdp
            )
        }
    }

    /**
     * This item and fundHelpClosingDividerItem make the same call, FundHelpSectionDivider(null),
     * yet they are kept apart, so the opening and closing dividers can be changed on their own.
     */
    val fundHelpDividerItem: @Composable LazyItemScope.() -> Unit = { FundHelpSectionDivider(null) }

    val fundHelpEmptyStateItem: @Composable LazyItemScope.() -> Unit = { FundHelpEmptyState() }

    /**
     * It always passes expanded = true, and the lambda has no parameter that could collapse the
     * section.
     */
    val fundSegmentedProgressItem: @Composable LazyItemScope.() -> Unit = {
        FundSegmentedProgressSection(expanded = true)
    }

    val fundHelpClosingDividerItem: @Composable LazyItemScope.() -> Unit = { FundHelpSectionDivider(null) }

    /**
     * It composes nothing, so a list slot built from it takes up no space.
     */
    val emptyItem: @Composable LazyItemScope.() -> Unit = { }
}
