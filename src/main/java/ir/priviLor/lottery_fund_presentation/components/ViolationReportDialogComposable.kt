/*
 * Builds two dialog bodies for the fund screens from state owned by the caller.
 * ViolationReportDialogComposable stacks a header, a bordered form, a note, an optional error line
 * and a submit button. Its MutableState holders go straight into ViolationReportForm and
 * submitViolationReport, so the form edits the same state that the submit reads and the caller
 * keeps. PriceSelectionDialogOverlay lays a tappable scrim over the screen with a centred card
 * holding PriceSelectionDialogContent, and it wires one onClick callback to both the scrim and the
 * content.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel

@Composable
fun ViolationReportDialogComposable(
    label: String,
    type: FundViolationReportType?,
    msg: FundViolationReportDialogModel,
    scale: Float,
    spacing: Spacing,
    sizing: Sizing,
    valueValid: MutableState<Boolean>,
    inputValue: MutableState<String>,
    inputEnabled: Boolean,
    inputFocused: MutableState<Boolean>,
    selectedOption: MutableIntState,
    menuExpanded: MutableState<Boolean>,
    inputTouched: MutableState<Boolean>,
) {

    // The fade modifier is built first and padding is added after it, so the padding sits inside
    // whatever fundScrollFade draws.
    Column(
        modifier =
            fundScrollFade(MaterialTheme.colorScheme.surface, Modifier)
                .padding(spacing.large.sdp)

            ,
        verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)
    ) {
        // The header's first argument is the negation of msg.isLoading, so it flips while a
        // request is in flight.
        ViolationReportDialogHeader(!msg.isLoading, msg.title)
        Surface( modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.sdp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.26f),
            border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
            ) {
            ViolationReportForm(
                spacing,
                type,
                sizing,
                msg,
                inputEnabled,
                inputFocused,
                inputValue,
                selectedOption,
                scale,
                valueValid,
                menuExpanded,
                inputTouched
            )
        }
        ViolationReportDialogNote()
        // Copying errorCode into a local val lets the compiler smart-cast it to non-null for the
        // when below. When it is null, no error line is shown.
        val errorCode = msg.errorCode
        if (errorCode != null) {
            // FUND_NOT_FOUND and NO_FUND_MEMBERSHIP share one message, and any unmatched code
            // falls to the else branch, so every non-null code shows some text.
            Text(
                text = stringResource(
                    when (errorCode) {
                        "FUND_NOT_FOUND" -> 2131756090
                        "NO_FUND_MEMBERSHIP" -> 2131756090
                        "REPORT_RATE_LIMITED" -> 2131756094
                        "REPORT_NOT_ALLOWED" -> 2131756092
                        else -> 2131756096
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The click lambda is cached with remember, and its keys are the holder objects, not their
        // contents. Typing into inputValue therefore does not rebuild the lambda, while a new
        // type, flag, msg or label does. The button is disabled while msg.isLoading is true, so it
        // cannot start a second submit until loading ends.
        Button(
            onClick = remember(type, valueValid, inputValue, inputEnabled, msg, label) {
                { submitViolationReport(type, inputEnabled, msg, label, valueValid, inputValue) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.sdp),
            enabled = !msg.isLoading,
            shape = RoundedCornerShape(14.sdp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.62f)
            )
        ) {
            // The label receives the same msg whose isLoading flag controls whether the button is
            // enabled.
            ViolationReportSubmitLabel(msg, sizing, spacing)
        }
    }


}

/**
 * Modal price picker in which tapping the dimmed backdrop calls onClick. Each clickable gets its
 * own interaction source so its presses are tracked apart, and both pass a null indication, so
 * neither shows a ripple.
 */
@Composable
fun PriceSelectionDialogOverlay(
    onClick: () -> Unit,
    scale: Float,
    spacing: Spacing,
    sizing: Sizing,
    label: String,
    source: MutableInteractionSource,
    contentSource: MutableInteractionSource,
    scheme: ColorScheme,
    currency: FundCurrency,
    priceInput: MutableState<String>,
    valueType: Boolean,
    selected: (
        price: Long
    ) -> Unit ,
    selectedPrice: Long,

    ) {
     Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(scheme.scrim.copy(alpha = 0.56f))
                .clickable(
                    interactionSource =source ,
                    indication =  null,
                    onClick = onClick
                ),
        contentAlignment = Alignment.Center
    ) {
         // scale applies to Y only and acts as a draw transform, so the card is squashed or
         // stretched vertically around its centre without changing its measured size. For example,
         // a scale of 0.5 draws it at half height in the same slot.
         Surface(
             modifier = Modifier
                 .fillMaxWidth(0.9f)
                 .widthIn(max = 373.sdp)
                 .scale(scaleX = 1f, scaleY = scale)
                 // Consumes clicks on the dialog so they don't reach the dismissing backdrop.
                 .clickable(
                     interactionSource = contentSource,
                     indication = null,
                     onClick = {}
                 ),
             shape = RoundedCornerShape(18.sdp),
             color = scheme.surface,
             tonalElevation = 5.sdp,
             shadowElevation = 16.sdp,
             border = BorderStroke(1.sdp, scheme.outline.copy(alpha = 0.22f))

         ) {
             // onClick is also passed into the content, so the content can call the same callback
             // that the backdrop uses.
             PriceSelectionDialogContent(
                 spacing,
                 label,
                 currency,
                 priceInput,
                 valueType,
                 selected,
                 selectedPrice,
                 onClick
             )
         }

    }
}
