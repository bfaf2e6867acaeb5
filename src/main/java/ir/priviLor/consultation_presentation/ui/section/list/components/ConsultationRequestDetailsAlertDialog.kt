package ir.privilor.consultation_presentation.ui.section.list.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import consultation.consultationRequestCardContent
import ir.privilor.consultation_presentation.R
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import java.util.Locale

/** A request's details; an open request's confirm opens its chat. */
@Composable
fun ConsultationRequestDetailsAlertDialog(model: ConsultationRequestDetailsAlertModel) {
    val isOpen = model.item.status == "Pending" || model.item.status == "Active"
    AlertDialog(
        onDismissRequest = model.onDismiss,
        title = { Text(stringResource(R.string.consultation_request_details)) },
        text = {
            Column {
                consultationRequestCardContent(
                    LocalSpacing.current, model.item, LocalSizing.current, true, 0, LocalLayoutDirection.current,
                    callTimeRange(model.item), Locale.getDefault().language != "fa",
                )()
                Text(model.item.description)
            }
        },
        confirmButton = {
            if (isOpen) TextButton(onClick = model.onYesClick) { Text(stringResource(R.string.consultation_chat)) }
        },
        dismissButton = { TextButton(onClick = model.onDismiss) { Text(stringResource(R.string.close)) } },
    )
}
