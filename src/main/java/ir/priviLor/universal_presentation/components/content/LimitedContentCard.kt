package ir.privilor.universal_presentation.components.content

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import app.contentlist.LimitedContentCardContent
import ir.privilor.core_ui.LocalSpacing

/**
 * A limited content's text while the user may not read it all: the first commit's card body
 * (LimitedContentCardContent) in a card, its first lines fading into the card's colour; its button
 * ([onClick]) runs the content's limit check.
 */
@Composable
fun LimitedContentCard(description: String, modifier: Modifier, textStyle: TextStyle, onClick: () -> Unit) {
    val spacing = LocalSpacing.current
    val maxLines = 3
    val height = with(LocalDensity.current) { (textStyle.lineHeight * maxLines).toDp().value }
    val color = CardDefaults.cardColors().containerColor
    Card(modifier = modifier) {
        LimitedContentCardContent(spacing, height, color.value.toLong(), textStyle, description, maxLines, onClick)
            .invoke(this, currentComposer, 0)
    }
}
