/*
 * Builds the body of the fund description dialog, caps it at a given height, and wraps it in a
 * scaled Material surface. The content is a column: a notice banner at the top, a scrolling middle
 * part with a fade, and a fixed row of buttons at the bottom. The middle part lists the payment
 * methods and then the description card. Tapping a method card launches a coroutine in the
 * supplied scope that copies that method's normalized identifier to the supplied clipboard.
 * CopyableSurface passes its arguments on to CopyableSurfaceContent and runs the composable it
 * returns. FundDescriptionContentLambda packages FundDescriptionContent as a function object that
 * takes a composer and a changed flag.
 */
package ir.privilor.lottery_fund_presentation.components

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentIdentifier
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_presentation.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out the dialog body with three parts: the header, the scrolling methods and description,
 * and the button row. The sizing parameter is accepted but not read here.
 * FundDescriptionContentLambda passes arguments by position, so its onCopy becomes onConfirmClick,
 * isCopyable becomes hideSupportButton and onDismiss becomes onSupportClick.
 */
@Composable
private fun FundDescriptionContent(
    maxHeight: Dp,
    spacing: Spacing,
    title: String,
    paymentMethods: List<FundPaymentMethodItem>,
    colors: ColorScheme,
    scope: CoroutineScope,
    clipboard: ClipboardManager,
    onConfirmClick: () -> Unit,
    sizing: Sizing,
    hideSupportButton: Boolean,
    onSupportClick: () -> Unit,
) {
    // The whole body is limited to maxHeight, so the middle column has to give up height when the
    // space runs short.
    Column(
        modifier = Modifier
            .heightIn(max = maxHeight)
            .padding(spacing.extraLarge.sdp)
    ) {
        FundDescriptionHeader()
        Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))
        // weight(1f, fill = false) lets this column shrink into whatever height the header and
        // buttons leave free, without stretching past its own content. The fade uses the surface
        // colour so that it blends into the dialog background.
        Column(
            modifier = fundScrollFadeModifier(
                MaterialTheme.colorScheme.surface,
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
            ),
            verticalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                // The heading appears only for two or more methods. With zero methods or one
                // method the list starts straight with the cards, or with nothing.
                if (paymentMethods.size > 1) {
                    Text(
                        text = stringResource(R.string.lottery_fund_payment_methods),
                        color = colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // One card is shown per method, in list order. Each card's type comes from
                // resolvedType and drives both normalization and the card itself.
                paymentMethods.forEach { paymentMethod ->
                    val type = paymentMethod.resolvedType
                    // The normalized string is both shown on the card and copied on tap, so the
                    // user copies exactly what they see.
                    val identifier = FundPaymentIdentifier.normalize(type, paymentMethod.identifier)
                    // The account holder name is trimmed of surrounding whitespace before it goes
                    // into amountText. The primary method is the one drawn as selected.
                    PaymentMethodCard(
                        type = type,
                        value = identifier,
                        amountText = paymentMethod.accountHolderName.trim(),
                        selected = paymentMethod.isPrimary,
                        onClick = {
                            // Copies the normalized identifier to the clipboard
                            scope.launch {
                                // The clip carries a null label and holds only the identifier as
                                // plain text.
                                clipboard.setClip(ClipEntry(ClipData.newPlainText(null, identifier)))
                            }
                        }
                    )
                }
            }
            // Only an empty title falls back to the stock text. A title made of spaces still
            // counts as non-empty and is shown as it is.
            FundDescriptionCard(
                text = title.ifEmpty { stringResource(R.string.lottery_fund_fallback) }
            )
        }
        Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))

        // Both buttons carry weight(1f). When the support button is hidden, the confirm button
        // spans the full row; otherwise the two split the width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // Height and corner radius are given in sdp, so they scale with the screen in the same
            // way as the spacing values.
            Button(
                onClick = onConfirmClick,
                modifier = Modifier
                    .weight(1f)
                    .height(39.sdp),
                shape = RoundedCornerShape(12.sdp)
            ) {
                Text(text = stringResource(R.string.lottery_fund_rewarded_for_donation))
            }
            if (!hideSupportButton) {
                OutlinedButton(
                    onClick = onSupportClick,
                    modifier = Modifier
                        .weight(1f)
                        .height(39.sdp),
                    shape = RoundedCornerShape(12.sdp)
                ) {
                    Text(
                        text = stringResource(R.string.lottery_fund_contact_us),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

// The dialog's surface, scaled in by the dialog's animation, around the content above: the first commit's
// CopyableSurfaceContent.
@Composable
fun CopyableSurface(
    scale: Float,
    sizing: Sizing,
    maxHeight: Dp,
    shape: Shape,
    colors: ColorScheme,
    spacing: Spacing,
    description: String,
    methods: List<FundPaymentMethodItem>,
    snackbarScope: CoroutineScope,
    clipboard: ClipboardManager,
    onCloseClicked: () -> Unit,
    isYesEnabled: Boolean,
    onYesClicked: () -> Unit,
) {
    // maxHeight is passed as its raw dp float, and shape has to be a RoundedCornerShape because it
    // is cast to one. The object returned is run here with the current composer and a changed flag
    // of 0.
    CopyableSurfaceContent(scale, sizing, maxHeight.value, shape as RoundedCornerShape, colors, spacing, description,
        methods, snackbarScope, clipboard, onCloseClicked, isYesEnabled, onYesClicked).invoke(currentComposer, 0)
}

/**
 * CopyableSurfaceContent's surface (Java can't name Surface's Dp and Color parameters): [modifier] at most [maxWidth]
 * wide and [maxHeight] high, in the scheme's surface colour with its outline at [borderAlpha].
 */
@Composable
fun FundDescriptionSurface(
    modifier: Modifier, maxWidth: Float, maxHeight: Float, shape: Shape, colors: ColorScheme, tonalElevation: Float,
    shadowElevation: Float, borderWidth: Float, borderAlpha: Float, content: @Composable () -> Unit,
) {
    // The float arguments are converted to dp in this call. For example, maxWidth 320f caps the
    // width at 320.dp. The border uses the outline colour scaled to borderAlpha, so 0.2f gives a
    // faint edge.
    Surface(modifier.widthIn(max = maxWidth.dp).heightIn(max = maxHeight.dp), shape, colors.surface,
        tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
        border = BorderStroke(borderWidth.dp, colors.outline.copy(alpha = borderAlpha)), content = content)
}

/** The surface's content as CopyableSurfaceContent builds it: the description dialog's column above. */
class FundDescriptionContentLambda(
    val height: Float, val spacing: Spacing, val text: String, val items: List<FundPaymentMethodItem>,
    val colors: ColorScheme, val scope: CoroutineScope, val clipboard: ClipboardManager, val onCopy: () -> Unit,
    val sizing: Sizing, val isCopyable: Boolean, val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * Runs the stored composable content with the composer and changed flag it is given, so a
     * caller that holds only this object can still emit the dialog body.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The cast treats the composable lambda as a plain two-argument function so that it can be
        // called outside a @Composable call site.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * This property is set during construction, before any caller can reach invoke, and it
     * captures the constructor values. The height float becomes dp at this point.
     */
    private val content: @Composable () -> Unit = {
        FundDescriptionContent(height.dp, spacing, text, items, colors, scope, clipboard, onCopy, sizing, isCopyable,
            onDismiss)
    }
}

/** The description card's text. */
@Composable
fun InfoPageScreen(text: String, spacing: Spacing, colors: ColorScheme) {
    // The text is padded by the medium spacing and drawn in onSurfaceVariant with the bodyMedium
    // style.
    Text(
        text = text,
        modifier = Modifier.padding(spacing.medium.sdp),
        color = colors.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The dialog's head: the fund's notice banner. */
@Composable
fun FundDescriptionHeader() {
    // The header consists of the notice banner alone; any other top-of-dialog element would go
    // here.
    AlertInfoBanner()
}

/**
 * Adds the vertical scroll and edge fade to the modifier it receives. The colour should match the
 * background behind the column so the faded edges blend in.
 */
private fun fundScrollFadeModifier(color: Color, modifier: Modifier): Modifier =
    modifier.fundVerticalScrollWithFade(color)
