/*
 * Builds a Compose purchase-confirmation dialog that shows a payment method's terms and lets the
 * purchase action fire only after the user ticks an agreement box. The outer dialog picks the
 * layout direction from a language string resource and wraps a content card. The card holds the
 * accepted-terms flag and fades and scales itself in on first composition. It stacks a header, a
 * scrollable terms panel, the checkbox row and two buttons. The checkbox state flows down as the
 * purchase button's enabled flag, while the cancel and purchase callbacks pass straight through
 * from the caller.
 */
package ir.priviLor.familybank.ui.screen.plans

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.utils.mirrorIfRtl

/**
 * Hosts the content card in a Dialog. Dismissal can come from a back press, a tap outside the card
 * or the card's cancel button, and all three reach the same onDismissRequest callback.
 */
@Composable
fun PurchaseSubscriptionTermsAlertDialog(
    planName: String,
    paymentMethodTitle: String,
    paymentMethodDescription: String,
    onDismissRequest: () -> Unit,
    onPurchaseClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The language resource holds the Persian name when the app runs in Persian
    val isLtr = stringResource(R.string.app_language_key) != "\u067e\u0627\u0631\u0633\u06cc"

    // Two separate interaction sources, both used with a null indication, keep the backdrop tap
    // and the card's swallowing tap from drawing any ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val buttonInteractionSource = remember { MutableInteractionSource() }

    // usePlatformDefaultWidth = false lets the dialog window span the screen. The backdrop Box can
    // then fill it, and the card sizes itself as a fraction of that width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Tapping the area around the card dismisses the dialog
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDismissRequest,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Direction is forced here instead of inherited. When the language resource matches
            // the compared string the card lays out right-to-left, so the first child of each Row,
            // such as the cancel button, lands on the right.
            CompositionLocalProvider(
                LocalLayoutDirection provides if (isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl,
            ) {
                PurchaseSubscriptionTermsAlertDialogContent(
                    // Clicks on the card itself are consumed so they do not dismiss the dialog
                    modifier = Modifier.clickable(
                        interactionSource = buttonInteractionSource,
                        indication = null,
                        onClick = {},
                    ),
                    planName = planName,
                    paymentMethodTitle = paymentMethodTitle,
                    paymentMethodDescription = paymentMethodDescription,
                    onDismissRequest = onDismissRequest,
                    onPurchaseClick = onPurchaseClick,
                )
            }
        }
    }
}

/**
 * Stateful card body. acceptedTerms uses rememberSaveable, so the tick survives configuration
 * changes. visible uses plain remember, so after recreation it starts at false again and the entry
 * animation replays.
 */
@Composable
fun PurchaseSubscriptionTermsAlertDialogContent(
    planName: String,
    paymentMethodTitle: String,
    paymentMethodDescription: String,
    onDismissRequest: () -> Unit,
    onPurchaseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // Because visible starts false, the first frame draws the card at alpha 0 and scale 0.96. The
    // effect below then flips it, and both animations run towards 1.
    var visible by remember { mutableStateOf(false) }
    var acceptedTerms by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the card enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        visible = true
    }

    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        label = "purchase_subscription_terms_alert_dialog_alpha",
    )

    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.96f,
        label = "purchase_subscription_terms_alert_dialog_scale",
    )

    // fillMaxWidth(0.90f) is applied before widthIn(max = 373.sdp). On a narrow screen the card
    // takes 90% of the width; once 90% would exceed 373.sdp, the cap wins.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.90f)
            .widthIn(max = 373.sdp)
            .graphicsLayer {
                // These animated values are read inside the graphicsLayer lambda, so each
                // animation frame only redraws the layer and does not recompose the card.
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            },
        shape = RoundedCornerShape(sizing.roundedCorner18.sdp),
        color = colors.surface,
        tonalElevation = 5.sdp,
        shadowElevation = 16.sdp,
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.18f)),
    ) {
        Column {
            PurchaseHeader(
                title = paymentMethodTitle,
            )

            TermsSection(
                description = paymentMethodDescription,
            )

            // The callback writes straight into acceptedTerms. The box and the whole row both
            // toggle the same flag.
            TermsCheckboxRow(
                checked = acceptedTerms,
                onCheckedChange = { acceptedTerms = it },
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.extraTiny.sdp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button gets weight(1f), so the row's width is split equally. The cancel
                // button is declared first and so sits on the leading side.
                OutlinedActionButton(
                    text = planName,
                    onClick = onDismissRequest,
                    modifier = Modifier.weight(1f),
                )

                // Until the terms are ticked, enabled is false. The button then draws its muted
                // style and its clickable ignores taps, so onPurchaseClick cannot fire.
                GradientButton(
                    text = planName,
                    onClick = onPurchaseClick,
                    enabled = acceptedTerms,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Centred header with a circular tinted icon badge, a fixed title from resources and a subtitle
 * built from a second resource with the given title as its format argument.
 */
@Composable
fun PurchaseHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(sizing.size52.sdp)
                .clip(CircleShape)
                .background(colors.primary.copy(alpha = 0.14f))
                .border(1.sdp, colors.primary.copy(alpha = 0.28f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                modifier = Modifier
                    .mirrorIfRtl()
                    .size(25.sdp),
                imageVector = Icons.Filled.ShoppingCart,
                contentDescription = null,
                tint = colors.primary,
            )
        }

        Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))

        Text(
            text = stringResource(R.string.purchase_subscription_terms_title),
            color = colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(spacing.tiny.sdp))

        // The title is passed as a format argument, so it shows only where the subtitle resource
        // has a placeholder for it.
        Text(
            text = stringResource(R.string.purchase_subscription_terms_subtitle, title),
            color = colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Scrollable terms panel. The Text itself is the scroll container, and two gradient overlays share
 * its Box to fade the top and bottom edges while more text is hidden there.
 */
@Composable
fun TermsSection(
    description: String,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val shape = RoundedCornerShape(sizing.roundedCorner15.sdp)

    val scrollState = rememberScrollState()

    // The language resource holds the Persian name when the app runs in Persian
    val isPersian = stringResource(R.string.app_language_key) == "\u067e\u0627\u0631\u0633\u06cc"
    // Same language test as the dialog uses, negated, so both choose the same direction for the
    // same resource.
    val isLtr = !isPersian

    // title is true once the text has scrolled away from the top. body is true while content
    // remains below. derivedStateOf limits recomposition to moments when a boolean flips, not
    // every scrolled pixel. For example, with maxValue 300, value 0 gives title false and body
    // true, and value 300 gives title true and body false. When the text fits, maxValue is 0 and
    // both stay false.
    val title by remember { derivedStateOf { scrollState.value > 0 } }
    val body by remember { derivedStateOf { scrollState.value < scrollState.maxValue } }

    // The description may hold "english;persian" text; pick the part for the current language
    val finalDescription = remember(description, isLtr) {
        // "Terms;Conditions" yields "Terms" for left-to-right and "Conditions" otherwise. Parts
        // after the second are ignored, so "a;b;c" gives "a" or "b". "a;" splits into "a" and an
        // empty string, so the right-to-left case shows nothing. Text without a semicolon is shown
        // whole. The result is recomputed only when the description or the direction changes.
        if (description.contains(';') && description.split(';').size > 1) {
            val parts = description.split(';')
            if (isLtr) parts[0] else parts[1]
        } else {
            description
        }
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = colors.surfaceVariant.copy(alpha = 0.32f),
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.12f)),
    ) {
        Box {
            // Padding comes after verticalScroll, so it belongs to the scrolled content and moves
            // with the text instead of staying fixed around it.
            Text(
                text = finalDescription,
                color = colors.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(spacing.medium.sdp),
            )

            // Declared after the Text so it paints on top of it. With isDark true the fade is
            // solid at the top edge and clear below.
            if (title) {
                GradientBackground(
                    color = colors.surfaceVariant,
                    isDark = true,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(spacing.medium.sdp),
                )
            }

            // Uses the reversed gradient, so the fade is solid at the bottom edge and hints that
            // more terms follow.
            if (body) {
                GradientBackground(
                    color = colors.surfaceVariant,
                    isDark = false,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(spacing.medium.sdp),
                )
            }
        }
    }
}

/**
 * Stateless agreement row whose value is owned by the caller. The Checkbox reports its own new
 * value, and a tap anywhere else on the row sends the inverse of checked, so both paths go through
 * one callback.
 */
@Composable
fun TermsCheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(sizing.roundedCorner12.sdp))
            .background(colors.surfaceVariant.copy(alpha = 0.22f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Inverting the current value lets a tap on the label toggle the box in either
                // direction.
                onCheckedChange(!checked)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = colors.primary,
                uncheckedColor = colors.outline,
                checkmarkColor = colors.onPrimary,
            ),
        )

        Text(
            text = stringResource(R.string.i_agree_to_the_terms_and_conditions),
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge,
        )

        // Trailing gap so the label does not run into the row's end edge.
        Spacer(modifier = Modifier.width(spacing.tiny.sdp))
    }
}

/**
 * Tinted rounded row with a small circular badge, a bold title cut to one line and an optional
 * subtitle cut to two lines, both ending in an ellipsis.
 */
@Composable
fun PlanFeatureRow(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme

    val shape = RoundedCornerShape(sizing.roundedCorner15.sdp)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.primary.copy(alpha = 0.08f))
            .border(1.sdp, colors.primary.copy(alpha = 0.16f), shape)
            .padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.small.sdp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(24.sdp)
                .clip(CircleShape)
                .background(colors.primary.copy(alpha = 0.12f))
                .border(1.sdp, colors.primary.copy(alpha = 0.22f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "\u2713",
                color = colors.primary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }

        Spacer(modifier = Modifier.width(spacing.small.sdp))

        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )

            // A null, empty or whitespace-only subtitle drops both the spacer and the second Text.
            // The check also smart-casts subtitle to non-null for the Text below.
            if (!subtitle.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))

                Text(
                    text = subtitle,
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * enabled drives all four visual and behavioural choices: the fill brush, the border colour, the
 * text colour and the clickable's enabled flag.
 */
@Composable
private fun GradientButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val colors = MaterialTheme.colorScheme
    val sizing = LocalSizing.current

    val shape = RoundedCornerShape(sizing.roundedCorner12.sdp)

    val brush = if (enabled) {
        Brush.horizontalGradient(
            colors = listOf(
                colors.primary,
                colors.primary.copy(alpha = 0.58f),
            ),
        )
    } else {
        // A gradient of one colour repeated gives a flat fill while keeping the same Brush type as
        // the enabled branch.
        Brush.horizontalGradient(
            colors = listOf(
                colors.surfaceVariant,
                colors.surfaceVariant,
            ),
        )
    }

    val borderColor = if (enabled) {
        colors.primary.copy(alpha = 0.32f)
    } else {
        colors.outline.copy(alpha = 0.18f)
    }

    val textColor = if (enabled) {
        colors.onPrimary
    } else {
        colors.onSurfaceVariant.copy(alpha = 0.72f)
    }

    // clip comes before background so the fill follows the rounded shape. clickable comes last and
    // receives the enabled flag, so a disabled button ignores taps.
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(brush)
            .border(1.sdp, borderColor, shape)
            .clickable(
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Flat secondary button that stays clickable whatever the terms state, with the same height and
 * shape as the gradient button so the pair lines up.
 */
@Composable
fun OutlinedActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val sizing = LocalSizing.current

    val shape = RoundedCornerShape(sizing.roundedCorner12.sdp)

    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(colors.surfaceVariant)
            .border(1.sdp, colors.outline.copy(alpha = 0.22f), shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colors.onSurface,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Edge fade used over scrolling text. The alpha stops 1, 0.78, 0.42 and 0 are evenly spaced. With
 * isDark true they run from solid at the top to clear at the bottom; otherwise they run in
 * reverse.
 */
@Composable
private fun GradientBackground(
    color: Color,
    isDark: Boolean,
    modifier: Modifier = Modifier,
) {
    val brush = if (isDark) {
        Brush.verticalGradient(
            colors = listOf(
                color,
                color.copy(alpha = 0.78f),
                color.copy(alpha = 0.42f),
                Color.Transparent,
            ),
        )
    } else {
        Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                color.copy(alpha = 0.42f),
                color.copy(alpha = 0.78f),
                color,
            ),
        )
    }

    // An empty Box whose size comes entirely from the modifier, so callers must give it a width
    // and height, as TermsSection does.
    Box(
        modifier = modifier.background(brush),
    )
}
