/*
 * Renders a full-width loan-amount card whose fill, border and warning state come from comparing
 * the typed amount with a fund balance and a previous amount. The main card picks one
 * LoanAmountContextWarning, maps it to an accent color and a translucent container color, and
 * passes every input to LoanAmountContent, whose returned composable runs inside the Surface.
 * WarningMessage draws nothing for NONE and otherwise shows an icon and text in the accent color.
 * LoanAmountContextLabel is a separate label-over-value cell.
 */
@file:JvmName("LoanAmountContextCardKt")

package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_presentation.R

/**
 * With enabled false, every comparison is skipped, so the card stays in the neutral NONE styling
 * whatever the amounts are.
 */
@Composable
fun LoanAmountContextCard(
    amount: Long,
    enabled: Boolean,
    fundBalance: Long,
    previousAmount: Long,
    modifier: Modifier = Modifier,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colors = MaterialTheme.colorScheme

    // The above-balance check runs first and wins: amount 1500, balance 1000 and previous 2000
    // give ABOVE_FUND_BALANCE. Amount 400, balance 1000 and previous 500 give BELOW_PREVIOUS. A
    // previousAmount of 0 or less turns the lower check off, and an amount equal to either bound
    // raises no warning.
    val warning = when {
        enabled && amount > fundBalance -> LoanAmountContextWarning.ABOVE_FUND_BALANCE
        enabled && previousAmount > 0L && amount < previousAmount -> LoanAmountContextWarning.BELOW_PREVIOUS
        else -> LoanAmountContextWarning.NONE
    }

    // The accent color for each state is used for the border and is also passed on to the content.
    val warningColor = when (warning) {
        LoanAmountContextWarning.NONE -> colors.primary
        LoanAmountContextWarning.ABOVE_FUND_BALANCE -> colors.tertiary
        LoanAmountContextWarning.BELOW_PREVIOUS -> colors.error
    }
    // Background fill: the neutral state is lighter (alpha 0.20) than either warning (0.34), so a
    // warning card shows a stronger tint.
    val warningContainer = when (warning) {
        LoanAmountContextWarning.NONE -> colors.primaryContainer.copy(alpha = 0.20f)
        LoanAmountContextWarning.ABOVE_FUND_BALANCE -> colors.tertiaryContainer.copy(alpha = 0.34f)
        LoanAmountContextWarning.BELOW_PREVIOUS -> colors.errorContainer.copy(alpha = 0.34f)
    }

    // The border reuses the accent at alpha 0.24, so its hue always matches the state chosen
    // above.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = warningContainer,
        border = BorderStroke(1.sdp, warningColor.copy(alpha = 0.24f)),
    ) {
        // LoanAmountContent returns a composable lambda, and the trailing () calls it here so that
        // its content is emitted inside the Surface.
        LoanAmountContent(
            spacing,
            colors,
            enabled,
            amount,
            warningColor,
            warning,
            previousAmount,
            fundBalance,
        )()
    }
}

/** The card for a typed loan amount: it warns above [maxAmount] and below [minAmount], only once something is typed. */
@Composable
fun LoanAmountContextCard(loanAmount: Long, hasValue: Boolean, minAmount: Long, maxAmount: Long, modifier: Modifier?) =
    LoanAmountContextCard(amount = loanAmount, enabled = hasValue, fundBalance = maxAmount, previousAmount = minAmount, modifier = modifier ?: Modifier)

/**
 * A label-over-value cell on a semi-opaque surface color with rounded corners. The caller's
 * modifier comes first in the chain, so its size and placement apply outside the background and
 * padding.
 */
@Composable
fun LoanAmountContextLabel(modifier: Modifier, label: String, value: String) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .background(
                color = colors.surface.copy(alpha = 0.72f),
                shape = RoundedCornerShape(10.sdp),
            )
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both texts are cut to one line with an ellipsis, so a long label or value never makes
        // the cell taller.
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = colors.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(spacing.small.sdp))
        Text(
            text = value,
            style = MaterialTheme.typography.labelLarge,
            color = colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
@JvmName("LoanAmountWarningMessage") // the name its Java restart lambda calls (a Color parameter would mangle it)
fun WarningMessage(warning: LoanAmountContextWarning, color: Color) {
    if (warning == LoanAmountContextWarning.NONE) return

    val spacing = localSpacing.current
    val sizing = localSizing.current

    // NONE has already returned, so any other state that reaches the else branch is
    // BELOW_PREVIOUS.
    val text = if (warning == LoanAmountContextWarning.ABOVE_FUND_BALANCE) {
        stringResource(R.string.loan_amount_context_warning_above)
    } else {
        stringResource(R.string.loan_amount_context_warning_below)
    }

    // The spacer and the row are emitted as siblings into the caller's layout, so the gap only
    // separates them when that layout stacks vertically.
    Spacer(modifier = Modifier.height(spacing.tiny.sdp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.Warning,
            contentDescription = null,
            modifier = Modifier.size(16.sdp),
            tint = color,
        )
        // Allows two lines before the ellipsis, unlike the one-line label cells.
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = color,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
