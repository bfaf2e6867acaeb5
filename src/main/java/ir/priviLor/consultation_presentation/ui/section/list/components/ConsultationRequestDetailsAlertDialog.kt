package ir.privilor.consultation_presentation.ui.section.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.window.Dialog
import consultation.ConsultationRequestDetailsLambda
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import java.util.Locale

/** A request's details, drawn by the first commit's dialog body; an open request's confirm opens its chat. */
@Composable
fun ConsultationRequestDetailsAlertDialog(model: ConsultationRequestDetailsAlertModel) {
    Dialog(onDismissRequest = model.onDismiss) {
        ConsultationRequestDetailsLambda(LocalSizing.current, LocalSpacing.current, model, 0, LocalLayoutDirection.current,
            callTimeRange(model.item), Locale.getDefault().language != "fa")
    }
}
