/*
 * Renders a currency field: a caption, a tappable box that shows the current FundCurrency label
 * with a down arrow, and a dropdown that lists every FundCurrency entry as a chip.
 * FundCurrencySelector keeps two pieces of local state: whether the menu is open, and the measured
 * width of the box, which sizes the menu so it lines up with the box. FundCurrencyChip draws each
 * option and reports taps. The selector passes the choice to onSelected and closes the menu, and
 * the caller must pass the new currency back in. CurrencyOptionItem is a separate wrapper that
 * delegates to PaymentMethodOption.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.R

/**
 * Option row for the dropdown, where the selected flag changes background, border, text colour and
 * weight together, so the current option is marked by tint and bold text. The caller's modifier is
 * extended here, so width and outer padding come from the call site.
 */
@Composable
internal fun FundCurrencyChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val scheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val shape = MaterialTheme.shapes.medium
    Box(
        modifier = modifier
            .height(sizing.chipHeight.sdp)
            .clip(shape)
            .background(
                color = if (selected) {
                    // A selected chip gets a 12% primary tint with a 36% primary border, and an
                    // unselected one gets a 26% surface-variant fill with a faint 12% outline.
                    scheme.primary.copy(alpha = 0.12f)
                } else {
                    scheme.surfaceVariant.copy(alpha = 0.26f)
                },
            )
            .border(
                width = sizing.borderWidth.sdp,
                color = if (selected) scheme.primary.copy(alpha = 0.36f) else scheme.outline.copy(alpha = 0.12f),
                shape = shape,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = spacing.medium.sdp),
        contentAlignment = Alignment.Center,
    ) {
        // Long labels wrap to at most two lines and then end in an ellipsis, inside the fixed chip
        // height.
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge,
            color = if (selected) scheme.primary else scheme.onSurface,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Here selected works as an enabled switch, not a selection flag: when it is false the box ignores
 * taps, so the menu can never open, and it is drawn in surface-variant colours. The shown currency
 * comes only from selectedCurrency, so a pick appears on screen only after the caller updates it.
 */
@Composable
fun FundCurrencySelector(
    selectedCurrency: FundCurrency,
    selected: Boolean,
    onSelected: (FundCurrency) -> Unit,
    modifier: Modifier = Modifier,
    showLabel: Boolean,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val scheme = MaterialTheme.colorScheme
    val shape = MaterialTheme.shapes.medium
    // Both states are remembered for this composition: expanded starts false, and anchorWidthPx
    // stays 0 until the anchor box is first measured.
    var expanded by remember { mutableStateOf(false) }
    var anchorWidthPx by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Converts the measured width to dp for the menu; for example, 720 px at density 2.0 gives 360
    // dp, and before measurement the result is 0 dp.
    val menuWidth = with(density) { anchorWidthPx.toDp() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.label_currency),
            style = MaterialTheme.typography.labelMedium,
            color = scheme.onSurfaceVariant,
            fontWeight = FontWeight.Normal,
        )
        // This box is the menu anchor, and each size change writes anchorWidthPx, which recomposes
        // the selector and resizes the menu.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { anchorWidthPx = it.width },
            contentAlignment = Alignment.TopStart,
        ) {
            // The click shows no ripple because indication is null, and it is enabled only while
            // selected is true; a tap only sets expanded, which the dropdown below reads.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = selected,
                        onClick = { expanded = true },
                    ),
                shape = shape,
                color = if (selected) scheme.surfaceContainerLowest else scheme.surfaceVariant,
                border = BorderStroke(sizing.borderWidth.sdp, scheme.outline.copy(alpha = 0.18f)),
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.small.sdp,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                ) {
                    // The weight gives the label the width left after the arrow and spacing, which
                    // keeps the arrow at the end of the row.
                    Text(
                        modifier = Modifier.weight(1f, true),
                        text = selectedCurrency.label,
                        style = MaterialTheme.typography.labelLarge,
                        color = if (selected) scheme.onSurface else scheme.onSurfaceVariant,
                    )

                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(sizing.iconNormal.sdp),
                        tint = scheme.onSurfaceVariant,
                    )
                }
            }

            // The menu is shown only once the anchor width is known, so it can match it.
            StyledDropdownMenu(
                expanded = expanded && anchorWidthPx > 0,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(menuWidth)
                    .heightIn(max = 360.sdp),
            ) {
                // Options follow the enum's declaration order, and the current one is found by
                // equality. A tap reports the option first and then closes the menu, even when the
                // same currency is picked again.
                FundCurrency.entries.forEach { option ->
                    FundCurrencyChip(
                        text = option.label,
                        selected = option == selectedCurrency,
                        onClick = {
                            onSelected(option)
                            expanded = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacing.medium.sdp),
                    )
                }
            }
        }

        // The note under the field uses the uneditable-currency text and appears only when
        // showLabel is true.
        if (showLabel) {
            Text(
                text = stringResource(R.string.currency_uneditable),
                style = MaterialTheme.typography.labelSmall,
                color = scheme.onSurfaceVariant,
            )
        }
    }
}

/** One currency as a selectable option, drawn as the payment methods' radio option. */
@Composable
fun CurrencyOptionItem(modifier: Modifier, label: String, onClick: () -> Unit, selected: Boolean) {
    // Arguments are passed by position as label, selected, onClick, modifier, which is not this
    // function's own parameter order, so this call must be kept in step with PaymentMethodOption's
    // signature.
    PaymentMethodOption(label, selected, onClick, modifier)
}
