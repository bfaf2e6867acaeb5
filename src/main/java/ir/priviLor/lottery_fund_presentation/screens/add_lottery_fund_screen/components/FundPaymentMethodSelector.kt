/*
 * Draws a row of two radio-style options, card and IBAN, and reports the chosen payment method
 * type through a callback. PaymentMethodSelector compares the caller's selectedType with each enum
 * value to decide which option is highlighted. Each option hands an index and onSelected to
 * PaymentMethodSelectAction when clicked. PaymentMethodOption draws a selectable surface whose
 * fill and border follow its selected flag, and puts a RadioIndicator and a label inside it. No
 * selection state is kept here: the caller must pass the new type back as selectedType for the
 * highlight to move.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.ui.lambdas.PaymentMethodSelectAction

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_presentation.R

@Composable
fun PaymentMethodSelector(
    selectedType: FundPaymentMethodType,
    onSelected: (FundPaymentMethodType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = localSpacing.current

    // Both options use weight(1f), so they share the row width equally after the spacing between
    // them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.mediumPlus.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The type that reaches onSelected is worked out by PaymentMethodSelectAction from this
        // index, not from the label, so changing 0 here changes which type the card option
        // reports.
        PaymentMethodOption(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.payment_method_card),
            selected = selectedType == FundPaymentMethodType.IR_CARD,
            onClick = { PaymentMethodSelectAction(0, onSelected).invoke() },
        )

        // The IBAN option uses index 1, the card option index 0.
        PaymentMethodOption(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.payment_method_iban),
            selected = selectedType == FundPaymentMethodType.IBAN,
            onClick = { PaymentMethodSelectAction(1, onSelected).invoke() },
        )
    }
}

/**
 * modifier has no default because the selector passes each option's weight through it.
 */
@Composable
fun PaymentMethodOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current

    val shape = MaterialTheme.shapes.medium

    // clip comes before selectable so the click ripple stays inside the rounded shape. heightIn
    // sets only a minimum of 42.sdp, so taller text can make the option taller.
    Surface(
        modifier = modifier
            .heightIn(min = 42.sdp)
            .clip(shape)
            .selectable(
                selected = selected,
                // Selecting an already selected option does nothing
                onClick = { if (!selected) onClick() },
                role = Role.RadioButton,
            ),
        shape = shape,
        color = if (selected) colorScheme.primaryContainer.copy(0.28f) else colorScheme.surfaceDim,
        border = BorderStroke(1.sdp,
            color = if (selected) colorScheme.primary.copy(0.2f) else colorScheme.outline.copy(0.14f)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spacing.mediumPlus.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        ) {
            RadioIndicator(
                selected = selected,
            )

            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Draws an outer circle sized sizing.mediumPlus with a border whose colour follows selected. A
 * centred dot sized sizing.smallPlus is added inside it.
 */
@Composable
fun RadioIndicator(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val shape = CircleShape

    Box(
        modifier = modifier
            .size(sizing.mediumPlus.sdp)
            .clip(shape)
            .border(
                width = 1.sdp,
                color = if (selected) colorScheme.primary else colorScheme.outline,
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // An unselected indicator is only the outlined circle, with no inner dot.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(sizing.smallPlus.sdp)
                    .background(color = colorScheme.primary, shape = shape),
            )
        }
    }
}
