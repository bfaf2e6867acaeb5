/*
 * Shows a modal dialog for editing a transaction's amount, built from the small composables below.
 * EditTransactionAmountDialog keeps the typed text in remembered state and re-parses it with
 * FundMoney in the transaction's currency on every recomposition. It passes the raw text to the
 * input card, the formatted parse result to the preview card, and the validity flag to the save
 * chip. Both the keyboard Done action and the save chip send the parsed atomic Long to onUpdate.
 * Visibility follows whether transaction is null, and the card's fade and scale come from
 * alertAnimation.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.formatMoney
import ir.privilor.lottery_fund_presentation.components.alertAnimation
import ir.privilor.core_ui.localCurrency
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.R

/**
 * Renders nothing when transaction is null, so callers close the dialog by passing null. onUpdate
 * receives the amount as FundMoney.parseAtomic returns it for the transaction's currency, not the
 * typed text.
 */
@Composable
fun EditTransactionAmountDialog(
    transaction: Transaction?,
    onClose: () -> Unit,
    onUpdate: (Long) -> Unit
) {
    // Runs before the null check, so it is called on every composition whether or not a
    // transaction is shown, and its result drives the card's alpha and scale.
    val animationProgress = alertAnimation(transaction != null)
    if (transaction == null) return
    // Falls back to the ambient currency when currencyCode is null or when fromCode yields null
    // for the code.
    val transactionCurrency = transaction.currencyCode?.let { FundCurrency.fromCode(it) } ?: localCurrency.current
    // Keyed on id, price and currency, so the text resets to the stored amount only when one of
    // these changes; user edits otherwise survive recomposition. A price string that does not
    // parse as a Long seeds the field from 0.
    val priceState: MutableState<String> = remember(transaction.id, transaction.transactionPrice, transactionCurrency) {
        mutableStateOf(FundMoney.toEditableValue(transaction.transactionPrice.toLongOrNull() ?: 0L, transactionCurrency))
    }
    // Only the statuses "loan" and "loan_l" switch validation to the LOAN purpose; every other
    // status, including null, uses GENERAL.
    val isLoanTransaction = transaction.status == "loan" || transaction.status == "loan_l"
    // Recomputed from the current text on each recomposition and may be null when the text does
    // not parse.
    val numericPrice = FundMoney.parseAtomic(priceState.value, transactionCurrency)
    // Validity is checked separately from parsing, so the text can parse to a number and still be
    // rejected for the chosen purpose.
    val isNumericPrice = FundMoney.isValid(priceState.value, transactionCurrency, if (isLoanTransaction) FundMoneyPurpose.LOAN else FundMoneyPurpose.GENERAL)
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colors = MaterialTheme.colorScheme
    // An unparsable entry previews as zero formatted in the transaction currency, for example an
    // empty field still shows a formatted 0.
    val previewText = (numericPrice ?: 0L).formatMoney(transactionCurrency, useGrouping = true)
    // The backdrop and the card each get their own interaction source; with indication set to
    // null, neither shows a ripple.
    val backgroundInteraction = remember { MutableInteractionSource() }
    val contentInteraction = remember { MutableInteractionSource() }

    // Back press, a tap outside the dialog window, and a tap on the dimmed backdrop all end in
    // onClose.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // Full-screen scrim whose click closes the dialog; it centres the card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
                .clickable(
                    interactionSource = backgroundInteraction,
                    indication = null,
                    onClick = onClose
                ),
            contentAlignment = Alignment.Center
        ) {
            // The card's no-op clickable consumes taps inside it, so they do not fall through to
            // the backdrop and close the dialog.
            Column(
                modifier = Modifier
                    .width(320.sdp)
                    .graphicsLayer {
                        // One progress value drives opacity and both scales together, so at 0 the
                        // card is invisible and collapsed to its centre.
                        alpha = animationProgress
                        scaleX = animationProgress
                        scaleY = animationProgress
                    }
                    .clip(RoundedCornerShape(28.sdp))
                    .background(colors.surface)
                    .clickable(
                        interactionSource = contentInteraction,
                        indication = null,
                        onClick = {}
                    )
                    .padding(spacing.large.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                AmountTitleBlock(
                    title = stringResource(R.string.edit_transaction_amount_title),
                    subtitle = stringResource(R.string.edit_transaction_amount_subtitle)
                )
                // Done on the keyboard only saves when the text is both valid and parsed;
                // otherwise the key does nothing.
                AmountActionCard(
                    title = stringResource(R.string.edit_transaction_amount_label),
                    value = priceState.value,
                    onValueChange = { priceState.value = it },
                    onDone = { if (isNumericPrice && numericPrice != null) onUpdate(numericPrice) }
                )
                // The preview is tinted with the primary colour while the entry is valid, and the
                // currency's enum name is the caption.
                AmountCard(
                    content = previewText,
                    title = transactionCurrency.name,
                    primary = isNumericPrice
                )
                // The save chip is only clickable when the amount is valid and parsed. Its onClick
                // rechecks only for null and relies on the disabled chip for the validity check.
                AmountRow(
                    enabled = isNumericPrice && numericPrice != null,
                    onSecondClick = onClose,
                    onFirstClick = { if (numericPrice != null) onUpdate(numericPrice) },
                    first = stringResource(R.string.save),
                    second = stringResource(R.string.cancel)
                )
            }
        }
    }
}

/**
 * Centred header with a circular money icon above a bold title of at most two lines and an
 * unclamped subtitle.
 */
@Composable
fun AmountTitleBlock(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tinted circle with a faint primary border that frames the icon; the icon carries no
        // content description.
        Box(
            modifier = Modifier
                .size(42.sdp)
                .clip(CircleShape)
                .background(colors.primaryContainer.copy(alpha = 0.44f))
                .border(1.sdp, colors.primary.copy(alpha = 0.18f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.money),
                contentDescription = null,
                tint = colors.primary,
                modifier = Modifier.size(28.sdp)
            )
        }
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            color = colors.onSurface,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(spacing.small.sdp))
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodySmall,
            color = colors.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Read-only box showing content over a small caption. When primary is true, content is drawn in
 * the primary colour instead of onSurface. Content is cut to two lines with an ellipsis.
 */
@Composable
fun AmountCard(
    content: String,
    title: String,
    primary: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colors.primaryContainer.copy(alpha = 0.18f),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.sdp, colors.primary.copy(alpha = 0.16f))
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacing.large.sdp, vertical = spacing.large.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            Text(
                text = content,
                style = MaterialTheme.typography.bodyLarge,
                color = if (primary) colors.primary else colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = title,
                style = MaterialTheme.typography.bodySmall,
                color = colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Stateless input card: the caller owns value, and each keystroke goes to onValueChange
 * unfiltered. Any check on the text is left to the caller.
 */
@Composable
fun AmountActionCard(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colors.surfaceVariant.copy(alpha = 0.38f),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.14f))
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacing.large.sdp, vertical = spacing.large.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodySmall,
                color = colors.onSurfaceVariant
            )
            // Requests a number keyboard with a Done action and keeps the field on one line. The
            // keyboard type does not limit what text reaches onValueChange.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = colors.onSurface),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone() })
            )
        }
    }
}

/**
 * Places the second action, the cancel button here, at the start and the first action as a chip at
 * the end, each taking half the width. Only the chip is gated by enabled.
 */
@Composable
fun AmountRow(
    enabled: Boolean,
    onSecondClick: () -> Unit,
    onFirstClick: () -> Unit,
    first: String,
    second: String,
    modifier: Modifier = Modifier
) {
    val spacing = localSpacing.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp)
    ) {
        AmountButton(
            text = second,
            onClick = onSecondClick,
            modifier = Modifier.weight(1f)
        )
        AmountChip(
            text = first,
            selected = enabled,
            onClick = onFirstClick,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * selected both switches the colour scheme and sets whether the chip is clickable, so an
 * unselected chip ignores taps while still being drawn.
 */
@Composable
fun AmountChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val shape = RoundedCornerShape(12.sdp)
    // Selected uses the filled primary colours; unselected falls back to surfaceVariant with
    // dimmed text.
    val containerColor = if (selected) colors.primary else colors.surfaceVariant
    val borderColor = if (selected) colors.primary.copy(alpha = 0.28f) else colors.outline.copy(alpha = 0.16f)
    val contentColor = if (selected) colors.onPrimary else colors.onSurfaceVariant.copy(alpha = 0.74f)
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(containerColor)
            .border(1.sdp, borderColor, shape)
            .clickable(enabled = selected, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.SemiBold,
            color = contentColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Neutral button that is always clickable, with no enabled state, used for cancel.
 */
@Composable
fun AmountButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val shape = RoundedCornerShape(12.sdp)
    val containerColor = colors.surfaceVariant.copy(alpha = 0.64f)
    val borderColor = colors.outline.copy(alpha = 0.22f)
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(containerColor)
            .border(1.sdp, borderColor, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
            color = colors.onSurface,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
