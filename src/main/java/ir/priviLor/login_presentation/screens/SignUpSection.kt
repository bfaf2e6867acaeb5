/*
 * Builds the Compose sign-up form. SignUpForm stacks a card of text fields under a visibility
 * image and pushes the card down by a top padding measured from that image. The card goes through
 * SignUpFormContent, which forces a right-to-left layout, into LoginFormContent. LoginFormContent
 * lays out a header, a title, a divider and four SignUpTextField rows, and each row maps its
 * keyboard type and error string onto SignUpInputField. Field values and errors are hoisted:
 * callers own them and receive edits through the change callbacks. The only remembered mutable
 * state here is the focus flag and the measured padding.
 */
package ir.privilor.login_presentation.screens

import android.os.Build
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Divider
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.login_presentation.R

/**
 * Draws a labelled, bordered text field with a prefix chip and an optional error line below it.
 * The inputType code selects the text direction, keyboard, IME action and which of onNext or
 * onDone the keyboard action runs. Types 6 and 3 get the email or number keyboard, a Done action
 * and onDone. Any other value gets a text keyboard, a Next action and onNext. Value and error come
 * from the caller, so the field shows only what the caller passes back through onValueChange.
 */
@Composable
private fun SignUpInputField(
    modifier: Modifier,
    value: String,
    label: String,
    prefix: String,
    errorMessage: String?,
    inputType: Int,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    onNext: () -> Unit,
    onDone: () -> Unit
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current

    // The field defaults to right-to-left only when the language_id string resource equals this
    // exact literal, so the result follows the active locale's resources rather than the system
    // layout direction.
    val isRtl = stringResource(R.string.language_id) == "پارسی"

    // Set by onFocusChanged on the text field and read by both colour animations, so focusing or
    // leaving the field animates the border and background.
    var isFocused by remember { mutableStateOf(false) }

    // The first matching case wins: an error beats focus, focus beats filled, and filled beats
    // empty. For example, an unfocused field holding "0" with no error counts as empty and gets
    // the faint outline, while "12" gets the primary colour at 0.42 alpha.
    val borderColor by animateColorAsState(
        targetValue =
            if (errorMessage != null) MaterialTheme.colorScheme.error else if (isFocused) MaterialTheme.colorScheme.primary else if (value.isNotBlank() && value != "0") MaterialTheme.colorScheme.primary.copy(
                alpha = 0.42f
            ) else MaterialTheme.colorScheme.outline.copy(
                alpha = 0.24f
            ), label = "signup_input_border"
    )
    // Uses the same priority as the border, but has no filled case: an unfocused field without an
    // error keeps the surface-variant tint whatever its text.
    val containerColor by animateColorAsState(
        targetValue =
            if (errorMessage != null) MaterialTheme.colorScheme.error.copy(alpha = 0.07f) else if (isFocused) MaterialTheme.colorScheme.primary.copy(
                alpha = 0.07f
            ) else MaterialTheme.colorScheme.surfaceVariant.copy(
                alpha = 0.45f
            ), label = "signup_input_container"
    )

    // The error text sits in this outer column, outside the bordered box, so showing or hiding it
    // changes the field's height but not the border.
    Column(
        modifier = modifier.padding(horizontal = spacing.medium.sdp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(containerColor)
                .border(
                    width = 1.sdp,
                    color = borderColor,
                    shape = MaterialTheme.shapes.small
                )
                .padding(
                    horizontal = spacing.extraLarge.sdp,
                    vertical = spacing.medium.sdp
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
                    fontWeight = FontWeight.Bold
                )
                // The prefix chip switches to the error colour whenever errorMessage is non-null,
                // in step with the border.
                Text(
                    text = prefix,
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.extraSmall)
                        .background(
                            if (errorMessage != null) MaterialTheme.colorScheme.error.copy(alpha = 0.08f)
                            else MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                        )
                        .padding(
                            horizontal = spacing.medium.sdp,
                            vertical = spacing.extraTiny.sdp
                        ),
                    style = MaterialTheme.typography.labelSmall,
                    color = if (errorMessage != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary.copy(alpha = 0.82f),
                )
            }

            Spacer(modifier = Modifier.height(spacing.tiny.sdp))

            // input types 3 and 6 are always laid out left-to-right
            CompositionLocalProvider(
                LocalLayoutDirection provides
                    if (inputType == 6 || inputType == 3) LayoutDirection.Ltr
                    else if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr,
            ) {
                // This flag also drives the text alignment, the IME action and the keyboard
                // action, so a type-6 or type-3 field is left-aligned, shows Done and calls
                // onDone.
                val isLtrInput = inputType == 6 || inputType == 3
                // An edit longer than maxLength is dropped, and the field keeps showing the
                // caller's previous value. SignUpTextField always passes Int.MAX_VALUE, so its
                // edits are never dropped.
                BasicTextField(
                    value = value,
                    onValueChange = {
                        if (it.length <= maxLength) onValueChange(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Focus changes only flip this flag, and the colour animations pick it
                            // up on the next recomposition.
                            isFocused = it.isFocused
                        },
                    textStyle = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = if (isLtrInput) TextAlign.Left else TextAlign.Right,
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = when (inputType) { 3 -> KeyboardType.Number; 6 -> KeyboardType.Email; else -> KeyboardType.Text },
                        imeAction = if (isLtrInput) ImeAction.Done else ImeAction.Next
                    ),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterEnd) {
                            // Wrapping the inner field in a Box aligned to CenterEnd puts short
                            // text at the end side of the current layout direction.
                            innerTextField()
                        }
                    },
                    keyboardActions = if (isLtrInput) KeyboardActions(
                        onDone = { onDone() }) else KeyboardActions(
                        onNext = { onNext() }
                    )
                )
            }
        }

        // A null message shows nothing. SignUpTextField turns an empty error string into null, so
        // an empty error also hides this line and the error styling.
        if (errorMessage != null) {

            Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))

            Text(
                text = errorMessage,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Shows the visible or invisible drawable at the height given by sizing. SignUpForm measures this
 * image to compute the card's top padding.
 */
@Composable
fun VisibilityIcon(
    modifier: Modifier,
    isVisible: Boolean,
    sizing: Sizing
) {
    Box(
        modifier = modifier.height(sizing.visibilityIconHeight.sdp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = if (isVisible) R.drawable.ic_visible else R.drawable.ic_invisible),
            contentDescription = stringResource(R.string.visibility_password),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Two centred lines from string resources: a bold heading and a dimmer instruction line.
 */
@Composable
private fun SignUpHeader(
    spacing: Spacing
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.signUpPageEnter),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(spacing.tiny.sdp))
        Text(
            text = stringResource(R.string.customerPleaseEnterInformationCorrect),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Overlays the visibility image at the top of a full-width Box on the form card aligned to the
 * bottom. The card's top padding is derived from the image's measured height, so the card starts
 * below the image. Every value, error and callback passes unchanged to SignUpFormContent.
 */
@Composable
fun SignUpForm(
    isVisible: Boolean,
    sizing: Sizing,
    spacing: Spacing,
    title: String,
    firstName: String,
    firstNameError: String,
    onFirstNameChange: (String) -> Unit,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    lastName: String,
    lastNameError: String,
    onLastNameChange: (String) -> Unit,
    email: String,
    emailError: String,
    onEmailChange: (String) -> Unit,
    number: String,
    numberError: String,
    onNumberChange: (String) -> Unit,
) {
    // Starts at zero and is set once the image has been laid out. The first frame therefore draws
    // the card without the offset, and the next recomposition applies it.
    var topPadding by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // The starting offset from which the image's scaled height is subtracted.
    val sysInsTopPadding = sizing.formTopOffset.sdp

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Aligned to the bottom, the card grows upward, and topPadding keeps its top edge from
        // rising above the point computed from the image.
        SignUpFormContent(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = topPadding),
            spacing = spacing,
            sizing = sizing,
            title = title,
            firstName = firstName,
            firstNameError = firstNameError,
            onFirstNameChange = onFirstNameChange,
            isLoading = isLoading,
            onSubmit = onSubmit,
            lastName = lastName,
            lastNameError = lastNameError,
            onLastNameChange = onLastNameChange,
            email = email,
            emailError = emailError,
            onEmailChange = onEmailChange,
            number = number,
            numberError = numberError,
            onNumberChange = onNumberChange,
        )
        VisibilityIcon(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    with(density) {
                        // The image height in pixels is divided by 1.44 on API level Q and above,
                        // or by 1 otherwise, and then converted to dp. For example, with a 100.dp
                        // offset, a 144 px image and a density of 2, API Q gives 144 / 1.44 = 100
                        // px = 50.dp, so the padding is 50.dp. If the result goes below zero it is
                        // clamped to 0.dp.
                        topPadding =
                            (sysInsTopPadding - (coordinates.size.height / (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 1.44f else 1f)).toDp())
                                .coerceAtLeast(
                                    0.dp
                                )
                    }
                }
                .align(Alignment.TopCenter),
            isVisible = isVisible,
            sizing = sizing
        )
    }
}

/**
 * Reads the focus manager and hands everything to LoginFormContent under a right-to-left layout
 * direction. Each SignUpInputField still overrides the direction for its own text area.
 */
@Composable
fun SignUpFormContent(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    title: String,
    firstName: String,
    firstNameError: String,
    onFirstNameChange: (String) -> Unit,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    lastName: String,
    lastNameError: String,
    onLastNameChange: (String) -> Unit,
    email: String,
    emailError: String,
    onEmailChange: (String) -> Unit,
    number: String,
    numberError: String,
    onNumberChange: (String) -> Unit,
) {
    // Read here and passed down so the fields' Next and Done callbacks can move focus down or
    // clear it.
    val focusManager = LocalFocusManager.current

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        LoginFormContent(
            modifier, spacing, sizing, title, firstName, firstNameError, onFirstNameChange, focusManager,
            isLoading, onSubmit, lastName, lastNameError, onLastNameChange, email, emailError, onEmailChange,
            number, numberError, onNumberChange,
        )
    }
}

/**
 * Shows a fixed heading above the code, grouped with non-breaking spaces and isolated as
 * left-to-right text, in a tinted, bordered box.
 */
@Composable
private fun IdentificationCodeDisplay(
    code: String,
    sizing: Sizing,
    spacing: Spacing
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium.sdp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f))
            .border(
                width = 1.sdp,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                shape = MaterialTheme.shapes.small
            )
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.medium.sdp
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.code_email_send),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))

            Text(
                text = buildString {
                    // A space goes before the characters at indexes 4 and 7, and those spaces
                    // become non-breaking so the groups never wrap apart. For example,
                    // "ABCDEFGHIJ" becomes "ABCD EFG HIJ". A code of four characters or fewer gets
                    // no spaces.
                    val emailFormat = code
                        .mapIndexed { index, c ->
                            if (index == 4 || index == 7) " $c" else c.toString()
                        }
                        .joinToString(separator = "")
                        .replace(" ", "\u00A0")
                    // U+2066 (left-to-right isolate) and U+2069 (pop directional isolate) keep the
                    // code in left-to-right order inside right-to-left text.
                    append("\u2066")
                    append(emailFormat)
                    append("\u2069")
                },
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.82f),
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Lays out the card: a header, the title and a divider, then the first-name, last-name, email and
 * number fields in that order. Each field's Next callback moves focus down so the keyboard steps
 * through them. Done submits only while isLoading is false, which stops repeated submits during a
 * request.
 */
@Composable
internal fun LoginFormContent(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    title: String,
    firstName: String,
    firstNameError: String,
    onFirstNameChange: (String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    lastName: String,
    lastNameError: String,
    onLastNameChange: (String) -> Unit,
    email: String,
    emailError: String,
    onEmailChange: (String) -> Unit,
    number: String,
    numberError: String,
    onNumberChange: (String) -> Unit,
) {
    // animateContentSize smooths the card's height change when error lines appear or disappear.
    Column(
        modifier =
            modifier
                .padding(top = spacing.medium.sdp)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surface)
                .border(1.sdp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f), MaterialTheme.shapes.medium)
                .padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp)
                .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))
        SignUpHeader(spacing)
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        SignUpTitle(sizing, spacing, title)
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.sdp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f),
        )
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        // A text field with a Next action: the keyboard moves focus to the last-name field.
        SignUpTextField(
            Modifier.fillMaxWidth(),
            firstName,
            stringResource(2131756196),
            stringResource(2131756882),
            firstNameError,
            KeyboardType.Text,
            ImeAction.Next,
            onFirstNameChange,
            { focusManager.moveFocus(FocusDirection.Down) },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // Behaves the same as the first-name field: Next moves focus down to the email field.
        SignUpTextField(
            Modifier.fillMaxWidth(),
            lastName,
            stringResource(2131756195),
            stringResource(2131756882),
            lastNameError,
            KeyboardType.Text,
            ImeAction.Next,
            onLastNameChange,
            { focusManager.moveFocus(FocusDirection.Down) },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // The email keyboard makes this input type 6, so the key shows Done. Because the action
        // passed here is Next, SignUpTextField hands over the move-down callback as the Done
        // handler, and Done moves focus to the number field instead of submitting.
        SignUpTextField(
            Modifier.fillMaxWidth(),
            email,
            stringResource(2131756194),
            stringResource(2131756881),
            emailError,
            KeyboardType.Email,
            ImeAction.Next,
            onEmailChange,
            { focusManager.moveFocus(FocusDirection.Down) },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // The number keyboard makes this input type 3 with Done, and Done runs the guarded submit.
        // Done does nothing while isLoading is true.
        SignUpTextField(
            Modifier.fillMaxWidth(),
            number,
            stringResource(2131756191),
            stringResource(2131756881),
            numberError,
            KeyboardType.Number,
            ImeAction.Done,
            onNumberChange,
            { focusManager.clearFocus() },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.large.sdp))
    }
}

/** The sign-up form's title line. */
@Composable
private fun SignUpTitle(sizing: Sizing, spacing: Spacing, title: String) {
    // Fills the width with horizontal padding and centres the text, so a long title wraps inside
    // the card's margins.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.medium.sdp),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

/**
 * One field of the sign-up form: SignUpInputField with no error line for an empty error, and the
 * left-to-right, Done-ending layout for the email and number keyboards (its input types 6 and 3).
 */
@Composable
private fun SignUpTextField(
    modifier: Modifier, value: String, label: String, prefix: String, error: String, keyboardType: KeyboardType,
    imeAction: ImeAction, onValueChange: (String) -> Unit, onNext: () -> Unit, onDone: () -> Unit,
) = SignUpInputField(
    modifier, value, label, prefix, error.ifEmpty { null },
    when (keyboardType) { KeyboardType.Email -> 6; KeyboardType.Number -> 3; else -> 1 }, Int.MAX_VALUE,
    onValueChange, onNext, if (imeAction == ImeAction.Done) onDone else onNext,
)
