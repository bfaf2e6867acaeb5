/*
 * Packs the arguments of one of three composable calls into a single callback object that is later
 * invoked with a Composer. Each constructor fixes mode and stores its values in the same untyped
 * fields. invoke casts those fields back to the types that mode expects and dispatches on mode.
 * Mode 2 draws a gradient summary card whose padding, spacing, colour and animation timing all
 * switch on expanded. When collapsed the card shows a details section, and when expanded it shows
 * a pager instead.
 */
package ir.privilor.core_ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.runComposable
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import ir.privilor.lottery_fund_presentation.components.LoanDetailsAlertDialog
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportDetails
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportPagerContent
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportSummaryHeader

// Shared composer callback: mode 0 restarts SwipeToRefresh, mode 1 restarts LoanDetailsAlertDialog,
// any other mode draws the fund report summary card.
class ComposeSwitchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this: the first sets 0, the second sets 2 and the third sets 1.
     * invoke treats any value other than 0 and 1 the same way as 2.
     */
    @JvmField val mode: Int
    /**
     * Holds enabled in mode 0, the dialog state in mode 1 and the expanded flag in mode 2.
     */
    @JvmField val expanded: Boolean
    /**
     * first through fourth are untyped slots whose meaning depends on mode. Mode 1 stores Spacing
     * in first and Sizing in second, which is the reverse of mode 2, so a mismatched assignment
     * surfaces only as a ClassCastException in invoke.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val index: Int
    /**
     * index and count are integers reused per mode: icon size and corner radius in mode 1, and in
     * mode 2 the value passed as balance plus the value handed to the pager.
     */
    @JvmField val count: Int

    constructor(
        modifier: Modifier,
        enabled: Boolean,
        contentPadding: PaddingValues,
        onRefresh: () -> Unit,
        content: ComposableLambdaImpl,
        changed: Int,
        defaultMask: Int
    ) {
        this.mode = 0
        this.expanded = enabled
        this.first = modifier
        this.second = contentPadding
        this.third = onRefresh
        this.fourth = content
        // In mode 0, index carries the caller's changed flags and count carries its default mask.
        this.index = changed
        this.count = defaultMask
    }

    constructor(
        expanded: Boolean,
        sizing: Sizing,
        spacing: Spacing,
        summary: FundReportSummaryResponse,
        index: Int,
        pagerState: PagerState,
        count: Int
    ) {
        this.mode = 2
        this.expanded = expanded
        this.first = sizing
        this.second = spacing
        this.third = summary
        this.index = index
        this.fourth = pagerState
        this.count = count
    }

    constructor(
        dialogState: Boolean,
        spacing: Spacing,
        sizing: Sizing,
        iconSize: Int,
        cornerRadius: Int,
        customBackground: List<*>,
        fontFamily: String,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) {
        this.mode = 1
        this.expanded = dialogState
        this.first = spacing
        this.second = sizing
        // The dialog receives iconSize and cornerRadius in this order, through index then count.
        this.index = iconSize
        this.count = cornerRadius
        this.third = customBackground
        this.fourth = fontFamily
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // An argument that is not a Composer fails here with ClassCastException before any mode
        // runs.
        val composer = composerArg as Composer
        when (mode) {
            0 -> {
                composer.runComposable { SwipeToRefresh(
                    first as Modifier,
                    expanded,
                    second as PaddingValues,
                    third as () -> Unit,
                    fourth as @Composable () -> Unit,
                ) }
            }
            1 -> {
                // Called directly with the composer rather than through runComposable, using the
                // flags from updateChangedFlags(1) instead of the changed value given to the
                // constructor.
                LoanDetailsAlertDialog(
                    expanded,
                    first as Spacing,
                    second as Sizing,
                    index,
                    count,
                    third as List<*>,
                    fourth as String,
                    composer,
                    updateChangedFlags(1)
                )
            }
            else -> {
                // Reached for mode 2 and for any other value besides 0 and 1.
                composer.runComposable { invokeInternal2() }
            }
        }
        // Unit is returned in every mode, since the callback's result is only its side effect on
        // the composition.
        return Unit
    }

    @Composable
    private fun invokeInternal2() {
        val sizing = first as Sizing
        val spacing = second as Spacing
        val summary = third as FundReportSummaryResponse
        val pagerState = fourth as PagerState
        // The brush runs top to bottom, from the surface colour at 42% alpha when expanded (30%
        // when collapsed) down to the background colour.
        val colors = listOf(
            MaterialTheme.colorScheme.surface.copy(alpha = if (expanded) 0.42f else 0.3f),
            MaterialTheme.colorScheme.background
        )

        // animateContentSize comes before background and padding, so the height change from the
        // padding switch and the content swap animates: 180 ms when expanding and 120 ms when
        // collapsing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = tween(durationMillis = if (expanded) 180 else 120)
                )
                .background(brush = Brush.verticalGradient(colors = colors))
                .padding(
                    top = spacing.small.sdp,
                    bottom = if (expanded) {
                        // Expanded cards get extraLarge bottom padding and collapsed cards get
                        // medium, both scaled through sdp.
                        spacing.extraLarge.sdp
                    } else {
                        spacing.medium.sdp
                    }
                ),
            content = {
                FundReportSummaryHeader(
                    report = summary,
                    balance = index,
                    expanded = expanded
                )
                Spacer(
                    modifier = Modifier.height(
                        if (expanded) {
                            // The gap under the header is medium when expanded and tiny when
                            // collapsed.
                            spacing.medium.sdp
                        } else {
                            spacing.tiny.sdp
                        }
                    )
                )
                if (expanded.not()) {
                    // On collapse this section appears at once while the pager below still runs
                    // its 120 ms fade and shrink, so both can be on screen briefly. On expand it
                    // disappears at once while the pager fades in over 180 ms.
                    FundReportDetails(
                        report = summary,
                        balance = index
                    )
                }
                AnimatedVisibility(
                    visible = expanded,
                    enter = fadeIn(tween(180)) + expandVertically(tween(180)),
                    exit = fadeOut(tween(120)) + shrinkVertically(tween(120)),
                    content = {
                        FundReportPagerContent(
                            pagerState,
                            sizing,
                            count,
                            index,
                            summary
                        )
                    }
                )
            }
        )
    }
}
