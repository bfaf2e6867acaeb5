package ir.privilor.consultation_presentation.ui.section.chat.componnets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.privilor.consultation_domain.model.response.messages.Message

/** A message's text as markdown in the bubble's text colour: MessageMarkdownLambda kind 0, its compiled body. */
@Composable
fun MessageMarkdown(textColor: Color, message: Message) {
    MessageMarkdownLambda(0, textColor.value.toLong(), message).invoke(currentComposer, 1)
}

/** The markdown text's padding, a plain JVM signature for MessageMarkdownLambda. */
fun bubbleTextPadding(horizontal: Int, vertical: Int): Modifier = Modifier.padding(horizontal.dp, vertical.dp)

/** The theme's labelLarge in [color] (a packed Color) at bodySmall's size, as MessageMarkdownLambda draws it. */
@Composable
fun bubbleTextStyle(color: Long): TextStyle =
    MaterialTheme.typography.labelLarge.copy(color = Color(color.toULong()), fontSize = MaterialTheme.typography.bodySmall.fontSize)
