/*
 * Maps an integer kind to one of many fixed behaviors behind a single (Any?, Any?) -> Any?
 * function. The behaviors are composable UI pieces such as icons, images, report sections and a
 * segmented indicator, item keys for lottery and message lists, or a plain Unit. The kind is fixed
 * at construction and every invoke switches on it, so one instance always does the same thing. For
 * the composable kinds the first argument must be a Composer and the second an Int of changed
 * flags, which composeContent casts and forwards to the content. For the key kinds only the second
 * argument is read.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_funds.Lottery
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.components.SegmentedProgressIndicator
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportBody
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportFooter
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportHeader
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportTitle
import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportLoadState
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpEmptyState
import ir.privilor.messages_domain.model.Messages

/**
 * Holds no state but kind. Any Int is accepted, and values outside 0..28 fall to the message-key
 * branch rather than failing at construction.
 */
class LotteryFundDetailsLambdas(val kind: Int) : (Any?, Any?) -> Any? {

    // The extra arguments are not kept.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Like the constructor above, this one forwards only kind, so two instances with equal kind
     * behave the same whatever was passed first.
     */
    constructor(sizing: Sizing, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0, 1, 25, 27 and 28 return Unit directly, and every composable kind also returns
        // Unit, because composeContent returns Unit. Only kind 26 and the fallback produce a key.
        return when (kind) {
            // Kinds 0 and 1, like 25, 27 and 28 below, ignore both arguments.
            0 -> Unit
            1 -> Unit
            // Composable content runs only when p1 is a Composer and p2 is an Int; anything else
            // makes a cast in composeContent throw.
            2 -> composeContent(p1, p2) {
                Box(contentAlignment = Alignment.Center) {
                    // The image is centered in a Box that wraps it, at a fixed 28.sdp size.
                    Image(
                        painter = painterResource(R.drawable.ic_fab_background),
                        contentDescription = stringResource(R.string.lottery_fund_details_content_desc_fab_background),
                        modifier = Modifier.size(28.sdp),
                    )
                }
            }

            3 -> composeContent(p1, p2) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = stringResource(R.string.cancel),
                )
            }

            // Unlike kind 3, this close icon sets an explicit onSurface tint.
            4 -> composeContent(p1, p2) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = stringResource(R.string.cancel),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            5 -> composeContent(p1, p2) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = stringResource(R.string.qty_fund_lottery_ok),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            6 -> composeContent(p1, p2) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.fund_lottery_details_content_desc_fab_help),
                )
            }

            7 -> composeContent(p1, p2) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = stringResource(R.string.lottery_fund_details_content_desc_go_to_home),
                )
            }

            // Kinds 8 and 22 draw the same back icon. fillMaxSize(1f) makes the icon take all the
            // space the caller gives it.
            8 -> composeContent(p1, p2) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.fillMaxSize(1f),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            9 -> composeContent(p1, p2) {
                Icon(
                    Icons.Filled.Refresh,
                    contentDescription = stringResource(R.string.content_desc_icon_refresh),
                    modifier = Modifier.fillMaxSize(1f),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            // Kinds 10 and 12 both emit FundReportTitle, so either kind gives the same content.
            10 -> composeContent(p1, p2) { FundReportTitle() }
            11 -> composeContent(p1, p2) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(22.sdp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }

            12 -> composeContent(p1, p2) { FundReportTitle() }
            13 -> composeContent(p1, p2) { FundReportHeader() }
            14 -> composeContent(p1, p2) { FundReportBody() }
            // Kinds 11 and 15 follow one pattern: a centered Box holding a fixed-size icon with a
            // null content description, tinted onPrimaryContainer. They differ only in icon and
            // size.
            15 -> composeContent(p1, p2) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(18.sdp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }

            16 -> composeContent(p1, p2) { FundReportFooter() }
            17 -> composeContent(p1, p2) { FundReportLoadState() }
            18 -> composeContent(p1, p2) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The progress is fixed at 50f rather than taken from an argument, so this
                    // indicator shows the same state on every call.
                    SegmentedProgressIndicator(
                        progress = 50f,
                        strokeWidth = 3.sdp,
                        spacing = 11.sdp
                    )
                }
            }

            19 -> composeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.lottery_fund_details_on_click_show_more_actions_content_description),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            20 -> composeContent(p1, p2) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.common_back_button),
                )
            }

            21 -> composeContent(p1, p2) { FundHelpEmptyState() }
            22 -> composeContent(p1, p2) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.fillMaxSize(1f),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            23 -> composeContent(p1, p2) {
                Icon(
                    painter = painterResource(R.drawable.ic_messages),
                    contentDescription = stringResource(R.string.all_messages),
                    modifier = Modifier.fillMaxSize(1f),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            24 -> composeContent(p1, p2) {
                // This info icon uses the common_back_button description string, the same resource
                // as kind 20, so changing that string's wording changes both.
                Icon(
                    Icons.Outlined.Info,
                    contentDescription = stringResource(R.string.common_back_button),
                    modifier = Modifier.fillMaxSize(1f),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            25 -> Unit
            // p1 is not read. p2 must be a Lottery or the cast throws, and the id is returned as
            // is.
            26 -> (p2 as Lottery).id // key of a lottery item
            27 -> Unit
            // Every kind not listed, including negative ones, reaches the else branch below. That
            // branch casts p2 to Messages and joins id and date with no separator, so an id
            // rendering as 12 and a date rendering as 345 give "12345".
            28 -> Unit
            else -> {
                // key of a message item
                (p2 as Messages).let { "${it.id}${it.date}" }
            }
        }
    }
}

/** Runs [content] with the composer and changed flags that [LotteryFundDetailsLambdas.invoke] received. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
