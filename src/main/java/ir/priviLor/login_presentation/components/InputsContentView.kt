/*
 * Renders a horizontal row of single-character input fields and drives their focus and feedback
 * animations. The caller owns the field states and focus requesters, which are matched by index.
 * Each field gets remembered change and click handlers, and all of them share one lastInputValue
 * holder. One effect focuses the first empty field after a 350 ms delay. A second effect, keyed on
 * attempts, plays a scale pulse or a horizontal shake through the outer Box's graphicsLayer.
 */
package ir.privilor.login_presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ir.dravivia.sdpcompose.resolveSdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus
import app.ui.lambdas.RetryClickHandler
import kotlinx.coroutines.delay

@Composable
fun InputsContentView(
    visible: Boolean,
    textFieldList: List<MutableState<TextFieldValue>>,
    focusRequesters: List<FocusRequester>,
    onValueReady: (String) -> Unit,
    isNumeric: Boolean,
    readOnly: Boolean,
    textColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    inputStatus: InputFeedbackStatus,
    attempts: Int,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val localSpacing = localSpacing.current
    // Shared by every field's change and click handler, so they all work from the same latest
    // input; remember keeps it across recompositions.
    val lastInputValue = remember { mutableStateOf("") }

    val shakeAnimatable = remember { Animatable(0f) }
    val scaleAnimatable = remember { Animatable(1f) }

    // Keyed on Unit, so this runs once when the view enters composition; enabled is read only
    // then, and a later change to it does not rerun the search.
    LaunchedEffect(Unit) {
        if (!enabled) return@LaunchedEffect
        delay(350)
        // Focus the first empty field and bring up the keyboard
        for (index in textFieldList.indices) {
            // If every field already has text, the loop ends without focusing anything or showing
            // the keyboard.
            if (textFieldList[index].value.text.isEmpty()) {
                focusRequesters[index].requestFocus()
                keyboardController?.show()
                break
            }
        }
    }

    // Restarts whenever attempts changes and cancels any animation still running; inputStatus is
    // read at that moment, so the feedback follows whatever status comes with the new count.
    LaunchedEffect(key1 = attempts) {
        if (attempts <= 0) return@LaunchedEffect

        when (inputStatus) {
            InputFeedbackStatus.Normal -> return@LaunchedEffect

            InputFeedbackStatus.Success -> {
                // Snapping first makes an interrupted pulse restart from rest; 120 ms up to 1.035
                // plus 160 ms back gives a 280 ms pulse.
                scaleAnimatable.snapTo(1f)
                scaleAnimatable.animateTo(1.035f, animationSpec = tween(120))
                scaleAnimatable.animateTo(1f, animationSpec = tween(160))
            }

            InputFeedbackStatus.Error -> {
                shakeAnimatable.snapTo(0f)
                // Seven 45 ms steps, 315 ms in all, swing left and right with shrinking reach (10,
                // 8, 4) and end at 0, so the row settles where it started.
                listOf(-10f, 10f, -8f, 8f, -4f, 4f, 0f).forEach { target ->
                    shakeAnimatable.animateTo(targetValue = target, animationSpec = tween(45))
                }
            }
        }
    }
    Box(
        modifier = Modifier.wrapContentSize().graphicsLayer {
            translationX = shakeAnimatable.value
            scaleX = scaleAnimatable.value
            scaleY = scaleAnimatable.value
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // Numeric mode fills the row with backgroundColor and spreads the fields across it.
        // Otherwise the fields are packed from the start, with a spacer before the first and after
        // each one, so n fields get n + 1 spacers.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(alignment = Alignment.Center)
                    .background(color = if (isNumeric) backgroundColor else Color.Transparent, shape = RectangleShape),
            horizontalArrangement = if (isNumeric) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!isNumeric) {
                Spacer(modifier = Modifier.width(localSpacing.extraLarge.resolveSdp))
            }
            if (isNumeric) {
                // Numeric mode rewrites the first two fields to fixed digits on every composition,
                // which needs at least two fields; readOnly below keeps those two uneditable.
                textFieldList[0].value = TextFieldValue("0", selection = TextRange.Zero)
                textFieldList[1].value = TextFieldValue("9", selection = TextRange.Zero)
            }
            textFieldList.forEachIndexed { idx, state ->
                val value = state.value
                // focusRequesters is indexed by the same position, so it must be at least as long
                // as textFieldList.
                val focusRequester = focusRequesters[idx]
                InputView(
                    visible = visible,
                    value = value,
                    readOnly = if (isNumeric && idx < 2) true else readOnly,
                    onValueChange = remember(
                        isNumeric,
                        textFieldList,
                        focusManager,
                        keyboardController,
                        onValueReady,
                        idx,
                        focusRequesters,
                    ) {
                        // Rebuilt only when a remember key changes; lastInputValue is not a key
                        // because its holder object stays the same.
                        ActivePlanSurfaceUpdate(
                            isNumeric = isNumeric,
                            textFieldList = textFieldList,
                            focusManager = focusManager,
                            keyboardController = keyboardController,
                            onValueReady = onValueReady,
                            currentIndex = idx,
                            lastInputValue = lastInputValue,
                            focusRequesters = focusRequesters,
                        )
                    },
                    focusRequester = focusRequester,
                    textColor = textColor,
                    isNumeric = isNumeric,
                    backgroundColor = backgroundColor,
                    inputStatus = inputStatus,
                    onClick = remember(key1 = idx, key2 = textFieldList, key3 = focusManager) {
                        RetryClickHandler(
                            idx = idx,
                            textFieldList = textFieldList,
                            lastEditedValue = lastInputValue,
                            focusManager = focusManager,
                        )
                    },
                )
                if (!isNumeric) {
                    Spacer(modifier = Modifier.width(localSpacing.extraLarge.resolveSdp))
                }
            }
        }
    }
}
