/*
 * Shows a full-window dialog where a member's first and last name are entered and passed to a save
 * callback. SaveMemberAlertDialog owns the editable name state and one shared dismiss action. It
 * sends the current values and change lambdas down to FormSurface, which draws two NameTextField
 * inputs. DialogHeader draws the title row and SaveAndDismissButtons draws the action row. Edits
 * flow up through the lambdas and come back down as values, so the child composables keep no state
 * of their own. Saving needs both names to be non-blank, and this check applies to both the
 * keyboard Done action and the save button.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.R

/**
 * Hosts the member form. It resets its local name and admin state when the dialog is dismissed
 * through any of its three routes: the dialog's own request, a backdrop tap or the cancel button.
 */
@Composable
fun SaveMemberAlertDialog(
    showDialog: Boolean,
    onSaveClicked: (firstName: String, lastName: String) -> Unit,
    title: String,
    description: String,
    firstNameLabel: String,
    lastNameLabel: String,
    firstName: String,
    lastName: String,
    isAdmin: Boolean = false,
    role: String = "member",
    isEdit: Boolean = false,
    showAddExists: Boolean = true,
    onItemSelected: ((name: String, family: String, phoneNumber: String) -> Unit)? = null,
    onDismissRequest: () -> Unit
) {
    // Starts as true only when role is exactly "admin". Because it is keyed on showDialog and
    // role, reopening the dialog or passing a new role rebuilds it, and dismiss sets it back to
    // false.
    val isAdminState = remember(showDialog, role) { mutableStateOf(role == "admin") }
    // This state is recreated when showDialog flips or the passed firstName changes. Between those
    // changes, the local edits are kept.
    val firstNameState = remember(showDialog, firstName) { mutableStateOf(firstName) }
    // This follows the same rule as the first name: it resets when showDialog flips or a different
    // lastName arrives.
    val lastNameState = remember(showDialog, lastName) { mutableStateOf(lastName) }
    // Remembered without keys, so it survives opening and closing. It holds false and is read only
    // as the key of the focus effect below.
    val showAddExistsState = remember { mutableStateOf(false) }

    // Called with showDialog on every composition, including while the dialog is hidden. Its
    // result drives both the scale and the alpha of the card below, so a value of 1 draws the card
    // at full size and full opacity.
    val animation = alertAnimation(showDialog)

    // Everything below is in composition only while showDialog is true. When it turns false, the
    // Dialog and the focus effect leave composition together.
    if (showDialog) {
        val spacing = LocalSpacing.current
        val sizing = LocalSizing.current
        val colorScheme = MaterialTheme.colorScheme

        // The card gets a fixed height of 90% of the screen height in dp. For example, a screen of
        // 800 dp gives 720f, which is applied as 720.dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp * 0.90f
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Two separate interaction sources are used, one for the backdrop and one for the card.
        // Both clickables pass a null indication, so taps on them show no ripple.
        val outsideInteraction = remember { MutableInteractionSource() }
        val contentInteraction = remember { MutableInteractionSource() }

        // Remembered so that one lambda instance serves the Dialog, the backdrop and the cancel
        // button. It is rebuilt only when the caller passes a new onDismissRequest. It clears the
        // fields before notifying the caller, so a half-typed entry is dropped even if showDialog
        // stays true.
        val dismiss: () -> Unit = remember(onDismissRequest, firstNameState, lastNameState, isAdminState) {
            {
                firstNameState.value = ""
                lastNameState.value = ""
                isAdminState.value = false
                onDismissRequest()
            }
        }

        // Focus the next field while the last name is empty, otherwise hide the keyboard
        LaunchedEffect(showAddExistsState.value) {
            // The effect starts each time the dialog branch enters composition and reads the last
            // name at that moment. For example, opening with lastName "" moves focus forward,
            // while opening with a stored last name clears focus instead.
            if (lastNameState.value.isEmpty())
                focusManager.moveFocus(FocusDirection.Next)
            else {
                focusManager.clearFocus()
                // The keyboard controller can be null, so hiding the keyboard is skipped in that
                // case.
                keyboardController?.hide()
            }
        }

        // Turning off usePlatformDefaultWidth lets the content span the whole window, so the
        // backdrop Box below can cover it. Requests from the Dialog itself, such as back presses,
        // go through dismiss.
        Dialog(
            onDismissRequest = dismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Fills the dialog window behind the card, so a tap anywhere outside the card reaches
            // this clickable and dismisses the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = outsideInteraction,
                        indication = null,
                        onClick = dismiss
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The empty clickable at the end of this modifier chain consumes taps on the card.
                // Without it, those taps would fall through to the backdrop and close the dialog.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(screenHeight.dp)
                        .graphicsLayer {
                            // One animation value drives both scales and the alpha, so the card
                            // grows and fades in together.
                            scaleX = animation
                            scaleY = animation
                            alpha = animation
                        }
                        .clickable(
                            interactionSource = contentInteraction,
                            indication = null,
                            onClick = {}
                        ),
                    shape = RoundedCornerShape(16.sdp),
                    color = colorScheme.surface
                ) {
                    Column(
                        modifier = Modifier.padding(spacing.medium.sdp),
                        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    ) {
                        DialogHeader(
                            title = title,
                            description = description
                        )

                        // The Done key in either field saves only when both names are non-blank;
                        // otherwise the key press does nothing.
                        FormSurface(
                            firstName = firstNameState.value,
                            lastName = lastNameState.value,
                            firstNameLabel = firstNameLabel,
                            lastNameLabel = lastNameLabel,
                            onFirstNameChange = { firstNameState.value = it },
                            onLastNameChange = { lastNameState.value = it },
                            onDone = {
                                if (firstNameState.value.isNotBlank() && lastNameState.value.isNotBlank())
                                    onSaveClicked(firstNameState.value, lastNameState.value)
                            }
                        )

                        // The enabled flag repeats the check used by onDone, which is why onSave
                        // itself does not check again. Neither save path hides the dialog or
                        // clears the fields here; that is left to the caller.
                        SaveAndDismissButtons(
                            showLabel = true,
                            enabled = firstNameState.value.isNotBlank() && lastNameState.value.isNotBlank(),
                            onDismiss = dismiss,
                            onSave = { onSaveClicked(firstNameState.value, lastNameState.value) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a circular person avatar next to a title and a description. Both texts are cut with an
 * ellipsis when they are too long.
 */
@Composable
fun DialogHeader(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 42 sdp circle is filled and outlined with the primary color at low alpha. The clip
        // comes before the background, so the fill stays inside the circle.
        Box(
            modifier = Modifier
                .size(42.sdp)
                .clip(CircleShape)
                .background(color = colorScheme.primary.copy(alpha = 0.16f))
                .border(
                    width = 1.sdp,
                    color = colorScheme.primary.copy(alpha = 0.28f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier.size(22.sdp),
                tint = colorScheme.primary
            )
        }

        // This is the only weighted child in the row, so it takes all the width left after the
        // avatar and the spacing.
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // The description may wrap to two lines, while the title is limited to one.
            Text(
                text = description,
                color = colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * A single-line outlined field whose keyboard action is Done. Pressing Done calls onDone instead
 * of moving to another field.
 */
@Composable
fun NameTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    shape: RoundedCornerShape,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    // Copies the default text style and changes only the color, the size (from bodyMedium) and the
    // alignment.
    val textStyle = TextStyle.Default.copy(
        color = colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        textAlign = TextAlign.Start
    )
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        textStyle = textStyle,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onDone.invoke()
            }
        ),
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = colorScheme.surface,
            unfocusedContainerColor = colorScheme.surface,
            cursorColor = colorScheme.primary,
            focusedBorderColor = colorScheme.primary,
            unfocusedBorderColor = colorScheme.outline.copy(alpha = 0.32f),
            focusedLabelColor = colorScheme.primary,
            unfocusedLabelColor = colorScheme.onSurfaceVariant
        )
    )
}

/**
 * Draws a row with a cancel surface and a save button, each given half of the width left after the
 * spacing.
 */
@Composable
fun SaveAndDismissButtons(
    showLabel: Boolean,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme
    val tonalShape = RoundedCornerShape(12.sdp)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping comes before clickable, so the touch area follows the rounded shape. Cancel has
        // no enabled flag, so it always responds.
        Surface(
            modifier = Modifier
                .weight(0.5f)
                .height(39.sdp)
                .clip(tonalShape)
                .clickable(onClick = onDismiss),
            shape = tonalShape,
            color = colorScheme.surfaceContainer,
            border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.14f))
        ) {
            Text(text = stringResource(R.string.cancel), style = MaterialTheme.typography.labelLarge)
        }

        // When enabled is false, the button shows the surfaceContainerHighest background and
        // ignores clicks.
        Button(
            modifier = Modifier
                .weight(0.5f)
                .height(39.sdp),
            enabled = enabled,
            onClick = onSave,
            shape = tonalShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorScheme.primary,
                contentColor = colorScheme.onPrimary,
                disabledContainerColor = colorScheme.surfaceContainerHighest,
                disabledContentColor = colorScheme.onSurfaceVariant.copy(alpha = 0.72f)
            )
        ) {
            // When showLabel is false, the button is drawn with no content.
            if (showLabel) Text(text = stringResource(R.string.register), style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Wraps the two name fields in an outlined container. It holds no state and passes each value and
 * change callback straight to its own field.
 */
@Composable
fun FormSurface(
    firstName: String,
    lastName: String,
    firstNameLabel: String,
    lastNameLabel: String,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme
    val tonalShape = RoundedCornerShape(12.sdp)

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.surfaceContainerLow,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.14f))
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // Both fields share the same shape and the same onDone, so pressing Done in the
            // first-name field also tries to save.
            NameTextField(
                value = firstName,
                onValueChange = onFirstNameChange,
                label = firstNameLabel,
                shape = tonalShape,
                onDone = onDone
            )
            NameTextField(
                value = lastName,
                onValueChange = onLastNameChange,
                label = lastNameLabel,
                shape = tonalShape,
                onDone = onDone
            )
        }
    }
}
