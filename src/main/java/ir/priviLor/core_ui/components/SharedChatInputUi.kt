/*
 * Builds a chat input bar from Compose pieces that a caller nests: a rounded container draws the
 * shadow, clip, background and border, and a text field plus a circular send button sit inside it.
 * Every piece takes its dimensions from sharedChatInputMetrics, which converts LocalSizing and
 * LocalSpacing values with sdp. The container's colours come from sharedChatInputColors, whose
 * animated result the caller passes in. Size changes in the inputs and the container all follow
 * one no-bounce spring, so growing text settles without overshoot. Several functions carry
 * @JvmName, so Java callers see names that differ from the Kotlin ones.
 */
package ir.privilor.core_ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * This spring is shared by every animateContentSize call here, so the field, the bare input and
 * the container resize at the same pace. DampingRatioNoBouncy means a height change, such as a new
 * line of text, eases in without overshooting.
 */
val animationSpec: SpringSpec<IntSize> = spring(
    dampingRatio = Spring.DampingRatioNoBouncy,
    stiffness = Spring.StiffnessMediumLow
)

/**
 * A bare BasicTextField with no Material chrome, meant to sit inside SharedChatSendContainer. The
 * onSend parameter is accepted but never invoked here.
 */
@Composable
fun SharedChatInput(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    placeholderText: String,
    maxLines: Int,
    onSend: () -> Unit,
    onFocusedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val metrics = sharedChatInputMetrics()
    // The modifier order matters: the min height applies before the padding, so inputMinHeight is
    // the outer height including padding. The size animation sits before the padding, so it
    // animates the whole box as lines wrap, up to maxLines.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = metrics.inputMinHeight)
            .animateContentSize(animationSpec = animationSpec)
            .padding(horizontal = metrics.inputHorizontalPadding, vertical = metrics.inputVerticalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = MaterialTheme.typography.labelLarge.copy(
                color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontWeight = FontWeight.Normal
            ),
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            modifier = Modifier
                .fillMaxWidth()
                // The focus callback is remembered per onFocusedChanged instance.
                .onFocusChanged(remember(onFocusedChanged) { { focusState: FocusState -> onFocusedChanged(focusState.isFocused) } }),
            singleLine = false,
            maxLines = maxLines,
            decorationBox = { innerTextField ->
                if (value.isEmpty()) {
                    // The placeholder is emitted only while value is empty, ahead of
                    // innerTextField. It disappears on the first typed character, even if the
                    // field is focused.
                    Text(
                        text = placeholderText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Normal
                    )
                }
                innerTextField()
            }
        )
    }
}

/**
 * The Java-visible name is SharedChatInputLabel. It draws full-width text on a rounded bubble
 * tinted with errorContainer at 70 percent alpha, with a spacer of bottomSpacing beneath it.
 */
@Composable
@JvmName("SharedChatInputLabel")
fun ChatTextSurface(
    text: String,
    modifier: Modifier,
    bottomSpacing: Dp
) {
    val metrics = sharedChatInputMetrics()
    Box(
        modifier = modifier
    ) {
        Column {
            Surface(
                shape = metrics.bubbleShape,
                color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.7f),
                modifier = Modifier.fillMaxWidth()
            ) {
                // The text uses the same horizontal and vertical padding as the input, so its left
                // edge lines up with typed text in the bar.
                Text(
                    text = text,
                    modifier = Modifier.padding(
                        horizontal = metrics.inputHorizontalPadding,
                        vertical = metrics.inputVerticalPadding
                    )
                )
            }
            // With bottomSpacing of zero the spacer takes no height and the bubble sits flush on
            // whatever follows.
            Spacer(modifier = Modifier.height(bottomSpacing))
        }
    }
}

/**
 * The Java-visible name is SharedChatInputContainer. The content lambda runs in the innermost Box,
 * so children can use BoxScope alignment and are vertically centred at the start by default.
 */
@Composable
@JvmName("SharedChatInputContainer")
fun SharedChatSendContainer(
    modifier: Modifier,
    elevated: Boolean,
    colors: SharedChatInputColors,
    showButtonContentColor: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val metrics = sharedChatInputMetrics()
    // The outer box adds containerBottomPadding only when showButtonContentColor is true. With the
    // default true, callers get the gap unless they pass false.
    Box(
        modifier = modifier
            .animateContentSize(animationSpec = animationSpec)
            .padding(bottom = if (showButtonContentColor) metrics.containerBottomPadding else 0.sdp)
    ) {
        // When elevated is false the elevation is 0.sdp, so the shadow layer stays in the tree but
        // draws nothing.
        val elevation = if (elevated) metrics.containerElevation else 0.sdp
        val shape = metrics.containerShape
        // The shadow is applied on its own box with clip = false so it can spread outside the
        // shape. If it were on the clipped inner box, the clip would cut the shadow off.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = elevation,
                    shape = shape,
                    clip = false
                )
        ) {
            // Clip comes before background so the fill follows the rounded shape. Border comes
            // after background so the outline is drawn on top of the fill.
            Box(
                modifier = Modifier
                    .clip(shape)
                    .background(colors.containerColor)
                    .border(
                        width = metrics.borderWidth,
                        color = colors.borderColor,
                        shape = shape
                    )
                    .animateContentSize(animationSpec = animationSpec),
                contentAlignment = Alignment.CenterStart,
                content = content
            )
        }
    }
}

/**
 * The Java-visible name is SharedChatInputActions. Clicks depend only on enabled; isLoading swaps
 * the icon for a spinner but does not block onClick.
 */
@Composable
@JvmName("SharedChatInputActions")
fun SharedChatSendButton(
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    buttonSize: Dp,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    showButtonContentColor: Boolean = true
) {
    val metrics = sharedChatInputMetrics()
    // Modifier order sets the layout: the bottom padding is outside the size, so buttonSize stays
    // the circle's diameter. The shadow is applied before the clip, so it is not cut by the
    // circle.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(bottom = if (showButtonContentColor) metrics.sendButtonBottomPadding else 0.sdp)
            .size(buttonSize)
            .shadow(
                elevation = if (enabled) metrics.sendButtonElevation else 0.sdp,
                shape = CircleShape,
                clip = false
            )
            .clip(CircleShape)
            .background(if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant),
        enabled = enabled,
        content = {
            if (isLoading) {
                // The spinner's stroke reuses borderWidth (1.sdp), so it is drawn as thin as the
                // container outline.
                CircularProgressIndicator(
                    modifier = Modifier.size(iconSize),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = metrics.borderWidth
                )
            } else {
                Icon(
                    modifier = Modifier.size(iconSize),
                    imageVector = Icons.AutoMirrored.Filled.Send,
                    contentDescription = null,
                    tint = if (enabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    )
}

/**
 * A Material TextField whose container and indicator colours are all transparent, so the
 * surrounding SharedChatSendContainer supplies the background and border. The isChoosingLanguage
 * and onSend parameters are not read in the body.
 */
@Composable
fun SharedChatInputField(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    isChoosingLanguage: Boolean,
    placeholderText: String,
    maxLines: Int,
    onSend: () -> Unit,
    onFocusedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    fieldWidth: Float = 0.45f
) {
    // Only containerShape is taken from the metrics here. The minimum height is a fixed 20.sdp
    // rather than inputMinHeight.
    val metrics = sharedChatInputMetrics()
    TextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        textStyle = MaterialTheme.typography.labelLarge.copy(
            color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontWeight = FontWeight.Normal
        ),
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 20.sdp)
            .animateContentSize(animationSpec = animationSpec)
            // The focus callback is remembered per onFocusedChanged instance.
            .onFocusChanged(remember(onFocusedChanged) { { focusState: FocusState -> onFocusedChanged(focusState.isFocused) } }),
        shape = metrics.containerShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            disabledTextColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = MaterialTheme.colorScheme.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        placeholder = {
            Text(
                modifier = Modifier.fillMaxWidth(fieldWidth),
                text = placeholderText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Normal
            )
        },
        singleLine = false,
        maxLines = maxLines
    )
}

/**
 * Returns colours that animate toward their targets. Each recomposition while an animation runs
 * yields the in-between value, so callers should read the result during composition and pass it
 * on, not cache it.
 */
@Composable
fun sharedChatInputColors(
    enabled: Boolean,
    isFocused: Boolean,
    isPressed: Boolean,
    showButtonContentColor: Boolean = false
): SharedChatInputColors {
    val containerColor by animateColorAsState(
        targetValue = when {
            // The when branches are checked in order. showButtonContentColor overrides enabled,
            // giving the highest container tone; otherwise an enabled field gets the lowest tone
            // and a disabled field the high tone.
            showButtonContentColor -> MaterialTheme.colorScheme.surfaceContainerHighest
            enabled -> MaterialTheme.colorScheme.surfaceContainerLow
            else -> MaterialTheme.colorScheme.surfaceContainerHigh
        },
        label = "shared_chat_input_container"
    )
    val borderColor by animateColorAsState(
        targetValue = when {
            // For the border, showButtonContentColor outranks every other state. Pressed outranks
            // focused, so with isPressed and isFocused both true the border is primary at 0.45
            // alpha, not 0.2.
            showButtonContentColor -> MaterialTheme.colorScheme.error.copy(alpha = 0.22f)
            isPressed -> MaterialTheme.colorScheme.primary.copy(alpha = 0.45f)
            isFocused -> MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
            else -> MaterialTheme.colorScheme.outline.copy(alpha = 0.16f)
        },
        label = "shared_chat_input_border"
    )
    // The send button colour depends only on isFocused: primary while focused, surfaceVariant
    // otherwise, regardless of enabled.
    val sendButtonColor by animateColorAsState(
        targetValue = when {
            isFocused -> MaterialTheme.colorScheme.primary
            else -> MaterialTheme.colorScheme.surfaceVariant
        },
        label = "shared_chat_input_send_button"
    )

    // The three values are read through delegated properties, so each one is the current frame of
    // its animation at the moment the object is built.
    return SharedChatInputColors(
        containerColor = containerColor,
        borderColor = borderColor,
        sendButtonColor = sendButtonColor
    )
}

/**
 * Every composable in this file calls this function, so they all share one source of sizes for
 * corners, padding, elevation and icons.
 */
@Composable
fun sharedChatInputMetrics(): SharedChatInputMetrics {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // Each sizing and spacing number is turned into a Dp through sdp. A value of 12 becomes
    // 12.sdp, which scales with the screen.
    val containerShape = RoundedCornerShape(sizing.chatInputCornerRadius.sdp)
    val bubbleShape = RoundedCornerShape(sizing.chatBubbleCornerRadius.sdp)
    val inputMinHeight = sizing.chatInputMinHeight.sdp
    val inputHorizontalPadding = sizing.chatInputHorizontalPadding.sdp
    val inputVerticalPadding = sizing.chatInputVerticalPadding.sdp
    val actionSize = sizing.chatActionSize.sdp
    val iconSize = sizing.chatIconSize.sdp
    val smallIconSize = sizing.chatSmallIconSize.sdp
    val largeSpacing = spacing.large.sdp
    val inputMaxHeight = sizing.chatInputMaxHeight.sdp
    // The border width is fixed at 1.sdp rather than read from sizing. It also sets the spinner
    // stroke width in the send button.
    val borderWidth = 1.sdp
    val containerElevation = sizing.chatInputElevation.sdp
    val sendButtonElevation = sizing.chatSendButtonElevation.sdp
    val containerBottomPadding = sizing.chatInputBottomPadding.sdp
    val sendButtonBottomPadding = spacing.extraSmall.sdp

    // Rebuilt only when the spacing or sizing instance changes.
    return remember(spacing, sizing) {
        // The arguments are positional, so their order must match the SharedChatInputMetrics
        // constructor exactly. Two adjacent Dp values swapped would still compile but would swap
        // those dimensions.
        SharedChatInputMetrics(
            containerShape,
            bubbleShape,
            inputMinHeight,
            inputHorizontalPadding,
            inputVerticalPadding,
            actionSize,
            iconSize,
            smallIconSize,
            largeSpacing,
            inputMaxHeight,
            borderWidth,
            containerElevation,
            sendButtonElevation,
            containerBottomPadding,
            sendButtonBottomPadding
        )
    }
}

/** Bold labelLarge text in onSurface at [alpha]: the label TextOrDialogLambda draws from Java. */
@Composable
fun SharedChatInputFadedLabel(text: String, alpha: Float) {
    // Color.copy(alpha = alpha) replaces onSurface's own alpha rather than scaling it, so alpha =
    // 0.5f gives exactly half opacity.
    Text(text, color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha), style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold))
}
