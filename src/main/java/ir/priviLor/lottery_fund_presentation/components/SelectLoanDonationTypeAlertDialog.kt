/*
 * Shows a modal dialog, while visible is true, in which the user picks a loan or a donation for a
 * service whose status is passed in. SelectLoanDonationTypeAlertDialog owns the selection and
 * loading state. It passes them, with theme values and a height cap, into
 * ServiceStatusCardContent, which builds the card from the private header, option-card and
 * two-button pieces. When the status is unavailable, the card offers a subscription purchase or
 * cancel. Otherwise, two option cards toggle one shared Boolean, and the next button reports the
 * choice as a string and stays locked until the dialog is shown again. Every dismiss path (dialog
 * dismiss request, backdrop tap, close icon and cancel button) goes through the same callback,
 * which resets the choice to loan.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
fun SelectLoanDonationTypeAlertDialog(
    status: ServiceStatus,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onGetServices: () -> Unit,
    onSubscriptionRequired: () -> Unit,
    onNextClicked: (String) -> Unit
) {
    // The selection starts as loan and is remembered without a key, so it survives the dialog
    // being hidden and shown again; only the onDismiss lambda below puts it back to true.
    val isLoanSelected = remember { mutableStateOf(true) }
    // Keyed on visible, so a new false flag is created each time visibility changes; this is the
    // only thing that re-enables the next button after it was pressed, since nothing else clears
    // the flag.
    val isLoading = remember(visible) { mutableStateOf(false) }
    // Computed whether or not the dialog is visible; the resulting float is applied as the card's
    // vertical scale in ServiceStatusCardContent.
    val startAnim = alertAnimation(visible)
    // True when the localized R.string.fa value differs from the literal it is compared with; the
    // card then shows the English name and stop title instead of the Persian ones.
    val isNotFarsi = stringResource(R.string.fa) != "پارسی"

    if (visible) {
        val spacing = LocalSpacing.current
        val sizing = LocalSizing.current
        val colors = MaterialTheme.colorScheme
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp
        // Caps the card at 90% of the screen height, truncated to a whole number before the sdp
        // conversion: a screen height of 811 gives 729.9, which becomes 729.sdp.
        val dialogHeight = (screenHeight * 0.9f).toInt().sdp

        // The backdrop and the card each get their own remembered interaction source, so both
        // clickables keep a stable source across recompositions while drawing no ripple
        // (indication is null where they are used).
        val interaction = remember { MutableInteractionSource() }
        val planInteraction2 = remember { MutableInteractionSource() }

        // Resets the selection before dismissing
        val onDismiss = remember {
            {
                isLoanSelected.value = true
                onDismissRequest()
            }
        }

        // Default DialogProperties are used, so a back press or an outside tap reported by the
        // dialog window also ends in onDismiss and the selection reset.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties()
        ) {
            ServiceStatusCardContent(
                colors = colors,
                interaction = interaction,
                onDismissRequest = onDismiss,
                sizing = sizing,
                startAnim = startAnim,
                planInteraction2 = planInteraction2,
                dialogHeight = dialogHeight,
                spacing = spacing,
                status = status,
                isLoading = isLoading,
                onGetServices = onGetServices,
                isNotFarsi = isNotFarsi,
                onSubscriptionRequired = onSubscriptionRequired,
                onNextClicked = onNextClicked,
                isLoanSelected = isLoanSelected
            )
        }
    }
}

/**
 * Lays out two equal-width, 39.sdp-high buttons side by side. The muted first one, labelled
 * purchase subscription, runs onFirst. The filled primary second one, labelled cancel, runs
 * onSecond. Each Box is clipped to the rounded shape before the clickable is applied, so the touch
 * ripple stays inside the corners.
 */
@Composable
private fun TwoChoiceButtons(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val shape = RoundedCornerShape(sizing.radiusSmall.sdp)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(39.sdp)
                .clip(shape)
                .background(colors.surfaceVariant.copy(alpha = 0.74f))
                .border(1.sdp, colors.outline.copy(alpha = 0.20f), shape)
                .clickable(onClick = onFirst),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.purchase_subscription),
                style = MaterialTheme.typography.bodyLarge,
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .height(39.sdp)
                .clip(shape)
                .background(colors.primary)
                .border(1.sdp, colors.primary.copy(alpha = 0.32f), shape)
                .clickable(onClick = onSecond),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.cancel),
                style = MaterialTheme.typography.bodyLarge,
                color = colors.onPrimary,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows a header row: a fixed 42.sdp pie-chart badge, a weighted column with a single-line
 * ellipsized title over a free-length message, and a 36.sdp close circle that calls onDismiss. The
 * weight lets the text column take whatever width the two fixed boxes and spacers leave.
 */
@Composable
private fun TitleWithCloseRow(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(42.sdp)
                .clip(CircleShape)
                .background(colors.primary.copy(alpha = 0.14f))
                .border(1.sdp, colors.primary.copy(alpha = 0.22f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_pie_chart),
                contentDescription = null,
                modifier = Modifier.size(28.sdp),
                tint = colors.primary
            )
        }

        Spacer(Modifier.width(spacing.medium.sdp))

        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                color = colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(Modifier.height(spacing.extraSmall.sdp))

            Text(
                text = message,
                style = MaterialTheme.typography.bodySmall,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Start
            )
        }

        Spacer(Modifier.width(spacing.medium.sdp))

        Box(
            modifier = Modifier
                .size(36.sdp)
                .clip(CircleShape)
                .background(colors.surfaceVariant.copy(alpha = 0.70f))
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(20.sdp),
                tint = colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Renders one selectable choice. The selected flag drives the tinted container (alpha 0.12 versus
 * a 0.28 surface variant), the border strength, the subtitle colour and the check mark. The icon
 * flag picks the pie-chart drawable when true and the receipt drawable when false. Both are tinted
 * with the card's colour.
 */
@Composable
private fun OptionCard(
    selected: Boolean,
    title: String,
    subtitle: String,
    color: Color,
    icon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val container = if (selected) color.copy(alpha = 0.12f)
    else colors.surfaceVariant.copy(alpha = 0.28f)

    val border = if (selected) color.copy(alpha = 0.42f)
    else colors.outline.copy(alpha = 0.14f)

    val shape = RoundedCornerShape(16.sdp)

    // The Surface is clipped to the shape before clickable is applied, so the pressed ripple
    // follows the 16.sdp rounded corners rather than a rectangle.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.sdp),
        color = container,
        border = BorderStroke(1.sdp, border),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            Box(
                modifier = Modifier
                    .size(42.sdp)
                    .clip(shape)
                    .background(color.copy(alpha = 0.14f))
                    .border(
                        1.sdp,
                        color.copy(alpha = 0.22f),
                        shape
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (icon) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_pie_chart),
                        contentDescription = null,
                        modifier = Modifier.size(28.sdp),
                        tint = color
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_receipt),
                        contentDescription = null,
                        modifier = Modifier.size(28.sdp),
                        tint = color
                    )
                }
            }

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                    color = colors.onSurface
                )
                Text(
                    subtitle,
                    style = MaterialTheme.typography.labelMedium,
                    color = if (selected) color.copy(alpha = 0.9f)
                    else colors.onSurfaceVariant
                )
            }

            // Acts as the radio indicator: when selected, it gets a 0.20-alpha fill, a full-colour
            // border and a check icon; otherwise it is transparent, has a faint outline and is
            // left empty.
            Box(
                modifier = Modifier
                    .size(28.sdp)
                    .clip(CircleShape)
                    .clip(CircleShape)
                    .background(if (selected) color.copy(alpha = 0.20f) else Color.Transparent)
                    .border(
                        1.sdp,
                        if (selected) color
                        else colors.outline.copy(alpha = 0.22f),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (selected) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.sdp),
                        tint = color
                    )
                }
            }
        }
    }
}

/**
 * The dialog's card over a dimmed backdrop (a tap outside dismisses), scaled by the show animation.
 * It asks for fresh services once; an inactive service offers the subscription, an active one the
 * loan or donation choice, whose next button hands on "loan" or "donation".
 */
@Composable
fun ServiceStatusCardContent(
    colors: ColorScheme,
    interaction: MutableInteractionSource,
    onDismissRequest: () -> Unit,
    sizing: Sizing,
    startAnim: Float,
    planInteraction2: MutableInteractionSource,
    dialogHeight: Dp,
    spacing: Spacing,
    status: ServiceStatus,
    isLoading: MutableState<Boolean>,
    onGetServices: () -> Unit,
    isNotFarsi: Boolean,
    onSubscriptionRequired: () -> Unit,
    onNextClicked: (String) -> Unit,
    isLoanSelected: MutableState<Boolean>,
) {
    // Keyed on Unit, so it runs once each time this content enters composition; because the Dialog
    // is only composed while visible, every showing of the dialog requests services once.
    LaunchedEffect(Unit) { onGetServices() }
    // A full-size dimmed layer behind the card; tapping it with no ripple calls onDismissRequest.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.56f))
            .clickable(interactionSource = interaction, indication = null, onClick = onDismissRequest),
        contentAlignment = Alignment.Center
    ) {
        // The card takes 90% of the width, its height is limited to dialogHeight and it is scaled
        // vertically by startAnim. Its own clickable with an empty action consumes taps on the
        // card, so they do not fall through to the backdrop and dismiss the dialog.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .heightIn(max = dialogHeight)
                .scale(scaleX = 1f, scaleY = startAnim)
                .clickable(interactionSource = planInteraction2, indication = null, onClick = {}),
            shape = RoundedCornerShape(sizing.radiusSmall.sdp),
            color = colors.surface,
        ) {
            Column(
                modifier = Modifier.padding(spacing.large.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                // The stop title is picked by the same language flag as the name; it may be null,
                // which the message below covers.
                val stopTitle = if (isNotFarsi) status.stopTitleEn else status.stopTitleFa
                // The else branch is the whole elvis expression. An available service shows an
                // empty message. An unavailable one shows the stop title or, if that is null, the
                // service_inactive string.
                TitleWithCloseRow(
                    title = if (isNotFarsi) status.nameEn else status.nameFa,
                    message = if (status.isAvailable) "" else stopTitle ?: stringResource(R.string.service_inactive),
                    onDismiss = onDismissRequest
                )
                // An unavailable service offers only subscription purchase or cancel; the
                // loan/donation choice and the next button appear only when isAvailable is true.
                if (!status.isAvailable) {
                    TwoChoiceButtons(onFirst = onSubscriptionRequired, onSecond = onDismissRequest)
                } else {
                    // Both option cards read and write the same isLoanSelected state, one as true
                    // and the other as its negation, so exactly one of them shows as selected at
                    // any time.
                    OptionCard(
                        selected = isLoanSelected.value,
                        title = stringResource(R.string.loan_request),
                        subtitle = "",
                        color = colors.primary,
                        icon = true,
                        onClick = { isLoanSelected.value = true }
                    )
                    OptionCard(
                        selected = !isLoanSelected.value,
                        title = stringResource(R.string.donation),
                        subtitle = "",
                        color = colors.tertiary,
                        icon = false,
                        onClick = { isLoanSelected.value = false }
                    )
                    // A press sets isLoading before reporting, which disables the button and swaps
                    // its label for a spinner. The value passed on is "loan" when the loan card is
                    // selected and "donation" otherwise. The flag is not cleared here; the
                    // remember(visible) key in the parent dialog does that.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isLoading.value,
                        onClick = {
                            isLoading.value = true
                            onNextClicked(if (isLoanSelected.value) "loan" else "donation")
                        }
                    ) {
                        if (isLoading.value) CircularProgressIndicator(modifier = Modifier.size(sizing.progressIndicatorSize.sdp))
                        else Text(stringResource(R.string.next))
                    }
                }
            }
        }
    }
}

/** A tappable row with a title over its message (the loan and donation dialogs' action). */
@Composable
fun ActionItem(title: String, message: String, onConfirm: () -> Unit, modifier: Modifier) {
    // The modifier parameter has no default, so callers must pass one. Clipping comes before
    // clickable so the ripple is rounded to 12.sdp, and padding comes after it so the padded area
    // is also tappable.
    val spacing = LocalSpacing.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.sdp))
            .clickable(onClick = onConfirm)
            .padding(spacing.medium.sdp)
    ) {
        Text(title, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Text(message, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
