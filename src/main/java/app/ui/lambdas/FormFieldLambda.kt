/*
 * Draws either a bare text field or a PhoneSection, depending on which of the two constructors
 * built the instance. Both constructors fill the same fields, but the untyped slots value, hint,
 * theme and state hold different types for each kind. invoke reads the fixed kind and casts those
 * slots back. Building through one constructor and reading as the other kind cannot happen,
 * because kind is set only alongside the values it expects.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.screens.PhoneHintBoxState
import ir.privilor.login_presentation.screens.PhoneSection

/**
 * Selects the text-field branch in invoke; it is set only by the constructor that takes a
 * ColorScheme.
 */
private const val FIELD_AUTH = 0
/**
 * Selects the PhoneSection branch; it is set only by the constructor that takes a
 * PhoneHintBoxState.
 */
private const val FIELD_PHONE = 1

/**
 * Composable content with two kinds: [FIELD_AUTH] draws the login text field,
 * [FIELD_PHONE] draws the phone section. Each kind has its own constructor.
 */
internal class FormFieldLambda : @Composable () -> Unit {
    private val kind: Int
    private val isEnabled: Boolean
    /**
     * Holds the Sizing for the phone kind and the nullable password flag for the auth kind.
     */
    private val value: Any?
    private val spacing: Spacing
    private val text: String
    private val isSingleLine: Boolean
    private val isPhoneLine: Boolean
    private val onSubmit: () -> Unit
    private val onTextChange: (String) -> Unit
    /**
     * Holds the instructions String for the phone kind and the onNext callback for the auth kind.
     * Below it, theme holds the PhoneHintBoxState or the ColorScheme, and state holds
     * onPhoneChange or the focus MutableState.
     */
    private val hint: Any?
    private val theme: Any?
    private val state: Any?

    constructor(
        isEnabled: Boolean,
        sizing: Sizing,
        spacing: Spacing,
        text: String,
        isSingleLine: Boolean,
        isPhoneLine: Boolean,
        instructions: String,
        phoneHintBoxState: PhoneHintBoxState,
        onSubmit: () -> Unit,
        onTextChange: (String) -> Unit,
        onPhoneChange: (String) -> Unit,
        changed: Int,
    ) {
        // Phone kind: the slots receive sizing, instructions, the hint box state and
        // onPhoneChange, matching the casts in invoke's else branch.
        kind = FIELD_PHONE
        this.isEnabled = isEnabled
        this.value = sizing
        this.spacing = spacing
        this.text = text
        this.isSingleLine = isSingleLine
        this.isPhoneLine = isPhoneLine
        this.hint = instructions
        this.theme = phoneHintBoxState
        this.onSubmit = onSubmit
        this.onTextChange = onTextChange
        this.state = onPhoneChange
    }

    constructor(
        isEnabled: Boolean,
        sizing: Sizing,
        spacing: Spacing,
        isSingleLine: Boolean,
        isPhoneLine: Boolean,
        isPasswordField: Boolean?,
        onSubmit: () -> Unit,
        onNext: () -> Unit,
        colorScheme: ColorScheme,
        text: String,
        onTextChange: (String) -> Unit,
        isFocused: MutableState<Boolean>,
    ) {
        // Auth kind: the slots receive the password flag, onNext, the ColorScheme and the focus
        // state; the sizing argument is not stored.
        kind = FIELD_AUTH
        this.isEnabled = isEnabled
        this.spacing = spacing
        this.isSingleLine = isSingleLine
        this.isPhoneLine = isPhoneLine
        this.value = isPasswordField
        this.onSubmit = onSubmit
        this.hint = onNext
        this.theme = colorScheme
        this.text = text
        this.onTextChange = onTextChange
        this.state = isFocused
    }

    @Composable
    override fun invoke() {
        if (kind == FIELD_AUTH) {
            // The three-way flag picks the IME action: true gives Done, false gives Next, and null
            // gives Default.
            val isPasswordField = value as Boolean?
            val colorScheme = theme as ColorScheme
            // Each focus change writes into this caller-owned state, so the caller can observe
            // focus.
            val isFocused = state as MutableState<Boolean>
            val onNextAction = hint as () -> Unit
            // isEnabled drives singleLine and sizing. When true, the field is single-line with a
            // 42 sdp minimum height and spacing.large vertical padding. When false, it is
            // multi-line with a 92 sdp minimum and spacing.extraLarge padding.
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when {
                        // isSingleLine is checked first, so if both flags are true the keyboard is
                        // Decimal, not Number.
                        isSingleLine -> KeyboardType.Decimal
                        isPhoneLine -> KeyboardType.Number
                        else -> KeyboardType.Text
                    },
                    imeAction = when (isPasswordField) {
                        true -> ImeAction.Done
                        false -> ImeAction.Next
                        null -> ImeAction.Default
                    },
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onSubmit() },
                    onNext = { onNextAction() },
                ),
                cursorBrush = SolidColor(colorScheme.a),
                textStyle = MaterialTheme.typography.l.copy(color = colorScheme.q),
                singleLine = isEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    // Single-line fields get a smaller minimum height and vertical padding.
                    .heightIn(min = if (isEnabled) 42.sdp else 92.sdp)
                    .padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = if (isEnabled) spacing.large.sdp else spacing.extraLarge.sdp,
                    )
                    .onFocusChanged { focusState ->
                        isFocused.value = focusState.isFocused
                    },
            )
        } else {
            // Casts assume the phone constructor filled value, hint, theme and state.
            val sizing = value as Sizing
            val title = hint as String
            val phoneHintBoxState = theme as PhoneHintBoxState
            val onPhoneChange = state as (String) -> Unit
            // onTextChange is forwarded as PhoneSection's onNavigateToRegister, and the stored
            // hint text becomes its instructions.
            PhoneSection(
                isEnabled = isEnabled,
                config = sizing,
                spacing = spacing,
                text = text,
                isSingleLine = isSingleLine,
                isPhoneLine = isPhoneLine,
                instructions = title,
                phoneHintBoxState = phoneHintBoxState,
                onSubmit = onSubmit,
                onNavigateToRegister = onTextChange,
                onPhoneChange = onPhoneChange,
            )
        }
    }
}
