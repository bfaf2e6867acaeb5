package ir.privilor.lottery_fund_presentation.components

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import ir.dravivia.sdpcompose.ssp

// TextStyleLabelContent's text and style with plain JVM signatures for its Java body (Text's, TextStyle.copy's and the
// colours' JVM names are mangled): [label] is the bold centred one-line label, else the small error-coloured text.
@Composable
fun TextStyleLabelText(text: String, colorScheme: ColorScheme, label: Boolean, style: TextStyle) =
    if (label) Text(text, color = colorScheme.onPrimaryContainer, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
        softWrap = false, maxLines = 1, style = style)
    else Text(text, color = colorScheme.error, style = style)

@Composable
fun textStyleLabelStyle(base: TextStyle, letterSpacingSdp: Int): TextStyle =
    base.copy(letterSpacing = letterSpacingSdp.ssp, textDirection = TextDirection.Ltr)
