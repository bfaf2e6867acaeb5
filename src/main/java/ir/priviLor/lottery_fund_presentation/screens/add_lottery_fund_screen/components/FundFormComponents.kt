/*
 * Builds the add-fund form as stateless Compose UI: every field value, error text and loading flag
 * comes in as a parameter, and every edit goes back out through a callback, so the caller owns all
 * state and recomposes the form with new values. AddFundForm arranges titled section cards of text
 * fields and checkbox cards, and ends with a submit button whose enabled state depends on the
 * caller's validity flag. FormTextField and FormCheckboxCard are the shared building blocks. The
 * only local state is each text field's focus flag and each checkbox card's interaction source.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_presentation.R

/**
 * Lays out the whole form in sections: basic details, loan fee, repayment term, payment methods,
 * description and privacy toggles, then the submit button. Keyboard focus moves down the fields
 * through the shared focus manager. Submission can be triggered from the button or from the Done
 * action of the lottery count field.
 */
@Composable
fun AddFundForm(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    subtitle: String,
    submitText: String,
    isLoading: Boolean,
    isValid: Boolean,
    fundName: String,
    valuePerShare: String,
    selectedCurrency: FundCurrency,
    isCurrencyReadOnly: Boolean,
    lotteryTime: String,
    lotteryCount: Int?,
    loanFeePercent: String,
    isRepaymentEnabled: Boolean,
    isRepaymentScheduleEnabled: Boolean,
    repaymentTermCode: String,
    repaymentIntervalDays: Int,
    paymentMethods: List<FundPaymentMethodItem>,
    description: String,
    showPhoneToMembers: Boolean,
    memberCanSendMessage: Boolean,
    showAlias: Boolean,
    m2mChatEnabled: Boolean,
    fundNameError: String?,
    valuePerShareError: String?,
    lotteryTimeError: String?,
    lotteryCountError: String?,
    loanFeePercentError: String?,
    paymentMethodsError: String?,
    onFundNameChange: (String) -> Unit,
    onValuePerShareChange: (String) -> Unit,
    onCurrencyChange: (FundCurrency) -> Unit,
    onLotteryTimeChange: (String) -> Unit,
    onLoanFeePercentChange: (String) -> Unit,
    onRepaymentScheduleEnabledChange: (Boolean) -> Unit,
    onRepaymentTermCodeChange: (String) -> Unit,
    onRepaymentIntervalDaysChange: (String) -> Unit,
    onLotteryCountChange: (String) -> Unit,
    onPaymentMethodsChange: (List<FundPaymentMethodItem>) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onShowPhoneToMembersChanged: (Boolean) -> Unit,
    onMemberCanSendMessageChange: (Boolean) -> Unit,
    onShowAliasChanged: (Boolean) -> Unit,
    onM2mChatEnabledChanged: (Boolean) -> Unit,
    repaymentTermCodeError: String? = null,
    repaymentIntervalDaysError: String? = null,
    onRepaymentTermCodeSubmit: ((String) -> Unit)? = null,
    onSubmit: () -> Unit
) {
    // Shared by every field's Next and Done handlers, so Next moves focus to the following field
    // in layout order and Done drops focus from the form.
    val focusManager = LocalFocusManager.current
    // Nullable when no software keyboard controller is present, hence the safe call in the button
    // handler.
    val keyboardController = LocalSoftwareKeyboardController.current
    val colors = MaterialTheme.colorScheme
    // Keyed on exactly the six inputs it reads, so it is recomputed only when one of them changes.
    // It does not cover the repayment, description or privacy values. For example, lotteryCount =
    // 0 makes it false, while lotteryCount = null leaves that check passing.
    val isFormFilled =
            remember(fundName, valuePerShare, lotteryTime, lotteryCount, loanFeePercent, paymentMethods) {
                // Every required text must be non-empty; value per share and fee also reject
                // whitespace-only input, but the fund name and lottery time accept it. The result
                // is combined with the payment method check.
                fundName.isNotEmpty() &&
                        valuePerShare.isNotBlank() &&
                        lotteryTime.isNotEmpty() &&
                        (lotteryCount == null ||
                                lotteryCount != 0) &&
                        loanFeePercent.isNotBlank() &&
                        FundPaymentMethodItem.isValid(
                                paymentMethods
                        )
            }

    // Caps the form at 460.sdp wide and fills up to that width, so it stays narrow on wide
    // screens.
    Column(
            modifier = modifier.widthIn(max = 460.sdp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)
    ) {
        // The subtitle sits above the first section, inside the same spaced column.
        FormSubtitleCard(subtitle)
        // The basic section holds name, currency choice, value per share, lottery time and lottery
        // count, in that focus order.
        FormSectionCard(
            title = stringResource(R.string.screen_add_fund_basic_section_title),
            description = stringResource(R.string.screen_add_fund_basic_section_description)
        ) {
            // The inner column gives the grouped fields the same tiny gap as the outer column.
            Column(verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
                // A non-empty hint switches the field to its error styling, so passing
                // fundNameError both shows the message and reddens the border.
                FormTextField(
                    value = fundName,
                    label = stringResource(R.string.form_field_fund_name),
                    isLastField = false,
                    hint = fundNameError,
                    onDone = { focusManager.clearFocus() },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onValueChange = onFundNameChange
                )
                // Draws one checkbox card per currency entry. A card is checked only when it is
                // the selected currency, so at most one is checked and the choice acts like a
                // radio group.
                FundCurrency.entries.forEach { currency ->
                    FormCheckboxCard(
                        text = currency.name,
                        isChecked = currency == selectedCurrency,
                        onCheckedChange = { onCurrencyChange(currency) },
                        isEnabled = !isCurrencyReadOnly
                    )
                }
                // isNumber only requests a numeric keyboard. The raw text is still forwarded
                // unfiltered, so parsing stays with the caller.
                FormTextField(
                    value = valuePerShare,
                    label = stringResource(R.string.form_field_value_per_share),
                    isNumber = true,
                    isLastField = false,
                    hint = valuePerShareError,
                    onDone = { focusManager.clearFocus() },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onValueChange = onValuePerShareChange
                )
                FormTextField(
                    value = lotteryTime,
                    label = stringResource(R.string.form_field_lottery_time),
                    isLastField = false,
                    hint = lotteryTimeError,
                    onDone = { focusManager.clearFocus() },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onValueChange = onLotteryTimeChange
                )
                // A null count shows as an empty field. A count of 0 also appears empty, because
                // FormTextField hides a bare "0" by default.
                FormTextField(
                    value = lotteryCount?.toString() ?: "",
                    label = stringResource(R.string.form_field_lottery_count),
                    isNumber = true,
                    isLastField = true,
                    hint = lotteryCountError,
                    onDone = {
                        focusManager.clearFocus()
                        if (isFormFilled && isValid && !isLoading) onSubmit()
                    },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onValueChange = onLotteryCountChange
                )
            }
        }
        // The fee field stays visible but becomes read-only when isRepaymentEnabled is false. Its
        // value and error still render.
        FormSectionCard(
            title = stringResource(R.string.fund_repayment_schedule_section_title),
            description = stringResource(R.string.fund_repayment_schedule_section_description)
        ) {
            FormTextField(
                value = loanFeePercent,
                label = stringResource(R.string.form_field_repayment_fee_percent),
                isNumber = true,
                isEnabled = isRepaymentEnabled,
                isLastField = false,
                hint = loanFeePercentError,
                onDone = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
                onValueChange = { onLoanFeePercentChange(it) }
            )
        }
        // A checkbox controls the repayment term inputs. They are shown or hidden with an
        // animation and are not removed from the parameter flow, so their values persist while
        // hidden.
        FormSectionCard(
            title = stringResource(R.string.fund_repayment_term_section_title),
            description = stringResource(R.string.fund_repayment_term_section_description)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
                FormCheckboxCard(
                    text = stringResource(R.string.form_field_repayment_schedule_enabled),
                    isChecked = isRepaymentScheduleEnabled,
                    onCheckedChange = onRepaymentScheduleEnabledChange
                )
                // Fields inside are composed only while the flag is on, apart from the exit
                // animation. While hidden, focus moving down skips them.
                AnimatedVisibility(isRepaymentScheduleEnabled) {
                    Column(verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
                        // Done hands the current term code to the optional submit callback and
                        // does nothing when that callback is null. Unlike the other fields, Done
                        // here does not clear focus.
                        FormTextField(
                            value = repaymentTermCode,
                            label = stringResource(R.string.form_field_repayment_term_code),
                            isLastField = false,
                            hint = repaymentTermCodeError,
                            onDone = { onRepaymentTermCodeSubmit?.invoke(repaymentTermCode) },
                            onNext = { focusManager.moveFocus(FocusDirection.Down) },
                            onValueChange = { onRepaymentTermCodeChange(it) }
                        )
                        // The Int is shown as text, so an interval of 0 appears empty. Edits come
                        // back as raw strings through onRepaymentIntervalDaysChange, and
                        // converting them back to a number is left to the caller.
                        FormTextField(
                            value = repaymentIntervalDays.toString(),
                            label = stringResource(R.string.form_field_repayment_interval_days),
                            isNumber = true,
                            isLastField = true,
                            hint = repaymentIntervalDaysError,
                            onDone = { focusManager.clearFocus() },
                            onNext = { focusManager.moveFocus(FocusDirection.Down) },
                            onValueChange = onRepaymentIntervalDaysChange
                        )
                    }
                }
            }
        }
        FormSectionCard(
            title = stringResource(R.string.screen_add_fund_payment_methods_section_title),
            description = stringResource(R.string.screen_add_fund_payment_methods_section_description)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
                // Shows as checked whenever at least one payment method is present. The toggle
                // value itself is not read; the current list is passed to onPaymentMethodsChange.
                FormCheckboxCard(
                        text = stringResource(R.string.dialog_payment_method_title),
                        isChecked = paymentMethods.isNotEmpty(),
                        onCheckedChange = {
                            onPaymentMethodsChange(paymentMethods)
                        })
                // isNullOrBlank lets the compiler smart-cast the nullable error to String inside
                // the block, and it hides whitespace-only messages.
                if (!paymentMethodsError.isNullOrBlank()) {
                    Text(
                        text = paymentMethodsError,
                        color = colors.error,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        FormSectionCard(
            title = stringResource(R.string.screen_add_fund_fund_description_section_title),
            description = stringResource(R.string.screen_add_fund_fund_description_section_description)
        ) {
            // Description has no error hint, and as a last field its Done only clears focus.
            FormTextField(
                value = description,
                label = stringResource(R.string.screen_add_fund_fund_description_section_title),
                isLastField = true,
                hint = null,
                onDone = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
                onValueChange = { onDescriptionChange(it) }
            )
        }

        FormSectionCard(
            title = stringResource(R.string.screen_add_fund_privacy_section_title),
            description = stringResource(R.string.screen_add_fund_privacy_section_description)
        ) {

            // The privacy toggles are stacked without spacing, unlike the other sections. Each one
            // reports its new boolean directly to its own callback.
            Column(modifier = Modifier.fillMaxWidth()) {
                FormCheckboxCard(
                        text = stringResource(R.string.screen_add_fund_member_phone_visibility_section),
                        isChecked = showPhoneToMembers,
                        onCheckedChange = onShowPhoneToMembersChanged
                )
                FormCheckboxCard(
                        text = stringResource(R.string.screen_add_fund_member_can_send_message_section),
                        isChecked = memberCanSendMessage,
                        onCheckedChange = onMemberCanSendMessageChange
                )
                FormCheckboxCard(
                        text = stringResource(R.string.screen_add_fund_show_alias_section),
                        isChecked = showAlias,
                        onCheckedChange = onShowAliasChanged
                )
                FormCheckboxCard(
                        text = stringResource(R.string.screen_add_fund_m2m_chat_section),
                        isChecked = m2mChatEnabled,
                        onCheckedChange = onM2mChatEnabledChanged
                )
            }
        }

        // The button checks only the caller's isValid and the loading flag. It does not use
        // isFormFilled, so the caller's validation alone decides whether tapping is possible.
        val enabled = isValid && !isLoading
        // The keyboard is hidden before calling onSubmit, so it does not cover a loading or result
        // state that follows.
        Button(
                onClick = {
                    keyboardController?.hide()
                    onSubmit()
                },
                modifier = Modifier.fillMaxWidth()
                    .height(44.sdp),
                enabled = enabled,
                shape = MaterialTheme.shapes.medium,
                colors =
                        ButtonDefaults.buttonColors(
                                containerColor = colors.primary,
                                contentColor = colors.onPrimary,
                                disabledContainerColor = colors.surfaceVariant,
                                disabledContentColor = colors.onSurfaceVariant
                        )
        ) {
            // While loading, a spinner sized to fit the 44.sdp button replaces the label. The
            // button is also disabled then, which prevents repeated submits.
            if (isLoading) {
                CircularProgressIndicator(
                        modifier = Modifier.size(20.sdp),
                        color = colors.onPrimary,
                        strokeWidth = 2.sdp
                )
            } else {
                Text(text = submitText, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Draws the subtitle on a lightly tinted primary-container surface with a faint primary border, at
 * full width.
 */
@Composable
fun FormSubtitleCard(subtitle: String, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = colors.primaryContainer.copy(alpha = 0.30f),
        border = BorderStroke(1.sdp, colors.primary.copy(alpha = 0.22f))
    ) {
        Text(
            modifier = Modifier.padding(spacing.tiny.sdp),
            text = subtitle,
            color = colors.onSurface.copy(alpha = 0.88f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws a full-width card with a title and a dimmer description header, followed by the caller's
 * content in the same column. The content is spaced by the same tiny gap as the header.
 */
@Composable
fun FormSectionCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = colors.surfaceContainerLow,
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.14f))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.expandedSpaceHorizontal.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)
        ) {
            // The header column takes weight 1f, so a long title wraps within the row instead of
            // pushing past it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = colors.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = description,
                        color = colors.onSurface.copy(alpha = 0.64f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Content is placed after the header inside the padded column, so callers get the
            // card's padding and spacing without adding their own.
            content()
        }
    }
}

/**
 * Draws a labelled single-line text field. Its border, label colour and message below all reflect
 * the hint. The caller supplies the text, and every keystroke is forwarded through onValueChange
 * without local buffering.
 */
@Composable
fun FormTextField(
        value: String,
        label: String,
        isNumber: Boolean = false,
        showZero: Boolean = false,
        isEnabled: Boolean = true,
        isLastField: Boolean?,
        hint: String?,
        onDone: () -> Unit,
        onNext: () -> Unit,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    // a bare "0" is shown as an empty field unless zero should be displayed
    val displayValue = if (value == "0" && !showZero) "" else value

    // Any non-blank hint is treated as an error. That one flag drives the red label, the red
    // border and the visible message.
    val haveHint = !hint.isNullOrBlank()
    // Remembered per field instance, and updated only by the focus-changed modifier below. It
    // affects only the border colour.
    var isFocused by remember { mutableStateOf(false) }
    // Priority is error, then focus, then idle. A focused field with an error keeps the error
    // border.
    val borderColor =
            if (haveHint) {
                colors.error
            } else if (isFocused) {
                colors.primary
            } else {
                colors.outline.copy(alpha = 0.18f)
            }

    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
    ) {
        Text(
                text = label,
                color = if (haveHint) colors.error else colors.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
        )
        Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                color = colors.surfaceContainerLowest,
                border = BorderStroke(1.sdp, borderColor)
        ) {
            // The displayed text can differ from value: a bare "0" is shown empty. Typing "5"
            // there sends "5", not "05", to onValueChange.
            BasicTextField(
                    value = displayValue,
                    onValueChange = onValueChange,
                    enabled = isEnabled,
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacing.small.sdp)
                            .onFocusChanged { isFocused = it.isFocused },
                    singleLine = true,
                    textStyle =
                            MaterialTheme.typography.bodyMedium.copy(color = colors.onSurface),
                    keyboardOptions =
                            KeyboardOptions(
                                    keyboardType = if (isNumber) KeyboardType.Number else KeyboardType.Text,
                                    imeAction = if (isLastField == true) ImeAction.Done else ImeAction.Next
                            ),
                    keyboardActions =
                            KeyboardActions(
                                    onDone = { onDone() },
                                    onNext = { onNext() }
                            ),
                    cursorBrush = SolidColor(colors.primary)
            )
        }
        // The message animates in and out with haveHint.
        AnimatedVisibility(visible = haveHint) {
            // The fallback keeps the Text given a String when hint is null, for example while the
            // block is animating out.
            Text(
                    text = hint ?: "",
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.error
            )
        }
    }

}

/**
 * Draws a full-width selectable card containing a checkbox and a label. The tinted background and
 * border follow isChecked, and the card is dimmed and inert when isEnabled is false.
 */
@Composable
fun FormCheckboxCard(
        text: String,
        isChecked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        isEnabled: Boolean = true,
        modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val shape = MaterialTheme.shapes.medium
    // Remembered so the clickable modifier keeps the same source across recompositions. With
    // indication set to null, tapping the card shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping before clickable confines the touch area to the rounded shape. Tapping anywhere on
    // the card reports the negated current value, the same value the Checkbox reports, so both
    // paths give the same result.
    Surface(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .clip(shape)
                            .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = isEnabled,
                                    onClick = { onCheckedChange(!isChecked) }
                            ),
            shape = shape,
            color =
                    if (isChecked) {
                        colors.primaryContainer.copy(alpha = 0.28f)
                    } else {
                        colors.surfaceContainerLowest
                    },
            border =
                    BorderStroke(
                            1.sdp,
                            if (isChecked) {
                                colors.primary.copy(alpha = 0.20f)
                            } else {
                                colors.outline.copy(alpha = 0.14f)
                            }
                    )
    ) {
        // The row padding is two tiny units, twice the spacing used between cards.
        Row(
                modifier =
                        Modifier.fillMaxWidth()
                                .padding((spacing.tiny + spacing.tiny).sdp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The Checkbox has its own onCheckedChange, so tapping the box directly also reports
            // the toggled value. isEnabled disables the box and the card click together.
            Checkbox(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    enabled = isEnabled,
                    colors =
                            CheckboxDefaults.colors(
                                    checkedColor = colors.primary,
                                    checkmarkColor = colors.onPrimary,
                                    uncheckedColor = colors.onSurface.copy(alpha = 0.45f),
                                    disabledUncheckedColor =
                                            colors.onSurface.copy(alpha = 0.24f),
                                    disabledCheckedColor = colors.primary.copy(alpha = 0.34f)
                            )
            )
            // The label takes the remaining width after the checkbox, so long text wraps beside
            // the box rather than overflowing.
            Text(
                    modifier = Modifier.weight(1f),
                    text = text,
                    color = colors.onSurface,
                    style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
