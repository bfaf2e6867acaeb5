/*
 * Edits a list of fund payment methods. Each method appears as a card with a type selector and an
 * identifier field, and an add button appears below while there are fewer than five methods. A
 * null list is treated as empty, and the list is normalized through
 * FundPaymentMethodItem.normalizeList on every composition. Each edit copies the normalized list,
 * changes one item and passes the result to onMethodsChange, so the caller owns the state and must
 * pass it back as methods. Errors for each identifier are worked out here, while the list-wide
 * error text comes from the caller.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentIdentifier
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_presentation.R

@Composable
fun FundPaymentMethodsEditor(
    methods: List<FundPaymentMethodItem>?,
    error: String?,
    onMethodsChange: (List<FundPaymentMethodItem>) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colorScheme = MaterialTheme.colorScheme
    val focusManager = LocalFocusManager.current
    // Every index used by the callbacks below refers to this normalized list, so onMethodsChange
    // always receives normalized items, even if the raw input was different.
    val normalizedMethods = FundPaymentMethodItem.normalizeList(methods.orEmpty())

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
    ) {
        normalizedMethods.forEachIndexed { index, method ->
            val type = method.resolvedType
            // The normalized identifier is used only for validation. The text field still shows
            // the raw method.identifier, so what the user types is not rewritten as they type.
            val identifier = FundPaymentIdentifier.normalize(type, method.identifier)
            // The required check runs first. With two or more methods, a blank identifier shows
            // the required error. With a single method, a blank value is judged only by
            // isValidOptional.
            val identifierError = when {
                normalizedMethods.size > 1 && identifier.isBlank() -> stringResource(R.string.error_form_field_required)

                !FundPaymentIdentifier.isValidOptional(type, identifier) -> {
                    stringResource(
                        if (type == FundPaymentMethodType.IBAN) R.string.error_iban_invalid
                        else R.string.error_card_invalid,
                    )
                }

                else -> null
            }

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                color = if (method.isPrimary) colorScheme.primaryContainer.copy(alpha = 0.28f) else colorScheme.surfaceDim,
                border = BorderStroke(
                    1.sdp,
                    if (method.isPrimary) colorScheme.primary.copy(alpha = 0.2f) else colorScheme.outline.copy(alpha = 0.14f),
                ),
            ) {
                Column(
                    modifier = Modifier.padding(vertical = spacing.small.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                ) {
                    PaymentMethodSelector(
                        selectedType = type,
                        onSelected = { newType ->
                            onMethodsChange(
                                normalizedMethods.mapIndexed { position, item ->
                                    if (position == index) item.copy(type = newType.apiValue) else item
                                },
                            )
                        },
                    )

                    OutlinedTextField(
                        value = method.identifier,
                        onValueChange = { value ->
                            onMethodsChange(
                                normalizedMethods.mapIndexed { position, item ->
                                    if (position == index) item.copy(identifier = value) else item
                                },
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacing.mediumPlus.sdp),
                        isError = identifierError != null,
                        supportingText = identifierError?.let { message ->
                            { Text(text = message, color = colorScheme.error) }
                        },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                onSubmit()
                            },
                        ),
                    )
                }
            }
        }

        // The caller's list-wide error is hidden when it is null or blank.
        if (!error.isNullOrBlank()) {
            Text(
                text = error,
                style = MaterialTheme.typography.labelSmall,
                color = colorScheme.error,
            )
        }

        // The limit of five is written twice, here and as the format argument of the max message,
        // so both must change together.
        if (normalizedMethods.size < 5) {
            OutlinedButton(
                onClick = {
                    onMethodsChange(
                        normalizedMethods + FundPaymentMethodItem(
                            type = FundPaymentMethodType.IBAN.apiValue,
                            identifier = "",
                            isPrimary = normalizedMethods.isEmpty(),
                        ),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // contentDescription is null because the text next to the icon already labels the
                // button.
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
                Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                Text(text = stringResource(R.string.fund_payment_add_method))
            }
        } else {
            Text(
                text = stringResource(R.string.fund_payment_max_methods, 5),
                style = MaterialTheme.typography.labelSmall,
                color = colorScheme.onSurfaceVariant,
            )
        }
    }
}
