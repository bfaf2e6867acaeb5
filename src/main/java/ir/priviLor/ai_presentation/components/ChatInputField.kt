/*
 * Draws a chat input row: a text field with a send button and, optionally, a model picker that
 * floats above the row. ChatInputField combines its two flags into one enabled state, computes
 * whether sending is allowed, and tracks focus; these values drive the shared color set. The same
 * enabled state and colors pass to AiModelSelectorSurface, which wraps AiModelSelector.
 * AiModelSelector keeps its own open/closed menu state and builds one AiModelMenuItem per
 * AiModelType. The caller owns the input text and the chosen model, and receives changes only
 * through the callbacks; modelDisplayName supplies the label text for every model.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex

import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core_ui.components.SharedChatInputColors
import ir.privilor.core_ui.components.ChatTextSurface
import ir.privilor.core_ui.components.SharedChatSendContainer
import ir.privilor.core_ui.components.SharedChatSendButton
import ir.privilor.core_ui.components.sharedChatInputColors
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * Pill-shaped button showing the current model's icon, name and a chevron, with a dropdown of all
 * models anchored to it. Here selected means interactive: when false, the colors are dimmed and
 * the click that opens the menu is disabled.
 */
@Composable
fun AiModelSelector(
    type: AiModelType,
    selected: Boolean,
    onModelSelected: (AiModelType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val sizing = localSizing.current
    val spacing = localSpacing.current
    // Local menu state; it survives recomposition but not leaving the composition, so the menu
    // starts closed each time the selector is re-added.
    var expanded by remember { mutableStateOf(false) }
    // Turns the chevron from 0 to 180 degrees over 220 ms while the menu is open, and back when it
    // closes.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(220),
        label = "ai_model_selector_chevron_rotation",
    )
    val shape = RoundedCornerShape(18.sdp)

    Box(modifier = modifier) {
        // The clickable sits after clip and background, so the touch area matches the rounded
        // pill; indication = null removes the ripple, and enabled = selected makes taps on a
        // dimmed selector do nothing.
        Row(
            modifier = Modifier
                .widthIn(max = 230.sdp)
                .defaultMinSize(minHeight = 30.sdp)
                .clip(shape)
                .background(
                    if (selected) MaterialTheme.colorScheme.surfaceContainerLow
                    else MaterialTheme.colorScheme.surfaceContainerHigh,
                )
                .border(
                    width = 1.sdp,
                    color = if (selected) {
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                    } else {
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                    },
                    shape = shape,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = selected,
                    onClick = { expanded = true },
                )
                .padding(horizontal = spacing.medium.sdp, vertical = spacing.extraTiny.sdp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The when has no else branch, so a new AiModelType value will not compile until it
            // gets an icon here and a name in modelDisplayName.
            Icon(
                painter = painterResource(
                    when (type) {
                        AiModelType.FAST_SEARCH -> R.drawable.gemini_icon
                        AiModelType.DEEP_SEARCH -> R.drawable.huggingface
                        AiModelType.THINKING -> R.drawable.openai_icon
                    },
                ),
                contentDescription = modelDisplayName(type),
                modifier = Modifier.size(17.sdp),
                tint = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(
                        alpha = 0.5f,
                    )
                },
            )
            Spacer(modifier = Modifier.width(spacing.medium.sdp))
            Text(
                text = modelDisplayName(type),
                color = if (selected) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.5f,
                    )
                },
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.width(spacing.extraTiny.sdp))
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .size(16.sdp)
                    .rotate(chevronRotation),
                tint = if (selected) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(
                        alpha = 0.5f,
                    )
                },
            )
        }
        // The menu is a sibling of the Row inside the same Box, so it anchors to the pill; the
        // popup is non-focusable, and a tap outside calls onDismissRequest to close it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(290.sdp),
            properties = PopupProperties(focusable = false),
        ) {
            // Lists every enum value in declaration order; picking an option reports it and closes
            // the menu, even when it is already the current type.
            AiModelType.entries.forEach { option ->
                AiModelMenuItem(
                    option = option,
                    selectedType = type,
                    onClick = {
                        onModelSelected(option)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * Gives the selector a raised, rounded, semi-opaque card using the input's shared colors, so its
 * border and fill follow the same enabled and focus state as the text field.
 */
@Composable
fun AiModelSelectorSurface(
    type: AiModelType,
    enabled: Boolean,
    colors: SharedChatInputColors,
    onModelSelected: (AiModelType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val sizing = localSizing.current
    val shape = RoundedCornerShape(18.sdp)

    // Order matters here: shadow comes before clip so the shadow is not cut off, clip comes before
    // background so the fill is rounded, and padding comes last so the 5.sdp inset sits inside the
    // border.
    Box(
        modifier = modifier
            .shadow(elevation = 2.sdp, shape = shape, clip = false)
            .clip(shape)
            .background(colors.containerColor.copy(alpha = 0.96f))
            .border(width = 1.sdp, color = colors.borderColor, shape = shape)
            .padding(5.sdp),
    ) {
        // The surface's enabled flag becomes the selector's selected flag, so a disabled input
        // also locks the model menu.
        AiModelSelector(
            type = type,
            selected = enabled,
            onModelSelected = onModelSelected,
        )
    }
}

@Composable
fun AiModelMenuItem(
    option: AiModelType,
    selectedType: AiModelType,
    onClick: () -> Unit,
) {
    val sizing = localSizing.current
    val spacing = localSpacing.current
    // Compares by enum identity; only the row equal to the current type gets the primary text
    // color.
    val isSelected = option == selectedType

    DropdownMenuItem(
        text = {
            Text(
                text = modelDisplayName(option),
                modifier = Modifier.padding(vertical = spacing.extraTiny.sdp),
                color = if (isSelected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                style = MaterialTheme.typography.labelMedium,
            )
        },
        onClick = onClick,
    )
}

/**
 * Stateless input row: the text and model come from the caller, and only focus is held locally.
 * verticalAlignment positions the send button against the field as it grows up to maxLines lines.
 */
@Composable
fun ChatInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isAvailable: Boolean = true,
    input: String,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
    selectedModelName: AiModelType,
    onModelSelected: (AiModelType) -> Unit,
    showModelSelector: Boolean,
    maxLines: Int = 4,
    verticalAlignment: Alignment.Vertical = Alignment.Bottom,
) {
    val sizing = localSizing.current
    val spacing = localSpacing.current
    // Both flags must be true; for example, isEnabled = true with isAvailable = false gives
    // enabled = false.
    val enabled = isEnabled && isAvailable
    // Whitespace does not count as content: an input of "   " trims to empty, so canSend is false
    // even when enabled.
    val canSend = input.trim().isNotEmpty() && enabled
    var isFocused by remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the four flags, so focus, typing and availability
    // changes all restyle the field, the send button and the floating selector together.
    val colors = sharedChatInputColors(enabled, canSend, isFocused, !isAvailable)

    Column(modifier = modifier) {
        // While unavailable, a text notice from a string resource appears above the input row.
        if (!isAvailable) {
            ChatTextSurface(stringResource(2131756852), Modifier, spacing.medium.sdp)
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = verticalAlignment,
            ) {
                // weight(1f) lets the field take all the width left after the spacer and the send
                // button. The IME Send action checks canSend again, so the keyboard cannot send
                // empty or disabled input.
                SharedChatSendContainer(Modifier.weight(1f), isFocused, colors) {
                    // Focus changes update isFocused, which feeds sharedChatInputColors and
                    // SharedChatSendContainer.
                    BasicTextField(
                        value = input,
                        onValueChange = onInputChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { isFocused = it.isFocused },
                        enabled = enabled,
                        maxLines = maxLines,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = { if (canSend) onSend() }),
                    )
                }
                Spacer(modifier = Modifier.width(spacing.medium.sdp))
                // The button gets the same canSend value and onSend callback as the keyboard
                // action, so both send paths agree on when sending is allowed.
                SharedChatSendButton(
                    canSend,
                    !isEnabled,
                    onSend,
                    sizing.sendButtonSize.sdp,
                    sizing.sendIconSize.sdp,
                )
            }
            // The model selector floats above the input row
            if (showModelSelector) {
                // offset moves the selector 42.sdp above the row without changing the layout size,
                // so it overhangs the Box's top edge; zIndex 2 draws it over siblings, and the
                // parent must leave room above.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(y = (-42).sdp)
                        .zIndex(2f),
                ) {
                    AiModelSelectorSurface(
                        type = selectedModelName,
                        enabled = enabled,
                        colors = colors,
                        onModelSelected = onModelSelected,
                    )
                }
            }
        }
    }
}

@Composable
fun modelDisplayName(type: AiModelType): String = when (type) {
    AiModelType.FAST_SEARCH -> stringResource(2131755126)
    AiModelType.DEEP_SEARCH -> stringResource(2131755124)
    AiModelType.THINKING -> stringResource(2131755129)
}
