/*
 * Shows a member's personal details as a titled column of rounded, tinted label/value cells drawn
 * by MemberDetailsHighlight. The full name is always shown and emphasized. Gender and email share
 * one row, and phone and address follow on their own lines. Each optional value is skipped when
 * blank, and gender also needs showGender, so the section shrinks to fit the data that is present.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R as LottieR

@Composable
fun MemberDetailsSection(
    spacing: Spacing,
    sizing: Sizing,
    fullName: String,
    phoneNumber: String,
    address: String,
    gender: String,
    email: String,
    showGender: Boolean
) {
    Column(
        modifier = Modifier.padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        horizontalAlignment = Alignment.Start
    ) {
        // The section title is capped at one line and ellipsized, unlike the cell values below.
        Text(
            text = stringResource(LottieR.string.lottery_detail_member_sheet_section),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        MemberDetailsHighlight(
            title = stringResource(LottieR.string.lottery_detail_member_full_name),
            value = fullName,
            spacing = spacing,
            sizing = sizing,
            emphasizeValue = true
        )
        // Gender and email both carry weight 0.5 with fill, so when both appear they split the
        // width equally. When only one appears it takes the whole row, because a Row divides its
        // leftover space by the ratio of the weights present. With neither, the Row has no
        // children.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top
        ) {
            if (showGender && gender.isNotBlank()) {
                MemberDetailsHighlight(
                    modifier = Modifier
                        .weight(0.5f, true),
                    title = stringResource(LottieR.string.lottery_detail_member_gender),
                    value = gender,
                    spacing = spacing,
                    sizing = sizing
                )
            }
            if (email.isNotBlank()) {
                MemberDetailsHighlight(
                    modifier = Modifier
                        .weight(0.5f, true),
                    title = stringResource(LottieR.string.lottery_detail_member_email),
                    value = email,
                    spacing = spacing,
                    sizing = sizing
                )
            }
        }

        // Phone and address sit outside the Row, so each takes the full width in its own cell.
        if (phoneNumber.isNotBlank()) {
            MemberDetailsHighlight(
                title = stringResource(LottieR.string.lottery_detail_member_phone_number),
                value = phoneNumber,
                spacing = spacing,
                sizing = sizing
            )
        }
        if (address.isNotBlank()) {
            MemberDetailsHighlight(
                title = stringResource(LottieR.string.lottery_detail_member_address),
                value = address,
                spacing = spacing,
                sizing = sizing
            )
        }
    }
}

/** One of the section's label/value cells; the full name's value is emphasized. */
@Composable
fun MemberDetailsHighlight(
    title: String,
    value: String,
    spacing: Spacing,
    sizing: Sizing,
    modifier: Modifier = Modifier,
    emphasizeValue: Boolean = false,
) {
    // The order of the modifiers matters. The caller's modifier comes first so that a Row weight
    // sets the outer size. clip comes before background so the half-transparent surfaceVariant
    // fill gets 12.sdp rounded corners. padding comes last so it insets the text inside the tinted
    // area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.sdp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.extraSmall.sdp),
    ) {
        // The label is one ellipsized line, while the value below has no line limit, so long
        // addresses or emails wrap.
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // emphasizeValue switches three styles together: primary color, titleSmall and bold,
        // instead of the default onSurface, labelLarge and medium weight.
        Text(
            value,
            color = if (emphasizeValue) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            style = if (emphasizeValue) MaterialTheme.typography.titleSmall else MaterialTheme.typography.labelLarge,
            fontWeight = if (emphasizeValue) FontWeight.Bold else FontWeight.Medium,
        )
    }
}
