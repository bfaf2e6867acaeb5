/*
 * Builds the scrollable body of the plan dialog, stacked top to bottom: title, support text,
 * hints, two input fields, an action row and a submit button. Field edits go through
 * length-checked lambdas that write the caller-owned inputText1 and inputText2 states and notify
 * the model. The model in turn supplies field values, dialog state and submit state to the
 * children. Both buttons finish by reporting text through onValueChange.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.components.fundVerticalScrollWithFade

/**
 * This body does not use verticalFade itself; it only hands it to ProfileAlertDialogAction.
 */
@Composable
fun ProfileAlertDialogBody(
    spacingFactor: Float,
    spacing: Spacing,
    verticalFade: Boolean,
    model: ProfileAlertDialogModel,
    onValueChange: (String) -> Unit,
    text: String,
    keyboardController: SoftwareKeyboardController?,
    hint1: String,
    hint2: String,
    placeholder: String,
    subtitle: String,
    resourceTitle: UiText?,
    resourceMessage: UiText?,
    resourceConfirm: UiText?,
    resourceDismiss: UiText?,
    inputText1: MutableState<String>,
    inputText2: MutableState<String>,
    inputText3: MutableState<String>
) {
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so it runs once when the body enters composition and clears any focus held on
    // arrival. Later recompositions do not repeat it.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
    }
    val context = LocalContext.current
    // heightIn caps the outer column at spacingFactor dp, and the extraLarge padding is taken from
    // inside that cap.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(max = spacingFactor.dp)
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.extraLarge.sdp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // weight(1f, fill = false) lets this column use up to the remaining height without being
        // stretched to fill it. Short content stays compact, and long content scrolls under the
        // surface-colored fade.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .fundVerticalScrollWithFade(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val title = stringResource(id = R.string.complete_plan)
            ProfileAlertDialogTitle(title)

            Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))
            val support = stringResource(id = R.string.complete_plan_support)
            ProfileAlertDialogSupport(hint1, support)

            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            val genCode = stringResource(id = R.string.generated_code)
            val genPass = stringResource(id = R.string.generated_pass)

            ProfileAlertDialogHints(hint2, genCode, genPass)

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // Reading these state values during composition makes the body recompose whenever
            // inputText1 or inputText2 changes, which feeds the new text back into the fields.
            val generatedCode = inputText1.value
            val generatedPass = inputText2.value
            val defaultGeneratedCode = stringResource(id = R.string.default_generated_code)
            val defaultGeneratedPass = stringResource(id = R.string.default_generated_pass)
            val defaultMessage = stringResource(id = R.string.default_message)
            val submit = stringResource(id = R.string.submit_plan)
            // A null UiText stays null here rather than becoming an empty string.
            val resTitle = resourceTitle?.asString(context)
            val resMessage = resourceMessage?.asString(context)
            val resConfirm = resourceConfirm?.asString(context)
            val resDismiss = resourceDismiss?.asString(context)
            // These arguments are positional, so their order must match ProfileAlertDialogFields
            // exactly. The first lambda handles the code field, the second handles the password
            // field, and the clear-focus lambda comes after the model's two inputs.
            ProfileAlertDialogFields(
                generatedCode,
                generatedPass,
                placeholder,
                subtitle,
                defaultGeneratedCode,
                defaultGeneratedPass,
                defaultMessage,
                submit,
                resTitle,
                resMessage,
                resConfirm,
                resDismiss,
                { it: String ->
                    if (it.length < 15) {
                        // Only edits under 15 characters are kept. A 15-character paste, for
                        // example, is ignored entirely, and the model is not told about it.
                        inputText1.value = it
                        model.onFirstChange(it)
                    }
                },
                { it: String ->
                    if (it.length < 20) {
                        // The second field allows up to 19 characters and updates the model
                        // through onSecondChange.
                        inputText2.value = it
                        model.onSecondChange(it)
                    }
                },
                model.firstInput,
                model.secondInput,
                { focusManager.clearFocus() },
                model.dialogState,
                null,
            )
            Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))

            ProfileAlertDialogAction(
                verticalFade,
                model.submitState,
                {
                    // The keyboard is hidden before text is reported. The ?. call skips hiding
                    // when keyboardController is null.
                    keyboardController?.hide()
                    onValueChange(text)
                },
            )

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // Unlike the action row, this button reports text without hiding the keyboard first.
            ProfileAlertDialogSubmit(
                buttonText = stringResource(id = R.string.update_plan),
                onSubmit = { onValueChange(text) },
            )
        }
    }
}
