package ir.privilor.consultation_presentation.ui.section.chat.componnets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.privilor.consultation_domain.model.response.messages.Message

/** A message's text as markdown in the bubble's text colour (MessageMarkdownLambda kind 0's body). */
@Composable
fun MessageMarkdown(textColor: Color, message: Message) {
    MarkdownText(
        message.message,
        Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
        MaterialTheme.typography.bodyLarge.copy(color = textColor, fontSize = MaterialTheme.typography.bodyMedium.fontSize),
    )
}
