/*
 * Supplies the decoration box for a text field. invoke wraps the caller's inner editing field in a
 * full-size padded row. In the same box it draws a placeholder under that field while the value is
 * blank. The value given to the constructor must be the field's current text, because only that
 * copy decides whether the placeholder shows.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

class TextFieldDecorator(
    private val spacing: Spacing,
    private val value: String,
    private val placeholder: String?,
    @StringRes private val placeholderRes: Int,
    private val colors: ColorScheme,
    private val textStyle: TextStyle
) {
    @Composable
    fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = spacing.small.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both children share this box aligned to the start, so the placeholder sits where
            // typed text appears. The inner field is drawn after it, on top.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // placeholder is shown only while the field is blank
                if (value.isBlank()) {
                    // An explicit placeholder string takes precedence over the resource. A value
                    // made only of whitespace still counts as blank, so the placeholder stays
                    // visible.
                    Text(
                        text = placeholder ?: stringResource(placeholderRes),
                        color = colors.onSurfaceVariant,
                        style = textStyle
                    )
                }
                innerTextField()
            }
        }
    }
}
