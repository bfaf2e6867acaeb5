/*
 * Builds a modal support dialog in Compose whose text, colours and buttons switch between an
 * enabled and a disabled variant. The public entry opens a full-window Dialog, sets the layout
 * direction from a localized language string, and lets only taps outside the card dismiss it. The
 * internal content stacks a header, a warning row, an info row, a status strip, instructions, a
 * scrollable message box and action buttons inside one card. The `enabled` flag flows down to pick
 * string resources, the header accent colour and icon, and whether the send button appears at all.
 * The card fades and scales in once each time it enters composition.
 */
package ir.privilor.messages_presantation.components

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ir.dravivia.sdpcompose.sdp
import ir.dravivia.sdpcompose.ssp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.messages_presantation.R

/**
 * Hosts the card in a Dialog and resolves inputs before handing them down. Because the platform
 * default width is off, the content Box can fill the whole dialog window, and its own clickable
 * calls onDismissRequest for taps around the card. The header icon is chosen here rather than in
 * the content: disabledHeaderIconPainter is passed whenever enabled is false.
 */
@Composable
fun SupportOnlineAlertDialog(
    enabled: Boolean,
    title: String?,
    headerIconPainter: Painter,
    disabledHeaderIconPainter: Painter,
    onDismissRequest: () -> Unit,
    onSendMessageClick: () -> Unit,
    onHowToUseClick: () -> Unit,
    onAiAssistantClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The app language decides the layout direction of the dialog.
    val isLtr = stringResource(R.string.lan) != "پارسی"
    // Both clickables use remembered interaction sources with indication = null, so neither the
    // backdrop nor the card shows a ripple, and the sources keep the same instance across
    // recompositions.
    val dialogInteractionSource = remember { MutableInteractionSource() }
    val closeInteractionSource = remember { MutableInteractionSource() }

    // Back press and outside clicks call the same onDismissRequest as the backdrop Box and the
    // close button, so callers see a single dismissal callback.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = true,
            dismissOnBackPress = true,
        ),
    ) {
        // Everything inside reads this direction, so Row order, Start alignment and start/end
        // padding all flip together. For example, when R.string.lan equals the literal, isLtr is
        // false and the close button, the first child of the title Row, sits at the right edge.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl,
        ) {
            // Taps outside the card dismiss the dialog; taps on the card are consumed.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = dialogInteractionSource,
                        indication = null,
                        onClick = onDismissRequest,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The empty onClick on the card consumes taps so they never reach the backdrop
                // Box's clickable, which would otherwise dismiss the dialog on any tap inside the
                // card.
                SupportOnlineAlertDialogContent(
                    enabled = enabled,
                    title = title,
                    headerIconPainter = if (enabled) headerIconPainter else disabledHeaderIconPainter,
                    onDismissRequest = onDismissRequest,
                    onSendMessageClick = onSendMessageClick,
                    onHowToUseClick = onHowToUseClick,
                    onAiAssistantClick = onAiAssistantClick,
                    modifier = Modifier.clickable(
                        interactionSource = closeInteractionSource,
                        indication = null,
                        onClick = {},
                    ),
                )
            }
        }
    }
}

/**
 * Draws the card and runs its entrance animation. A visibility flag starts false and is set true
 * in a LaunchedEffect, and both animated values read it. The layout is one Column whose order
 * fixes what the user reads top to bottom. The send button is composed only when enabled is true,
 * while the how-to-use button is always present.
 */
@Composable
internal fun SupportOnlineAlertDialogContent(
    enabled: Boolean,
    title: String?,
    headerIconPainter: Painter,
    onDismissRequest: () -> Unit,
    onSendMessageClick: () -> Unit,
    onHowToUseClick: () -> Unit,
    onAiAssistantClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // A plain remember, not a saveable one, so the flag resets and the entrance animation replays
    // each time this content leaves composition and comes back.
    val isVisible = remember { mutableStateOf(false) }

    // LaunchedEffect(Unit) runs once per entry into composition. Flipping the flag after the first
    // composition changes the targets of both animateFloatAsState calls from their starting
    // values, so the animations actually run instead of starting at their end values.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }

    // Opacity goes from 0 to 1 with the default animation spec used by animateFloatAsState.
    val dialogAlpha by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0f,
        label = "support_online_alert_dialog_alpha",
    )

    // Scale starts at 0.96, so the card grows the last 4% to full size while it fades in.
    val dialogScale by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0.96f,
        label = "support_online_alert_dialog_scale",
    )

    val dialogShape = RoundedCornerShape(18.sdp)

    // The card is 90% of the available width, and heightIn caps its height at 373.sdp. The border
    // and the elevation values are drawn by the Surface itself.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.90f)
            .heightIn(max = 373.sdp)
            .graphicsLayer {
                // These animated values are read inside the graphicsLayer block, so each animation
                // frame updates only the layer properties and does not recompose the Surface
                // content.
                alpha = dialogAlpha
                scaleX = dialogScale
                scaleY = dialogScale
            },
        shape = dialogShape,
        color = colorScheme.surface,
        tonalElevation = 5.sdp,
        shadowElevation = 16.sdp,
        border = BorderStroke(
            width = 1.sdp,
            color = colorScheme.outline.copy(alpha = 0.18f)
        )
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = spacing.extraLarge.sdp,
                    vertical = spacing.large.sdp
                )
        ) {
            // Title row. The close button comes first and the title takes the remaining width, so
            // the order mirrors when the layout direction is RTL.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The close control is a text glyph inside a 31.sdp IconButton, not an Icon, so
                // its colour and size follow the Text parameters.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.size(31.sdp)
                ) {
                    Text(
                        text = "✕",
                        color = colorScheme.onSurface,
                        fontSize = 11.ssp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                Spacer(modifier = Modifier.width(spacing.medium.sdp))

                // orEmpty turns a null title into an empty string, so the row still keeps the
                // button's height. weight(1f) gives the title the space left after the button and
                // spacer, and TextAlign.Center centres it within that space, not within the whole
                // card.
                Text(
                    text = title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = colorScheme.onSurface,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(
                    top = spacing.small.sdp,
                    bottom = spacing.medium.sdp
                ),
                thickness = 1.sdp,
                color = colorScheme.outline.copy(alpha = 0.16f)
            )

            // Receives the painter the outer dialog already chose, so the icon here needs no
            // enabled check of its own. The flag still sets the accent colour and the texts.
            DialogHeader(
                enabled = enabled,
                headerIconPainter = headerIconPainter,
            )

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // The warning and info rows show fixed strings and look the same whether enabled is
            // true or false.
            WarningItem()

            Spacer(modifier = Modifier.height(spacing.small.sdp))

            InfoItem()

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // Primary-tinted strip that repeats the same enabled or disabled assistance string
            // DialogHeader shows in its second line.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(15.sdp),
                color = colorScheme.primary.copy(alpha = 0.08f),
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = BorderStroke(
                    width = 1.sdp,
                    color = colorScheme.primary.copy(alpha = 0.16f)
                )
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = spacing.medium.sdp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(
                        spacing.small.sdp,
                        alignment = Alignment.End
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(if (enabled) R.string.dialog_ai_online_assistance else R.string.dialog_ai_online_assistance_disabled),
                        modifier = Modifier.weight(1f),
                        color = colorScheme.onSurfaceVariant,
                        fontSize = 11.ssp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }
            }

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // Bold centred instructions, with a separate string resource for each state.
            Text(
                text = stringResource(if (enabled) R.string.dialog_ai_instructions else R.string.dialog_ai_instructions_disabled),
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.onSurface,
                fontSize = 13.ssp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // The raw resource is passed as is. MessageBox may split it on ';' and show only one
            // part.
            MessageBox(
                text = stringResource(if (enabled) R.string.dialog_ai_chat_message else R.string.dialog_ai_chat_message_disabled)
                )

            // spacedBy adds a medium gap between the buttons, on top of each button's own padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                // When disabled, the send button is not composed at all, so only the how-to-use
                // button remains and the column gets shorter.
                if (enabled) {
                    ActionButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = spacing.extraLarge.sdp,
                                bottom = spacing.small.sdp
                            ),
                        text = stringResource(R.string.btn_send_message_and_ai),
                        onClick = onSendMessageClick
                    )
                }

                // Always composed, so the how-to-use action stays reachable in both states.
                OutlinedActionButton(
                    text = stringResource(R.string.btn_how_to_use),
                    onClick = onHowToUseClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = spacing.small.sdp,
                        )

                )
            }
        }
    }

}

/**
 * Shows a circular icon badge above a bold welcome line and a smaller assistance line. accentColor
 * is primary when enabled and error when disabled. It sets the badge fill at 14% alpha, the ring
 * at 28% alpha and the icon tint at full strength.
 */
@Composable
private fun DialogHeader(
    enabled: Boolean,
    headerIconPainter: Painter,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val accentColor = if (enabled) colorScheme.primary else colorScheme.error

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background so the fill is cut to the circle. border takes its own
        // CircleShape because it does not inherit the clip shape.
        Box(
            modifier = Modifier
                .size(52.sdp)
                .clip(CircleShape)
                .background(
                    color = accentColor.copy(alpha = 0.14f)
                )
                .border(
                    width = 1.sdp,
                    color = accentColor.copy(alpha = 0.28f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // texts below it.
            Icon(
                painter = headerIconPainter,
                contentDescription = null,
                modifier = Modifier.size(25.sdp),
                tint = accentColor
            )
        }

        Spacer(modifier = Modifier.height(spacing.small.sdp))

        // Both header texts swap between enabled and disabled string resources, using the same
        // flag as the card content.
        Text(
            text = stringResource(if (enabled) R.string.dialog_ai_online_welcome else R.string.dialog_ai_online_welcome_disabled),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spacing.tiny.sdp))

        Text(
            text = stringResource(if (enabled) R.string.dialog_ai_online_assistance else R.string.dialog_ai_online_assistance_disabled),
            color = colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Error-tinted row with a "!" badge and the maintenance message. Alignment.Top keeps the badge
 * level with the first line when the message wraps to several lines.
 */
@Composable
private fun WarningItem(
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // Modifier order matters here. clip runs before background so the fill follows the rounded
    // corners, border repeats the shape, and padding comes last so the content is inset inside the
    // border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.sdp))
            .background(
                color = colorScheme.error.copy(alpha = 0.07f)
            )
            .border(
                width = 1.sdp,
                color = colorScheme.error.copy(alpha = 0.16f),
                shape = RoundedCornerShape(15.sdp)
            )
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.medium.sdp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 24.sdp badge uses the error colour at a stronger alpha than the row, so it stands
        // out against the row's own tint.
        Box(
            modifier = Modifier
                .size(24.sdp)
                .clip(CircleShape)
                .background(
                    color = colorScheme.error.copy(alpha = 0.12f)
                )
                .border(
                    width = 1.sdp,
                    color = colorScheme.error.copy(alpha = 0.22f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "!",
                color = colorScheme.error,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
        }

        Spacer(modifier = Modifier.width(spacing.medium.sdp))

        // weight(1f) lets the message take the remaining width and wrap, instead of pushing the
        // row wider than the card.
        Text(
            text = stringResource(R.string.dialog_maintenance_msg),
            modifier = Modifier.weight(1f),
            color = colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Primary-tinted variant of the warning row, showing an "i" badge and the question-limit message.
 * It centres its children vertically instead of aligning them to the top.
 */
@Composable
private fun InfoItem(
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.sdp))
            .background(
                color = colorScheme.primary.copy(alpha = 0.08f)
            )
            .border(
                width = 1.sdp,
                color = colorScheme.primary.copy(alpha = 0.16f),
                shape = RoundedCornerShape(15.sdp)
            )
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.medium.sdp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding after border shrinks the badge's content area from the top only. This moves
        // the centred "i" down by spacing.extraTiny while the circle and ring stay in place.
        Box(
            modifier = Modifier
                .size(24.sdp)
                .clip(CircleShape)
                .background(
                    color = colorScheme.primary.copy(alpha = 0.12f)
                )
                .border(
                    width = 1.sdp,
                    color = colorScheme.primary.copy(alpha = 0.22f),
                    shape = CircleShape
                )
                .padding(top = spacing.extraTiny.sdp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "i",
                color = colorScheme.primary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Spacer(modifier = Modifier.width(spacing.medium.sdp))

        Text(
            text = stringResource(R.string.dialog_ai_max_questions),
            modifier = Modifier.weight(1f),
            color = colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Scrollable message text inside a tinted surface. Top and bottom fades appear only when more text
 * lies in that direction.
 */
@Composable
private fun MessageBox(
    text: String,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val messageShape = RoundedCornerShape(15.sdp)

    val scrollState = rememberScrollState()

    // derivedStateOf makes readers recompose only when these booleans flip, not on every scrolled
    // pixel.
    val showTopShadow by remember {
        derivedStateOf {
            scrollState.canScrollBackward
        }
    }

    val showBottomShadow by remember {
        derivedStateOf {
            scrollState.canScrollForward
        }
    }

    // Uses the same comparison as the dialog's isLtr, inverted, so the chosen text part matches
    // the layout direction set by the outer dialog.
    val isRTL = stringResource(R.string.lan) == "پارسی"

    // The text may hold two languages separated by ';': the first part for LTR, the second for RTL.
    val displayedText = remember(text, isRTL) {
        // The split is redone only when text or isRTL changes. Example: "Hello;Hi" gives ["Hello",
        // "Hi"], so LTR shows "Hello" and RTL shows "Hi". With "a;b;c", parts after the second are
        // never shown. With "a;", RTL shows an empty string. Text without ';' is shown whole.
        val parts = text.split(';')

        if (text.contains(';') && parts.size > 1) {
            if (!isRTL) parts[0] else parts[1]
        } else {
            text
        }
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = messageShape,
        color = colorScheme.surfaceVariant
            .copy(alpha = 0.32f),
        border = BorderStroke(
            width = 1.sdp,
            color = colorScheme.outline.copy(alpha = 0.12f)
        )
    ) {
        // The fades are later children of the Box, so they draw on top of the text.
        Box {
            // verticalScroll comes before padding, so the padding is part of the scrolled content
            // and moves with the text.
            Text(
                text = displayedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = spacing.medium.sdp
                    ),
                color = colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )

            // The top fade appears once the text is scrolled away from its start.
            if (showTopShadow) {
                GradientBackground(
                    baseColor = colorScheme.surfaceVariant,
                    dark = true,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(spacing.large.sdp)
                )
            }

            // The bottom fade appears while more text remains below.
            if (showBottomShadow) {
                GradientBackground(
                    baseColor = colorScheme.surfaceVariant,
                    dark = false,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(spacing.large.sdp)
                )
            }
        }
    }
}

/**
 * Filled primary button, 39.sdp tall, with a horizontal gradient and a faint primary border. The
 * clickable is applied after clip, so the touch ripple is bounded by the rounded shape.
 */
@Composable
private fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = LocalSizing.current

    val buttonShape = RoundedCornerShape(12.sdp)

    // The gradient runs horizontally across the button, from full primary to primary at 58% alpha,
    // and onPrimary text sits on top of it.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            colorScheme.primary,
            colorScheme.primary.copy(alpha = 0.58f)
        )
    )

    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(buttonShape)
            .background(gradientBrush)
            .border(
                width = 1.sdp,
                color = colorScheme.primary.copy(alpha = 0.32f),
                shape = buttonShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colorScheme.onPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Draws an empty Box whose size comes only from the caller's modifier. It is used as a fade strip
 * over the scrolled text.
 */
@Composable
private fun GradientBackground(
    baseColor: Color,
    dark: Boolean,
    modifier: Modifier,
) {
    // Fades from the base colour to transparent, downwards when dark is set, upwards otherwise.
    val gradient = if (dark) {
        // The four stops are spaced evenly, so over a strip of height spacing.large the colour is
        // solid at the top, 78% alpha one third down, 42% two thirds down and transparent at the
        // bottom.
        Brush.verticalGradient(
            colors = listOf(
                baseColor,
                baseColor.copy(alpha = 0.78f),
                baseColor.copy(alpha = 0.42f),
                Color.Transparent
            )
        )
    } else {
        // The same stops in reverse order, putting the solid end at the bottom edge where this
        // strip is aligned.
        Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                baseColor.copy(alpha = 0.42f),
                baseColor.copy(alpha = 0.78f),
                baseColor
            )
        )
    }

    Box(modifier = modifier.background(gradient))
}

/**
 * Secondary button with the same 39.sdp height and 12.sdp shape as ActionButton, but with a flat
 * surfaceVariant fill, a faint outline and onSurface text. This keeps the pair aligned while
 * telling them apart.
 */
@Composable
private fun OutlinedActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = LocalSizing.current

    val buttonShape = RoundedCornerShape(12.sdp)

    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(buttonShape)
            .background(colorScheme.surfaceVariant)
            .border(
                width = 1.sdp,
                color = colorScheme.outline.copy(alpha = 0.22f),
                shape = buttonShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
