package ir.privilor.universal_presentation.screens.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.universal_presentation.R

/**
 * The open content's two sheet buttons side by side: the AI sheet ([onAiClick]) and the consultation
 * sheet ([onConsultationClick]); the caller's actions trace the tap and open the sheet.
 */
@Composable
fun ContentSheetButtons(onAiClick: () -> Unit, onConsultationClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium.sdp)) {
        OutlinedButton(onClick = onAiClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.ask_ai)) }
        OutlinedButton(onClick = onConsultationClick, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.add_consultation_request))
        }
    }
}
