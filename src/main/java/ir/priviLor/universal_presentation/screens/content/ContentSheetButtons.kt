package ir.privilor.universal_presentation.screens.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.privilor.core_ui.LocalSpacing

/**
 * The open content's two sheet buttons, the first commit's CardButtonsContent in a card: the AI sheet
 * ([onAiClick]) and the consultation sheet ([onConsultationClick]); the caller's actions trace the tap and open the sheet.
 */
@Composable
fun ContentSheetButtons(onAiClick: () -> Unit, onConsultationClick: () -> Unit) {
    val content = CardButtonsContent(LocalSpacing.current, onAiClick, onConsultationClick)
    Card(Modifier.fillMaxWidth()) { content(this) }
}
