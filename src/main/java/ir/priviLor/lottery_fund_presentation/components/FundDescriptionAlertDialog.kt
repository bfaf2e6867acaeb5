/*
 * Builds a fund description dialog and its parts: a notice banner, a description panel and a
 * selectable payment method card with a copy button. FundDescriptionAlertDialog turns the caller's
 * raw payment fields into a normalized identifier and a sorted list of FundPaymentMethodItem. It
 * then passes them to CopyableSurface inside a Compose Dialog, together with the description, the
 * clipboard manager, a coroutine scope and the callbacks. PaymentMethodCard renders one method,
 * showing a placeholder and disabling its copy button when the formatted identifier is blank.
 * Every composable here reads spacing and colors from composition locals and scales its sizes with
 * sdp.
 */
package ir.privilor.lottery_fund_presentation.components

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lens
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentIdentifier
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_presentation.R

/**
 * Calls the animation even when visible is false. When visible is true, it derives the payment
 * data and opens the dialog. isYesEnabled and onYesClicked are only forwarded, so the caller and
 * CopyableSurface decide how the confirm action behaves.
 */
@Composable
fun FundDescriptionAlertDialog(
    isYesEnabled: Boolean,
    visible: Boolean,
    description: String,
    managerCredit: String,
    paymentMethodType: String?,
    paymentIdentifier: String?,
    paymentHolderName: String?,
    paymentMethods: List<FundPaymentMethodItem>?,
    onCloseClicked: () -> (Unit),
    onYesClicked: () -> (Unit),
) {
    // Because this runs before the visibility check, alertAnimation is called on every
    // composition, including those where the dialog is hidden; its result reaches the dialog as
    // the scale.
    val animatedScale = alertAnimation(visible)

    if (visible) {
        val spacing = ir.privilor.core_ui.localSpacing.current
        val sizing = ir.privilor.core_ui.localSizing.current
        val colors = MaterialTheme.colorScheme
        // Screen height in dp from the current configuration; it is used only for the dialog
        // height cap below.
        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        val clipboard = LocalClipboardManager.current
        // The scope is tied to this point in the composition and is cancelled when it leaves; it
        // is handed to CopyableSurface with the clipboard manager.
        val snackbarScope = rememberCoroutineScope()

        // The parsed type drives both the identifier fallback and the single-item default list
        // below.
        val type = FundPaymentMethodType.fromApi(paymentMethodType)
        // Without an explicit identifier, a card payment falls back to the manager's card.
        val identifier = remember(type, paymentIdentifier, managerCredit) {
            // A null identifier is treated the same as an empty or blank one.
            val rawIdentifier = paymentIdentifier ?: ""
            if (rawIdentifier.isNotBlank()) {
                // A non-blank explicit identifier is used whatever the type, normalized for that
                // type.
                FundPaymentIdentifier.normalize(type, rawIdentifier)
            } else if (type == FundPaymentMethodType.IR_CARD) {
                // For example, IR_CARD with a null paymentIdentifier takes managerCredit,
                // normalized as a card. The same null identifier with any other type yields an
                // empty identifier.
                FundPaymentIdentifier.normalize(type, managerCredit)
            } else {
                ""
            }
        }
        // Primary methods are listed first.
        val methods = remember(paymentMethods, type, identifier, paymentHolderName) {
            // Recomputed only when the list, type, identifier or holder name changes. A null or
            // empty list falls back to one primary item built from the parsed type and derived
            // identifier, with a null holder name replaced by an empty string.
            val baseMethods = paymentMethods?.takeIf { it.isNotEmpty() }
                ?: listOf(FundPaymentMethodItem.singlePrimary(type, identifier, paymentHolderName ?: ""))
            // sortedByDescending is stable, so after normalizeList the isPrimary items come first
            // and the rest keep their order. For example, [A(false), B(true), C(false)] becomes
            // [B, A, C].
            FundPaymentMethodItem.normalizeList(baseMethods).sortedByDescending { it.isPrimary }
        }

        val dialogMaxHeightFraction = 0.94f
        // Caps the dialog at 94% of the screen height; an 800 dp screen gives 752 dp.
        val dialogMaxHeight = screenHeightDp.dp * dialogMaxHeightFraction
        val dialogShape = RoundedCornerShape(18.sdp)

        // With default DialogProperties, a back press or an outside tap calls onCloseClicked, the
        // same callback that is passed to CopyableSurface.
        Dialog(
            onDismissRequest = onCloseClicked,
            properties = DialogProperties()
        ) {
            // Receives every value computed above, plus the raw callbacks and isYesEnabled.
            CopyableSurface(
                scale = animatedScale,
                sizing = sizing,
                maxHeight = dialogMaxHeight,
                shape = dialogShape,
                colors = colors,
                spacing = spacing,
                description = description,
                methods = methods,
                snackbarScope = snackbarScope,
                clipboard = clipboard,
                onCloseClicked = onCloseClicked,
                isYesEnabled = isYesEnabled,
                onYesClicked = onYesClicked,
            )
        }
    }

}

/**
 * A full-width rounded panel whose contents come from InfoPageScreen. fillMaxWidth is appended to
 * the caller's modifier, so it adds to the caller's constraints rather than replacing them.
 */
@Composable
fun FundDescriptionCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    val spacing = ir.privilor.core_ui.localSpacing.current
    val sizing = ir.privilor.core_ui.localSizing.current
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.sdp)

    // The background is surfaceVariant at 52% opacity with an outline border at 14%, so it sits
    // lightly over what is behind it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = colors.surfaceVariant.copy(alpha = .52f),
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.14f)),
    ) {
        // InfoPageScreen receives the text with the local spacing and color scheme.
        InfoPageScreen(text, spacing, colors)
    }
}

/**
 * A notice row with a circular info badge on the left and a bold title above a message on the
 * right; both texts come from string resources.
 */
@Composable
fun AlertInfoBanner(modifier: Modifier = Modifier) {
    val spacing = ir.privilor.core_ui.localSpacing.current
    val sizing = ir.privilor.core_ui.localSizing.current
    val colors = MaterialTheme.colorScheme

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 42 sdp circle filled with a diagonal primary gradient from 96% to 58% opacity.
        // The 28 sdp icon inside is tinted onPrimary so it shows against that fill.
        Box(
            modifier = Modifier.size(42.sdp)
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(colors.primary.copy(alpha = .96f), colors.primary.copy(alpha = .58f)))),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier.size(28.sdp),
                tint = colors.onPrimary,
            )
        }

        // weight(1f) gives the text column all the width left after the badge and the medium gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is held to one line; anything longer is cut off rather than growing the
            // banner.
            Text(
                text = stringResource(R.string.label_key_lottery_fund_important),
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(spacing.tiny.sdp))
            // The message is capped at two lines, the same way the title is capped at one.
            Text(
                text = stringResource(R.string.msg_key_lottery_fund_description_alert),
                color = colors.onSurfaceVariant,
                maxLines = 2,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Renders one payment method. The card and its copy button both invoke the same onClick, and
 * selected changes only colors. Any type other than IBAN gets the card labels and placeholder.
 */
@Composable
fun PaymentMethodCard(
    type: FundPaymentMethodType,
    value: String?,
    amountText: String?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = ir.privilor.core_ui.localSpacing.current
    val sizing = ir.privilor.core_ui.localSizing.current
    val colors = MaterialTheme.colorScheme
    // Used only by the copy button; it is remembered so it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // A null value is formatted as empty, and the formatted result is cached until value or type
    // changes.
    val displayValue = remember(value, type) { FundPaymentIdentifier.displayValue(type, value.orEmpty()) }
    val isIban = type == FundPaymentMethodType.IBAN
    // Decides the value text color, the copy icon tint and whether the copy button is enabled.
    val hasValue = displayValue.isNotBlank()
    // ifBlank is inline, so stringResource may be called in its lambda. A blank formatted value
    // shows the missing-IBAN or missing-card placeholder instead.
    val renderedValue = displayValue.ifBlank {
        stringResource(
            if (isIban) {
                R.string.label_key_lottery_fund_iban_copy_missing
            } else {
                R.string.label_key_lottery_fund_card_copy_missing
            }
        )
    }
    val shape = RoundedCornerShape(16.sdp)

    // The surface is clipped to the same 16 sdp rounded shape before clickable, so the ripple
    // stays inside the rounded corners.
    Surface(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.sdp))
            .clickable(
                onClick = onClick,
            ),
        shape = shape,
        color = if (selected) colors.primaryContainer.copy(alpha = .42f) else colors.surfaceVariant.copy(alpha = .42f),
        border = BorderStroke(
            width = 1.sdp,
            color = if (selected) colors.primary.copy(alpha = 0.18f) else colors.outline.copy(alpha = 0.14f),
        ),
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.medium.sdp,
            ),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When selected, the badge fills with a primary gradient. When not selected, both
            // gradient stops are transparent, so only the faint 1 dp border is drawn around the
            // lens icon.
            Box(
                modifier = Modifier.size(42.sdp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                if (selected) colors.primary.copy(alpha = .98f) else Color.Transparent,
                                if (selected) colors.primary.copy(alpha = .55f) else Color.Transparent,
                            )
                        )
                    )
                    .border(1.dp, colors.outline.copy(alpha = 0.14f), RoundedCornerShape(28.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Lens,
                    contentDescription = null,
                    modifier = Modifier.size(17.sdp),
                    tint = colors.onPrimary,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The header row puts the method name on the left and amountText on the right;
                    // a null amountText renders as empty text.
                    Text(
                        text = stringResource(
                            if (isIban) {
                                R.string.label_key_lottery_fund_payment_method_iban
                            } else {
                                R.string.label_key_lottery_fund_payment_method_card
                            }
                        ),
                        color = colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = amountText.orEmpty(),
                        color = colors.primary,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.End,
                    )
                }
                Spacer(Modifier.height(spacing.tiny.sdp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the value take the remaining width, so the gap and the 40
                    // sdp copy button keep their place at the end.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = renderedValue,
                        color = if (hasValue) colors.onSurface else colors.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge,
                    )

                    Spacer(modifier = Modifier.width(spacing.small.sdp))
                    // Enabled only when the formatted value is non-blank. When disabled, its
                    // container drops to 42% primary and its icon turns onSurfaceVariant.
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier
                            .size(40.sdp)
                            .clip(RoundedCornerShape(28.dp)),
                        enabled = hasValue,
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = colors.primary,
                            contentColor = colors.onPrimary,
                            disabledContainerColor = colors.primary.copy(alpha = 0.42f),
                            disabledContentColor = colors.onSurfaceVariant.copy(alpha = .9f),
                        ),
                        interactionSource = interactionSource,
                    ) {
                        // The content description names IBAN or card copying to match the type,
                        // for accessibility services.
                        Icon(
                            imageVector = Icons.Outlined.ContentCopy,
                            contentDescription = stringResource(
                                if (isIban) {
                                    R.string.action_key_lottery_fund_copy_iban
                                } else {
                                    R.string.action_key_lottery_fund_copy_card
                                }
                            ),
                            modifier = Modifier.size(18.sdp),
                            tint = if (hasValue) colors.onPrimary else colors.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
